/*
 * Request body for updating a payment: it pairs a payment order with its expected payment date,
 * which is sent as a string.
 */
package br.com.daldadex.iti.paymentcheckout.data.dto

import com.google.gson.annotations.SerializedName

data class UpdateQRCodePaymentDateAndCredentialsRequestDTO(
    @SerializedName("payment") val payment: PaymentOrderDTO,
    @SerializedName("expectedPaymentDate") val expectedPaymentDate: String
)
