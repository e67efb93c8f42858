/*
 * Exposes proposal cancellation as a use case by passing the request to the loan origination
 * repository and returning its Single as is.
 */
package br.com.daldadex.iti.feature.domain.usecases.abandonedcart

import br.com.daldadex.iti.feature.data.LoanOriginationRepository
import br.com.daldadex.iti.feature.domain.model.abandonedcart.LoanOriginationCancelProposalRequest
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class LoanOriginationCancelProposalUseCase(
    private val repository: LoanOriginationRepository
) : UseCase<Any, LoanOriginationCancelProposalRequest> {

    /**
     * The result is typed Any, so callers get no typed response from the cancellation.
     */
    override fun execute(params: LoanOriginationCancelProposalRequest): Single<Any> {
        return repository.cancelProposal(params)
    }
}
