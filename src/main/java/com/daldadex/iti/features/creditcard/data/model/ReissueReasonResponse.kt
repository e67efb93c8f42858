/*
 * Wraps the list of reissue reasons returned as JSON under "items". It parcels the list by passing
 * each element to ReissueReasonItemsResponse's own parcel code.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReissueReasonResponse(
    @SerializedName("items") val items: List<ReissueReasonItemsResponse>
) : Parcelable {
    // Items are read back as a count followed by each item's own parcel data
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { ReissueReasonItemsResponse.CREATOR.createFromParcel(parcel) }
    )

    /**
     * The count goes first so the constructor knows how many items to read. With two items the
     * parcel holds 2, then each item's strings and flags. An empty list writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReissueReasonResponse> {

            override fun createFromParcel(parcel: Parcel): ReissueReasonResponse {
                return ReissueReasonResponse(parcel)
            }

            override fun newArray(size: Int): Array<ReissueReasonResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
