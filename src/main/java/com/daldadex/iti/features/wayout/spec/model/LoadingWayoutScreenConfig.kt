/*
 * Holds the optional parts of a loading screen, resource ids plus a list of tip strings, and
 * parcels them. Every field may be null, so each id is written behind a presence flag and the tips
 * go last as a string list, and the CREATOR reads them back in that order.
 */
package com.daldadex.iti.features.wayout.spec.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

data class LoadingWayoutScreenConfig(
    @IdRes
    val header: Int? = null,
    @DrawableRes
    val image: Int? = null,
    @StringRes
    val title: Int? = null,
    @StringRes
    val description: Int? = null,
    val tips: List<String>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Null writes only 0, while a value writes 1 and then the id, so with header = null
            // and image = 7 the parcel starts 0, 1, 7.
            if (header == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(header)
            }

            if (image == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(image)
            }

            if (title == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(title)
            }

            if (description == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(description)
            }
            // writeStringList records a null list as a negative length, which
            // createStringArrayList turns back into null, while an empty list comes back empty.
            writeStringList(tips)

        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoadingWayoutScreenConfig> = object : Parcelable.Creator<LoadingWayoutScreenConfig> {
            override fun createFromParcel(source: Parcel): LoadingWayoutScreenConfig {

                return with(source) {
                    LoadingWayoutScreenConfig(
                        header = if (readInt() == 0) null else readInt(),
                        image = if (readInt() == 0) null else readInt(),
                        title = if (readInt() == 0) null else readInt(),
                        description = if (readInt() == 0) null else readInt(),
                        tips = createStringArrayList()
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<LoadingWayoutScreenConfig>(size)

        }
    }
}
