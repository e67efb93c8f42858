/*
 * Fulfils the domain repository contract by passing each fetch straight to the injected remote
 * source, with no caching, mapping or error handling added here, so remote exceptions reach the
 * caller.
 */
package br.com.daldadex.iti.creditcard.features.analysiscredit.data.repositories

import br.com.daldadex.iti.creditcard.features.analysiscredit.domain.repository.AnalysisCreditRepository
import br.com.daldadex.iti.creditcard.features.analysiscredit.remote.model.AnalysisCreditResponse

class AnalysisCreditRepositoryImpl(
    val remote: AnalysisCreditRemoteSource
) : AnalysisCreditRepository {

    override suspend fun fetchAnalysisCredit(): AnalysisCreditResponse {
        return remote.fetchAnalysisCredit()
    }
}
