/*
 * Contract for a collateral cash-out: callers pass the request data and collect a flow of the
 * result.
 */
package br.com.daldadex.iti.collateral.domain.usecase.cashout

import br.com.daldadex.iti.collateral.data.dto.body.CollateralCashOutData
import br.com.daldadex.iti.collateral.domain.vo.CollateralCashOutVO
import kotlinx.coroutines.flow.Flow

interface CollateralCashOutUseCase {
    suspend fun execute(data:CollateralCashOutData): Flow<CollateralCashOutVO>

}
