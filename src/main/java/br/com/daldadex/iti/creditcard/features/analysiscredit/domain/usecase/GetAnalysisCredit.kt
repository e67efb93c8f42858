/*
 * Wraps the repository fetch in the shared UseCase base and hands it the injected dispatcher,
 * which the base receives through its constructor.
 */
package br.com.daldadex.iti.creditcard.features.analysiscredit.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.analysiscredit.domain.repository.AnalysisCreditRepository
import br.com.daldadex.iti.creditcard.features.analysiscredit.remote.model.AnalysisCreditResponse
import kotlinx.coroutines.CoroutineDispatcher

class GetAnalysisCredit(
    private val repository: AnalysisCreditRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<AnalysisCreditResponse, Any>(dispatcher) {
    /**
     * Params are ignored, so callers may pass null or any value; the result is the repository's
     * response as is.
     */
    override suspend fun executeSuspend(params: Any?): AnalysisCreditResponse {
        return repository.fetchAnalysisCredit()
    }
}
