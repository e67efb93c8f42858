/*
 * Carries a QR code type and its list of Pix keys across Android parcels. writeToParcel writes the
 * type's enum name, then the key count, then each key, and createFromParcel must read them back in
 * that same order.
 */
package com.daldadex.iti.features.receive.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.features.receive.domain.types.QRCodeType

data class QRCodeInfoBO(
    val type: QRCodeType = QRCodeType.LEGACY,
    val keys: List<QRCodePixKeyBO> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(keys.size)
        keys.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRCodeInfoBO> {

        override fun createFromParcel(parcel: Parcel): QRCodeInfoBO {
            // valueOf throws IllegalArgumentException if the stored name matches no QRCodeType
            // constant.
            val type = QRCodeType.valueOf(parcel.readString())
            val keysSize = parcel.readInt()
            // The count read just before sets the list size, and each element consumes the next
            // key from the parcel in turn, so a count of 0 gives an empty list.
            val keys = MutableList(keysSize) { QRCodePixKeyBO.CREATOR.createFromParcel(parcel) }
            return QRCodeInfoBO(type, keys)
        }

        override fun newArray(size: Int): Array<QRCodeInfoBO?> {
            return arrayOfNulls(size)
        }
    }
}
