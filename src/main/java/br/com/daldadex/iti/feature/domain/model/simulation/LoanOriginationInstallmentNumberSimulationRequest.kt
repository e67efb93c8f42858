/*
 * Holds the body of an installment simulation request for a chosen number of installments, sent
 * through Gson.
 */
package br.com.daldadex.iti.feature.domain.model.simulation

import com.google.gson.annotations.SerializedName

data class LoanOriginationInstallmentNumberSimulationRequest (
    @SerializedName("ticketValue")
    val ticketValue: Double,
    @SerializedName("expirationFirstDate")
    val dueDate: String,
    @SerializedName("clientDocumentNumber")
    val clientDocumentNumber: String,
    @SerializedName("solicitationId")
    val solicitationId: String,
    @SerializedName("productIdentification")
    val productIdentification: String,
    @SerializedName("quantityInstallment")
    val installmentNumber: Int
)
