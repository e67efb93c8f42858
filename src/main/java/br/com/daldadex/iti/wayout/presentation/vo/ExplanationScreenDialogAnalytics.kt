/*
 * Holds the page name and continue action strings for an explanation dialog's analytics. It
 * round-trips them through a Parcel as two strings, read back in the order they are written.
 */
package br.com.daldadex.iti.wayout.presentation.vo

import android.os.Parcel
import android.os.Parcelable

data class ExplanationScreenDialogAnalytics(
    val pageName: String,
    val actionContinue: String
) : Parcelable {
    /**
     * The !! turns a null string read from the parcel into a NullPointerException rather than a
     * null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageName)
        parcel.writeString(actionContinue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExplanationScreenDialogAnalytics> {
        override fun createFromParcel(parcel: Parcel): ExplanationScreenDialogAnalytics {
            return ExplanationScreenDialogAnalytics(parcel)
        }

        override fun newArray(size: Int): Array<ExplanationScreenDialogAnalytics?> {
            return arrayOfNulls(size)
        }
    }
}
