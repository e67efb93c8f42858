/*
 * Holds display-ready text for a completed charge payment and moves it through a parcel. Every
 * field is written in declaration order, and the optional charge count is guarded by a presence
 * flag. createFromParcel reads the fields back in that same order.
 */
package com.daldadex.iti.features.receive.domain.model.contacts

import android.os.Parcel
import android.os.Parcelable

data class ChargePaymentSuccessVO(
    val chargeIndividualAmount: String = "",
    val fullName: String = "",
    val nickName: String = "",
    val phoneFormatted: String = "",
    val dateFormatted: String = "",
    val quantityCharges: Int? = null,
    val chargeTotalAmount: String = "",
    val messageInputted: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(chargeIndividualAmount)
            writeString(fullName)
            writeString(nickName)
            writeString(phoneFormatted)
            writeString(dateFormatted)
            // presence flag first, then the value when present
            if (quantityCharges == null) {
                // A null count writes only the 0 flag, while a count of 3 writes 1 and then 3.
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(quantityCharges)
            }
            writeString(chargeTotalAmount)
            writeString(messageInputted)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargePaymentSuccessVO> {
        override fun createFromParcel(parcel: Parcel): ChargePaymentSuccessVO {
            return with(parcel) {
                ChargePaymentSuccessVO(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    if (readInt() == 0) null else readInt(),
                    readString()!!,
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<ChargePaymentSuccessVO?> {
            return arrayOfNulls(size)
        }
    }
}
