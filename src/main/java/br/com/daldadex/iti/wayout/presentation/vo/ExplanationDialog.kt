/*
 * Carries three integer ids, optional analytics and an optional theme flag for an explanation
 * dialog, and flattens them into an Android Parcel so the dialog can pass between components. Each
 * nullable field is written after an int flag: 0 means null and 1 means a value follows. The
 * Parcel constructor must read the fields in the order writeToParcel writes them.
 */
package br.com.daldadex.iti.wayout.presentation.vo

import android.os.Parcel
import android.os.Parcelable

data class ExplanationDialog(
    val title: Int,
    val subtitle: Int,
    val explanationConfirm: Int,
    val dialogAnalytics: ExplanationScreenDialogAnalytics? = null,
    val useDesignSystemTheme: Boolean? = false
) : Parcelable {
    /**
     * The reads follow the write order exactly, so reordering either side would shift every later
     * read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ExplanationScreenDialogAnalytics.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(subtitle)
        parcel.writeInt(explanationConfirm)
        if (dialogAnalytics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dialogAnalytics.writeToParcel(parcel, flags)
        }
        // A Boolean? takes up to two ints: null writes 0, false writes 1 then 0, and true writes 1
        // then 1.
        if (useDesignSystemTheme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (useDesignSystemTheme) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExplanationDialog> {
        override fun createFromParcel(parcel: Parcel): ExplanationDialog {
            return ExplanationDialog(parcel)
        }

        override fun newArray(size: Int): Array<ExplanationDialog?> {
            return arrayOfNulls(size)
        }
    }
}
