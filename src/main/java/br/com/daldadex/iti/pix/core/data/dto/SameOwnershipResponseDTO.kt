/*
 * Holds the current, maximum and minimum limits, which Gson maps from JSON and which are parcelled
 * as three doubles. writeToParcel and createFromParcel share the parcel order of current, then
 * max, then min, and it must change in both together.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SameOwnershipResponseDTO(
        @SerializedName("currentLimit")
        val currentLimit: Double,
        @SerializedName("maxLimit")
        val maxLimit: Double,
        @SerializedName("minLimit")
        val minLimit: Double
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(currentLimit)
        parcel.writeDouble(maxLimit)
        parcel.writeDouble(minLimit)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SameOwnershipResponseDTO) return false
        // Compares each limit with compareTo so the result stays consistent with hashCode, which
        // is built from Double.hashCode. Returns false at the first limit that differs.
        if (this.currentLimit.compareTo(other.currentLimit) != 0) return false
        if (this.maxLimit.compareTo(other.maxLimit) != 0) return false
        return this.minLimit.compareTo(other.minLimit) == 0
    }

    override fun hashCode(): Int {
        var result = currentLimit.hashCode()
        result = 31 * result + maxLimit.hashCode()
        result = 31 * result + minLimit.hashCode()
        return result
    }

    override fun toString(): String {
        return "SameOwnershipResponseDTO(currentLimit=$currentLimit, maxLimit=$maxLimit, minLimit=$minLimit)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SameOwnershipResponseDTO> {
            override fun createFromParcel(parcel: Parcel): SameOwnershipResponseDTO {
                // These reads are positional. Because all three values have the same type,
                // swapping any two readDouble calls would silently put, say, a max of 500.0 into
                // currentLimit.
                return SameOwnershipResponseDTO(
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<SameOwnershipResponseDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
