/*
 * Carries a card id, a reissue flag, a reason id and an optional Double as a Parcelable. The
 * writer and the Creator must agree on layout: a long, an int flag, a long, and then an int
 * presence marker followed by the double only when it is present. Equality and hash cover all four
 * fields.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The flag, the reason id and the balance have defaults, so only cardId must be given.
 */
public class PrepaidAddressHubParams(
    public val cardId: Long,
    public val isReissue: Boolean = false,
    public val reissueReasonId: Long = 0L,
    public val balance: Double? = null,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeLong(cardId)
        parcel.writeInt(if (isReissue) 1 else 0)
        parcel.writeLong(reissueReasonId)
        // A null balance writes only 0. A balance of 12.5 writes 1 and then 12.5, which matches
        // the presence check in the reader.
        balance?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidAddressHubParams) return false

        // Boxed comparison, so NaN equals NaN and 0.0 differs from -0.0
        return cardId == other.cardId &&
                isReissue == other.isReissue &&
                reissueReasonId == other.reissueReasonId &&
                (balance as Any?) == (other.balance as Any?)
    }

    public override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + (if (isReissue) 1 else 0)
        result = 31 * result + reissueReasonId.hashCode()
        // Double.hashCode agrees with the boxed equality above, so two NaN balances hash alike and
        // 0.0 and -0.0 may differ.
        result = 31 * result + (balance?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = "PrepaidAddressHubParams(cardId=$cardId, isReissue=$isReissue, reissueReasonId=$reissueReasonId, balance=$balance)"

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidAddressHubParams> = Creator()
    }

    public class Creator : Parcelable.Creator<PrepaidAddressHubParams> {
        override fun createFromParcel(parcel: Parcel): PrepaidAddressHubParams {
            val cardId = parcel.readLong()
            val isReissue = parcel.readInt() != 0
            val reissueReasonId = parcel.readLong()
            // The double is read only after a nonzero marker, mirroring the writer, which writes
            // nothing beyond the marker for null.
            val balance = if (parcel.readInt() != 0) parcel.readDouble() else null
            // The arguments are positional, so they must stay in the constructor's parameter
            // order. Swapping the two longs would compile without error.
            return PrepaidAddressHubParams(cardId, isReissue, reissueReasonId, balance)
        }

        override fun newArray(size: Int): Array<PrepaidAddressHubParams?> = arrayOfNulls(size)
    }
}
