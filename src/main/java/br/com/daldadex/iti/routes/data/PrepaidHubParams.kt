/*
 * Carries one private flag, showCardDeletedDialog, false by default, through a Parcel using the
 * paired writeToParcel and Parcel constructor that CREATOR calls.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

class PrepaidHubParams(
    private val showCardDeletedDialog: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PrepaidHubParams> {
        override fun createFromParcel(parcel: Parcel): PrepaidHubParams {
            return PrepaidHubParams(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidHubParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Turns the stored int back into the flag; any nonzero value counts as true, matching the 1
     * that writeToParcel stores for true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidHubParams) return false

        if (showCardDeletedDialog != other.showCardDeletedDialog) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash is 1 or 0, in step with equals, which compares only the flag.
        return if (showCardDeletedDialog) 1 else 0
    }

    override fun toString(): String {
        return "PrepaidHubParams(showCardDeletedDialog=$showCardDeletedDialog)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showCardDeletedDialog) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
