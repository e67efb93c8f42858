/*
 * Contract for a collateral cash-in: callers pass the request data and collect a flow of the
 * cash-in result.
 */
package br.com.daldadex.iti.collateral.domain.usecase.cashIn

import br.com.daldadex.iti.collateral.data.dto.body.CollateralCashInData
import br.com.daldadex.iti.collateral.domain.vo.CollateralCashInVO
import kotlinx.coroutines.flow.Flow

interface CollateralCashInUseCase {
    suspend fun execute(data:CollateralCashInData): Flow<CollateralCashInVO>

}
