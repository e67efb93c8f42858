/*
 * Carries a requested limit under the requestedLimit key and moves it between Android components
 * as a Parcelable that holds one double.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SameOwnershipRequestBO(
    @SerializedName("requestedLimit")
    private var requestedLimit: Double
) : Parcelable {
    /**
     * The parcel holds nothing but this double, so reading it restores requestedLimit with no
     * flags or other fields to skip.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(requestedLimit)
    }

    companion object CREATOR : Parcelable.Creator<SameOwnershipRequestBO> {
        override fun createFromParcel(parcel: Parcel): SameOwnershipRequestBO {
            return SameOwnershipRequestBO(parcel)
        }

        override fun newArray(size: Int): Array<SameOwnershipRequestBO?> {
            return arrayOfNulls(size)
        }
    }
}
