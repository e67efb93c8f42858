/*
 * Carries one fee line item from JSON: a tax type code, a percentage, a value and whether the
 * customer is charged. Every field is non-null, so it is parcelled as four fixed-width values with
 * no presence flags.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentBarcodeFeeDetailsVO(
    @SerializedName("tax_type")
    val taxType: Int,
    @SerializedName("tax_percentage")
    val taxPercentage: Double,
    @SerializedName("value")
    val value: Double,
    @SerializedName("charge_customer")
    val chargeCustomer: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(taxType)
            writeDouble(taxPercentage)
            writeDouble(value)
            // The Boolean is stored as an int, 1 for true and 0 for false, and createFromParcel
            // treats any non-zero int as true.
            writeInt(if (chargeCustomer) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentBarcodeFeeDetailsVO> {
        /**
         * Reads the four values in exactly the write order. PaymentBarcodeFeeVO also calls it
         * directly for each element of its fee list.
         */
        override fun createFromParcel(parcel: Parcel): PaymentBarcodeFeeDetailsVO {
            return PaymentBarcodeFeeDetailsVO(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentBarcodeFeeDetailsVO?> {
            return arrayOfNulls(size)
        }
    }
}
