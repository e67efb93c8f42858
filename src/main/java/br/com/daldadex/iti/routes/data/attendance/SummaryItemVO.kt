/*
 * Carries a summary entry across Android Parcels. writeToParcel writes the item's field string,
 * then has its nested ValueSummaryVO append its own fields to the same parcel. Creator reads them
 * back in that same order.
 */
package br.com.daldadex.iti.routes.data.attendance

import android.os.Parcel
import android.os.Parcelable

class SummaryItemVO(
    private val field: String,
    private val value: ValueSummaryVO
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryItemVO> = Creator()
    }

    override fun describeContents(): Int =
        0

    /**
     * The field order here must match createFromParcel: the string comes first, then the nested
     * value's fields, written inline with no separate header.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(field)
            value.writeToParcel(parcel, 0)
        }
    }

    class Creator : Parcelable.Creator<SummaryItemVO> {
        override fun createFromParcel(dest: Parcel): SummaryItemVO =
            SummaryItemVO(dest.readString(), ValueSummaryVO.CREATOR.createFromParcel(dest))

        override fun newArray(size: Int): Array<SummaryItemVO?> =
            arrayOfNulls(size)
    }
}
