/*
 * Holds the display and behaviour options for a NotifyUserFragment and turns them into a Parcel
 * and back, so the whole set can travel inside a Bundle. Equality, hashing and text output are
 * written by hand and cover all seventeen constructor properties. writeToParcel and
 * CREATOR.createFromParcel share one flat sequence of ints. Each nullable value is a presence
 * flag, followed by the value only when it is present, and each boolean is a 1 or 0. Both methods
 * must walk the properties in the same order, or every later field is read from the wrong slot.
 */
package br.com.daldadex.iti.sdk.customviews

import android.os.Parcel
import android.os.Parcelable

/**
 * Only title and description have no default, so they are the only arguments a caller must pass.
 * Any new property must also be added to equals, hashCode, toString and both parcel methods.
 */
class NotifyUserFragmentConfig(
    val imageView: Int? = null,
    val title: Int,
    val description: Int,
    val primaryButtonText: Int? = null,
    val secondaryButtonText: Int? = null,
    val secondaryButtonTextColor: Int? = null,
    val secondaryButtonHasBackground: Boolean = true,
    val backButtonVisible: Boolean = false,
    val closeButtonVisible: Boolean = true,
    val closeOnlyFragmentWhenCloseButton: Boolean = false,
    val closeOnlyFragmentWhenBackButton: Boolean = true,
    val callOnBackPressedWhenBackButton: Boolean = false,
    val closeWhenClickPrimaryButton: Boolean = true,
    val closeWhenClickSecondaryButton: Boolean = true,
    val primaryButtonBackground: Int? = null,
    val headerTitle: Int? = null,
    val secondaryButtonBackground: Int? = null
) : Parcelable {

    /**
     * Returns 0 because only plain ints are written and no file descriptors or other special
     * objects are flattened.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives value equality, because this is not a data class. It compares property by property in
     * declaration order and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifyUserFragmentConfig) return false

        if (imageView != other.imageView) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (primaryButtonText != other.primaryButtonText) return false
        if (secondaryButtonText != other.secondaryButtonText) return false
        if (secondaryButtonTextColor != other.secondaryButtonTextColor) return false
        if (secondaryButtonHasBackground != other.secondaryButtonHasBackground) return false
        if (backButtonVisible != other.backButtonVisible) return false
        if (closeButtonVisible != other.closeButtonVisible) return false
        if (closeOnlyFragmentWhenCloseButton != other.closeOnlyFragmentWhenCloseButton) return false
        if (closeOnlyFragmentWhenBackButton != other.closeOnlyFragmentWhenBackButton) return false
        if (callOnBackPressedWhenBackButton != other.callOnBackPressedWhenBackButton) return false
        if (closeWhenClickPrimaryButton != other.closeWhenClickPrimaryButton) return false
        if (closeWhenClickSecondaryButton != other.closeWhenClickSecondaryButton) return false
        if (primaryButtonBackground != other.primaryButtonBackground) return false
        if (headerTitle != other.headerTitle) return false
        if (secondaryButtonBackground != other.secondaryButtonBackground) return false

        return true
    }

    override fun hashCode(): Int {
        // A null counts as 0, so null and an explicit 0 hash the same, while equals still tells
        // them apart. Worked start: imageView null gives 0, title 5 gives 31*0+5 = 5, and
        // description 7 gives 31*5+7 = 162.
        var result = imageView ?: 0
        result = 31 * result + title
        result = 31 * result + description
        result = 31 * result + (primaryButtonText ?: 0)
        result = 31 * result + (secondaryButtonText ?: 0)
        result = 31 * result + (secondaryButtonTextColor ?: 0)
        // Booleans contribute 1 or 0
        result = 31 * result + (if (secondaryButtonHasBackground) 1 else 0)
        result = 31 * result + (if (backButtonVisible) 1 else 0)
        result = 31 * result + (if (closeButtonVisible) 1 else 0)
        result = 31 * result + (if (closeOnlyFragmentWhenCloseButton) 1 else 0)
        result = 31 * result + (if (closeOnlyFragmentWhenBackButton) 1 else 0)
        result = 31 * result + (if (callOnBackPressedWhenBackButton) 1 else 0)
        result = 31 * result + (if (closeWhenClickPrimaryButton) 1 else 0)
        result = 31 * result + (if (closeWhenClickSecondaryButton) 1 else 0)
        result = 31 * result + (primaryButtonBackground ?: 0)
        result = 31 * result + (headerTitle ?: 0)
        result = 31 * result + (secondaryButtonBackground ?: 0)
        return result
    }

    /**
     * Lists every property in declaration order, and absent nullable values print as "null".
     */
    override fun toString(): String {
        return "NotifyUserFragmentConfig(imageView=$imageView, title=$title, description=$description, primaryButtonText=$primaryButtonText, secondaryButtonText=$secondaryButtonText, secondaryButtonTextColor=$secondaryButtonTextColor, secondaryButtonHasBackground=$secondaryButtonHasBackground, backButtonVisible=$backButtonVisible, closeButtonVisible=$closeButtonVisible, closeOnlyFragmentWhenCloseButton=$closeOnlyFragmentWhenCloseButton, closeOnlyFragmentWhenBackButton=$closeOnlyFragmentWhenBackButton, callOnBackPressedWhenBackButton=$callOnBackPressedWhenBackButton, closeWhenClickPrimaryButton=$closeWhenClickPrimaryButton, closeWhenClickSecondaryButton=$closeWhenClickSecondaryButton, primaryButtonBackground=$primaryButtonBackground, headerTitle=$headerTitle, secondaryButtonBackground=$secondaryButtonBackground)"
    }

    /**
     * Naming the companion CREATOR makes the class expose a static field called CREATOR, which is
     * where Android's Parcel looks for the creator of a Parcelable class.
     */
    companion object CREATOR : Parcelable.Creator<NotifyUserFragmentConfig> {
        // Nullable values are stored as a presence flag followed by the value
        override fun createFromParcel(parcel: Parcel): NotifyUserFragmentConfig {
            // Kotlin evaluates these named arguments in the order they are written, so this order
            // is the read order and must match writeToParcel. Example: with imageView null and
            // title 5, the parcel holds 0 then 5. The flag 0 yields null without a second read,
            // and the next readInt gives 5 to title.
            return NotifyUserFragmentConfig(
                imageView = if (parcel.readInt() == 0) null else parcel.readInt(),
                title = parcel.readInt(),
                description = parcel.readInt(),
                primaryButtonText = if (parcel.readInt() == 0) null else parcel.readInt(),
                secondaryButtonText = if (parcel.readInt() == 0) null else parcel.readInt(),
                secondaryButtonTextColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                secondaryButtonHasBackground = parcel.readInt() != 0,
                backButtonVisible = parcel.readInt() != 0,
                closeButtonVisible = parcel.readInt() != 0,
                closeOnlyFragmentWhenCloseButton = parcel.readInt() != 0,
                closeOnlyFragmentWhenBackButton = parcel.readInt() != 0,
                callOnBackPressedWhenBackButton = parcel.readInt() != 0,
                closeWhenClickPrimaryButton = parcel.readInt() != 0,
                closeWhenClickSecondaryButton = parcel.readInt() != 0,
                primaryButtonBackground = if (parcel.readInt() == 0) null else parcel.readInt(),
                headerTitle = if (parcel.readInt() == 0) null else parcel.readInt(),
                secondaryButtonBackground = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Used when a Parcel reads an array of these objects, and it returns size empty slots for
         * Parcel to fill.
         */
        override fun newArray(size: Int): Array<NotifyUserFragmentConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * flags is ignored. The seven nullable fields take one int when null and two when set, and the
     * other ten take one each, so a parcel holds between 17 and 24 ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // let returns Unit, which is non-null, so the elvis branch writes the 0 flag only when the
        // value itself is null.
        imageView?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        dest.writeInt(title)
        dest.writeInt(description)

        primaryButtonText?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        secondaryButtonText?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        secondaryButtonTextColor?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        // The eight booleans sit between the first and last groups of nullable fields, and
        // createFromParcel reads each back as true for any non-zero int.
        dest.writeInt(if (secondaryButtonHasBackground) 1 else 0)
        dest.writeInt(if (backButtonVisible) 1 else 0)
        dest.writeInt(if (closeButtonVisible) 1 else 0)
        dest.writeInt(if (closeOnlyFragmentWhenCloseButton) 1 else 0)
        dest.writeInt(if (closeOnlyFragmentWhenBackButton) 1 else 0)
        dest.writeInt(if (callOnBackPressedWhenBackButton) 1 else 0)
        dest.writeInt(if (closeWhenClickPrimaryButton) 1 else 0)
        dest.writeInt(if (closeWhenClickSecondaryButton) 1 else 0)

        // These last three flag-and-value pairs must stay after the booleans to line up with the
        // end of createFromParcel.
        primaryButtonBackground?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        headerTitle?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        secondaryButtonBackground?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }
}
