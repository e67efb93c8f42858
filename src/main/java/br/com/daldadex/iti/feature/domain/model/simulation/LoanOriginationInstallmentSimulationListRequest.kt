/*
 * Holds the body of a request for a list of installment simulations, with no installment count
 * given.
 */
package br.com.daldadex.iti.feature.domain.model.simulation

import com.google.gson.annotations.SerializedName

/**
 * ticketValue and dueDate are nullable, so Gson may leave them out of the JSON, while the three
 * identifiers are always required.
 */
data class LoanOriginationInstallmentSimulationListRequest (
    @SerializedName("ticketValue")
    val ticketValue: Double?,
    @SerializedName("expirationFirstDate")
    val dueDate: String?,
    @SerializedName("clientDocumentNumber")
    val clientDocumentNumber: String,
    @SerializedName("solicitationId")
    val solicitationId: String,
    @SerializedName("productIdentification")
    val productIdentification: String,
)
