/*
 * Declares a suspend contract for loading collateral feedback and for sending a
 * CollateralFeedbackData body, each returning a response DTO, so callers must invoke both from a
 * coroutine.
 */
package br.com.daldadex.iti.collateral.data.repository.feedback

import br.com.daldadex.iti.collateral.data.dto.body.CollateralFeedbackData
import br.com.daldadex.iti.collateral.data.dto.response.feedback.CollateralFeedbackResponse
import br.com.daldadex.iti.collateral.data.dto.response.feedback.CollateralFeedbackSuccessResponse

import retrofit2.http.Body

interface CollateralFeedbackRepository {
    suspend fun fetchCollateralFeedback(): CollateralFeedbackResponse
    suspend fun sendCollateralFeedback(@Body data: CollateralFeedbackData): CollateralFeedbackSuccessResponse
}
