/*
 * Keeps a limit and its used amount, parsed by Gson and passable between Android components as a
 * Parcelable.
 */
package com.daldadex.iti.domain.models.data.limits

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class LimitsData(@SerializedName("amount_limit") val amountLimit: Double = 0.0,
                 @SerializedName("amount_in_use") val amountInUse: Double = 0.0) : Parcelable {

    override fun describeContents() = 0
    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amountLimit)
        parcel.writeDouble(amountInUse)
    }
    companion object CREATOR : Parcelable.Creator<LimitsData> {
        /**
         * Kotlin evaluates arguments left to right, so the first readDouble fills amountLimit and
         * the second fills amountInUse.
         */
        override fun createFromParcel(parcel: Parcel) = LimitsData(parcel.readDouble(), parcel.readDouble())
        override fun newArray(size: Int) = arrayOfNulls<LimitsData?>(size)
    }
}
