/*
 * Declares the suspending data source that the repository implementation calls to get the
 * credit-analysis response.
 */
package br.com.daldadex.iti.creditcard.features.analysiscredit.data.repositories

import br.com.daldadex.iti.creditcard.features.analysiscredit.remote.model.AnalysisCreditResponse

interface AnalysisCreditRemoteSource {

    suspend fun fetchAnalysisCredit(): AnalysisCreditResponse

}
