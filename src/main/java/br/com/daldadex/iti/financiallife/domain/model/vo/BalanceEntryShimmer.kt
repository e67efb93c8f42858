/*
 * Single stateless balance list item that still round-trips through a Parcel as one int.
 */
package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

object BalanceEntryShimmer : BalanceEntryBaseItemVO(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BalanceEntryShimmer> = object : Parcelable.Creator<BalanceEntryShimmer> {
        override fun createFromParcel(parcel: Parcel): BalanceEntryShimmer {
            // Consumes the int written by writeToParcel so the parcel position stays aligned, then
            // returns the shared instance instead of building a new one.
            parcel.readInt()
            return BalanceEntryShimmer
        }

        override fun newArray(size: Int): Array<BalanceEntryShimmer?> {
            return arrayOfNulls(size)
        }
    }
}
