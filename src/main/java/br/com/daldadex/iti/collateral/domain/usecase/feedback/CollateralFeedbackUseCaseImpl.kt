/*
 * Backs both feedback operations with the repository, each wrapping one call in a cold flow that
 * maps the response to its view object and emits once. The two methods share only the repository
 * and can be called in any order.
 */
package br.com.daldadex.iti.collateral.domain.usecase.feedback

import br.com.daldadex.iti.collateral.data.dto.body.CollateralFeedbackData
import br.com.daldadex.iti.collateral.data.mapper.feedback.toCollateralFeedbackSuccessVO
import br.com.daldadex.iti.collateral.data.mapper.feedback.toCollateralFeedbackVO
import br.com.daldadex.iti.collateral.data.repository.feedback.CollateralFeedbackRepository
import br.com.daldadex.iti.collateral.domain.vo.CollateralFeedbackSuccessVO
import br.com.daldadex.iti.collateral.domain.vo.CollateralFeedbackVO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CollateralFeedbackUseCaseImpl(
    private val repository: CollateralFeedbackRepository,
) : CollateralFeedbackUseCase {
    /**
     * The data is captured by the flow and sent on every collection, so collecting twice sends the
     * feedback twice.
     */
    override suspend fun sendFeedback(data: CollateralFeedbackData): Flow<CollateralFeedbackSuccessVO> =
        flow {
            val response = repository.sendCollateralFeedback(data)
            emit(toCollateralFeedbackSuccessVO(response))
        }

    override suspend fun fetchFeedback(): Flow<CollateralFeedbackVO> =
        flow {
            val response = repository.fetchCollateralFeedback()
            emit(toCollateralFeedbackVO(response))
        }
}
