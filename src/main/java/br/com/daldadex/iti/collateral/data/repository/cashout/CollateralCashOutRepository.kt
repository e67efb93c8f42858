/*
 * Declares one suspending cash-out request that sends a CollateralCashOutData body and yields the
 * CollateralCashOutResponse the caller awaits.
 */
package br.com.daldadex.iti.collateral.data.repository.cashout

import br.com.daldadex.iti.collateral.data.dto.body.CollateralCashOutData
import br.com.daldadex.iti.collateral.data.dto.response.cashout.CollateralCashOutResponse

import retrofit2.http.Body

interface CollateralCashOutRepository {
    suspend fun requestCashOut(@Body data: CollateralCashOutData): CollateralCashOutResponse
}
