/*
 * Holds the fee totals and the list of fee line items for a payment, filled by Gson and moved
 * between Android components as a Parcelable. Each nullable total is written as an int presence
 * flag and then the Double only when present. The list is written as a flag, a count and then each
 * PaymentBarcodeFeeDetailsVO inline. createFromParcel reads that same sequence back in the same
 * order.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentBarcodeFeeVO(
    @SerializedName("total_percentage_taxes")
    val totalPercentageTaxes: Double? = null,
    @SerializedName("total_fee_values")
    val totalFeeValues: Double? = null,
    @SerializedName("total_amount")
    val totalAmount: Double? = null,
    @SerializedName("fees_details")
    val feeDetails: List<PaymentBarcodeFeeDetailsVO>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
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

            // Items are written with their own writeToParcel rather than writeParcelable, so no
            // class name goes into the parcel, and the reader has to call
            // PaymentBarcodeFeeDetailsVO's creator directly.
            feeDetails?.let {
                writeInt(1)
                writeInt(feeDetails.size)
                feeDetails.forEach {
                    it.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentBarcodeFeeVO> {
        override fun createFromParcel(parcel: Parcel): PaymentBarcodeFeeVO {
            with(parcel) {
                val totalPercentageTaxes = when (readInt()) {
                    0 -> null
                    else -> readDouble()
                }
                val totalFeeValues = when (readInt()) {
                    0 -> null
                    else -> readDouble()
                }
                val totalAmount = when (readInt()) {
                    0 -> null
                    else -> readDouble()
                }
                // For a list of two items this reads flag 1 and count 2, then maps over 1..2 to
                // read two items. An empty list writes count 0, and 1..0 is an empty range, so it
                // comes back as an empty list rather than null.
                val feeDetails = when (readInt()) {
                    0 -> null
                    else -> {
                        (1..readInt()).map {
                            PaymentBarcodeFeeDetailsVO.createFromParcel(parcel)
                        }
                    }
                }

                return (PaymentBarcodeFeeVO(totalPercentageTaxes, totalFeeValues, totalAmount, feeDetails))
            }
        }

        override fun newArray(size: Int): Array<PaymentBarcodeFeeVO?> {
            return arrayOfNulls(size)
        }
    }
}
