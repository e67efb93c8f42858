/*
 * Holds a transaction's amount, type, barcode query id, modality and optional change amount. Gson
 * reads it from JSON through the serialized names, and it travels between Android components as a
 * Parcelable. A parcel stores no field names, so writeToParcel and createFromParcel must keep the
 * same field order.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransactionInfoDTO(
    @SerializedName(value = "value")
    val value: Double = 0.0,
    @SerializedName(value = "type")
    val type: String? = null,
    @SerializedName(value = "barcode_query_id")
    val barcodeQueryId: String? = null,
    @SerializedName(value = "modality_type")
    val modalityType: String? = null,
    @SerializedName(value = "change_value")
    val changeValue: Double? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TransactionInfoDTO> {
        override fun createFromParcel(parcel: Parcel): TransactionInfoDTO {
            return TransactionInfoDTO(
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<TransactionInfoDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeString(type)
        parcel.writeString(barcodeQueryId)
        parcel.writeString(modalityType)
        // A nullable Double is preceded by a 1/0 flag so the reader knows whether a double
        // follows; for example, 5.0 writes 1 then 5.0, while null writes only 0.
        changeValue?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents() = 0
}
