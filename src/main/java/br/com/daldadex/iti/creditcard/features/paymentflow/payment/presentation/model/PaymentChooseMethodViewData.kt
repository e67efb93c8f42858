/*
 * Bundles what a payment-method choice needs (amount to pay, current balance, overdue flag,
 * invoice status, automatic-debit permission and payment options) and converts it to and from an
 * Android Parcel. writeToParcel and createFromParcel share one fixed field order, so adding or
 * reordering a field means changing both in the same way.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.InvoiceStatus
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentOptionsResponse

data class PaymentChooseMethodViewData(
    val amountToPay: Double,
    val customerCurrentBalance: Double,
    val isLongOverdue: Boolean?,
    val status: InvoiceStatus,
    val automaticDebitAllowed: Boolean,
    val paymentOptions: List<PaymentOptionsResponse>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amountToPay)
        parcel.writeDouble(customerCurrentBalance)
        // A leading 0/1 flag marks whether the nullable value follows
        if (isLongOverdue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLongOverdue) 1 else 0)
        }
        // The enum is stored as its constant name and restored with valueOf, which throws if the
        // name matches no InvoiceStatus constant.
        parcel.writeString(status.name)
        parcel.writeInt(if (automaticDebitAllowed) 1 else 0)
        // The count comes first so the reader knows how many options to rebuild; an empty list
        // writes only 0.
        parcel.writeInt(paymentOptions.size)
        paymentOptions.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentChooseMethodViewData> {
        override fun createFromParcel(parcel: Parcel): PaymentChooseMethodViewData {
            val amountToPay = parcel.readDouble()
            val customerCurrentBalance = parcel.readDouble()
            val isLongOverdue = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val status = InvoiceStatus.valueOf(parcel.readString()!!)
            val automaticDebitAllowed = parcel.readInt() != 0
            val listSize = parcel.readInt()
            val paymentOptions = ArrayList<PaymentOptionsResponse>(listSize)
            for (i in 0 until listSize) {
                paymentOptions.add(PaymentOptionsResponse.CREATOR.createFromParcel(parcel))
            }
            return PaymentChooseMethodViewData(
                amountToPay,
                customerCurrentBalance,
                isLongOverdue,
                status,
                automaticDebitAllowed,
                paymentOptions
            )
        }

        override fun newArray(size: Int): Array<PaymentChooseMethodViewData?> {
            return arrayOfNulls(size)
        }
    }
}
