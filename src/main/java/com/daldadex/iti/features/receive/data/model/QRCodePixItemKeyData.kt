/*
 * Pix key value and type pair, mapped by Gson and also Parcelable so it can be passed inside
 * Android Bundles or Intents.
 */
package com.daldadex.iti.features.receive.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QRCodePixItemKeyData(
    @SerializedName("value")
    val value: String? = "",
    @SerializedName("type")
    val type: String? = ""
) : Parcelable {
    /**
     * Reads value and then type, the same order writeToParcel writes them, so changing one order
     * means changing both; a null string comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        // No file descriptors are held, so the flags are 0.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRCodePixItemKeyData> {
        override fun createFromParcel(parcel: Parcel): QRCodePixItemKeyData {
            return QRCodePixItemKeyData(parcel)
        }

        override fun newArray(size: Int): Array<QRCodePixItemKeyData?> {
            return arrayOfNulls(size)
        }
    }
}
