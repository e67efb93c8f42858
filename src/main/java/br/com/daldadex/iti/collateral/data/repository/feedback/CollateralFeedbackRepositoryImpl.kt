/*
 * Implements the feedback contract by forwarding each call to CollateralApi inside
 * withContext(Dispatchers.IO), so a caller on the main thread suspends instead of blocking while
 * the request runs.
 */
package br.com.daldadex.iti.collateral.data.repository.feedback

import br.com.daldadex.iti.collateral.data.dto.body.CollateralFeedbackData
import br.com.daldadex.iti.collateral.data.dto.response.feedback.CollateralFeedbackResponse
import br.com.daldadex.iti.collateral.data.dto.response.feedback.CollateralFeedbackSuccessResponse
import br.com.daldadex.iti.collateral.data.source.api.CollateralApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollateralFeedbackRepositoryImpl(
    private val api: CollateralApi
) : CollateralFeedbackRepository {

    override suspend fun fetchCollateralFeedback(): CollateralFeedbackResponse = withContext(Dispatchers.IO) {
        api.getCollateralFeedback()
    }

    /**
     * Passes data straight to the API; any exception the API throws is rethrown by withContext to
     * the caller.
     */
    override suspend fun sendCollateralFeedback(data: CollateralFeedbackData): CollateralFeedbackSuccessResponse  = withContext(Dispatchers.IO) {
        api.sendCollateralFeedback(data)
    }

}
