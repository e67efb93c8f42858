/*
 * Bank account details, all nullable, with hand-written Parcelable code.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class BankAccountCredentialsSuccess(
    val bankName: String? = null,
    val bankCode: String? = null,
    val branch: String? = null,
    val accountNumber: String? = null,
    val accountDigit: String? = null,
    val accountType: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the six strings in constructor order, and createFromParcel reads them back in that
     * same order, so adding, removing or moving a field needs both changed together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankName)
        out.writeString(bankCode)
        out.writeString(branch)
        out.writeString(accountNumber)
        out.writeString(accountDigit)
        out.writeString(accountType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankAccountCredentialsSuccess> {
            override fun createFromParcel(parcel: Parcel) = BankAccountCredentialsSuccess(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            // Creates an array of the given size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<BankAccountCredentialsSuccess?> = arrayOfNulls(size)
        }
    }
}
