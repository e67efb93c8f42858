/*
 * Groups a destination's document number, name, participant, pix key and bank account, all
 * nullable, and flattens them into an Android Parcel. writeToParcel and the Parcel constructor
 * must walk the fields in exactly this order. Each nested object is preceded by an int flag, so a
 * null nested value costs one int and is restored as null.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo

import android.os.Parcel
import android.os.Parcelable

data class DestinationHolderVO(
    val documentNumber: String?,
    val name: String?,
    val participant: ParticipantVO?,
    val pixKey: String?,
    val bankAccount: BankAccountVO?
) : Parcelable {
    /**
     * Reads in write order. A participant flag of 0 yields null. For bankAccount, any non-zero
     * flag triggers the nested read, which is the same test written the other way round.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ParticipantVO.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) BankAccountVO.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentNumber)
        parcel.writeString(name)
        if (participant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            participant.writeToParcel(parcel, flags)
        }
        parcel.writeString(pixKey)
        if (bankAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bankAccount.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DestinationHolderVO> {
        override fun createFromParcel(parcel: Parcel): DestinationHolderVO {
            return DestinationHolderVO(parcel)
        }

        override fun newArray(size: Int): Array<DestinationHolderVO?> {
            return arrayOfNulls(size)
        }
    }
}
