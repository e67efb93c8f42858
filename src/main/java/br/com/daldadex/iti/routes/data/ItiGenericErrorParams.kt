/*
 * Holds a title, a description, an optional identifier, two optional button labels, an optional
 * resource id and two boolean flags, and lets Android move them between components as a
 * Parcelable. The writer and the reader must handle the same fields in the same order, so adding,
 * removing or reordering a field means changing writeToParcel and Creator.createFromParcel
 * together. Equality, hash and string form cover all nine properties, including the private route.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Only title and description are required. closeDestinationRoute is private, so outside code
 * cannot read it, but it still goes into the parcel and counts in equality.
 */
public class ItiGenericErrorParams(
    public val title: String,
    public val description: String,
    public val errorIdentifier: String? = null,
    public val primaryButton: String? = null,
    public val secondaryButton: String? = null,
    public val illustrationResId: Int? = null,
    public val showBackButton: Boolean = false,
    public val showCloseButton: Boolean = true,
    private val closeDestinationRoute: String? = null,
) : Parcelable {
    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItiGenericErrorParams> = Creator()
    }

    public class Creator : Parcelable.Creator<ItiGenericErrorParams> {
        override fun createFromParcel(parcel: Parcel): ItiGenericErrorParams {
            // writeToParcel always writes title and description from non-null properties, so the
            // !! fails only on a parcel from another writer or one that is out of step.
            val title = parcel.readString()!!
            val body = parcel.readString()!!
            val errorId = parcel.readString()
            val primary = parcel.readString()
            val secondary = parcel.readString()
            // A leading flag tells whether the optional resource id follows
            val illustration = if (parcel.readInt() != 0) parcel.readInt() else null
            // Booleans are stored as ints, and any nonzero value reads back as true.
            val showBack = parcel.readInt() != 0
            val showClose = parcel.readInt() != 0
            val closeRoute = parcel.readString()
            return ItiGenericErrorParams(
                title = title,
                description = body,
                errorIdentifier = errorId,
                primaryButton = primary,
                secondaryButton = secondary,
                illustrationResId = illustration,
                showBackButton = showBack,
                showCloseButton = showClose,
                closeDestinationRoute = closeRoute,
            )
        }

        /**
         * Returns an array of nulls of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ItiGenericErrorParams?> {
            return arrayOfNulls(size)
        }
    }

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // This write order is the read order in createFromParcel. The nullable strings are passed
        // straight through because writeString accepts null.
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(errorIdentifier)
        parcel.writeString(primaryButton)
        parcel.writeString(secondaryButton)
        // Writes 1 and then the id when one is present, or a single 0 when it is null. For
        // example, 42 becomes [1, 42] and null becomes [0]. The elvis branch runs only for null
        // because let returns Unit here.
        illustrationResId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (showBackButton) 1 else 0)
        parcel.writeInt(if (showCloseButton) 1 else 0)
        parcel.writeString(closeDestinationRoute)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItiGenericErrorParams) return false

        return title == other.title &&
                description == other.description &&
                errorIdentifier == other.errorIdentifier &&
                primaryButton == other.primaryButton &&
                secondaryButton == other.secondaryButton &&
                illustrationResId == other.illustrationResId &&
                showBackButton == other.showBackButton &&
                showCloseButton == other.showCloseButton &&
                closeDestinationRoute == other.closeDestinationRoute
    }

    /**
     * Uses a 31-multiplier hash over the same fields that equals compares, with null as 0 and
     * booleans as 1 or 0, so equal objects get equal hashes.
     */
    public override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (errorIdentifier?.hashCode() ?: 0)
        result = 31 * result + (primaryButton?.hashCode() ?: 0)
        result = 31 * result + (secondaryButton?.hashCode() ?: 0)
        result = 31 * result + (illustrationResId?.hashCode() ?: 0)
        result = 31 * result + (if (showBackButton) 1 else 0)
        result = 31 * result + (if (showCloseButton) 1 else 0)
        result = 31 * result + (closeDestinationRoute?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "ItiGenericErrorParams(title=$title, description=$description, errorIdentifier=$errorIdentifier, primaryButton=$primaryButton, secondaryButton=$secondaryButton, illustrationResId=$illustrationResId, showBackButton=$showBackButton, showCloseButton=$showCloseButton, closeDestinationRoute=$closeDestinationRoute)"
}
