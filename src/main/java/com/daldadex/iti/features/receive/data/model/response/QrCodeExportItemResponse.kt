/*
 * Describes one export type and whether it is active; Gson builds it from JSON and it can be
 * passed through a Parcel. createFromParcel reads the type string and then the int flag, in the
 * order writeToParcel writes them.
 */
package com.daldadex.iti.features.receive.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QrCodeExportItemResponse(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("active")
    val active: Boolean = false,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The boolean is stored as an int, 1 for true and 0 for false, and any nonzero value reads
        // back as true.
        parcel.writeInt(if (active) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QrCodeExportItemResponse> {
        override fun createFromParcel(parcel: Parcel): QrCodeExportItemResponse {
            return QrCodeExportItemResponse(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<QrCodeExportItemResponse?> {
            return arrayOfNulls(size)
        }
    }
}
