/*
 * Holds a notification for a pix QR code (code, title, subtitle and button text) read from JSON,
 * and parcels it as four nullable strings.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationPixQrCodeBO(
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subtitle: String? = null,
    @SerializedName("button") val button: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The writes go in the order code, title, subtitle, button, which createFromParcel reads
        // back positionally.
        parcel.writeString(code)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(button)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationPixQrCodeBO> {
        override fun createFromParcel(parcel: Parcel) = NotificationPixQrCodeBO(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<NotificationPixQrCodeBO?> = arrayOfNulls(size)
    }
}
