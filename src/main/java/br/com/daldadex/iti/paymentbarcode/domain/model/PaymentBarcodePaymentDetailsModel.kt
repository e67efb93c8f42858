/*
 * Bundles the details of a barcode payment so they can be parcelled: the value and its min and
 * max, the payment and due dates, the scheduling window and blocked dates, credit-card eligibility
 * and the query id. writeToParcel emits all sixteen fields in constructor order.
 * Creator.createFromParcel rebuilds the object by reading them by position in that same order, so
 * adding, removing or reordering a field means editing both sides together.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

class PaymentBarcodePaymentDetailsModel(
    var value: Double, val valueIsEditable: Boolean,
    var paymentDate: String, val paymentDateIsEditable: Boolean,
    var dueDate: String?, val minValue: Double, val maxValue: Double,
    val dueDateIsEditable: Boolean, val hasDueDateWarning: Boolean,
    val canBePaidByCreditCard: Boolean, val barcodeQueryId: String,
    val scheduledStartDate: String, val scheduledEndDate: String,
    val scheduledBlockedDates: List<String>, val isScheduled: Boolean, val scheduledDate: String?
) : Parcelable {

    class Creator : Parcelable.Creator<PaymentBarcodePaymentDetailsModel> {
        /**
         * Arguments are positional, so their sequence here is the only link to the write order;
         * the two readString() results left without !! are the nullable dueDate and scheduledDate.
         */
        override fun createFromParcel(parcel: Parcel): PaymentBarcodePaymentDetailsModel =
            PaymentBarcodePaymentDetailsModel(
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readString()
        )

        override fun newArray(size: Int): Array<PaymentBarcodePaymentDetailsModel?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBarcodePaymentDetailsModel> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(this.value)
        parcel.writeInt(if (this.valueIsEditable) 1 else 0)
        parcel.writeString(this.paymentDate)
        parcel.writeInt(if (this.paymentDateIsEditable) 1 else 0)
        // dueDate may be null, and writeString/readString carry that null through directly, so
        // unlike the enum fields it needs no separate presence flag.
        parcel.writeString(this.dueDate)
        parcel.writeDouble(this.minValue)
        parcel.writeDouble(this.maxValue)
        parcel.writeInt(if (this.dueDateIsEditable) 1 else 0)
        parcel.writeInt(if (this.hasDueDateWarning) 1 else 0)
        parcel.writeInt(if (this.canBePaidByCreditCard) 1 else 0)
        parcel.writeString(this.barcodeQueryId)
        parcel.writeString(this.scheduledStartDate)
        parcel.writeString(this.scheduledEndDate)
        // Paired with createStringArrayList() on the read side; the property is non-null, so a
        // list is always written and the !! there matches.
        parcel.writeStringList(this.scheduledBlockedDates)
        parcel.writeInt(if (this.isScheduled) 1 else 0)
        parcel.writeString(this.scheduledDate)
    }

}
