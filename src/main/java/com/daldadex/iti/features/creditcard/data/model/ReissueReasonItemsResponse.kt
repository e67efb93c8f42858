/*
 * Holds one reissue reason mapped from JSON by Gson through the serialized names, and flattens it
 * into an Android Parcel. The parcel constructor must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.core.extensions.defaultString

data class ReissueReasonItemsResponse(
    @SerializedName("reason") val reason: String = defaultString(),
    @SerializedName("description") val description: String = defaultString(),
    @SerializedName("mustBlock") val mustBlock: Boolean = false,
    @SerializedName("selected") val selected: Boolean = false
) : Parcelable {
    /**
     * Reads two strings, then two ints. An int of 0 becomes false and any other value becomes
     * true, so a mustBlock written as 1 reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        parcel.writeString(description)
        // Each flag is stored as a 1 or 0 int, one per field, to match the two readInt calls in
        // the parcel constructor.
        parcel.writeInt(if (mustBlock) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReissueReasonItemsResponse> {

            override fun createFromParcel(parcel: Parcel): ReissueReasonItemsResponse {
                return ReissueReasonItemsResponse(parcel)
            }

            override fun newArray(size: Int): Array<ReissueReasonItemsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
