/*
 * A button value with a required title and an optional integer icon, which can be passed through a
 * Parcel. The icon is written as a presence flag followed by its value only when present, and the
 * private constructor reads title, flag, then value in that same order. equals and hashCode cover
 * both fields.
 */
package com.daldadex.ids.components.data.vo

import android.os.Parcel
import android.os.Parcelable

class IdsTemplateInfoDataButton (
    val title: String,
    val icon: Int?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<IdsTemplateInfoDataButton> {
        override fun createFromParcel(parcel: Parcel): IdsTemplateInfoDataButton {
            return IdsTemplateInfoDataButton(parcel)
        }

        override fun newArray(size: Int): Array<IdsTemplateInfoDataButton?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as? IdsTemplateInfoDataButton ?: return false
        if (title != other.title) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // With a null icon this adds 0, so the hash is just 31 times the title's hash.
        result = 31 * result + (icon?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "IdsTemplateInfoDataButton(" +
                "title=$title, " +
                "icon=$icon" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // With icon 5 this writes 1 and then 5; with a null icon it writes only 0. The reader
        // depends on this to know whether a second int follows.
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
    }

    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        icon = if (parcel.readInt() == 0) null else parcel.readInt()
    )
}
