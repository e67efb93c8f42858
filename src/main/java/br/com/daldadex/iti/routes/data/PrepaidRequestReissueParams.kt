/*
 * Carries an optional cardId through a Parcel, writing a 1 or 0 marker before the value so CREATOR
 * can rebuild null as null.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

class PrepaidRequestReissueParams(val cardId: Long? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PrepaidRequestReissueParams> {
        override fun createFromParcel(parcel: Parcel): PrepaidRequestReissueParams {
            return PrepaidRequestReissueParams(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidRequestReissueParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Must read the marker before the Long, mirroring writeToParcel; reading the Long first would
     * misread the parcel.
     */
    constructor(parcel: Parcel) : this(if (parcel.readInt() != 0) parcel.readLong() else null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidRequestReissueParams) return false

        if (cardId != other.cardId) return false

        return true
    }

    override fun hashCode(): Int {
        return cardId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PrepaidRequestReissueParams(cardId=$cardId)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When cardId is null the let block is skipped and the elvis branch writes only the 0
        // marker.
        cardId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0
}
