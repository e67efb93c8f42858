/*
 * Holds the eight Int values for a success screen: four required and four optional. It implements
 * Parcelable by hand. writeToParcel writes the required ints first, then each optional one behind
 * a 0/1 presence flag, and createFromParcel reads them back in that same order. Adding, removing
 * or reordering a field means changing both methods together.
 */
package com.daldadex.iti.features.wayout.spec.model

import android.os.Parcel
import android.os.Parcelable

data class SuccessWayoutScreenConfig(
    val imageView: Int,
    val title: Int,
    val description: Int,
    val buttonText: Int,
    val buttonBackground: Int?,
    val headerTitle: Int?,
    val buttonTextColor: Int?,
    val subDescription: Int?
): Parcelable{
    /**
     * The companion is named CREATOR, which is the static field name Android looks up to rebuild a
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<SuccessWayoutScreenConfig> {
        override fun createFromParcel(parcel: Parcel): SuccessWayoutScreenConfig {
            // Each nullable value is preceded by a 0/1 presence flag
            return SuccessWayoutScreenConfig(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SuccessWayoutScreenConfig?> {
            return arrayOfNulls(size)
        }
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageView)
        parcel.writeInt(title)
        parcel.writeInt(description)
        parcel.writeInt(buttonText)

        // Example: buttonBackground = 5 writes 1 then 5, while null writes only 0, so the reader
        // must skip the value read when the flag is 0.
        if (buttonBackground == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(buttonBackground)
        }

        if (headerTitle == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(headerTitle)
        }

        if (buttonTextColor == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(buttonTextColor)
        }

        // These four flag-and-value blocks must follow the same order as the reader's constructor
        // arguments, or values land in the wrong fields.
        if (subDescription == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(subDescription)
        }
    }

    /**
     * Returning 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
