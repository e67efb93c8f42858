/*
 * Carries a credit limit and the part already in use between Android components as a Parcelable.
 * Both values are private and travel as two Doubles, written and read in the same order.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

class PaymentBarcodeLimitsVO(
    private val amountLimit: Double,
    private val amountInUse: Double
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        amountLimit = parcel.readDouble(),
        amountInUse = parcel.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The qualified this refers to the VO rather than to the Parcel receiver of run.
            writeDouble(this@PaymentBarcodeLimitsVO.amountLimit)
            writeDouble(this@PaymentBarcodeLimitsVO.amountInUse)
        }
    }

    /**
     * It is named CREATOR so the Android runtime can find it when it rebuilds the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PaymentBarcodeLimitsVO> {
        override fun createFromParcel(parcel: Parcel) = PaymentBarcodeLimitsVO(parcel)

        override fun newArray(size: Int): Array<PaymentBarcodeLimitsVO?> {
            return arrayOfNulls(size)
        }
    }
}
