/*
 * Wraps the repository's installment-number simulation as a use case from a number-simulation
 * request to an installment simulation response.
 */
package br.com.daldadex.iti.feature.domain.usecases.simulation

import br.com.daldadex.iti.feature.data.LoanOriginationRepository
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationInstallmentSimulationResponse
import br.com.daldadex.iti.feature.domain.model.simulation.LoanOriginationInstallmentNumberSimulationRequest
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class LoanOriginationInstallmentNumberSimulationUseCase(private val repository: LoanOriginationRepository) :
    UseCase<LoanOriginationInstallmentSimulationResponse, LoanOriginationInstallmentNumberSimulationRequest> {
    /**
     * Differs from the list simulation use case only in its request type and repository method;
     * the request is forwarded unchanged.
     */
    override fun execute(params: LoanOriginationInstallmentNumberSimulationRequest): Single<LoanOriginationInstallmentSimulationResponse> {
        return repository.getInstallmentNumberSimulation(params)
    }


}
