/*
 * Groups a year with its payment items and parcels the list by hand. writeToParcel writes the
 * year, a presence flag, the size and then each item's fields inline. createFromParcel reads them
 * back in that same order and hands each item to the item type's CREATOR.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers

import android.os.Parcel
import android.os.Parcelable

data class SmartTransfersDetailsPaymentListVO(
        val year: String? = null,
        val paymentList: MutableList<SmartTransfersDetailsPaymentListItemVO>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(year)
        // A leading 0/1 flag marks whether the list is present, followed by its size and items
        val list = paymentList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Items carry no marker of their own, so the reader calls the item CREATOR exactly
                // size times.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmartTransfersDetailsPaymentListVO> {
        override fun createFromParcel(parcel: Parcel): SmartTransfersDetailsPaymentListVO {
            val year = parcel.readString()
            // A 0 flag restores a null list, while an empty list was written as 1 then 0 and comes
            // back empty, not null.
            val paymentList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SmartTransfersDetailsPaymentListItemVO>(size)
                var i = 0
                // Example: two items give 1, 2, then ten strings, which this loop reads in two
                // passes of five.
                while (i != size) {
                    list.add(SmartTransfersDetailsPaymentListItemVO.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            return SmartTransfersDetailsPaymentListVO(year, paymentList)
        }

        override fun newArray(size: Int): Array<SmartTransfersDetailsPaymentListVO?> {
            return arrayOfNulls(size)
        }
    }
}
