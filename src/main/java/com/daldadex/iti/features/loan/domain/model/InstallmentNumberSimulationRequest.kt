/*
 * Describes an installment-count simulation request that Gson sends as JSON, with no parceling.
 */
package com.daldadex.iti.features.loan.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Two properties use other JSON keys: dueDate goes out as "expirationFirstDate" and
 * installmentNumber as "quantityInstallment".
 */
data class InstallmentNumberSimulationRequest(

    @SerializedName("ticketValue")
    private val ticketValue: Double,

    @SerializedName("expirationFirstDate")
    private val dueDate: String,

    @SerializedName("clientDocumentNumber")
    private val clientDocumentNumber: String,

    @SerializedName("solicitationId")
    private val solicitationId: String,

    @SerializedName("productIdentification")
    private val productIdentification: String,

    @SerializedName("quantityInstallment")
    private val installmentNumber: Int
)
