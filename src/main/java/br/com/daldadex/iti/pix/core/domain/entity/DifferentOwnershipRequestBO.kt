/*
 * Wraps a requested limit that Gson maps under requestedLimit and that is parcelled as a single
 * double.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DifferentOwnershipRequestBO(
    @SerializedName("requestedLimit") var requestedLimit: Double
) : Parcelable {

    /**
     * Reads back the one double that writeToParcel writes. Because requestedLimit is a var, the
     * parcel gets whatever value it holds at write time.
     */
    constructor(parcel: Parcel) : this(parcel.readDouble())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(requestedLimit)
    }

    companion object CREATOR : Parcelable.Creator<DifferentOwnershipRequestBO> {
        override fun createFromParcel(parcel: Parcel) =
            DifferentOwnershipRequestBO(parcel)

        override fun newArray(size: Int): Array<DifferentOwnershipRequestBO?> =
            arrayOfNulls(size)
    }

}
