/*
 * Holds a single QR code string taken from the JSON key "qrcode". It is parcelled as one nullable
 * string.
 */
package com.daldadex.iti.features.receive.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QRCodeGeneratedResponse(

    @SerializedName("qrcode")
    val qrcode: String? = ""

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrcode)
    }

    companion object CREATOR : Parcelable.Creator<QRCodeGeneratedResponse> {
        override fun createFromParcel(parcel: Parcel): QRCodeGeneratedResponse {
            // writeString and readString both accept null, so a null qrcode comes back as null
            // after the round trip instead of taking the constructor default.
            return QRCodeGeneratedResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<QRCodeGeneratedResponse?> {
            return arrayOfNulls(size)
        }
    }
}
