/*
 * Builds the simulation data for a newly chosen proposal. The promise value and both payment dates
 * are carried over from the current data, or left null when there is none, and only the proposal
 * is replaced.
 */
package br.com.daldadex.iti.reinsertion.ui.selectinstallments

import br.com.daldadex.iti.reinsertion.domain.model.response.Proposal
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.UpdatedSimulationDataVO
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

/**
 * The choice of the number of installments: the chosen proposal goes into the simulation data.
 */
class SelectInstallmentsViewModel : BaseViewModel() {

    fun selectProposal(simulationData: UpdatedSimulationDataVO?, proposal: Proposal): UpdatedSimulationDataVO =
        UpdatedSimulationDataVO(
            promiseValue = simulationData?.promiseValue,
            paymentDatePromise = simulationData?.paymentDatePromise,
            proposal = proposal,
            paymentDateOtherInstallments = simulationData?.paymentDateOtherInstallments
        )
}
