/*
 * Carries the fields of a recharge order, mapped from JSON by Gson names, and parcels them for
 * transfer between Android components. writeToParcel writes five nullable strings and one optional
 * int in a fixed sequence that Creator.readFromParcel reads back in the same sequence. This class
 * is not a data class, so equality is by reference, and every property can be reassigned after
 * construction.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentRechargeDTO(
    @SerializedName("carrier") var carrier: String? = "",
    @SerializedName("carrierIcon") var carrierIcon: Int? = null,
    @SerializedName("clientId") var clientId: String? = "",
    @SerializedName("offerId") var offerId: String? = "",
    @SerializedName("carrierId") var carrierId: String? = "",
    @SerializedName("expireIn") var expireIn: String? = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carrier)
        // carrierIcon is a var, so Kotlin cannot smart-cast it after a null check; the local copy
        // lets writeInt take it and keeps the check and the write on the same value.
        val icon = carrierIcon
        if (icon == null) {
            // Presence marker: an icon of 7 is written as 1 then 7, and null as a single 0.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(icon)
        }
        // writeString keeps null distinct from the empty-string defaults, so either survives the
        // round trip.
        dest.writeString(clientId)
        dest.writeString(offerId)
        dest.writeString(carrierId)
        dest.writeString(expireIn)
    }

    class Creator : Parcelable.Creator<PaymentRechargeDTO> {
        override fun createFromParcel(parcel: Parcel): PaymentRechargeDTO {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentRechargeDTO?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): PaymentRechargeDTO {
            val carrier = parcel.readString()
            // The second int is read only when the marker is nonzero, matching the one-or-two-int
            // layout written above.
            val carrierIcon = if(parcel.readInt() == 0) null else parcel.readInt()
            val clientId = parcel.readString()
            val offerId = parcel.readString()
            val carrierId = parcel.readString()
            val expireIn = parcel.readString()

            return PaymentRechargeDTO(
                    carrier = carrier,
                    carrierIcon = carrierIcon,
                    clientId = clientId,
                    offerId = offerId,
                    carrierId = carrierId,
                    expireIn = expireIn
            )
        }

        fun createArray(size: Int): Array<PaymentRechargeDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentRechargeDTO> = Creator()
    }
}
