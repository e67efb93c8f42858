/*
 * Parcelable enum that is written as its constant name and restored by looking that name up.
 */
package br.com.daldadex.iti.multiplecard.domain.enumerator

import android.os.Parcel
import android.os.Parcelable

enum class AdvantageOrigenFlow : Parcelable {
    PRESENTATION_ACTIVITY,
    SUCCESS_ACTIVITY;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvantageOrigenFlow> {
        override fun createFromParcel(parcel: Parcel): AdvantageOrigenFlow {
            // Throws if the string is null or names no constant, so renaming a constant breaks
            // reading older parcels.
            return AdvantageOrigenFlow.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AdvantageOrigenFlow?> {
            return arrayOfNulls(size)
        }
    }
}
