/*
 * Pairs a QR code string with a hash, mapped from the JSON keys "qrcode" and "hash". Both are
 * parcelled as two strings in that order.
 */
package com.daldadex.iti.features.receive.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QRCodeItiResponse(

    @SerializedName("qrcode")
    val qrCode: String = "",

    @SerializedName("hash")
    val hash: String = ""

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrCode)
        parcel.writeString(hash)
    }

    companion object CREATOR : Parcelable.Creator<QRCodeItiResponse> {
        override fun createFromParcel(parcel: Parcel): QRCodeItiResponse {
            // Both properties are non-null, so each read uses !!, which throws if the parcel holds
            // null there. The read order must match writeToParcel.
            return QRCodeItiResponse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QRCodeItiResponse?> {
            return arrayOfNulls(size)
        }
    }
}
