/*
 * Wraps the list of export items found under the JSON key "types". Each item is parcelled by its
 * own writeToParcel and rebuilt with its own CREATOR, so the parcel holds a count followed by the
 * items.
 */
package com.daldadex.iti.features.receive.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QRCodeExportResponse(

    @SerializedName("types")
    val types: List<QrCodeExportItemResponse> = arrayListOf()

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many items to read. An empty list
        // writes only 0.
        parcel.writeInt(types.size)
        types.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QRCodeExportResponse> {
        override fun createFromParcel(parcel: Parcel): QRCodeExportResponse {
            val size = parcel.readInt()
            // Each lambda call reads the next item from the shared parcel position, so items come
            // back in written order. For example, size 2 reads two items in turn.
            val source = MutableList<QrCodeExportItemResponse>(size) {
                QrCodeExportItemResponse.CREATOR.createFromParcel(parcel)
            }
            return QRCodeExportResponse(source)
        }

        override fun newArray(size: Int): Array<QRCodeExportResponse?> {
            return arrayOfNulls(size)
        }
    }
}
