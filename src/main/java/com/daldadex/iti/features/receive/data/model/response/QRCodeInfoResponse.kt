/*
 * Describes a QR code type and its list of key entries, which Gson reads from "type" and "keys".
 * The parcel holds the type string, then the key count, then each key written by its own
 * writeToParcel.
 */
package com.daldadex.iti.features.receive.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QRCodeInfoResponse(
    @SerializedName("type")
    val type: String? = "",

    @SerializedName("keys")
    val keys: List<QRCodePixKeyData> = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The count comes before the keys so the reader knows how many QRCodePixKeyData entries to
        // rebuild.
        parcel.writeInt(keys.size)
        keys.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRCodeInfoResponse> {
        override fun createFromParcel(parcel: Parcel): QRCodeInfoResponse {
            // Arguments are evaluated left to right, so type is read from the parcel before the
            // key count. This matches the write order.
            return QRCodeInfoResponse(
                type = parcel.readString(),
                ArrayList<QRCodePixKeyData>().apply {
                    // A count of 0 leaves the list empty. A count of 3 calls the key CREATOR three
                    // times, and each call consumes the next entry.
                    repeat(parcel.readInt()) {
                        add(QRCodePixKeyData.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<QRCodeInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
