/*
 * Bundles a Pix QR code payment request for Gson: the source holder, the QR code and an optional
 * expected payment date.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.data.models.SourceHolderDTO

data class PixQrCodeRequest(
    @SerializedName("source_holder")
    val sourceHolderDTO: SourceHolderDTO,
    @SerializedName("qrcode_pix")
    val qrCodePix: QrCodePix,
    @SerializedName("expected_payment_date")
    val expectedPaymentDate: String?
)
