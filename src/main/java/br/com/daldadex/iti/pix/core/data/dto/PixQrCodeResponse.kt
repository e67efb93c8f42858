/*
 * Carries a Pix QR code response deserialized by Gson from the named JSON keys, and moves it
 * between Android components through a Parcel. isValid and getMissingFields check the same three
 * nested objects: the destination holder, the source holder and the QR code details. writeToParcel
 * and createFromParcel must stay in step, because a Parcel is read strictly in order and holds no
 * field names. Each nullable nested object is stored as an int presence marker, followed by its
 * own fields only when that marker is 1. Booleans are stored as ints.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.domain.Validatable
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeDetails
import com.google.gson.annotations.SerializedName

data class PixQrCodeResponse(
    @SerializedName("end_to_end_id") val endToEndID: String?,
    @SerializedName("destination_holder") val destinationHolderDTO: DestinationHolderDTO?,
    @SerializedName("source_holder") val sourceHolderDTO: SourceHolderDTO?,
    @SerializedName("qrcode_details") val qrCodeDetails: QrCodeDetails?,
    @SerializedName("expected_payment_date") val expectedPaymentDate: String?,
    @SerializedName("expected_payment_date_is_today") val expectedPaymentDateIsToday: Boolean,
    @SerializedName("active_schedule") val activeSchedule: Boolean,
    @SerializedName("qrcode_emv") val qrCodeEmv: String?,
    @SerializedName("payment") val payment: PaymentOrderDTO?,
    @SerializedName("new_amount_credentials_review_screen_enabled") val newAmountCredentialsReviewScreenEnabled: Boolean,
    @SerializedName("notification") val notification: NotificationPixQrCodeResponse?
) : Parcelable, Validatable {

    /**
     * Valid only when all three nested objects are present; the other fields may still be null or
     * false.
     */
    override fun isValid(): Boolean {
        return destinationHolderDTO != null && sourceHolderDTO != null && qrCodeDetails != null
    }

    /**
     * Checks the same fields as isValid, in a fixed order, and returns an empty list exactly when
     * isValid is true; for example, if only sourceHolderDTO is null, the result is
     * ["sourceHolderDTO"].
     */
    fun getMissingFields(): List<String> {
        val missingFields = mutableListOf<String>()
        if (destinationHolderDTO == null) missingFields.add("destinationHolderDTO")
        if (sourceHolderDTO == null) missingFields.add("sourceHolderDTO")
        if (qrCodeDetails == null) missingFields.add("qrCodeDetails")
        return missingFields
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the constructor argument order in createFromParcel; adding,
     * removing or reordering a field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endToEndID)
        // Writes presence marker 0 for null, or 1 followed by the nested object's fields, which
        // the reader uses to decide whether to build the object.
        if (destinationHolderDTO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            destinationHolderDTO.writeToParcel(parcel, flags)
        }
        if (sourceHolderDTO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sourceHolderDTO.writeToParcel(parcel, flags)
        }
        if (qrCodeDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            qrCodeDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(expectedPaymentDate)
        // Writes true as 1 and false as 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (expectedPaymentDateIsToday) 1 else 0)
        parcel.writeInt(if (activeSchedule) 1 else 0)
        parcel.writeString(qrCodeEmv)
        if (payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (newAmountCredentialsReviewScreenEnabled) 1 else 0)
        if (notification == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notification.writeToParcel(parcel, flags)
        }
    }

    /**
     * Android locates this creator through the CREATOR name when it rebuilds the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PixQrCodeResponse> {
        /**
         * Consumes values in the same sequence they were written, and calls a nested creator only
         * when its marker is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): PixQrCodeResponse {
            return PixQrCodeResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else DestinationHolderDTO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SourceHolderDTO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else QrCodeDetails.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else PaymentOrderDTO.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) NotificationPixQrCodeResponse.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PixQrCodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
