package br.com.daldadex.iti.payment.checkIn.data.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Asks for the amount screen (limit and balance) of a payment to [target].
 */
data class DestinationHolderRequestDTO(
    @SerializedName("target") val target: DestinationHolderDTO,
    @SerializedName("payment") val payment: PaymentOrderDTO? = null
)

data class DestinationHolderDTO(
    @SerializedName("documentNumber") val documentNumber: String,
    @SerializedName("entityType") val entityType: String,
    @SerializedName("encryptedIdentifier") val encryptedIdentifier: String? = null
)
