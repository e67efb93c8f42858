/*
 * Moves an optional cardId through a Parcel as a presence int followed, when present, by a Long;
 * CREATOR rebuilds the object through the Parcel constructor.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

class PrepaidShowPasswordParams(
    val cardId: Long? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PrepaidShowPasswordParams> {
        override fun createFromParcel(parcel: Parcel): PrepaidShowPasswordParams {
            return PrepaidShowPasswordParams(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidShowPasswordParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A parcel holding 0 yields a null cardId; one holding 1 then 7 yields cardId 7.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidShowPasswordParams) return false

        if (cardId != other.cardId) return false

        return true
    }

    override fun hashCode(): Int {
        // Null maps to 0, otherwise the Long hash, consistent with equals comparing only cardId.
        return cardId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PrepaidShowPasswordParams(cardId=$cardId)"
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
