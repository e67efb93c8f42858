/*
 * Holds one installment option's quantity and money amounts. Gson fills it from JSON through the
 * serialized names, and it moves between Android components as a Parcelable. The private Parcel
 * constructor reads fields back in the exact order writeToParcel writes them.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and any key
 * missing from the JSON leaves its value at 0 or 0.0.
 */
data class PaymentBarcodeInstallmentVO(
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("total_amount") val totalAmount: Double = 0.0,
    @SerializedName("sub_amount") val subAmount: Double = 0.0,
    @SerializedName("iof") val iof: Double = 0.0,
    @SerializedName("spread") val spread: Double = 0.0
) : Parcelable {
    /**
     * Reads one Int, then five Doubles. Changing the order here or in writeToParcel without the
     * other would, for example, put amount's bytes into totalAmount.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(quantity)
            writeDouble(amount)
            writeDouble(totalAmount)
            writeDouble(subAmount)
            writeDouble(iof)
            writeDouble(spread)
        }
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * object supplies.
     */
    companion object CREATOR : Parcelable.Creator<PaymentBarcodeInstallmentVO> {
        override fun createFromParcel(parcel: Parcel) = PaymentBarcodeInstallmentVO(parcel)

        override fun newArray(size: Int): Array<PaymentBarcodeInstallmentVO?> {
            return arrayOfNulls(size)
        }
    }
}
