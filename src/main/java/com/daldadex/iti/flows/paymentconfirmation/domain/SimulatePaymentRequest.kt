/*
 * Gathers holder, payment, location, installment and scheduling data into one immutable object
 * that Gson serializes under snake_case keys.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

import br.com.daldadex.iti.pix.core.data.dto.DestinationHolderDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.data.dto.SourceHolderDTO
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeData
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.domain.models.data.installment.InstallmentDTO

/**
 * No parameter has a default, so callers must pass every argument, including explicit nulls. Only
 * endToEndId, latitude, longitude, codeData, installment and scheduledDate may be null. With
 * Gson's default settings, those null fields are left out of the written JSON.
 */
data class SimulatePaymentRequest(
    @SerializedName("end_to_end_id") val endToEndId: String?,
    @SerializedName("transaction_type") val transactionType: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("source_holder") val sourceHolder: SourceHolderDTO,
    @SerializedName("destination_holder") val destinationHolder: DestinationHolderDTO,
    @SerializedName("payment_details") val paymentDetails: PaymentDetailsDTO,
    @SerializedName("entry_mode") val entryMode: String,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("should_save_destination_holder") val shouldSaveDestinationHolder: Boolean,
    @SerializedName("qr_code_data") val codeData: QrCodeData?,
    @SerializedName("installment") val installment: InstallmentDTO?,
    @SerializedName("scheduled_date") val scheduledDate: String?,
    @SerializedName("payment") val payment: Payment
)
