/*
 * Carries a Pix payment's amount, code and expiry as nullable strings, and makes them Parcelable
 * by hand, so the write and read sides must keep the same field order.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model

import android.os.Parcel
import android.os.Parcelable

import com.daldadex.iti.core.extensions.defaultString

data class PixCodeViewData(
    val amount: String? = defaultString(),
    val pixCode: String? = defaultString(),
    val expiresAt: String? = defaultString()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(pixCode)
        parcel.writeString(expiresAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PixCodeViewData> {
        override fun createFromParcel(parcel: Parcel): PixCodeViewData {
            // Reads the three strings back by position in write order, so swapping writes above
            // would swap values here; a written null reads back as null.
            return PixCodeViewData(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PixCodeViewData?> {
            return arrayOfNulls(size)
        }
    }
}
