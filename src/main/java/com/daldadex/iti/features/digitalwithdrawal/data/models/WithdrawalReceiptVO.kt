/*
 * Holds a withdrawal receipt that adds cpf, customerName and two date strings to the response
 * fields, and passes it between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and Creator.createFromParcel reads them back in that same order. Adding
 * or reordering a field therefore needs a matching change on both sides. The nullable amount is
 * sent with a leading int flag.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import android.os.Parcel
import android.os.Parcelable

data class WithdrawalReceiptVO(
    val accountNumber: String? = "",
    val amount: Double? = 0.0,
    val atmDescription: String? = "",
    val atmId: String? = "",
    val branch: String? = "",
    val checkDigit: String? = "",
    val cpf: String? = "",
    val customerName: String? = "",
    val transactionDate: String? = "",
    val shortDate: String? = "",
    val fullDate: String? = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountNumber)
        // An int flag comes before amount so that null survives the trip: 0 means absent, and 1
        // means a double follows. For example, amount 12.5 writes 1 and then 12.5.
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount)
        }
        out.writeString(atmDescription)
        out.writeString(atmId)
        out.writeString(branch)
        out.writeString(checkDigit)
        out.writeString(cpf)
        out.writeString(customerName)
        out.writeString(transactionDate)
        out.writeString(shortDate)
        out.writeString(fullDate)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<WithdrawalReceiptVO> {
        override fun createFromParcel(parcel: Parcel): WithdrawalReceiptVO {
            val accountNumberValue = parcel.readString()
            // The flag is read first, and readDouble runs only when the flag is non-zero. This
            // keeps the read position in step with what writeToParcel wrote.
            val amountValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            val atmDescriptionValue = parcel.readString()
            val atmIdValue = parcel.readString()
            val branchValue = parcel.readString()
            val checkDigitValue = parcel.readString()
            val cpfValue = parcel.readString()
            val customerNameValue = parcel.readString()
            val transactionDateValue = parcel.readString()
            val shortDateValue = parcel.readString()
            val fullDateValue = parcel.readString()

            return WithdrawalReceiptVO(
                accountNumber = accountNumberValue,
                amount = amountValue,
                atmDescription = atmDescriptionValue,
                atmId = atmIdValue,
                branch = branchValue,
                checkDigit = checkDigitValue,
                cpf = cpfValue,
                customerName = customerNameValue,
                transactionDate = transactionDateValue,
                shortDate = shortDateValue,
                fullDate = fullDateValue
            )
        }

        override fun newArray(size: Int): Array<WithdrawalReceiptVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawalReceiptVO> = Creator()
    }
}
