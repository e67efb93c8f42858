/*
 * Sends the cash-out body straight to CollateralApi.cashOut, switching to the IO dispatcher for
 * the call and handing back the API's response unmodified.
 */
package br.com.daldadex.iti.collateral.data.repository.cashout

import br.com.daldadex.iti.collateral.data.dto.body.CollateralCashOutData
import br.com.daldadex.iti.collateral.data.dto.response.cashout.CollateralCashOutResponse
import br.com.daldadex.iti.collateral.data.source.api.CollateralApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollateralCashOutRepositoryImpl (
    private val api:CollateralApi
): CollateralCashOutRepository{
    override suspend fun requestCashOut(data: CollateralCashOutData): CollateralCashOutResponse {
        // Nothing is caught here, so a failure from the API call surfaces in the caller.
        return withContext(Dispatchers.IO){
            api.cashOut(data)
        }
    }

}
