/*
 * Carries the error screen's contents through a Parcel by hand. writeToParcel and createFromParcel
 * must handle the same fields in the same order, so adding or reordering a property means changing
 * both.
 */
package com.daldadex.iti.cards.gamification.presentation.component.error

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.AttrRes

/**
 * What the error screen shows: title, message, the theme attribute of its illustration and up to
 * two buttons with their optional icons (theme attributes).
 */
open class IdsTemplateErrorModel(
    val title: String?,
    val message: String?,
    @AttrRes val imageRes: Int,
    val primaryButtonText: String? = null,
    @AttrRes val primaryButtonIcon: Int? = null,
    val secondaryButtonText: String? = null,
    @AttrRes val secondaryButtonIcon: Int? = null
) : Parcelable {

    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(imageRes)
        parcel.writeString(primaryButtonText)
        // The icons are nullable Ints: writeValue stores a type tag with the value so that null
        // survives, which writeInt could not do.
        parcel.writeValue(primaryButtonIcon)
        parcel.writeString(secondaryButtonText)
        parcel.writeValue(secondaryButtonIcon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdsTemplateErrorModel> {
            // Always builds the base class, so a subclass instance written to a parcel comes back
            // as a plain IdsTemplateErrorModel.
            override fun createFromParcel(parcel: Parcel) = IdsTemplateErrorModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?
            )

            override fun newArray(size: Int) = arrayOfNulls<IdsTemplateErrorModel>(size)
        }
    }
}
