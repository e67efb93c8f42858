/*
 * Carries an exported file as a string payload plus its media type. Gson fills it from the JSON
 * keys "data" and "media_type", and it can be passed between Android components as a Parcelable.
 */
package com.daldadex.iti.features.receive.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QRCodeExportFileResponse(

    @SerializedName("data")
    val data: String,

    @SerializedName("media_type")
    val mediaType: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeString(mediaType)
    }

    companion object CREATOR : Parcelable.Creator<QRCodeExportFileResponse> {
        override fun createFromParcel(parcel: Parcel): QRCodeExportFileResponse {
            // Reads the two strings back in the order writeToParcel wrote them. Swapping either
            // order would put the media type into data. The !! throws if the parcel holds null at
            // either position.
            return QRCodeExportFileResponse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QRCodeExportFileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
