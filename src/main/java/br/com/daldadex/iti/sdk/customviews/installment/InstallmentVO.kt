/*
 * Holds the numbers of one installment option, filled from JSON through Gson's serialized names
 * and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the six fields in the same order, because a Parcel stores
 * values by position, not by name.
 */
package br.com.daldadex.iti.sdk.customviews.installment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Installment is a value object representing one of the installment payment options.
 */
data class InstallmentVO(
    // total installments
    @SerializedName("quantity") val quantity: Int = 0,

    // value of each installment
    @SerializedName("amount") val amount: Double = 0.0,

    // total value of installments
    @SerializedName("total_amount") val totalAmount: Double = 0.0,

    @SerializedName("sub_amount") val subAmount: Double = 0.0,

    // tax value
    @SerializedName("iof") val iof: Double = 0.0,

    // added value
    @SerializedName("spread") val spread: Double = 0.0
) : Parcelable {
    /**
     * Exposed as a static CREATOR field, which the Android Parcelable mechanism looks up by that
     * name to rebuild instances.
     */
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentVO> = Creator()
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Written order is quantity as an Int, then five Doubles; a new field must go at the
            // same position in createFromParcel.
            writeInt(quantity)
            writeDouble(amount)
            writeDouble(totalAmount)
            writeDouble(subAmount)
            writeDouble(iof)
            writeDouble(spread)
        }
    }

    class Creator : Parcelable.Creator<InstallmentVO> {
        override fun createFromParcel(parcel: Parcel): InstallmentVO {
            return with(parcel) {
                // Named arguments follow the write order, since each read takes the next value in
                // the parcel.
                InstallmentVO(
                    quantity = readInt(),
                    amount = readDouble(),
                    totalAmount = readDouble(),
                    subAmount = readDouble(),
                    iof = readDouble(),
                    spread = readDouble()
                )
            }
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<InstallmentVO?> {
            return arrayOfNulls(size)
        }
    }
}
