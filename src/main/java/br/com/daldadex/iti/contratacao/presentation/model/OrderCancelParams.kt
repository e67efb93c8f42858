/*
 * Bundles an optional refund and an order id for cancellation as a Parcelable. A presence flag is
 * written before the refund, whose own fields sit in the parcel just ahead of orderId.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class OrderCancelParams(
    val refund: RefundViewData? = null,
    val orderId: String = defaultString()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCancelParams> = object : Parcelable.Creator<OrderCancelParams> {
            override fun createFromParcel(source: Parcel): OrderCancelParams = OrderCancelParams(
                source.readInt().let { if (it == 0) null else RefundViewData.CREATOR.createFromParcel(source) },
                source.readString()!!
            )
            override fun newArray(size: Int): Array<OrderCancelParams?> = arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (refund != null) 1 else 0)
        // Writes the refund's fields between the flag and orderId, matching the reader's order.
        refund?.writeToParcel(dest, 0)
        writeString(orderId)
    }
}
