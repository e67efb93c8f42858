/*
 * Holds the file paths of a selfie and of the front and back of a document, and writes them to and
 * reads them from a Parcel so they can be passed between Android components.
 */
package com.daldadex.iti.features.wayout

import android.os.Parcel
import android.os.Parcelable

data class WayoutCapture(
    val selfiePath: String,
    val documentFrontPath: String,
    val documentBackPath: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WayoutCapture> {
        /**
         * Reads the three strings in the order writeToParcel writes them; the !! throws if any
         * read returns null.
         */
        override fun createFromParcel(parcel: Parcel): WayoutCapture {
            return WayoutCapture(
                selfiePath = parcel.readString()!!,
                documentFrontPath = parcel.readString()!!,
                documentBackPath = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WayoutCapture?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(selfiePath)
        out.writeString(documentFrontPath)
        out.writeString(documentBackPath)
    }
}
