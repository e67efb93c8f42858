/*
 * Holds three text values (message, amount, period) that can travel through Android Parcels.
 * writeToParcel writes them in that order and Creator reads them back in the same order, so the
 * two must change together.
 */
package br.com.daldadex.iti.rentability.domain.vo

import android.os.Parcel
import android.os.Parcelable

data class TreeInfoItemVO(
    val message: String,
    val amount: String,
    val period: String,
) : Parcelable {

    class Creator : Parcelable.Creator<TreeInfoItemVO> {
        /**
         * Each readString()!! throws if the parcel yields null for that slot.
         */
        override fun createFromParcel(parcel: Parcel) = TreeInfoItemVO(
            message = parcel.readString()!!,
            amount = parcel.readString()!!,
            period = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<TreeInfoItemVO?>(size)
    }

    override fun describeContents(): Int =

        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(message)
            writeString(amount)
            writeString(period)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreeInfoItemVO> = Creator()
    }
}
