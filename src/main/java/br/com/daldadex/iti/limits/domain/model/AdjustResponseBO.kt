/*
 * Carries the single isDecrease flag of an adjustment result and makes it Parcelable, so it can
 * travel inside Android bundles or intents.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AdjustResponseBO(val isDecrease: Boolean): Parcelable {
    /**
     * Reads the flag back as an int, so any nonzero value restores true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0 to match the int read in the Parcel constructor.
        parcel.writeInt(if (isDecrease) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdjustResponseBO> {
        override fun createFromParcel(parcel: Parcel): AdjustResponseBO {
            return AdjustResponseBO(parcel)
        }

        override fun newArray(size: Int): Array<AdjustResponseBO?> {
            return arrayOfNulls(size)
        }
    }

}
