/*
 * A parcelable consent destination made of four nullable strings followed by an optional nested
 * ConsentBankAccountVO. The nested account is written after an int flag so the reader knows
 * whether the account's two strings follow. CREATOR rebuilds the whole value in the same order.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails

import android.os.Parcel
import android.os.Parcelable

data class ConsentDestinyVO(
    val name: String?,
    val document: String?,
    val bank: String?,
    val pixKey: String?,
    val bankAccount: ConsentBankAccountVO?
): Parcelable {
    /**
     * The four strings are read first. Then a flag of 0 means no account was written, so nothing
     * more is read. Any other flag value passes the parcel to ConsentBankAccountVO's reader.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ConsentBankAccountVO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(document)
        parcel.writeString(bank)
        parcel.writeString(pixKey)
        // The flag must come before the account's fields, because a null is written only as the
        // flag itself.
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

    companion object CREATOR : Parcelable.Creator<ConsentDestinyVO> {

        override fun createFromParcel(parcel: Parcel): ConsentDestinyVO {
            return ConsentDestinyVO(parcel)
        }

        override fun newArray(size: Int): Array<ConsentDestinyVO?> {
            return arrayOfNulls(size)
        }
    }
}
