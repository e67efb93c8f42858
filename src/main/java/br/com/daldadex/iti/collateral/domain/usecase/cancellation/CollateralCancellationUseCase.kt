/*
 * Contract for cancelling a collateral: callers pass the request data and collect a flow of the
 * cancellation result.
 */
package br.com.daldadex.iti.collateral.domain.usecase.cancellation

import br.com.daldadex.iti.collateral.data.dto.body.CollateralCancellationData
import br.com.daldadex.iti.collateral.domain.vo.CollateralCancellationVO
import kotlinx.coroutines.flow.Flow

interface CollateralCancellationUseCase {
    suspend fun execute(data:CollateralCancellationData): Flow<CollateralCancellationVO>

}
