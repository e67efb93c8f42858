/*
 * Carries a transaction's amount, type, barcode query id, modality and optional change value,
 * mapped to JSON keys through Gson and flattened into an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order because a Parcel holds no field
 * names. The request and response DTOs embed this layout inline in their own parcels.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionInfoDTO(

        @SerializedName("value")
        private val value: Double = 0.0,

        @SerializedName("type")
        private val type: String? = null,

        @SerializedName("barcode_query_id")
        private val barcodeQueryId: String? = null,

        @SerializedName("modality_type")
        private val modalityType: String? = null,

        @SerializedName("change_value")
        private val changeValue: Double? = null



) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes value, type, barcodeQueryId and modalityType in declaration order; writeString
     * accepts null, so the string fields need no flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(value)
        out.writeString(type)
        out.writeString(barcodeQueryId)
        out.writeString(modalityType)
        // Presence flag followed by the value
        if (changeValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(changeValue)
        }
    }

    companion object CREATOR : Parcelable.Creator<TransactionInfoDTO> {

        override fun createFromParcel(parcel: Parcel): TransactionInfoDTO {
            // Reads in the exact write order. A flag of 0 yields a null changeValue without
            // reading a double; flag 1 followed by 2.5 gives changeValue 2.5.
            return TransactionInfoDTO(
                    value = parcel.readDouble(),
                    type = parcel.readString(),
                    barcodeQueryId = parcel.readString(),
                    modalityType = parcel.readString(),
                    changeValue = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    }
            )
        }

        override fun newArray(size: Int): Array<TransactionInfoDTO?> {
            return arrayOfNulls(size)
        }
    }
}
