/*
 * Posts an anticipation request to AfterSalesRepository and rebuilds the answer as view objects:
 * the status, an optional bank slip converted by BankSlipMapper, an optional simulation with its
 * installments and their first and last simulations, and the renegotiation start and stop hours.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.data.AfterSalesRepository
import br.com.daldadex.iti.feature.data.model.request.PostAnticipationOfInstallmentsRequest
import br.com.daldadex.iti.feature.data.model.response.AnticipationOfInstallmentsResponse
import br.com.daldadex.iti.feature.domain.mapper.BankSlipMapper
import br.com.daldadex.iti.feature.ui.anticipation.AnticipationOfInstallmentsVO
import br.com.daldadex.iti.feature.ui.anticipation.FirstSimulationsVO
import br.com.daldadex.iti.feature.ui.anticipation.InstallmentVO
import br.com.daldadex.iti.feature.ui.anticipation.LastSimulationsVO
import br.com.daldadex.iti.feature.ui.anticipation.SimulationVO
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

/** The installments of a contract that may be anticipated, with their simulations. */
class PostAnticipationOfInstallmentsUseCase(private val repository: AfterSalesRepository) :
    UseCase<AnticipationOfInstallmentsVO, PostAnticipationOfInstallmentsRequest> {

    /**
     * The request reaches the repository unchanged; only a success value is mapped, so an error
     * skips toVO.
     */
    override fun execute(params: PostAnticipationOfInstallmentsRequest): Single<AnticipationOfInstallmentsVO> =
        repository.fetchInstallmentAnticipation(params).map { it.toVO() }

    /**
     * A null bankSlip or simulation stays null in the VO; installments map one to one and in
     * order, so a simulation with three installments yields three InstallmentVO.
     */
    private fun AnticipationOfInstallmentsResponse.toVO() = AnticipationOfInstallmentsVO(
        status = status,
        bankSlip = bankSlip?.let { BankSlipMapper.toBankSlipVO(it) },
        simulation = simulation?.let { simulation ->
            SimulationVO(
                journeyId = simulation.journeyId,
                totalInstallments = simulation.totalInstallments,
                installments = simulation.installments.map {
                    // FirstSimulationsVO and LastSimulationsVO are built by position from
                    // installmentsSelected, totalValue and totalDiscount, so their constructor
                    // parameters must keep that order.
                    InstallmentVO(
                        number = it.number,
                        value = it.value,
                        dueDate = it.dueDate,
                        firstSimulation = with(it.firstSimulation) { FirstSimulationsVO(installmentsSelected, totalValue, totalDiscount) },
                        lastSimulation = with(it.lastSimulation) { LastSimulationsVO(installmentsSelected, totalValue, totalDiscount) }
                    )
                }
            )
        },
        startRenegotiationHour = startRenegotiationHour,
        stopRenegotiationHour = stopRenegotiationHour
    )
}
