/*
 * Holds per-channel sale limits as doubles and passes them between components as five raw doubles
 * in constructor order. No presence flags or counts are written, so reading depends entirely on
 * position. limitPix falls back to a default only when a caller omits it.
 */
package br.com.daldadex.iti.salesimulator.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SaleLimit(
    val posTerminal: Double,
    val paymentLink: Double,
    val limitPix: Double = 9999999.99,
    val contactlessWallet: Double,
    val contactlessCard: Double,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SaleLimit> {
        override fun createFromParcel(parcel: Parcel): SaleLimit {

            // The reads map positionally to posTerminal, paymentLink, limitPix, contactlessWallet
            // and contactlessCard, matching writeToParcel, so limitPix always takes the parcelled
            // value.
            return SaleLimit(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SaleLimit?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Must keep the constructor parameter order used by createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(posTerminal)
        parcel.writeDouble(paymentLink)
        parcel.writeDouble(limitPix)
        parcel.writeDouble(contactlessWallet)
        parcel.writeDouble(contactlessCard)
    }

    override fun describeContents(): Int {
        return 0
    }
}
