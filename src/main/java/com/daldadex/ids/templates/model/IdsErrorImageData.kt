/*
 * Describes an error image as an optional Bitmap, an optional resource id, or both, and serialises
 * it through Parcel. The bitmap goes through writeParcelable, which also records its class so that
 * readParcelable can rebuild it. The resource id uses a presence marker because Parcel ints cannot
 * be null.
 */
package com.daldadex.ids.templates.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

class IdsErrorImageData(
    val imageBitmap: Bitmap? = null,
    val imageResource: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null bitmap is written as a null Parcelable, and readParcelable returns null for it on
        // the way back.
        parcel.writeParcelable(imageBitmap, flags)
        // A 0/1 marker tells whether an image resource follows
        if (imageResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageResource)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is IdsErrorImageData) return false

        // Bitmaps are compared with Bitmap.equals, and hashCode uses Bitmap.hashCode, so the two
        // stay consistent.
        if (imageBitmap != other.imageBitmap) return false
        if (imageResource != other.imageResource) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageBitmap?.hashCode() ?: 0
        result = 31 * result + (imageResource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IdsErrorImageData(" +
                "imageBitmap=$imageBitmap, " +
                "imageResource=$imageResource)"
    }

    companion object CREATOR : Parcelable.Creator<IdsErrorImageData> {
        override fun createFromParcel(parcel: Parcel): IdsErrorImageData {
            // Reads in write order: the bitmap through the class's own loader, then the marker,
            // and the resource id only when the marker is nonzero.
            return IdsErrorImageData(
                parcel.readParcelable(IdsErrorImageData::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IdsErrorImageData?> {
            return arrayOfNulls(size)
        }
    }
}
