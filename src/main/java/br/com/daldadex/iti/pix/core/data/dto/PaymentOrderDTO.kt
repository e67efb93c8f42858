/*
 * Wraps a single optional order id so it can be read from JSON and passed between Android
 * components as a Parcelable.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentOrderDTO constructor(
        @SerializedName("orderId") val orderId: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The whole parcel is one nullable string, and readFromParcel reads it back the same way, so a
     * null orderId survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
    }

    class Creator : Parcelable.Creator<PaymentOrderDTO> {
        override fun createFromParcel(parcel: Parcel): PaymentOrderDTO {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentOrderDTO?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): PaymentOrderDTO {
            val orderId = parcel.readString()

            return PaymentOrderDTO(
                    orderId = orderId
            )
        }

        fun createArray(size: Int): Array<PaymentOrderDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static CREATOR field that Android looks up by name to rebuild the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOrderDTO> = Creator()
    }
}
