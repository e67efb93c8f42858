/*
 * Response that returns the refreshed credentials, the QR code data and an optional restriction
 * error. Gson fills the QR code field from either the "qrcodeData" key or the "qrCodeData" key.
 */
package br.com.daldadex.iti.paymentcheckout.data.dto

import br.com.daldadex.iti.paymentcheckout.data.utils.ExceptionErrorModel

import com.google.gson.annotations.SerializedName

data class UpdateQRCodePaymentDateAndCredentialsResponseDTO(
    @SerializedName("credentials") val credentials: ListCredentialsResponseDTO,
    @SerializedName(value = "qrcodeData", alternate = ["qrCodeData"]) val qrCodeData: QRCodeDataDTO,
    @SerializedName("restriction") val restriction: ExceptionErrorModel?
)
