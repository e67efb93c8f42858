/*
 * Wraps a mutable list of QRCodeExportItem and parcels it as a count followed by each item in
 * turn.
 */
package com.daldadex.iti.features.receive.domain.model

import android.os.Parcel
import android.os.Parcelable

data class QRCodeExportBO(
    val types: MutableList<QRCodeExportItem> = mutableListOf()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many items to read back. A zero count gives
        // an empty list.
        dest.writeInt(types.size)
        types.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<QRCodeExportBO> {
        override fun createFromParcel(parcel: Parcel): QRCodeExportBO {
            val size = parcel.readInt()

            return QRCodeExportBO(
                types = MutableList(size) {
                    // Each item reads its own fields from the shared parcel position, so items are
                    // rebuilt in the same order they were written.
                    QRCodeExportItem.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<QRCodeExportBO?> = arrayOfNulls(size)
    }
}
