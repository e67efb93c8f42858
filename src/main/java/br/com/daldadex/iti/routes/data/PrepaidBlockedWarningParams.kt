/*
 * Carries one flag, isPlasticCard, through a Parcel: writeToParcel stores it as an int and CREATOR
 * rebuilds an equal instance through the Parcel constructor, so both sides must read and write in
 * the same order.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

class PrepaidBlockedWarningParams(
    private val isPlasticCard: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PrepaidBlockedWarningParams> {
        override fun createFromParcel(parcel: Parcel): PrepaidBlockedWarningParams {
            return PrepaidBlockedWarningParams(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidBlockedWarningParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any nonzero int reads as true, so a parcel holding 1 or any other nonzero value yields
     * isPlasticCard = true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidBlockedWarningParams) return false

        if (isPlasticCard != other.isPlasticCard) return false

        return true
    }

    override fun hashCode(): Int {
        return if (isPlasticCard) 1 else 0
    }

    override fun toString(): String {
        return "PrepaidBlockedWarningParams(isPlasticCard=$isPlasticCard)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isPlasticCard) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
