/*
 * Holds the confirmation screen's analytics labels (page name and the continue, close and retry
 * actions) and flattens them into a Parcel as four strings. The private constructor reads them
 * back in write order with !!, relying on writeToParcel never writing null for these non-null
 * fields. ConfirmationScreen embeds this layout directly after its presence flag.
 */
package com.daldadex.iti.libraries.camera.presentation

import android.os.Parcel
import android.os.Parcelable

data class ConfirmationScreenAnalytics(
    val pageName: String,
    val actionContinue: String,
    val actionClose: String,
    val actionRetry: String
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        pageName = parcel.readString()!!,
        actionContinue = parcel.readString()!!,
        actionClose = parcel.readString()!!,
        actionRetry = parcel.readString()!!,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageName)
        parcel.writeString(actionContinue)
        parcel.writeString(actionClose)
        parcel.writeString(actionRetry)
    }

    companion object CREATOR : Parcelable.Creator<ConfirmationScreenAnalytics> {
        override fun createFromParcel(parcel: Parcel): ConfirmationScreenAnalytics =
            ConfirmationScreenAnalytics(parcel)

        override fun newArray(size: Int): Array<ConfirmationScreenAnalytics?> = arrayOfNulls(size)
    }
}
