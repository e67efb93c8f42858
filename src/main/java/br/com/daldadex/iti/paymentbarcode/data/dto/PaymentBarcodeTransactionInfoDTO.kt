/*
 * Holds the transaction details of a barcode payment. Gson fills it from JSON by the serialized
 * names, and it moves between Android components as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order, because a Parcel stores values by position and
 * not by name.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeTransactionInfoDTO(
    @SerializedName("value")
    val value: Double = 0.0,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("barcode_query_id")
    val barcodeQueryId: String? = null,
    @SerializedName("modality_type")
    val modalityType: String? = null,
    @SerializedName("change_value")
    val changeValue: Double? = null,
    @SerializedName("payment_date")
    val paymentDate: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeDouble(value)
            writeString(type)
            writeString(barcodeQueryId)
            writeString(modalityType)
            // Nullable values are written as a presence flag followed by the value
            if (changeValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(changeValue)
            }
            writeString(paymentDate)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentBarcodeTransactionInfoDTO> {
        /**
         * Reads fields in the exact order writeToParcel wrote them: value, type, query id and
         * modality, then the changeValue flag, then its double only when the flag is 1, and last
         * paymentDate.
         */
        override fun createFromParcel(parcel: Parcel): PaymentBarcodeTransactionInfoDTO = with(parcel) {
            PaymentBarcodeTransactionInfoDTO(
                readDouble(),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else readDouble(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentBarcodeTransactionInfoDTO?> = arrayOfNulls(size)
    }
}
