/*
 * Gson model of the installment anticipation answer. It holds a status and, as nullable fields, a
 * bank slip, a simulation and the renegotiation start and stop hours, each read from the JSON key
 * named in its @SerializedName. The nested classes describe the simulation, its installments and
 * their totals.
 */
package br.com.daldadex.iti.feature.data.model.response

import br.com.daldadex.iti.feature.data.model.enum_.AnticipationStatus
import com.google.gson.annotations.SerializedName

/** Whether installments may be anticipated, with the bank slip or the simulation. */
data class AnticipationOfInstallmentsResponse(
    @SerializedName("status") val status: AnticipationStatus,
    @SerializedName("bankSlip") val bankSlip: BankSlipResponse?,
    @SerializedName("simulation") val simulation: Simulation?,
    @SerializedName("startRenegotiationHour") val startRenegotiationHour: String?,
    @SerializedName("stopRenegotiationHour") val stopRenegotiationHour: String?
) {
    /**
     * Holds the offered installments together with the journeyId and totalInstallments that come
     * with them.
     */
    data class Simulation(
        @SerializedName("journeyId") val journeyId: Long,
        @SerializedName("totalInstallments") val totalInstallments: Int,
        @SerializedName("installments") val installments: List<Installment>
    )

    /**
     * Each installment carries its own value and due date plus two InstallmentsSimulation totals,
     * firstSimulation and lastSimulation.
     */
    data class Installment(
        @SerializedName("number") val number: Int,
        @SerializedName("value") val value: Double,
        @SerializedName("dueDate") val dueDate: String,
        @SerializedName("firstSimulation") val firstSimulation: InstallmentsSimulation,
        @SerializedName("lastSimulation") val lastSimulation: InstallmentsSimulation
    )

    /**
     * Totals for a count of selected installments: the total value and the total discount.
     */
    data class InstallmentsSimulation(
        @SerializedName("installmentsSelected") val installmentsSelected: Int,
        @SerializedName("totalValue") val totalValue: Double,
        @SerializedName("totalDiscount") val totalDiscount: Double
    )
}
