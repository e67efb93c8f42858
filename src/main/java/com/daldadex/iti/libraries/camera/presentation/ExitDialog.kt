/*
 * Carries the exit dialog's title, subtitle and button labels as string resource ids, plus an
 * optional theme flag, across a Parcel. The four ids are written as plain ints, then the nullable
 * flag as a presence int followed by its value.
 */
package com.daldadex.iti.libraries.camera.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class ExitDialog(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val exitConfirm: Int,
    @StringRes val exitCancel: Int,
    val useDesignSystemTheme: Boolean? = false
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        title = parcel.readInt(),
        subtitle = parcel.readInt(),
        exitConfirm = parcel.readInt(),
        exitCancel = parcel.readInt(),
        useDesignSystemTheme = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(subtitle)
        parcel.writeInt(exitConfirm)
        parcel.writeInt(exitCancel)
        // A null writes just 0, false writes 1 then 0, and true writes 1 then 1, so the reader
        // consumes one or two ints to match.
        if (useDesignSystemTheme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (useDesignSystemTheme) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ExitDialog> {
        override fun createFromParcel(parcel: Parcel): ExitDialog = ExitDialog(parcel)

        override fun newArray(size: Int): Array<ExitDialog?> = arrayOfNulls(size)
    }
}
