/*
 * Holds the current, maximum and minimum limits as Doubles and parcels them as three doubles in
 * constructor order.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WithdrawChangeDayResponseBO(
    @SerializedName("currentLimit")
    private val currentLimit: Double,
    @SerializedName("maxLimit")
    private val maxLimit: Double,
    @SerializedName("minLimit")
    private val minLimit: Double
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written in the order current, max, then min, which is the order of the constructor's
        // parameters.
        parcel.writeDouble(currentLimit)
        parcel.writeDouble(maxLimit)
        parcel.writeDouble(minLimit)
    }

    companion object CREATOR : Parcelable.Creator<WithdrawChangeDayResponseBO> {
        override fun createFromParcel(parcel: Parcel): WithdrawChangeDayResponseBO {
            // Kotlin evaluates arguments from left to right, so the three reads return current,
            // max and min in the order they were written.
            return WithdrawChangeDayResponseBO(parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<WithdrawChangeDayResponseBO?> {
            return arrayOfNulls(size)
        }
    }
}
