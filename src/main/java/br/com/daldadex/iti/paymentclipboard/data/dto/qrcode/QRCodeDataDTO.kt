/*
 * Holds the Pix QR code payload as Gson deserializes it, with each property bound to the
 * snake_case JSON key in its annotation. The mapping functions in QRCodeDataDTOKt read this class
 * and replace its nulls with domain defaults.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import br.com.daldadex.iti.paymentclipboard.data.dto.pixkey.PaymentOrderDTO
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. Keys missing from the
 * JSON keep these defaults, but an explicit JSON null still sets the property to null.
 */
data class QRCodeDataDTO(
    @SerializedName("end_to_end_id")
    val endToEndId: String? = null,

    @SerializedName("destination_holder")
    val destinationHolder: DestinationHolderDTO? = DestinationHolderDTO(),

    @SerializedName("source_holder")
    val sourceHolder: SourceHolderDTO? = SourceHolderDTO(),

    @SerializedName("qrcode_details")
    val qrCodeDetails: QRCodeDetailsDTO? = QRCodeDetailsDTO(),

    @SerializedName("expected_payment_date")
    val expectedPaymentDate: String? = null,

    @SerializedName("expected_payment_date_is_today")
    val expectedPaymentDateIsToday: Boolean? = false,

    @SerializedName("active_schedule")
    val activeSchedule: Boolean? = false,

    @SerializedName("qrcode_emv")
    val qrCodeEMV: String? = null,

    @SerializedName("payment")
    val payment: PaymentOrderDTO? = null,

    @SerializedName("new_amount_credentials_review_screen_enabled")
    val checkoutToggleEnabled: Boolean? = false,

    @SerializedName("notification")
    val notification: NotificationDTO? = null
)
