/*
 * Holds four optional display strings from JSON and carries them across Android components as a
 * Parcelable. There is no parcel constructor; instead CREATOR reads the four strings itself. It
 * reads them in the order writeToParcel writes them: code, title, subtitle, button.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationPixQrCodeResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subtitle: String? = null,
    @SerializedName("button")
    val button: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Any of these may be null; writeString and readString carry null through, so no presence
        // marker is needed.
        parcel.writeString(code)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(button)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationPixQrCodeResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationPixQrCodeResponse =
            NotificationPixQrCodeResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<NotificationPixQrCodeResponse?> =
            arrayOfNulls(size)
    }
}
