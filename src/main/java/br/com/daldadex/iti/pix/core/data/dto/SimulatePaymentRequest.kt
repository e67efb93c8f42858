/*
 * Holds a payment request's fields, each mapped to a snake_case JSON key for Gson, and lets the
 * request travel between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order and hands the nested holders, payment details, QR data and installment to
 * their own writeToParcel. parseFromParcel reads them back in the same order through each type's
 * CREATOR. Both methods depend on one positional layout, so adding, removing or reordering a field
 * means changing both, or every later field is read from the wrong offset.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.pix.core.domain.entity.QrCodeData

import com.google.gson.annotations.SerializedName

data class SimulatePaymentRequest(
    @SerializedName("end_to_end_id")
    val endToEndId: String? = null,
    @SerializedName("transaction_type")
    val transactionType: String = "",
    @SerializedName("amount")
    val amount: Double = 0.0,
    @SerializedName("source_holder")
    val sourceHolder: SourceHolderDTO = SourceHolderDTO(),
    @SerializedName("destination_holder")
    val destinationHolder: DestinationHolderDTO = DestinationHolderDTO(),
    @SerializedName("payment_details")
    val paymentDetails: PaymentDetailsDTO = PaymentDetailsDTO(),
    @SerializedName("entry_mode")
    val entryMode: String = "",
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("should_save_destination_holder")
    val shouldSaveDestinationHolder: Boolean = false,
    @SerializedName("qr_code_data")
    val codeData: QrCodeData? = QrCodeData(),
    @SerializedName("installment")
    val installment: InstallmentDTO? = null,
    @SerializedName("scheduled_date")
    val scheduledDate: String? = null
) : Parcelable {

    /**
     * sourceHolder, destinationHolder and paymentDetails are written inline with no presence flag,
     * which relies on their non-null types and defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // endToEndId and scheduledDate may be null; Parcel.writeString records the null itself, so
        // they need no extra flag.
        parcel.writeString(endToEndId)
        parcel.writeString(transactionType)
        parcel.writeDouble(amount)
        sourceHolder.writeToParcel(parcel, flags)
        destinationHolder.writeToParcel(parcel, flags)
        paymentDetails.writeToParcel(parcel, flags)
        parcel.writeString(entryMode)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val latitude = latitude
        // The local copy lets Kotlin smart-cast latitude to a non-null Double for writeDouble.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        val longitude = longitude
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        // The Boolean is stored as an Int, and parseFromParcel treats any nonzero value as true.
        parcel.writeInt(if (shouldSaveDestinationHolder) 1 else 0)
        val codeData = codeData
        // codeData defaults to QrCodeData(), so its flag is 0 only when a caller passes null
        // explicitly.
        if (codeData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            codeData.writeToParcel(parcel, flags)
        }
        val installment = installment
        if (installment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            installment.writeToParcel(parcel, flags)
        }
        parcel.writeString(scheduledDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimulatePaymentRequest> {
        override fun createFromParcel(parcel: Parcel): SimulatePaymentRequest {
            return parseFromParcel(parcel)
        }

        fun parseFromParcel(parcel: Parcel): SimulatePaymentRequest {
            // Arguments are positional and follow writeToParcel's order. For example, latitude
            // written as flag 1 then 12.5 is restored as 12.5, while flag 0 yields null without
            // consuming a Double. The !! on transactionType and entryMode throws if the parcel
            // holds null there, which writeToParcel cannot produce because those fields are
            // non-null.
            return SimulatePaymentRequest(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readDouble(),
                SourceHolderDTO.CREATOR.createFromParcel(parcel),
                DestinationHolderDTO.CREATOR.createFromParcel(parcel),
                PaymentDetailsDTO.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else QrCodeData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) InstallmentDTO.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SimulatePaymentRequest?> {
            return createArray(size)
        }

        /**
         * The returned array has every slot null, for the framework to fill.
         */
        fun createArray(size: Int): Array<SimulatePaymentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
