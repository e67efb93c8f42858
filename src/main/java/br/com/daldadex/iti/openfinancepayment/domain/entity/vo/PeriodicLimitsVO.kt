/*
 * Holds the day, week, month and year limits and parcels them by hand. Each slot is written as a
 * presence flag, then the item, and CREATOR reads them back in that same order.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PeriodicLimitsVO(
    val day: PeriodicLimitItemVO?,
    val week: PeriodicLimitItemVO?,
    val month: PeriodicLimitItemVO?,
    val year: PeriodicLimitItemVO?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The day, week, month, year order must match the indexes createFromParcel uses. A null
        // slot writes only 0; a present one writes 1, then the item.
        listOf(day, week, month, year).forEach { item ->
            item?.let { out.writeInt(1); it.writeToParcel(out, flags) } ?: out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodicLimitsVO> = object : Parcelable.Creator<PeriodicLimitsVO> {
            override fun createFromParcel(source: Parcel): PeriodicLimitsVO {
                // Reads exactly four flag/item pairs, so a parcel with only week set reads as 0,
                // 1, item, 0, 0.
                val items = List(4) {
                    if (source.readInt() == 0) null else parcelableCreator<PeriodicLimitItemVO>().createFromParcel(source)
                }
                return PeriodicLimitsVO(items[0], items[1], items[2], items[3])
            }

            override fun newArray(size: Int): Array<PeriodicLimitsVO?> = arrayOfNulls(size)
        }
    }
}
