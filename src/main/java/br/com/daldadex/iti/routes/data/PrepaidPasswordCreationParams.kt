/*
 * Parcels an optional balance: an int marker says whether a Double follows, so null is kept across
 * the round trip through CREATOR and the Parcel constructor.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

class PrepaidPasswordCreationParams(
    val balance: Double? = null
) : Parcelable {

    /**
     * A marker of 0 yields null without reading further; a marker of 1 followed by 12.5 yields a
     * balance of 12.5.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidPasswordCreationParams) return false
        // Compared as objects so that equals() semantics apply instead of IEEE 754
        return (balance as Any?) == (other.balance as Any?)
    }

    override fun hashCode(): Int {
        // The boxed Double hash agrees with the boxed comparison in equals, so two NaN balances
        // hash alike and equal balances match; null hashes to 0.
        return balance?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PrepaidPasswordCreationParams(balance=$balance)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        balance?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepaidPasswordCreationParams> {
        override fun createFromParcel(parcel: Parcel): PrepaidPasswordCreationParams {
            return PrepaidPasswordCreationParams(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidPasswordCreationParams?> {
            return arrayOfNulls(size)
        }
    }
}
