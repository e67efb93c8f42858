/*
 * One cancelled machine, made Parcelable by hand. writeToParcel and CREATOR must handle the same
 * four values in the same order, and enums travel as their names.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.contratacao.data.dto.response.RefundType
import br.com.daldadex.iti.contratacao.data.dto.response.Technologies

/** One machine of a cancellation: how and how much is refunded, and its order. */
data class CancelTechnologyViewData(
    val refundType: RefundType = RefundType.NO_REFUND,
    val refundValue: Double = 0.0,
    val type: Technologies? = null,
    val orderId: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refundType.name)
        parcel.writeDouble(refundValue)
        parcel.writeString(type?.name)
        parcel.writeString(orderId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelTechnologyViewData> = object : Parcelable.Creator<CancelTechnologyViewData> {
            // The !! holds because writeToParcel always writes the non-null refundType name first.
            // A null technology name reads back as a null type. valueOf throws if a name matches
            // no constant.
            override fun createFromParcel(parcel: Parcel) = CancelTechnologyViewData(
                RefundType.valueOf(parcel.readString()!!),
                parcel.readDouble(),
                parcel.readString()?.let { Technologies.valueOf(it) },
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<CancelTechnologyViewData>(size)
        }
    }
}
