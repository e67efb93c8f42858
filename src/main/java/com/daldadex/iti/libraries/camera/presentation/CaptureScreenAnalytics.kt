/*
 * Holds the capture screen's analytics labels (page name plus capture, flash, camera-switch and
 * back actions) and carries them through a Parcel. writeToParcel and the private parcel
 * constructor must handle the five strings in the same order, and CREATOR rebuilds instances from
 * that stream.
 */
package com.daldadex.iti.libraries.camera.presentation

import android.os.Parcel
import android.os.Parcelable

data class CaptureScreenAnalytics(
    val pageName: String,
    val actionCapture: String,
    val actionToggleFlash: String,
    val actionSwitchCamera: String? = null,
    val actionBack: String
) : Parcelable {
    /**
     * Only actionSwitchCamera may read back as null. The other reads use !! because writeToParcel
     * never writes null for those non-null fields.
     */
    private constructor(parcel: Parcel) : this(
        pageName = parcel.readString()!!,
        actionCapture = parcel.readString()!!,
        actionToggleFlash = parcel.readString()!!,
        actionSwitchCamera = parcel.readString(),
        actionBack = parcel.readString()!!,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageName)
        parcel.writeString(actionCapture)
        parcel.writeString(actionToggleFlash)
        parcel.writeString(actionSwitchCamera)
        parcel.writeString(actionBack)
    }

    companion object CREATOR : Parcelable.Creator<CaptureScreenAnalytics> {
        override fun createFromParcel(parcel: Parcel): CaptureScreenAnalytics =
            CaptureScreenAnalytics(parcel)

        override fun newArray(size: Int): Array<CaptureScreenAnalytics?> = arrayOfNulls(size)
    }
}
