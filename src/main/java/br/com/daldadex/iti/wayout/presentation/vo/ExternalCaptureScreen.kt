/*
 * Specializes CaptureScreen with only an optional CaptureScreenAnalytics. It serializes that value
 * to a Parcel behind a 0/1 presence flag, and the constructor reads the flag before deciding
 * whether to build the analytics.
 */
package br.com.daldadex.iti.wayout.presentation.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ExternalCaptureScreen(
    override val analytics: CaptureScreenAnalytics? = null
) : CaptureScreen(analytics) {
    /**
     * parcelableCreator looks up the creator of CaptureScreenAnalytics, which must read back
     * exactly what its writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<CaptureScreenAnalytics>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reading the property once into a local lets the null check and the write use the same
        // value.
        val screenAnalytics = analytics
        if (screenAnalytics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            screenAnalytics.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExternalCaptureScreen> {
        override fun createFromParcel(parcel: Parcel): ExternalCaptureScreen {
            return ExternalCaptureScreen(parcel)
        }

        override fun newArray(size: Int): Array<ExternalCaptureScreen?> {
            return arrayOfNulls(size)
        }
    }
}
