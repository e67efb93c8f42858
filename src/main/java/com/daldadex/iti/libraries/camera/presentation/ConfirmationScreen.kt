/*
 * Describes the confirmation screen's text as string resource ids, along with its exit dialog,
 * optional analytics and two optional flags, and carries them through a Parcel. writeToParcel
 * emits fields in declaration order and writes the ExitDialog inline through its own
 * writeToParcel. The private constructor reads them back in that same order, so adding or
 * reordering a field needs matching changes on both sides.
 */
package com.daldadex.iti.libraries.camera.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class ConfirmationScreen(
    @StringRes val screenTitle: Int,
    @StringRes val sectionTitle: Int,
    @StringRes val confirmationContinue: Int,
    @StringRes val confirmationRetry: Int,
    val exitDialog: ExitDialog,
    val analytics: ConfirmationScreenAnalytics? = null,
    val useDesignSystemTheme: Boolean? = false,
    val isSelfieScreen: Boolean? = false
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    private constructor(parcel: Parcel) : this(
        screenTitle = parcel.readInt(),
        sectionTitle = parcel.readInt(),
        confirmationContinue = parcel.readInt(),
        confirmationRetry = parcel.readInt(),
        exitDialog = ExitDialog.CREATOR.createFromParcel(parcel),
        analytics = if (parcel.readInt() == 0) null else ConfirmationScreenAnalytics.CREATOR.createFromParcel(parcel),
        useDesignSystemTheme = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        isSelfieScreen = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(screenTitle)
        parcel.writeInt(sectionTitle)
        parcel.writeInt(confirmationContinue)
        parcel.writeInt(confirmationRetry)
        // ExitDialog is written inline without a class name, so the reader calls
        // ExitDialog.CREATOR directly instead of a generic parcelable read.
        exitDialog.writeToParcel(parcel, flags)
        if (analytics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            analytics.writeToParcel(parcel, flags)
        }
        // Example: useDesignSystemTheme = true and isSelfieScreen = null write 1, 1 then 0. The
        // reader sees the first 1, reads the next 1 as true, then reads 0 as null.
        if (useDesignSystemTheme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (useDesignSystemTheme) 1 else 0)
        }
        if (isSelfieScreen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelfieScreen) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConfirmationScreen> {
        override fun createFromParcel(parcel: Parcel): ConfirmationScreen =
            ConfirmationScreen(parcel)

        override fun newArray(size: Int): Array<ConfirmationScreen?> = arrayOfNulls(size)
    }
}
