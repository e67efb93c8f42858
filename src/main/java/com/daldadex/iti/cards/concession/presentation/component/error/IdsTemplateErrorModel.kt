/*
 * Holds the content of a templated error screen: title, description, image and up to two optional
 * buttons with optional icons. It is Parcelable so it can be passed in a Bundle. writeToParcel and
 * CREATOR must handle fields in the same order, and each optional icon is stored as a flag
 * followed by its value. The class is open so presets can subclass it.
 */
package com.daldadex.iti.cards.concession.presentation.component.error

import android.os.Parcel
import android.os.Parcelable

open class IdsTemplateErrorModel(
    val title: String?,
    val description: String?,
    val imageRes: Int,
    val primaryButton: String? = null,
    val primaryButtonIcon: Int? = null,
    val secondaryButton: String? = null,
    val secondaryButtonIcon: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    // Each nullable icon is written as a presence flag (1/0) followed by its value when present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(imageRes)
        parcel.writeString(primaryButton)
        parcel.writeInt(primaryButtonIcon?.let { 1 } ?: 0)
        primaryButtonIcon?.let { parcel.writeInt(it) }
        parcel.writeString(secondaryButton)
        // Uses the same flag encoding as the primary icon. writeInt returns Unit, so the elvis
        // branch runs only when the icon is null.
        secondaryButtonIcon?.let { parcel.writeInt(1) }
        ?: parcel.writeInt(0)
        secondaryButtonIcon?.let { parcel.writeInt(it) }

    }

    /**
     * Reads must follow the write order. For example, a null primary icon was written as a single
     * 0, so the next read is the secondary button string.
     */
    companion object CREATOR : Parcelable.Creator<IdsTemplateErrorModel> {
        override fun createFromParcel(parcel: Parcel): IdsTemplateErrorModel {
            return IdsTemplateErrorModel(
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                imageRes = parcel.readInt(),
                primaryButton = parcel.readString(),
                primaryButtonIcon = if (parcel.readInt() == 0) null else parcel.readInt(),
                secondaryButton = parcel.readString(),
                secondaryButtonIcon = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<IdsTemplateErrorModel?> {
            return arrayOfNulls(size)
        }
    }

}
