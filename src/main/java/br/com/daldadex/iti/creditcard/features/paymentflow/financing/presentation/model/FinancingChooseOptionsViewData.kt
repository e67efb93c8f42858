/*
 * Holds the data for choosing financing options and lets it cross Android component boundaries as
 * a Parcelable. writeToParcel and the CREATOR's createFromParcel encode the fields by hand in one
 * fixed order. Any field that is added, removed or moved must change both methods in step, or each
 * later read lands on the wrong value.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.model

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentOptionsResponse

data class FinancingChooseOptionsViewData(
    val invoiceStatus: String,
    val inputValue: Double,
    val customerCurrentBalance: Double,
    val isLongOverdue: Boolean,
    val paymentOptions: List<PaymentOptionsResponse>,
    val installmentsMonthTotal: String,
    val agreementInterestRate: String?,
    val automaticDebitAllowed: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FinancingChooseOptionsViewData> {
        override fun createFromParcel(parcel: Parcel): FinancingChooseOptionsViewData? {
            // The status and month total are non-null fields, so a null read fails here instead of
            // in the constructor.
            val invoiceStatus = parcel.readString()!!
            val inputValue = parcel.readDouble()
            val customerCurrentBalance = parcel.readDouble()
            val isLongOverdue = parcel.readInt() != 0
            // The option count comes first so the loop knows how many records follow; a count of 2
            // reads exactly two PaymentOptionsResponse records before the month total.
            val size = parcel.readInt()
            val paymentOptions = ArrayList<PaymentOptionsResponse>(size)
            for (i in 0 until size) {
                paymentOptions.add(PaymentOptionsResponse.CREATOR.createFromParcel(parcel))
            }
            val installmentsMonthTotal = parcel.readString()!!
            // The interest rate is nullable, so no !! is applied; a null written by writeString
            // reads back as null.
            val agreementInterestRate = parcel.readString()
            val automaticDebitAllowed = parcel.readInt() != 0
            return FinancingChooseOptionsViewData(
                invoiceStatus,
                inputValue,
                customerCurrentBalance,
                isLongOverdue,
                paymentOptions,
                installmentsMonthTotal,
                agreementInterestRate,
                automaticDebitAllowed
            )
        }

        override fun newArray(size: Int): Array<FinancingChooseOptionsViewData?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invoiceStatus)
        parcel.writeDouble(inputValue)
        parcel.writeDouble(customerCurrentBalance)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isLongOverdue) 1 else 0)
        parcel.writeInt(paymentOptions.size)
        paymentOptions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(installmentsMonthTotal)
        parcel.writeString(agreementInterestRate)
        parcel.writeInt(if (automaticDebitAllowed) 1 else 0)
    }

    override fun describeContents(): Int = 0

}
