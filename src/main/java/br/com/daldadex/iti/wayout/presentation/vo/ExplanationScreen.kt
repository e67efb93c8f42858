/*
 * Describes an explanation screen and packs it into a Parcel. It holds integer ids for its texts
 * and image, a required exit dialog, up to two optional ExplanationDialog values, optional
 * analytics and two display flags. writeToParcel emits the fields in declaration order, and the
 * Parcel constructor consumes them in the same order. Nested objects are written inline by their
 * own writeToParcel and read back by their own creators. Nullable fields use a leading 0/1 flag
 * int.
 */
package br.com.daldadex.iti.wayout.presentation.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ExplanationScreen(
    val screenTitle: Int,
    val sectionTitle: Int,
    val description: Int? = null,
    val continueButtonText: Int,
    val image: Int,
    val exitDialog: ExitDialog,
    val explanationDialog: ExplanationDialog? = null,
    val continueExplanationAccessibilityDialog: ExplanationDialog? = null,
    val analytics: ExplanationScreenAnalytics? = null,
    val useDesignSystemTheme: Boolean? = false,
    val showBackButton: Boolean = false
) : Parcelable {
    /**
     * Each nested creator must consume exactly the ints and strings its writeToParcel produced, or
     * every field after it is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcelableCreator<ExitDialog>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ExplanationDialog.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ExplanationDialog.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ExplanationScreenAnalytics.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(screenTitle)
        parcel.writeInt(sectionTitle)
        if (description == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(description)
        }
        parcel.writeInt(continueButtonText)
        parcel.writeInt(image)
        // No flag comes before exitDialog because it cannot be null, so the constructor reads it
        // unconditionally through parcelableCreator.
        exitDialog.writeToParcel(parcel, flags)
        if (explanationDialog == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            explanationDialog.writeToParcel(parcel, flags)
        }
        if (continueExplanationAccessibilityDialog == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            continueExplanationAccessibilityDialog.writeToParcel(parcel, flags)
        }
        if (analytics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            analytics.writeToParcel(parcel, flags)
        }
        if (useDesignSystemTheme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (useDesignSystemTheme) 1 else 0)
        }
        // showBackButton is non-null, so it is a single int with no presence flag, unlike
        // useDesignSystemTheme above.
        parcel.writeInt(if (showBackButton) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExplanationScreen> {
        override fun createFromParcel(parcel: Parcel): ExplanationScreen {
            return ExplanationScreen(parcel)
        }

        override fun newArray(size: Int): Array<ExplanationScreen?> {
            return arrayOfNulls(size)
        }
    }
}
