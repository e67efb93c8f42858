/*
 * Domain contract the use case depends on, returning the remote response model without conversion.
 */
package br.com.daldadex.iti.creditcard.features.analysiscredit.domain.repository

import br.com.daldadex.iti.creditcard.features.analysiscredit.remote.model.AnalysisCreditResponse

interface AnalysisCreditRepository {
    suspend fun fetchAnalysisCredit(): AnalysisCreditResponse
}
