/*
 * Gson body that identifies an overdue bankslip by its journey id and cash-simulation id.
 */
package br.com.daldadex.iti.feature.data.model.request

import com.google.gson.annotations.SerializedName

data class PostEffectuateOverdueBankSlipRequest(
    @SerializedName("journeyId") val journeyId: Long,
    @SerializedName("simulationInCashId") val simulationInCashId: Long
)
