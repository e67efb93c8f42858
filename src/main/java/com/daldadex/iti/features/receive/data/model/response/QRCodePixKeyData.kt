/*
 * Holds one Pix key entry from a JSON response, made of a nested key item, a creation timestamp
 * and a default flag, and lets it travel through an Android Parcel. Gson fills the fields by their
 * serialized names. The Parcel constructor must read in the same order that writeToParcel writes:
 * the nested item, then the string, then the flag.
 */
package com.daldadex.iti.features.receive.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.features.receive.data.model.QRCodePixItemKeyData

data class QRCodePixKeyData(
    @SerializedName("key")
    val keyItem: QRCodePixItemKeyData = QRCodePixItemKeyData(),
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("default")
    val default: Boolean? = false,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        QRCodePixItemKeyData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        // A presence marker precedes the nullable flag
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        keyItem.writeToParcel(parcel, flags)
        parcel.writeString(createdAt)
        // A null flag is written as a single 0. A set flag is written as 1 followed by its value,
        // so false becomes 1 then 0, matching the two reads in the constructor.
        if (default == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (default) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRCodePixKeyData> {
        override fun createFromParcel(parcel: Parcel): QRCodePixKeyData {
            return QRCodePixKeyData(parcel)
        }

        override fun newArray(size: Int): Array<QRCodePixKeyData?> {
            return arrayOfNulls(size)
        }
    }
}
