/*
 * A button value holding a title and an action string, both required, which can be passed through
 * a Parcel. writeToParcel and the private constructor both use the order title then action, and
 * equals and hashCode cover both fields.
 */
package com.daldadex.ids.components.data.vo

import android.os.Parcel
import android.os.Parcelable

class IdsTemplateInfoListButton(
    val title: String,
    val action: String
) : Parcelable {

	companion object CREATOR : Parcelable.Creator<IdsTemplateInfoListButton> {
        override fun createFromParcel(parcel: Parcel): IdsTemplateInfoListButton {
            return IdsTemplateInfoListButton(parcel)
        }

        override fun newArray(size: Int): Array<IdsTemplateInfoListButton?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as? IdsTemplateInfoListButton ?: return false
        if (title != other.title) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // For example, this gives 31 times the title's hash plus the action's hash.
        result = 31 * result + action.hashCode()

        return result
    }

    override fun toString(): String {
        return "IdsTemplateInfoListButton(" +
                "title=$title, " +
                "action=$action" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Neither field is nullable, so no presence flags are written and the two strings go back
        // to back.
        parcel.writeString(action)
    }

    /**
     * The strings are read in write order; `!!` throws if a null string is found at either
     * position.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        action = parcel.readString()!!
    )
}
