/*
 * Holds four boolean flags that can pass through an Android Parcel: writeToParcel stores each flag
 * as one int, 1 or 0, and CREATOR rebuilds the object through the private Parcel constructor.
 */
package br.com.daldadex.iti.feature.ui.parentvalidation

import android.os.Parcel
import android.os.Parcelable

data class ParentFormEnrichmentVO(
    val name: Boolean = false,
    val occupation: Boolean = false,
    val income: Boolean = false,
    val birthdate: Boolean = false
) : Parcelable {

    /**
     * Reads follow the exact write order of name, occupation, income and birthdate, and any
     * nonzero int counts as true. Reordering either side would put flags in the wrong fields.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readInt() != 0,
        occupation = parcel.readInt() != 0,
        income = parcel.readInt() != 0,
        birthdate = parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (name) 1 else 0)
        parcel.writeInt(if (occupation) 1 else 0)
        parcel.writeInt(if (income) 1 else 0)
        parcel.writeInt(if (birthdate) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ParentFormEnrichmentVO> {
        override fun createFromParcel(parcel: Parcel): ParentFormEnrichmentVO =
            ParentFormEnrichmentVO(parcel)

        override fun newArray(size: Int): Array<ParentFormEnrichmentVO?> =
            arrayOfNulls(size)
    }
}
