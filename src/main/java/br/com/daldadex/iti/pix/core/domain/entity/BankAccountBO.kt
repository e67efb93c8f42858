/*
 * Holds a bank account as seven nullable strings (id, bank, agency, account number, digit, account
 * type and bank name) and parcels them.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class BankAccountBO(
    val id: String? = null,
    val bank: String? = null,
    val agency: String? = null,
    val accountNumber: String? = null,
    val digit: String? = null,
    val accountType: String? = null,
    val bankName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The strings are written in constructor order, and createFromParcel passes its seven
        // reads positionally. Reordering the properties or these writes breaks the round trip
        // unless both sides change together.
        parcel.writeString(id)
        parcel.writeString(bank)
        parcel.writeString(agency)
        parcel.writeString(accountNumber)
        parcel.writeString(digit)
        parcel.writeString(accountType)
        parcel.writeString(bankName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BankAccountBO> {
        override fun createFromParcel(parcel: Parcel) = BankAccountBO(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<BankAccountBO?> = arrayOfNulls(size)
    }
}
