/*
 * Parcels a status flag and an ordered banner list. The status is written as 1 or 0, followed by
 * the banner count and then each banner through BannerViewData's own writeToParcel, and
 * createFromParcel reads them back in that order.
 */
package com.daldadex.iti.features.creditcard.presentation.model.dynamicviews

import android.os.Parcel
import android.os.Parcelable

data class BannersViewData(
    val status: Boolean,
    val banners: List<BannerViewData>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BannersViewData> {
        override fun createFromParcel(parcel: Parcel): BannersViewData {
            val status = parcel.readInt() != 0
            // Each loop pass consumes exactly one banner's fields, so a banner that reads more or
            // less than it wrote misaligns every banner after it.
            val size = parcel.readInt()
            val banners = ArrayList<BannerViewData>(size)
            repeat(size) {
                banners.add(BannerViewData.CREATOR.createFromParcel(parcel))
            }
            return BannersViewData(status, banners)
        }

        override fun newArray(size: Int): Array<BannersViewData?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(when (status) {
            true -> 1
            false -> 0
        })
        // An empty list is written as just 0, and it rebuilds as an empty list.
        out.writeInt(banners.size)
        for (banner in banners) {
            banner.writeToParcel(out, flags)
        }
    }
}
