/*
 * Holds a data string and its media type, parcelled as two strings in that order.
 */
package com.daldadex.iti.features.receive.domain.model

import android.os.Parcel
import android.os.Parcelable

data class QRCodeExportFileBO(
    val data: String = "",
    val mediaType: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
        dest.writeString(mediaType)
    }

    companion object CREATOR : Parcelable.Creator<QRCodeExportFileBO> {
        override fun createFromParcel(parcel: Parcel): QRCodeExportFileBO {
            // The non-null assertions make a null string read from the parcel throw, instead of
            // falling back to the empty defaults.
            return QRCodeExportFileBO(
                data = parcel.readString()!!,
                mediaType = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<QRCodeExportFileBO?> = arrayOfNulls(size)
    }
}
