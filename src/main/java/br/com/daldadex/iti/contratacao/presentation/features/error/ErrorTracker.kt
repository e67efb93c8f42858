/*
 * Holds optional tracking labels for the error page: the page name, the close action, the two
 * button taps and the know-more dialog events. Every field is nullable and defaults to null, and
 * the Parcel stores them as seven strings in declaration order.
 */
package br.com.daldadex.iti.contratacao.presentation.features.error

import android.os.Parcel
import android.os.Parcelable

data class ErrorTracker(
    val pageName: String? = null,
    val closeAction: String? = null,
    val primaryButtonTrack: String? = null,
    val secondaryButtonTrack: String? = null,
    val knowMoreDialog: String? = null,
    val knowMoreButton: String? = null,
    val dialogDismiss: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorTracker> = object : Parcelable.Creator<ErrorTracker> {
            // readString restores the nulls written by writeString, so labels that were never set
            // come back as null.
            override fun createFromParcel(parcel: Parcel) = ErrorTracker(
                pageName = parcel.readString(),
                closeAction = parcel.readString(),
                primaryButtonTrack = parcel.readString(),
                secondaryButtonTrack = parcel.readString(),
                knowMoreDialog = parcel.readString(),
                knowMoreButton = parcel.readString(),
                dialogDismiss = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ErrorTracker>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The Parcel has no keys, so this order must match createFromParcel exactly; a new field has
     * to be added at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageName)
        parcel.writeString(closeAction)
        parcel.writeString(primaryButtonTrack)
        parcel.writeString(secondaryButtonTrack)
        parcel.writeString(knowMoreDialog)
        parcel.writeString(knowMoreButton)
        parcel.writeString(dialogDismiss)
    }
}
