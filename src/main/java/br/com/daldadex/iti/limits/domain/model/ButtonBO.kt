/*
 * Describes a button by order, title, deeplink, icon and tagging, and makes it Parcelable by
 * writing the fields in a fixed order and reading them back in that same order. The DeeplinkBO
 * goes into the same parcel through its own writeToParcel and CREATOR. Hand-written equals,
 * hashCode and toString cover all five fields, giving the class value semantics.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable

class ButtonBO(
    val order: Int,
    val title: String,
    val deeplink: DeeplinkBO,
    val icon: String,
    val tagging: String
) : Parcelable {
    /**
     * Reads must follow the write order exactly. A null string makes `!!` throw, so parcels
     * written by writeToParcel work because their non-null properties never write null.
     */
    constructor(parcel: Parcel) : this(
        order = parcel.readInt(),
        title = parcel.readString()!!,
        deeplink = DeeplinkBO.CREATOR.createFromParcel(parcel),
        icon = parcel.readString()!!,
        tagging = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(order)
        parcel.writeString(title)
        // The deeplink is flattened inline with no class marker, so the reader calls
        // DeeplinkBO.CREATOR directly at this position.
        deeplink.writeToParcel(parcel, flags)
        parcel.writeString(icon)
        parcel.writeString(tagging)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonBO) return false

        if (order != other.order) return false
        if (title != other.title) return false
        if (deeplink != other.deeplink) return false
        if (icon != other.icon) return false
        if (tagging != other.tagging) return false

        return true
    }

    /**
     * Combines the fields equals compares with multiplier 31, so equal buttons hash alike. For
     * example, order 2 starts result at 2, and title's hash is then added to 62.
     */
    override fun hashCode(): Int {
        var result = order
        result = 31 * result + title.hashCode()
        result = 31 * result + deeplink.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + tagging.hashCode()
        return result
    }

    override fun toString(): String {
        return "ButtonBO(order=$order, title=$title, deeplink=$deeplink, icon=$icon, tagging=$tagging)"
    }

    companion object CREATOR : Parcelable.Creator<ButtonBO> {
        override fun createFromParcel(parcel: Parcel): ButtonBO {
            return ButtonBO(parcel)
        }

        override fun newArray(size: Int): Array<ButtonBO?> {
            return arrayOfNulls(size)
        }

    }

}
