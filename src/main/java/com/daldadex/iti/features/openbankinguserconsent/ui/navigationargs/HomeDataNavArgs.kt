/*
 * Packs a HomeNavArgs and a list of selectable institution items into a parcel, then rebuilds them
 * in the same order: the home fields, the item count, then each item as a nested Parcelable.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.SelectableInstitutionsItem
import java.util.ArrayList

data class HomeDataNavArgs(
    val home: HomeNavArgs,
    val listInstitutions: List<SelectableInstitutionsItem>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HomeDataNavArgs> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HomeDataNavArgs {
            // HomeNavArgs is written inline with no class header, so it is read directly through
            // its creator instead of with readParcelable.
            val home = HomeNavArgs.CREATOR.createFromParcel(parcel)
            // The count written ahead of the items sets how many reads follow, so a list of two
            // items makes the loop run twice.
            val size = parcel.readInt()
            // Items are added as read, including null entries
            val listInstitutions = ArrayList<SelectableInstitutionsItem?>(size)
            for (i in 0 until size) {
                listInstitutions.add(
                    parcel.readParcelable<SelectableInstitutionsItem>(HomeDataNavArgs::class.java.classLoader)
                )
            }
            return HomeDataNavArgs(home = home, listInstitutions = listInstitutions as List<SelectableInstitutionsItem>)
        }

        override fun newArray(size: Int): Array<HomeDataNavArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write order must match createFromParcel exactly, or each later read picks up the
        // wrong bytes.
        home.writeToParcel(out, flags)
        out.writeInt(listInstitutions.size)
        listInstitutions.forEach {
            out.writeParcelable(it, flags)
        }
    }
}
