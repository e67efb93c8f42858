/*
 * Wraps a single success message as a Parcelable, writing and reading just that one string.
 */
package com.daldadex.ids.templates.model

import android.os.Parcel
import android.os.Parcelable

data class IdsLoadingSuccessState(var text: String = "") : Parcelable {

    companion object CREATOR : Parcelable.Creator<IdsLoadingSuccessState> {
        override fun createFromParcel(parcel: Parcel): IdsLoadingSuccessState {
            // The read side demands a non-null string, so a parcel without the text throws rather
            // than falling back to the empty default.
            return IdsLoadingSuccessState(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IdsLoadingSuccessState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
    }


}
