/*
 * Holds one carousel menu item's deep link, icon, title, subtitle, checked flag and tag, and makes
 * it Parcelable: writeToParcel writes the fields in a fixed order, and the CREATOR companion
 * rebuilds an item by reading them back in that same order.
 */
package br.com.daldadex.iti.setup.domain.carousel.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class ItemMenuBO(val deepLink: String = defaultString(), val icon: String = defaultString(), val title: String = defaultString(), val subtitle: String = defaultString(), var checked: Boolean = true, val tag: String = defaultString()): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(deepLink)
        writeString(icon)
        writeString(title)
        writeString(subtitle)
        // Stored as an int, 1 or 0; readItem reads any nonzero value back as true.
        writeInt(if (checked) 1 else 0)
        writeString(tag)
        Unit
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemMenuBO> {
        override fun createFromParcel(parcel: Parcel): ItemMenuBO {
            return readItem(parcel)
        }

        override fun newArray(size: Int): Array<ItemMenuBO?> {
            return newItemArray(size)
        }

        // Reads the fields in the same order writeToParcel writes them.
        fun readItem(parcel: Parcel) = parcel.run {
            ItemMenuBO(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt() != 0,
                readString()!!)
        }

        fun newItemArray(size: Int) = arrayOfNulls<ItemMenuBO>(size)
    }
}
