/*
 * Wraps the repository's installment-list simulation as a use case: a list-simulation request goes
 * in and an installment simulation response comes out.
 */
package br.com.daldadex.iti.feature.domain.usecases.simulation

import br.com.daldadex.iti.feature.data.LoanOriginationRepository
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationInstallmentSimulationResponse
import br.com.daldadex.iti.feature.domain.model.simulation.LoanOriginationInstallmentSimulationListRequest
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class LoanOriginationInstallmentListSimulationUseCase(private val repository: LoanOriginationRepository) :
    UseCase<LoanOriginationInstallmentSimulationResponse, LoanOriginationInstallmentSimulationListRequest> {
    /**
     * The response type is shared with the installment-number simulation use case; this one just
     * forwards the list request to the repository.
     */
    override fun execute(params: LoanOriginationInstallmentSimulationListRequest): Single<LoanOriginationInstallmentSimulationResponse> {
        return repository.getInstallmentListSimulation(params)
    }
}
