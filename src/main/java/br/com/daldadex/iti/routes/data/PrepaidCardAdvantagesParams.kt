/*
 * Wraps a single public isPlasticCard flag so it can travel in a Parcel; the Parcel constructor
 * and writeToParcel form the matching read and write pair that CREATOR relies on.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

class PrepaidCardAdvantagesParams(
    val isPlasticCard: Boolean
) : Parcelable {

    /**
     * Reads exactly one int, matching the single writeInt in writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0)

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidCardAdvantagesParams) return false
        return isPlasticCard == other.isPlasticCard
    }

    override fun hashCode(): Int {
        // Returns 1 for true and 0 for false, so instances that are equal under equals always
        // share a hash code.
        return if (isPlasticCard) 1 else 0
    }

    override fun toString(): String {
        return "PrepaidCardAdvantagesParams(isPlasticCard=$isPlasticCard)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isPlasticCard) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PrepaidCardAdvantagesParams> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardAdvantagesParams {
            return PrepaidCardAdvantagesParams(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidCardAdvantagesParams?> {
            return arrayOfNulls(size)
        }
    }

}
