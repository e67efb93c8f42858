/*
 * Parcels an optional cardId: a leading int marks whether a Long follows, so null survives the
 * round trip through CREATOR and the Parcel constructor.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

class PrepaidCardCancelParams(
    val cardId: Long? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PrepaidCardCancelParams> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardCancelParams {
            return PrepaidCardCancelParams(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidCardCancelParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the presence marker first and only then the Long; for a written cardId of 42 the
     * parcel holds 1 then 42, and for null just 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidCardCancelParams) return false

        if (cardId != other.cardId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null cardId hashes to 0, otherwise the Long hash is used.
        return cardId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PrepaidCardCancelParams(cardId=$cardId)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cardId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
