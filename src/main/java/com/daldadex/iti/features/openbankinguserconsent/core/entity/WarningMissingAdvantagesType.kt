/*
 * Two warning kinds, each with an index, made Parcelable by hand by writing and reading the
 * constant's name.
 */
package com.daldadex.iti.features.openbankinguserconsent.core.entity

import android.os.Parcel
import android.os.Parcelable

enum class WarningMissingAdvantagesType(val index: Int): Parcelable {
    USER_INFO(0),
    CANCEL_CONSENT(1);

    companion object CREATOR : Parcelable.Creator<WarningMissingAdvantagesType> {
        override fun createFromParcel(parcel: Parcel): WarningMissingAdvantagesType {
            // valueOf throws on a string that is no constant's name, and !! throws if the string
            // read is null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WarningMissingAdvantagesType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the name goes into the parcel, so renaming a constant breaks reading older parcels,
        // but changing an index does not.
        parcel.writeString(name)
    }
}
