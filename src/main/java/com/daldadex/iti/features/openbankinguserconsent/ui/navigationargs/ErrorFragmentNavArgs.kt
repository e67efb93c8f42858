/*
 * Carries one CustomErrorBO through navigation by writing it as a single nested Parcelable and
 * reading it back the same way.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorBO

data class ErrorFragmentNavArgs(
    val customData: CustomErrorBO
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ErrorFragmentNavArgs> {
        override fun createFromParcel(parcel: Parcel): ErrorFragmentNavArgs {
            return ErrorFragmentNavArgs(parcel)
        }

        override fun newArray(size: Int): Array<ErrorFragmentNavArgs?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads back the value that writeToParcel stored; if the parcel holds null, the non-null cast
     * throws instead of building an object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<CustomErrorBO>(ErrorFragmentNavArgs::class.java.classLoader) as CustomErrorBO
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(customData, flags)
    }
}
