/*
 * Holds fee totals and an optional list of fee detail models, and copies them through an Android
 * Parcel by hand. Each nullable field is written as an int flag, followed by its value only when
 * the flag is 1. Because of that, createFromParcel must read the fields in exactly the order
 * writeToParcel writes them.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PaymentBarcodePaymentMethodFeeModel(
    val totalPercentageTaxes: Double? = null,
    val totalFeeValues: Double? = null,
    val totalAmount: Double? = null,
    val feeDetails: List<PaymentBarcodePaymentMethodFeeDetailsModel>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentBarcodePaymentMethodFeeModel> {
        /**
         * Reads the three totals and then the list, in write order. A flag of 0 gives null and
         * reads nothing more, so the next read starts at the next field's flag.
         */
        override fun createFromParcel(parcel: android.os.Parcel) =
            PaymentBarcodePaymentMethodFeeModel(
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        // The size follows a non-zero flag. For two details the stream holds 1,
                        // then 2, then two detail records.
                        val size: Int = parcel.readInt()
                        ArrayList<PaymentBarcodePaymentMethodFeeDetailsModel>(size).also { newArr ->
                            repeat(size) {
                                // Each detail is rebuilt by its parcelize creator, so its format
                                // must match what item.writeToParcel writes below.
                                newArr.add(it, parcelableCreator<PaymentBarcodePaymentMethodFeeDetailsModel>().createFromParcel(parcel))
                            }
                        }
                    }
                }
            )

        override fun newArray(size: Int): Array<PaymentBarcodePaymentMethodFeeModel?> {
            return arrayOfNulls<PaymentBarcodePaymentMethodFeeModel>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.run {
            totalPercentageTaxes?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            totalFeeValues?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            totalAmount?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            // A null list writes only 0, while an empty list writes 1 and then a size of 0, and
            // reads back as an empty list rather than null.
            feeDetails?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
        }
    }
}
