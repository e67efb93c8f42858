/*
 * Implements cancellation by wrapping one repository cancel call in a cold flow that maps the
 * response to a value object and emits it once.
 */
package br.com.daldadex.iti.collateral.domain.usecase.cancellation

import br.com.daldadex.iti.collateral.data.dto.body.CollateralCancellationData
import br.com.daldadex.iti.collateral.data.mapper.cancellation.toCollateralCancellationVO
import br.com.daldadex.iti.collateral.data.repository.cancellation.CollateralCancellationRepository
import br.com.daldadex.iti.collateral.domain.vo.CollateralCancellationVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CollateralCancellationUseCaseImpl(
    private val repository: CollateralCancellationRepository
) : CollateralCancellationUseCase {

    override suspend fun execute(data: CollateralCancellationData): Flow<CollateralCancellationVO> {
        return flow {
            // Runs only when the flow is collected, and again on each collection; an exception
            // thrown here reaches the collector.
            val response = repository.cancel(data)
            emit(response.toCollateralCancellationVO())
        }
    }
}
