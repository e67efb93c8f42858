/*
 * The credentials listing response as Gson reads it, with a default for each field that is absent.
 */
package br.com.daldadex.iti.paymentcheckout.data.dto

import br.com.daldadex.iti.paymentcheckout.data.utils.ExceptionErrorModel
import com.google.gson.annotations.SerializedName

/**
 * qrCodeData is read from either spelling of its key and written as "qrcodeData"; error has the
 * same ExceptionErrorModel type that ListCredentialsErrorMapper takes.
 */
data class ListCredentialsResponseDTO(
    @SerializedName("directToReviewScreen") val directToReviewScreen: Boolean = false,
    @SerializedName("title") val title: String = "",
    @SerializedName("subtitle") val subtitle: String = "",
    @SerializedName("credentials") val credentials: CredentialsDTO = CredentialsDTO(),
    @SerializedName("payment") val payment: PaymentDTO = PaymentDTO(),
    @SerializedName("notification") val notification: String? = null,
    @SerializedName(value = "qrcodeData", alternate = ["qrCodeData"]) val qrCodeData: QRCodeDataDTO? = null,
    @SerializedName("error") val error: ExceptionErrorModel? = null
) {
    data class PaymentDTO(
        @SerializedName("code") val code: String = "",
        @SerializedName("label") val label: String = "",
        @SerializedName("date") val date: String = ""
    )
}
