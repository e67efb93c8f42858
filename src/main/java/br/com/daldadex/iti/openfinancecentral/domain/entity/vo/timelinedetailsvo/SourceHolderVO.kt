/*
 * Holds a source's name, participant, bank account and document number, and shares the nested
 * participant and bank account types with the destination holder. Its field order differs: name,
 * participant, bank account, document number. The two holder types therefore cannot read each
 * other's parcels, even though their fields overlap.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo

import android.os.Parcel
import android.os.Parcelable

data class SourceHolderVO(
    val name: String?,
    val participant: ParticipantVO?,
    val bankAccount: BankAccountVO?,
    val documentNumber: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ParticipantVO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) BankAccountVO.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    ) {
    }

    /**
     * Two flagged objects follow in a row. With both null, the parcel gets name, 0, 0,
     * documentNumber, and the constructor's two flag reads consume those zeros before reading
     * documentNumber.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (participant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            participant.writeToParcel(parcel, flags)
        }
        if (bankAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bankAccount.writeToParcel(parcel, flags)
        }
        parcel.writeString(documentNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SourceHolderVO> {
        override fun createFromParcel(parcel: Parcel): SourceHolderVO {
            return SourceHolderVO(parcel)
        }

        override fun newArray(size: Int): Array<SourceHolderVO?> {
            return arrayOfNulls(size)
        }
    }
}
