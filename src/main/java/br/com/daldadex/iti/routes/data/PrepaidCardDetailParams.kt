/*
 * Bundles two flags and an optional nested Parcelable for a Parcel; the data class supplies equals
 * and toString, while hashCode and the parcel read and write pair are written here.
 */
package br.com.daldadex.iti.routes.data

import android.os.Parcel
import android.os.Parcelable

data class PrepaidCardDetailParams(
    val shouldCreateCard: Boolean = false,
    val justUnlockedCard: Boolean = false,
    val cardDetailVO: Parcelable? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PrepaidCardDetailParams> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardDetailParams {
            return PrepaidCardDetailParams(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidCardDetailParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order writeToParcel writes: the two flag ints, then the nested object,
     * loaded with this class's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readParcelable(PrepaidCardDetailParams::class.java.classLoader)
    )

    override fun hashCode(): Int {
        val createHash = if (shouldCreateCard) 1 else 0
        val unlockedHash = if (justUnlockedCard) 1 else 0
        // Combines the fields with multiplier 31; for true, false and a null cardDetailVO this
        // gives (1*31+0)*31+0 = 961.
        return (createHash * 31 + unlockedHash) * 31 + (cardDetailVO?.hashCode() ?: 0)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (shouldCreateCard) 1 else 0)
        parcel.writeInt(if (justUnlockedCard) 1 else 0)
        parcel.writeParcelable(cardDetailVO, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
