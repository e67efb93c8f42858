/*
 * Fetches collateral details from the repository inside a cold flow, converts the response with
 * the extension mapper, and emits one value.
 */
package br.com.daldadex.iti.collateral.domain.usecase.details

import br.com.daldadex.iti.collateral.data.mapper.details.toCollateralDetailsVO
import br.com.daldadex.iti.collateral.data.repository.details.CollateralDetailsRepository
import br.com.daldadex.iti.collateral.domain.vo.CollateralDetailsVO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CollateralDetailsUseCaseImpl(
    private val repository: CollateralDetailsRepository
) : CollateralDetailsUseCase {
    /**
     * Collecting the flow, not calling this method, reaches the repository; if that call throws,
     * the flow ends without emitting.
     */
    override suspend fun fetchDetails(): Flow<CollateralDetailsVO> = flow {
        val response = repository.fetchCollateralDetails()
        val vo = response.toCollateralDetailsVO()
        emit(vo)
    }
}
