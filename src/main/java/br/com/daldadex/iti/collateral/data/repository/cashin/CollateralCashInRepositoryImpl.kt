/*
 * Forwards the cash-in body unchanged to CollateralApi.cashIn on the IO dispatcher and returns the
 * API's response untouched.
 */
package br.com.daldadex.iti.collateral.data.repository.cashin

import br.com.daldadex.iti.collateral.data.dto.body.CollateralCashInData
import br.com.daldadex.iti.collateral.data.dto.response.cashIn.CollateralCashInResponse
import br.com.daldadex.iti.collateral.data.source.api.CollateralApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollateralCashInRepositoryImpl(
    private val api: CollateralApi
) : CollateralCashInRepository {
    override suspend fun collateralCashIn(data: CollateralCashInData): CollateralCashInResponse {
        // Exceptions thrown by the API call propagate to the caller unchanged; nothing here
        // catches or retries them.
        return withContext(Dispatchers.IO) {
            api.cashIn(data)
        }
    }
}
