/*
 * Holds an amount limit and the amount in use as doubles, both 0.0 when a constructor argument is
 * omitted, and parcels them as two consecutive doubles.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class LimitsData(
    @SerializedName("amount_limit") private val amountLimit: Double = 0.0,
    @SerializedName("amount_in_use") private val amountInUse: Double = 0.0,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amountLimit)
        parcel.writeDouble(amountInUse)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitsData> {
        /**
         * Both values are doubles, so reading them in a different order than writeToParcel would
         * swap the amounts without any error.
         */
        override fun createFromParcel(parcel: Parcel): LimitsData {
            return LimitsData(
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<LimitsData?> {
            return arrayOfNulls(size)
        }
    }
}
