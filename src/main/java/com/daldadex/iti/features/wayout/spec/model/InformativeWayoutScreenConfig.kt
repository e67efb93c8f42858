/*
 * Describes an informative screen by Android resource ids and flattens them into a Parcel as plain
 * ints. The four required ids are written first, the three optional ones follow with a presence
 * flag before each, and createFromParcel reads them back in that same fixed order.
 */
package com.daldadex.iti.features.wayout.spec.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

data class InformativeWayoutScreenConfig(
    @DrawableRes
    val imageView: Int,
    @StringRes
    val title: Int,
    @StringRes
    val description: Int,
    @StringRes
    val buttonText: Int,
    @DrawableRes
    val buttonBackground: Int?,
    @IdRes
    val headerTitle: Int?,
    @ColorRes
    val buttonTextColor: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        with(out) {
            writeInt(imageView)
            writeInt(title)
            writeInt(description)
            writeInt(buttonText)

            // Each optional id takes one int when null (the flag 0) or two when set (the flag 1,
            // then the id), so buttonBackground = null, headerTitle = null and buttonTextColor = 5
            // end the record with 0, 0, 1, 5.
            if (buttonBackground == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(buttonBackground)
            }

            if (headerTitle == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(headerTitle)
            }

            if (buttonTextColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(buttonTextColor)
            }
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InformativeWayoutScreenConfig> = object : Parcelable.Creator<InformativeWayoutScreenConfig> {
            override fun createFromParcel(source: Parcel): InformativeWayoutScreenConfig {

                // Named arguments are evaluated in the order written, so each readInt takes the
                // next int in write order; any flag other than 0 counts as present.
                return with(source) {
                    InformativeWayoutScreenConfig(
                        imageView = readInt(),
                        title = readInt(),
                        description = readInt(),
                        buttonText = readInt(),
                        buttonBackground = if (readInt() == 0) null else readInt(),
                        headerTitle = if (readInt() == 0) null else readInt(),
                        buttonTextColor = if (readInt() == 0) null else readInt()
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<InformativeWayoutScreenConfig>(size)

        }
    }
}
