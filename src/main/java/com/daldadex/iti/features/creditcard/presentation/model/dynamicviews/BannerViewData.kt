/*
 * Moves one banner's display data between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel writes id, the enabled flag, the optional image, the optional title
 * list, the description list, the optional button, the screen name and the colour, and
 * createFromParcel reads them back in exactly that sequence. A field that is reordered, added or
 * removed on one side must change on the other too, or every later read shifts. Nested image, text
 * and button items write and read their own fields through their own writeToParcel and CREATOR.
 */
package com.daldadex.iti.features.creditcard.presentation.model.dynamicviews

import android.os.Parcel
import android.os.Parcelable

data class BannerViewData(
    val id: String,
    val statusEnabled: Boolean,
    val image: ImageViewData?,
    val contentTitle: List<TextDescriptionViewData>?,
    val description: List<TextDescriptionViewData>,
    val button: ButtonViewData?,
    val screenName: String,
    val backgroundColor: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BannerViewData> {
        override fun createFromParcel(parcel: Parcel): BannerViewData {
            // The `!!` throws if the parcel holds a null string here; writeToParcel writes the
            // non-null id, so matching streams never hit it.
            val id = parcel.readString()!!
            // Any non-zero int reads as true, while writeToParcel only writes 1 or 0.
            val statusEnabled = parcel.readInt() != 0
            // Nullable values are preceded by an int flag: 0 for null, 1 for present.
            val image = if (parcel.readInt() == 0) null else ImageViewData.CREATOR.createFromParcel(parcel)
            // The title list has two ints before its items, a presence flag then a count: two
            // titles read as 1, 2, item, item, and null reads as a lone 0.
            val contentTitle = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<TextDescriptionViewData>(size)
                repeat(size) {
                    list.add(TextDescriptionViewData.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // description is non-null, so it has no presence flag, only a count; an empty list is
            // a single 0.
            val descriptionSize = parcel.readInt()
            val description = ArrayList<TextDescriptionViewData>(descriptionSize)
            repeat(descriptionSize) {
                description.add(TextDescriptionViewData.CREATOR.createFromParcel(parcel))
            }
            // This uses the same flag as image but tests `!= 0`; either test reads the button for
            // the 1 that writeToParcel writes.
            val button = if (parcel.readInt() != 0) ButtonViewData.CREATOR.createFromParcel(parcel) else null
            // screenName and backgroundColor are read inside the argument list, which Kotlin
            // evaluates left to right, so they are consumed after button, matching the write
            // order.
            return BannerViewData(
                id,
                statusEnabled,
                image,
                contentTitle,
                description,
                button,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BannerViewData?> = arrayOfNulls(size)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(androidDest: Parcel, androidFlags: Int) {
        androidDest.writeString(id)
        androidDest.writeInt(when (statusEnabled) {
            true -> 1
            false -> 0
        })
        if (image != null) {
            androidDest.writeInt(1)
            image.writeToParcel(androidDest, androidFlags)
        } else {
            androidDest.writeInt(0)
        }
        if (contentTitle != null) {
            androidDest.writeInt(1)
            // This count must come after the flag, because createFromParcel reads the flag first
            // and then the size.
            androidDest.writeInt(contentTitle.size)
            for (item in contentTitle) {
                item.writeToParcel(androidDest, androidFlags)
            }
        } else {
            androidDest.writeInt(0)
        }
        androidDest.writeInt(description.size)
        for (item in description) {
            item.writeToParcel(androidDest, androidFlags)
        }
        if (button != null) {
            androidDest.writeInt(1)
            button.writeToParcel(androidDest, androidFlags)
        } else {
            androidDest.writeInt(0)
        }
        androidDest.writeString(screenName)
        androidDest.writeInt(backgroundColor)
    }
}
