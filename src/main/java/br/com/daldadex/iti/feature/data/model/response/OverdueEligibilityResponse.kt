/*
 * Gson model of the overdue renegotiation eligibility answer. It holds a state and, as nullable
 * fields, a bank slip, a simulation and the renegotiation start and stop hours, read from the JSON
 * keys in @SerializedName. The nested Simulation holds the overdue total and a list of
 * InstallmentSimulation entries.
 */
package br.com.daldadex.iti.feature.data.model.response

import br.com.daldadex.iti.feature.data.model.enum_.OverdueEligibilityState
import com.google.gson.annotations.SerializedName

/** Whether the overdue installments may be renegotiated, with the bank slip or the simulation. */
data class OverdueEligibilityResponse(
    @SerializedName("state") val state: OverdueEligibilityState,
    @SerializedName("bankSlip") val bankSlip: BankSlipResponse?,
    @SerializedName("simulation") val simulation: Simulation?,
    @SerializedName("startRenegotiationHour") val startRenegotiationHour: String?,
    @SerializedName("stopRenegotiationHour") val stopRenegotiationHour: String?
) {
    /**
     * journeyId is a Long. totalOverdue and numberInstallments come with the list of simulations.
     */
    data class Simulation(
        @SerializedName("journeyId") val journeyId: Long,
        @SerializedName("totalOverdue") val totalOverdue: Double,
        @SerializedName("numberInstallments") val numberInstallments: Int,
        @SerializedName("simulations") val simulations: List<InstallmentSimulation>
    )

    /**
     * Gives an option's value and installment count, its originalValue, fineValue and
     * moratoriumCostsValue, and a Long simulationCashId.
     */
    data class InstallmentSimulation(
        @SerializedName("value") val value: Double,
        @SerializedName("installments") val installments: Int,
        @SerializedName("moratoriumCostsValue") val moratoriumCostsValue: Double,
        @SerializedName("fineValue") val fineValue: Double,
        @SerializedName("originalValue") val originalValue: Double,
        @SerializedName("simulationCashId") val simulationCashId: Long
    )
}
