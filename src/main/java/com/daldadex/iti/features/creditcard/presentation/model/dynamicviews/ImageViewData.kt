/*
 * Implements Parcelable by hand. writeToParcel stores link and then altImage, and CREATOR reads
 * them back in that same order, so both sides must change together. A null altImage read back
 * becomes an empty string, while link stays nullable.
 */
package com.daldadex.iti.features.creditcard.presentation.model.dynamicviews

import android.os.Parcel
import android.os.Parcelable

/** An image of the dynamic views: its address and its text for accessibility. */
data class ImageViewData(
    val link: String?,
    val altImage: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(link)
        dest.writeString(altImage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageViewData> {
            override fun createFromParcel(parcel: Parcel) = ImageViewData(parcel.readString(), parcel.readString().orEmpty())
            override fun newArray(size: Int): Array<ImageViewData?> = arrayOfNulls(size)
        }
    }
}
