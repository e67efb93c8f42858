/*
 * Carries a bank slip payment's amount, slip text, description and due date, and converts them to
 * and from an Android Parcel. writeToParcel and createFromParcel must use the same field order:
 * the amount flag, the optional amount, then the three strings.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentBankSlipViewData(
    val amount: Double?,
    val bankSlip: String?,
    val descriptionPayment: String?,
    val dueDate: String?
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable amount follows
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        // The strings go in declaration order and are read back by position in the constructor
        // call below.
        parcel.writeString(bankSlip)
        parcel.writeString(descriptionPayment)
        parcel.writeString(dueDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentBankSlipViewData> {
        override fun createFromParcel(parcel: Parcel): PaymentBankSlipViewData {
            // A 0 flag gives a null amount and no double is read; any other flag value reads the
            // double.
            val amount = if (parcel.readInt() == 0) null else parcel.readDouble()
            return PaymentBankSlipViewData(
                amount,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentBankSlipViewData?> {
            return arrayOfNulls(size)
        }
    }
}
