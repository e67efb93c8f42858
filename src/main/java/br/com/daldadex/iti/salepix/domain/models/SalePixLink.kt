/*
 * Bundles six nullable strings that describe a Pix sale link and its QR code, so they can be
 * passed in a Parcel.
 */
package br.com.daldadex.iti.salepix.domain.models

import android.os.Parcel
import android.os.Parcelable

data class SalePixLink(
    val createdAt: String?,
    val link: String?,
    val qrCodeBase64: String?,
    val saleId: String?,
    val tradeName: String?,
    val qrCodeTextContent: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SalePixLink> {

        /**
         * Reads the six strings in the same order writeToParcel writes them, and reordering either
         * side would swap field values on restore.
         */
        override fun createFromParcel(parcel: Parcel): SalePixLink = SalePixLink(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SalePixLink?> =
            arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(createdAt)
            writeString(link)
            writeString(qrCodeBase64)
            writeString(saleId)
            writeString(tradeName)
            writeString(qrCodeTextContent)
        }
    }

    override fun describeContents(): Int = 0
}
