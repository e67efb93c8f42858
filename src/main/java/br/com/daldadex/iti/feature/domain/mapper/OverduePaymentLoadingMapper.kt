/*
 * Turns an overdue-eligibility response into the value object for the overdue payment loading
 * screen. The state and the start and stop renegotiation hours are copied unchanged. The bank slip
 * goes through BankSlipMapper only when it is present, and the simulation block goes through a
 * private nullable extension.
 */
package br.com.daldadex.iti.feature.domain.mapper

import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.data.model.response.BankSlipResponse
import br.com.daldadex.iti.feature.data.model.response.OverdueEligibilityResponse
import br.com.daldadex.iti.feature.ui.overdue.vo.OverduePaymentInstallmentSimulationVO
import br.com.daldadex.iti.feature.ui.overdue.vo.OverduePaymentLoadingVO
import br.com.daldadex.iti.feature.ui.overdue.vo.OverduePaymentSimulationVO

object OverduePaymentLoadingMapper {

    fun toLoadingVO(response: OverdueEligibilityResponse): OverduePaymentLoadingVO {
        return OverduePaymentLoadingVO(
            status = response.state,
            bankSlip = response.bankSlip?.let { BankSlipMapper.toBankSlipVO(it) },
            simulation = response.simulation.toSimulationVO(),
            startRenegotiationHour = response.startRenegotiationHour,
            stopRenegotiationHour = response.stopRenegotiationHour,
        )
    }

    /**
     * A missing simulation yields null. Otherwise each installment option becomes one VO in the
     * same order, so an empty list stays empty.
     */
    private fun OverdueEligibilityResponse.Simulation?.toSimulationVO(): OverduePaymentSimulationVO? {
        return this?.run {
            OverduePaymentSimulationVO(
                journeyId = journeyId,
                totalOverdue = totalOverdue,
                numberInstallments,
                simulations = simulations.map { simulation ->
                    OverduePaymentInstallmentSimulationVO(
                        value = simulation.value,
                        installments = simulation.installments,
                        fineValue = simulation.fineValue,
                        moratoriumCostsValue = simulation.moratoriumCostsValue,
                        originalValue = simulation.originalValue,
                        simulationCashId = simulation.simulationCashId,
                    )
                },
            )
        }
    }
}
