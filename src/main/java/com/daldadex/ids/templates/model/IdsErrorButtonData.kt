/*
 * Holds the button labels and optional icon string for an error screen and carries them between
 * Android components as a Parcelable. The constructor derives a button type from the presence of a
 * secondary label. Only the three constructor values are written to the parcel, so the type is
 * recomputed whenever CREATOR rebuilds the object.
 */
package com.daldadex.ids.templates.model

import android.os.Parcel
import android.os.Parcelable

class IdsErrorButtonData(
    val primaryButtonText: String,
    val secondaryButtonText: String? = null,
    val primaryButtonIcon: String? = null
) : Parcelable {

    private var buttonType: IdsErrorButtonType = IdsErrorButtonType.PRIMARY

    /**
     * A secondary label selects PILED: ("Retry", "Cancel") gives PILED, while ("Retry") alone
     * stays PRIMARY.
     */
    init {
        buttonType = if (secondaryButtonText != null) {
            IdsErrorButtonType.PILED
        } else {
            IdsErrorButtonType.PRIMARY
        }
    }

    /**
     * The strings are written in constructor order, and createFromParcel reads them in that same
     * order, so reordering either side shifts every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(primaryButtonText)
        parcel.writeString(secondaryButtonText)
        parcel.writeString(primaryButtonIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality and hashing use only the three constructor values, because the button type always
     * follows from the secondary label.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdsErrorButtonData) return false

        if (primaryButtonText != other.primaryButtonText) return false
        if (secondaryButtonText != other.secondaryButtonText) return false
        if (primaryButtonIcon != other.primaryButtonIcon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = primaryButtonText.hashCode()
        // A null value contributes 0, so optional fields still produce a stable hash.
        result = 31 * result + (secondaryButtonText?.hashCode() ?: 0)
        result = 31 * result + (primaryButtonIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IdsErrorButtonData(" +
                "primaryButtonText=$primaryButtonText, " +
                "secondaryButtonText=$secondaryButtonText, " +
                "primaryButtonIcon=$primaryButtonIcon)"
    }

    companion object CREATOR : Parcelable.Creator<IdsErrorButtonData> {
        override fun createFromParcel(parcel: Parcel): IdsErrorButtonData {
            // The first string must be non-null because the constructor requires it; the !! throws
            // if the parcel holds null there.
            return IdsErrorButtonData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IdsErrorButtonData?> {
            return arrayOfNulls(size)
        }
    }
}
