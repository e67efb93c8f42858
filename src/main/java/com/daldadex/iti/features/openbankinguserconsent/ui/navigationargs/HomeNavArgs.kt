/*
 * Carries the consent home's flags and nested content across a Parcel, writing and reading each
 * field by hand in one fixed order.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs

import android.os.Parcel
import android.os.Parcelable

/** The consent home's content as the home screens receive it. */
data class HomeNavArgs(
    val enableV2: Boolean = false,
    val shouldHideAllHomeContent: Boolean,
    val homeInformationNavArgs: HomeInformationNavArgs,
    val readMore: ReadMoreNavArgs,
    val weTakeCare: WeTakeCareNavArgs
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HomeNavArgs> {
        /**
         * Reads fields in exactly the order writeToParcel writes them: the two booleans come back
         * as ints where 1 means true, and the `!!` makes a missing readMore or weTakeCare fail at
         * once.
         */
        override fun createFromParcel(parcel: Parcel): HomeNavArgs = HomeNavArgs(
            enableV2 = parcel.readInt() == 1,
            shouldHideAllHomeContent = parcel.readInt() == 1,
            homeInformationNavArgs = HomeInformationNavArgs.createFromParcel(parcel),
            readMore = parcel.readParcelable(ReadMoreNavArgs::class.java.classLoader)!!,
            weTakeCare = parcel.readParcelable(WeTakeCareNavArgs::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<HomeNavArgs?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (enableV2) 1 else 0)
        out.writeInt(if (shouldHideAllHomeContent) 1 else 0)
        // The home information args write their fields inline with no class marker, so
        // createFromParcel reads them back with HomeInformationNavArgs.createFromParcel rather
        // than readParcelable.
        homeInformationNavArgs.writeToParcel(out, flags)
        out.writeParcelable(readMore, flags)
        out.writeParcelable(weTakeCare, flags)
    }
}
