/*
 * Holds a Pix QR code payload that Gson maps from snake_case JSON keys. Every field is optional,
 * with null or false defaults. Through the Validatable members it reports whether the destination
 * holder, source holder and QR code details all arrived.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

import br.com.daldadex.iti.pix.core.data.dto.DestinationHolderDTO
import br.com.daldadex.iti.pix.core.data.dto.SourceHolderDTO
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeDetails
import com.google.gson.annotations.SerializedName

data class PixQrCodeResponse(
    @SerializedName("end_to_end_id") var endToEndID: String? = null,
    @SerializedName("destination_holder") var destinationHolderDTO: DestinationHolderDTO? = null,
    @SerializedName("source_holder") var sourceHolderDTO: SourceHolderDTO? = null,
    @SerializedName("qrcode_details") var qrCodeDetails: QrCodeDetails? = null,
    @SerializedName("expected_payment_date") var expectedPaymentDate: String? = null,
    @SerializedName("expected_payment_date_is_today") var expectedPaymentDateIsToday: Boolean = false,
    @SerializedName("active_schedule") var activeSchedule: Boolean = false,
    @SerializedName("qrcode_emv") var qrCodeEmv: String? = null
) : Validatable {

    /**
     * True only when all three holder and details objects are non-null. The end-to-end id, the
     * dates, the schedule flag and the EMV text are never checked.
     */
    override val isValid: Boolean
        get() = destinationHolderDTO != null && sourceHolderDTO != null && qrCodeDetails != null

    /**
     * A new list is built on each read, using the same three checks as isValid, so it is empty
     * exactly when isValid is true. For example, if only sourceHolderDTO is absent, the list is
     * [sourceHolderDTO].
     */
    override val missingFields: List<String>
        get() = mutableListOf<String>().apply {
            if (destinationHolderDTO == null) {
                add("destinationHolderDTO")
            }
            if (sourceHolderDTO == null) {
                add("sourceHolderDTO")
            }
            if (qrCodeDetails == null) {
                add("qrCodeDetails")
            }
        }
}
