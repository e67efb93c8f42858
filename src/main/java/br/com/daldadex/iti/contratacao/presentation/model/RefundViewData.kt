/*
 * Refund text made Parcelable by hand. Title and then description are written and read, and a null
 * in either field survives the round trip.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable

/** How an order's cancellation is refunded, as the order screens show it. */
data class RefundViewData(
    val title: String? = null,
    val description: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundViewData> = object : Parcelable.Creator<RefundViewData> {
            // The reads must follow writeToParcel's order, or the title and description swap.
            override fun createFromParcel(parcel: Parcel) = RefundViewData(parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<RefundViewData>(size)
        }
    }
}
