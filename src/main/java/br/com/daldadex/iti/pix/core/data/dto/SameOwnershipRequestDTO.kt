/*
 * Carries a single requested limit as a double that Gson maps from JSON, and its parcel holds just
 * that one value.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SameOwnershipRequestDTO(
        @SerializedName("requestedLimit")
        private var requestedLimit: Double
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeDouble(requestedLimit)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SameOwnershipRequestDTO) return false

        // Uses compareTo instead of == so that equality matches Double.hashCode below: two NaN
        // limits count as equal, while 0.0 and -0.0 do not.
        return this.requestedLimit.compareTo(other.requestedLimit) == 0
    }

    override fun hashCode(): Int {
        return requestedLimit.hashCode()
    }

    override fun toString(): String {
        return "SameOwnershipRequestDTO(requestedLimit=$requestedLimit)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SameOwnershipRequestDTO> {
            override fun createFromParcel(parcel: Parcel): SameOwnershipRequestDTO {
                return SameOwnershipRequestDTO(
                        parcel.readDouble()
                )
            }

            // Lets the framework build typed arrays, whose slots start null and are filled by
            // createFromParcel.
            override fun newArray(size: Int): Array<SameOwnershipRequestDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
