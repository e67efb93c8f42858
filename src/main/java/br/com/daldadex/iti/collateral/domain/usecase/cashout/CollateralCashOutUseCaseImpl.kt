/*
 * Implements cash-out by deferring a repository request to collection time and emitting the
 * response, mapped to a value object, once.
 */
package br.com.daldadex.iti.collateral.domain.usecase.cashout

import br.com.daldadex.iti.collateral.data.dto.body.CollateralCashOutData
import br.com.daldadex.iti.collateral.data.mapper.cashout.toCollateralCashOutVO
import br.com.daldadex.iti.collateral.data.repository.cashout.CollateralCashOutRepository
import br.com.daldadex.iti.collateral.domain.vo.CollateralCashOutVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CollateralCashOutUseCaseImpl(
    private val repository: CollateralCashOutRepository
) : CollateralCashOutUseCase {

    /**
     * Though declared suspend, this returns the flow at once without suspending; the repository
     * request waits until the flow is collected.
     */
    override suspend fun execute(data: CollateralCashOutData): Flow<CollateralCashOutVO> {
        return flow {
            val response = repository.requestCashOut(data)
            emit(response.toCollateralCashOutVO())
        }
    }
}
