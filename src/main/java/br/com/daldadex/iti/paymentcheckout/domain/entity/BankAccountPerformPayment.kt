/*
 * Bank account details for performing a payment, all nullable, with hand-written Parcelable code.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class BankAccountPerformPayment(
    val bankCode: String? = null,
    val branch: String? = null,
    val accountNumber: String? = null,
    val accountType: String? = null,
    val accountDigit: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order is bankCode, branch, accountNumber, accountType, accountDigit, the constructor
     * order that createFromParcel reads back. Unlike BankAccountCredentialsSuccess, type comes
     * before digit here, so the two parcel layouts differ.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankCode)
        out.writeString(branch)
        out.writeString(accountNumber)
        out.writeString(accountType)
        out.writeString(accountDigit)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankAccountPerformPayment> {
            override fun createFromParcel(parcel: Parcel) = BankAccountPerformPayment(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<BankAccountPerformPayment?> = arrayOfNulls(size)
        }
    }
}
