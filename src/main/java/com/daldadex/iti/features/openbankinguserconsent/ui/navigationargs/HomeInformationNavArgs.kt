/*
 * Carries four display strings for a home information screen as plain parcel strings and restores
 * them by position.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs

import android.os.Parcel
import android.os.Parcelable

data class HomeInformationNavArgs(
    val title: String,
    val bannerTitle: String,
    val bannerDescription: String,
    val bannerImage: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HomeInformationNavArgs> {

        override fun createFromParcel(parcel: Parcel): HomeInformationNavArgs {
            return HomeInformationNavArgs(parcel)
        }

        override fun newArray(size: Int): Array<HomeInformationNavArgs?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads happen in the order writeToParcel wrote them; a null string throws at the non-null
     * assertion, but values written by this class are never null.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        bannerTitle = parcel.readString()!!,
        bannerDescription = parcel.readString()!!,
        bannerImage = parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * All four fields are strings, so changing this order without changing the constructor swaps
     * values with no error.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(bannerTitle)
        out.writeString(bannerDescription)
        out.writeString(bannerImage)
    }
}
