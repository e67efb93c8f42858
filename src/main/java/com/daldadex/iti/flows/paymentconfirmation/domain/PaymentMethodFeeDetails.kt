/*
 * Describes a payment method's fee, which Gson reads from snake_case keys; every field may be
 * absent. When parcelled, each nullable field is written as an int flag (0 for null, 1 for
 * present) followed by its value only when present. The Parcel constructor reads the fields back
 * in the same order.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentMethodFeeDetails(
    @SerializedName("tax_type")
    val taxType: Int? = null,
    @SerializedName("tax_percentage")
    val tax_percentage: Double? = null,
    @SerializedName("value")
    val value: Double? = null,
    @SerializedName("charge_customer")
    val chargeCustomer: Boolean? = null
) : Parcelable {
    /**
     * Each let consumes the flag first and reads a value only when the flag is non-zero, so the
     * field order here must match writeToParcel.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readInt().let { if (it == 0) null else source.readDouble() },
        source.readInt().let { if (it == 0) null else source.readDouble() },
        source.readInt().let { if (it == 0) null else source.readInt() != 0 }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (taxType == null) writeInt(0) else {
                writeInt(1)
                writeInt(taxType)
            }
            if (tax_percentage == null) writeInt(0) else {
                writeInt(1)
                writeDouble(tax_percentage)
            }
            if (value == null) writeInt(0) else {
                writeInt(1)
                writeDouble(value)
            }
            // The Boolean is stored as an int: true becomes flag 1 then 1, and false becomes flag
            // 1 then 0.
            if (chargeCustomer == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (chargeCustomer) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodFeeDetails> =
            object : Parcelable.Creator<PaymentMethodFeeDetails> {
                override fun createFromParcel(source: Parcel): PaymentMethodFeeDetails = PaymentMethodFeeDetails(source)
                override fun newArray(size: Int): Array<PaymentMethodFeeDetails?> = arrayOfNulls(size)
            }
    }
}
