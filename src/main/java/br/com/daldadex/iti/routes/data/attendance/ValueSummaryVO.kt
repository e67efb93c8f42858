/*
 * Parcelable pair of a unity string and an integer amount, which default to an empty string and
 * zero. writeToParcel and Creator use the same string-then-int order, which lets SummaryItemVO
 * embed it inline in its own parcel.
 */
package br.com.daldadex.iti.routes.data.attendance

import android.os.Parcel
import android.os.Parcelable

class ValueSummaryVO(
    private val unity: String = "",
    private val amount: Int = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValueSummaryVO> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(unity)
            writeInt(amount)
        }
    }

    class Creator : Parcelable.Creator<ValueSummaryVO> {
        /**
         * Reads in write order. Reading the int before the string would misalign every later field
         * in an enclosing SummaryItemVO parcel.
         */
        override fun createFromParcel(dest: Parcel): ValueSummaryVO =
            ValueSummaryVO(dest.readString(), dest.readInt())

        override fun newArray(size: Int): Array<ValueSummaryVO?> =
            arrayOfNulls(size)
    }
}
