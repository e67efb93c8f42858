/*
 * Packs an optional icon, a title, a description and an optional button into an Android Parcel and
 * rebuilds the item from one. writeToParcel and the private Parcel constructor must handle the
 * fields in the same order, with an int flag written before each nullable field.
 */
package com.daldadex.ids.components.data.vo

import android.os.Parcel
import android.os.Parcelable

data class IdsTemplateInfoListItem(
    val icon: Int?,
    val title: String,
    val description: String,
    val button: IdsTemplateInfoListButton?
) : Parcelable {

    /**
     * Reads the flags in the order writeToParcel writes them, so a 0 flag gives null; a null title
     * or description string throws at !!.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else IdsTemplateInfoListButton.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
        parcel.writeString(title)
        parcel.writeString(description)
        // After flag 1, the button writes its own fields straight into this parcel, and
        // IdsTemplateInfoListButton.CREATOR reads them back.
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<IdsTemplateInfoListItem> {
        override fun createFromParcel(parcel: Parcel) = IdsTemplateInfoListItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<IdsTemplateInfoListItem>(size)
    }

}
