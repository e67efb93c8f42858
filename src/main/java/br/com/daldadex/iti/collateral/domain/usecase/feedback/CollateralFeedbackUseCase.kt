/*
 * Declares two flow-returning operations: one sends feedback data and yields a success result, the
 * other fetches existing feedback.
 */
package br.com.daldadex.iti.collateral.domain.usecase.feedback

import br.com.daldadex.iti.collateral.data.dto.body.CollateralFeedbackData
import br.com.daldadex.iti.collateral.domain.vo.CollateralFeedbackSuccessVO
import br.com.daldadex.iti.collateral.domain.vo.CollateralFeedbackVO

import kotlinx.coroutines.flow.Flow

interface CollateralFeedbackUseCase {
    suspend fun sendFeedback(data: CollateralFeedbackData): Flow<CollateralFeedbackSuccessVO>
    suspend fun fetchFeedback(): Flow<CollateralFeedbackVO>
}
