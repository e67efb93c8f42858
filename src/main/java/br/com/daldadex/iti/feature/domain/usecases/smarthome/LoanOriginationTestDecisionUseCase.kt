/*
 * Wraps the repository's test-decision lookup as a use case that takes a single string.
 */
package br.com.daldadex.iti.feature.domain.usecases.smarthome

import br.com.daldadex.iti.feature.data.LoanOriginationRepository
import br.com.daldadex.iti.feature.domain.model.smarthome.LoanOriginationTestDecisionResponse
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

class LoanOriginationTestDecisionUseCase(private val repository: LoanOriginationRepository) :
    UseCase<LoanOriginationTestDecisionResponse, String> {
    /**
     * The string goes to the repository unchanged, and the repository's Single is returned as is.
     */
    override fun execute(params: String): Single<LoanOriginationTestDecisionResponse> {
        return repository.getTestDecision(params)
    }


}
