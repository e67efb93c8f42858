/*
 * Implements cash-in by calling the repository inside a cold flow and emitting the mapped value
 * object as its single element.
 */
package br.com.daldadex.iti.collateral.domain.usecase.cashIn

import br.com.daldadex.iti.collateral.data.dto.body.CollateralCashInData
import br.com.daldadex.iti.collateral.data.mapper.cashIn.toCollateralCashInVO
import br.com.daldadex.iti.collateral.data.repository.cashin.CollateralCashInRepository
import br.com.daldadex.iti.collateral.domain.vo.CollateralCashInVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CollateralCashInUseCaseImpl (
    private val repository: CollateralCashInRepository
) : CollateralCashInUseCase {

    override suspend fun execute( data: CollateralCashInData): Flow<CollateralCashInVO> {
        return flow {
            // Nothing reaches the repository until collection; each collector triggers its own
            // call, and failures propagate to that collector.
            val response = repository.collateralCashIn(data)
            emit(response.toCollateralCashInVO())
        }
    }
}
