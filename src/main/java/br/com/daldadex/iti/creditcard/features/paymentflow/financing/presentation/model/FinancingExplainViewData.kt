/*
 * Holds the data behind the financing explain step, which FinancingExplainMapper builds from a
 * payment info response. It is Parcelable, writing and reading its fields in one fixed order.
 * Unlike the choose-options data, it keeps the invoice status as an enum stored by name. It also
 * allows a null long-overdue flag, which is encoded with an extra presence int.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.model

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.InvoiceStatus
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentOptionsResponse

data class FinancingExplainViewData(
    val invoiceStatus: InvoiceStatus,
    val inputValue: Double,
    val customerCurrentBalance: Double,
    val isLongOverdue: Boolean?,
    val paymentOptions: List<PaymentOptionsResponse>,
    val automaticDebitAllowed: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FinancingExplainViewData> {
        override fun createFromParcel(parcel: Parcel): FinancingExplainViewData? {
            // valueOf throws IllegalArgumentException when the stored name matches no
            // InvoiceStatus constant.
            val invoiceStatus = InvoiceStatus.valueOf(parcel.readString()!!)
            val inputValue = parcel.readDouble()
            val customerCurrentBalance = parcel.readDouble()
            // A leading 0 marks a null value; otherwise the flag is followed by the value itself
            val isLongOverdue = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val size = parcel.readInt()
            val paymentOptions = ArrayList<PaymentOptionsResponse>(size)
            for (i in 0 until size) {
                paymentOptions.add(PaymentOptionsResponse.CREATOR.createFromParcel(parcel))
            }
            val automaticDebitAllowed = parcel.readInt() != 0
            return FinancingExplainViewData(
                invoiceStatus,
                inputValue,
                customerCurrentBalance,
                isLongOverdue,
                paymentOptions,
                automaticDebitAllowed
            )
        }

        override fun newArray(size: Int): Array<FinancingExplainViewData?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invoiceStatus.name)
        parcel.writeDouble(inputValue)
        parcel.writeDouble(customerCurrentBalance)
        // For example, true is written as 1 then 1, false as 1 then 0, and null as a single 0,
        // matching the reader's two-step check.
        if (isLongOverdue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLongOverdue) 1 else 0)
        }
        // The count goes before the elements and is read back by the same loop shape in
        // createFromParcel.
        parcel.writeInt(paymentOptions.size)
        paymentOptions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (automaticDebitAllowed) 1 else 0)
    }

    override fun describeContents(): Int = 0

}
