/*
 * Holds the current, maximum and minimum limits that Gson reads from their keys, and carries them
 * between Android components as a Parcelable of three doubles.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SameOwnershipResponseBO(
    @SerializedName("currentLimit")
    private val currentLimit: Double,
    @SerializedName("maxLimit")
    private val maxLimit: Double,
    @SerializedName("minLimit")
    private val minLimit: Double
) : Parcelable {
    /**
     * Reads are positional and writeToParcel stores current, max and min in that order. Limits
     * written as 100, 500 and 10 come back in the same fields only while both methods keep this
     * order.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(currentLimit)
        parcel.writeDouble(maxLimit)
        parcel.writeDouble(minLimit)
    }

    companion object CREATOR : Parcelable.Creator<SameOwnershipResponseBO> {
        override fun createFromParcel(parcel: Parcel): SameOwnershipResponseBO {
            return SameOwnershipResponseBO(parcel)
        }

        override fun newArray(size: Int): Array<SameOwnershipResponseBO?> {
            return arrayOfNulls(size)
        }
    }
}
