/*
 * Moves one loading step's text and icon name through a Parcel as two strings in a fixed order.
 */
package com.daldadex.ids.templates.model

import android.os.Parcel
import android.os.Parcelable

data class IdsLoadingStep(val text: String, val loadingIcon: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<IdsLoadingStep> {
        override fun createFromParcel(parcel: Parcel): IdsLoadingStep {
            // Both strings are required, so a null from either read throws instead of building a
            // step.
            return IdsLoadingStep(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IdsLoadingStep?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(loadingIcon)
    }


}
