/*
 * Describes an explanation dialog by three string resource ids, optional dialog analytics and an
 * optional theme flag, and moves it through a Parcel. Each nullable field is preceded by a
 * presence int (0 absent, 1 present), and reading follows the write order exactly.
 */
package com.daldadex.iti.libraries.camera.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.parcelableCreator

data class ExplanationDialog(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val explanationConfirm: Int,
    val dialogAnalytics: ExplanationScreenDialogAnalytics? = null,
    val useDesignSystemTheme: Boolean? = false
) : Parcelable {
    /**
     * The analytics object is rebuilt with parcelize's parcelableCreator, which looks up the
     * type's CREATOR, to match the inline writeToParcel call below.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readInt(),
        subtitle = parcel.readInt(),
        explanationConfirm = parcel.readInt(),
        dialogAnalytics = if (parcel.readInt() == 0) null else parcelableCreator<ExplanationScreenDialogAnalytics>().createFromParcel(parcel),
        useDesignSystemTheme = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(subtitle)
        parcel.writeInt(explanationConfirm)
        if (dialogAnalytics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This is written inline with no class name, so the nested object's layout must stay
            // what its CREATOR reads.
            dialogAnalytics.writeToParcel(parcel, flags)
        }
        if (useDesignSystemTheme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (useDesignSystemTheme) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ExplanationDialog> {
        override fun createFromParcel(parcel: Parcel): ExplanationDialog = ExplanationDialog(parcel)

        override fun newArray(size: Int): Array<ExplanationDialog?> = arrayOfNulls(size)
    }
}
