/*
 * Request body pairing a required Pix QR code with an expected payment date, which is sent as an
 * empty string when not given.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

data class GetQRCodeDataRequestBody(
    @SerializedName("qrcode_pix")
    val qrCodePix: QRCodePix,


    @SerializedName("expected_payment_date")
    val expectedPaymentDate: String = "",
)
