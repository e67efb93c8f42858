/*
 * Carries a single isMachine flag between Android components through a Parcel. The flag is written
 * as an int and read back from the same position.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

data class AccreditationBusinessParams(
    val isMachine: Boolean = false
) : Parcelable {
    /**
     * Any nonzero int reads as true, so 1 gives true and 0 gives false.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isMachine) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android can find it when rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AccreditationBusinessParams> {
        override fun createFromParcel(parcel: Parcel): AccreditationBusinessParams {
            return AccreditationBusinessParams(parcel)
        }

        override fun newArray(size: Int): Array<AccreditationBusinessParams?> {
            return arrayOfNulls(size)
        }
    }

}
