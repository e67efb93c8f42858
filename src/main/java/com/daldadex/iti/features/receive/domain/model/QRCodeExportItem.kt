/*
 * Pairs an export type with an active flag and writes both to a Parcel in a fixed order: the flag
 * as an int, then the type by its enum name. equals and hashCode cover both fields.
 */
package com.daldadex.iti.features.receive.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.daldadex.iti.features.receive.domain.types.QRCodeExportType

class QRCodeExportItem(
    val active: Boolean = false,
    val type: QRCodeExportType = QRCodeExportType.EMPTY
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel stores the boolean as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (this.active) 1 else 0)
        parcel.writeString(this.type.name)

    }

    companion object CREATOR : Parcelable.Creator<QRCodeExportItem> {
        override fun createFromParcel(parcel: Parcel): QRCodeExportItem {

            val active = parcel.readInt() != 0
            // valueOf throws if the stored name matches no constant of QRCodeExportType.
            val type = QRCodeExportType.valueOf(parcel.readString()!!)
            return QRCodeExportItem(active, type)
        }

        override fun newArray(size: Int): Array<QRCodeExportItem?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        return "QRCodeExportItem(active=$active, type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QRCodeExportItem) return false

        if (active != other.active) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts at 1 for active and 0 for inactive, so an active item whose type hashes
        // to h gives 31 + h.
        var result = if (active) 1 else 0
        result = 31 * result + type.hashCode()
        return result
    }


}
