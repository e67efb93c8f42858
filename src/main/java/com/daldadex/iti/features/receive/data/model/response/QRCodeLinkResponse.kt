/*
 * Holds a link taken from the JSON key "link". It is parcelled as a single nullable string.
 */
package com.daldadex.iti.features.receive.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QRCodeLinkResponse(
    @SerializedName("link")
    val link: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
    }

    companion object CREATOR : Parcelable.Creator<QRCodeLinkResponse> {
        override fun createFromParcel(parcel: Parcel): QRCodeLinkResponse {
            // The link is the only field, so it is read back from where writeToParcel put it. A
            // null link stays null.
            return QRCodeLinkResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<QRCodeLinkResponse?> {
            return arrayOfNulls(size)
        }
    }
}
