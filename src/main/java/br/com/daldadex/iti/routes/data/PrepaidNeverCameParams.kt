/*
 * Passes a required cardId through a Parcel as a single Long, with no presence marker since the
 * value cannot be null.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

class PrepaidNeverCameParams(
    val cardId: Long
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PrepaidNeverCameParams> {
        override fun createFromParcel(parcel: Parcel): PrepaidNeverCameParams {
            return PrepaidNeverCameParams(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidNeverCameParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the one Long that writeToParcel wrote; CREATOR depends on this constructor to rebuild
     * the instance.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidNeverCameParams) return false
        return cardId == other.cardId
    }

    override fun hashCode(): Int {
        // Uses the Long hash, so equal ids give equal hashes as equals requires.
        return cardId.hashCode()
    }

    override fun toString(): String {
        return "PrepaidNeverCameParams(cardId=$cardId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cardId)
    }

    override fun describeContents(): Int {
        return 0
    }

}
