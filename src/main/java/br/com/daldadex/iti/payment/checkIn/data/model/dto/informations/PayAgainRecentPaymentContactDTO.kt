/*
 * Describes one recent pay-again contact from JSON: transaction id, display name, document number
 * and the account paid into.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto.informations

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so code that builds one must pass all four.
 */
data class PayAgainRecentPaymentContactDTO(
    @SerializedName("transactionId") var transactionId: String,
    @SerializedName("displayName") var displayName: String,
    @SerializedName("documentNumber") var documentNumber: String,
    @SerializedName("participantAccount") var participantAccount: ParticipantAccountDTO
)
