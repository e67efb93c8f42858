/*
 * Pairs a required cardId with an isIssuedExpired flag for a Parcel; the data class supplies
 * equals and toString, and the parcel holds the Long before the flag int, read back in that same
 * order.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

data class PrepaidUnlockCardParams(
    val cardId: Long,
    val isIssuedExpired: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PrepaidUnlockCardParams> {
        override fun createFromParcel(parcel: Parcel): PrepaidUnlockCardParams {
            return PrepaidUnlockCardParams(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidUnlockCardParams?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0
    )

    override fun hashCode(): Int {
        // For cardId 1 and true the hash is 1*31+1 = 32, since the hash of the Long 1 is 1.
        return cardId.hashCode() * 31 + (if (isIssuedExpired) 1 else 0)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cardId)
        parcel.writeInt(if (isIssuedExpired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
