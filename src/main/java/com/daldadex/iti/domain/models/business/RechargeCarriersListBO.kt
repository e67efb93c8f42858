/*
 * Holds two lists of carriers and passes them through a Parcel. Each list is written as its count
 * followed by its items, and RechargeCarrierBO writes and reads each item. The first list is read
 * back in full before the second count is read, so both sides must keep the lists in the same
 * order.
 */
package com.daldadex.iti.domain.models.business

import android.os.Parcel
import android.os.Parcelable

data class RechargeCarriersListBO(
    val carriersList: List<RechargeCarrierBO>,
    val carriersListWithoutImage: List<RechargeCarrierBO>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(carriersList.size)
        carriersList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(carriersListWithoutImage.size)
        carriersListWithoutImage.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<RechargeCarriersListBO> {
        override fun createFromParcel(parcel: Parcel): RechargeCarriersListBO {
            // The count must be read before its items, as they were written. If a count does not
            // match the items behind it, every later read is shifted, and carrier data can end up
            // parsed as a size.
            val carriersSize = parcel.readInt()
            val carriersList = ArrayList<RechargeCarrierBO>(carriersSize)
            for (i in 0 until carriersSize) {
                carriersList.add(RechargeCarrierBO.CREATOR.createFromParcel(parcel))
            }

            // An empty list was written as a count of 0, so this loop adds nothing and the list
            // comes back empty.
            val noImageSize = parcel.readInt()
            val carriersListWithoutImage = ArrayList<RechargeCarrierBO>(noImageSize)
            for (i in 0 until noImageSize) {
                carriersListWithoutImage.add(RechargeCarrierBO.CREATOR.createFromParcel(parcel))
            }

            return RechargeCarriersListBO(carriersList, carriersListWithoutImage)
        }

        override fun newArray(size: Int): Array<RechargeCarriersListBO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeCarriersListBO> = Creator()
    }
}
