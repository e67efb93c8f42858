/*
 * Holds the message and button setup shown when loading fails, and carries it as a Parcelable. The
 * four values are written and read in constructor order. The text and primary label are required,
 * while the secondary label and icon may be null. Because text is mutable and part of equals and
 * hashCode, changing it alters the object's hash.
 */
package com.daldadex.ids.templates.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Reassigning text after the object is used as a HashMap key or HashSet entry changes its hash, so
 * later lookups may miss it.
 */
class IdsLoadingErrorState(
    var text: String,
    val primaryButtonText: String,
    val secondaryButtonText: String?,
    val primaryButtonIcon: String?
) : Parcelable {

    /**
     * The write order must stay in step with the reads in createFromParcel, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(primaryButtonText)
        parcel.writeString(secondaryButtonText)
        parcel.writeString(primaryButtonIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is IdsLoadingErrorState) return false

        if (text != other.text) return false
        if (primaryButtonText != other.primaryButtonText) return false
        if (secondaryButtonText != other.secondaryButtonText) return false
        if (primaryButtonIcon != other.primaryButtonIcon) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field, with a null optional field adding 0.
        var result = text.hashCode()
        result = 31 * result + primaryButtonText.hashCode()
        result = 31 * result + (secondaryButtonText?.hashCode() ?: 0)
        result = 31 * result + (primaryButtonIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IdsLoadingErrorState(" +
                "text=$text, " +
                "primaryButtonText=$primaryButtonText, " +
                "secondaryButtonText=$secondaryButtonText, " +
                "primaryButtonIcon=$primaryButtonIcon)"
    }

    companion object CREATOR : Parcelable.Creator<IdsLoadingErrorState> {
        override fun createFromParcel(parcel: Parcel): IdsLoadingErrorState {
            // The !! on the first two reads throws if the parcel holds null for the required text
            // or primary label.
            return IdsLoadingErrorState(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IdsLoadingErrorState?> {
            return arrayOfNulls(size)
        }
    }
}
