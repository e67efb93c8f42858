/*
 * Creates a collateral by calling CollateralApi.createCollateral on the IO dispatcher; no input is
 * sent, and the response is returned as received.
 */
package br.com.daldadex.iti.collateral.data.repository.create

import br.com.daldadex.iti.collateral.data.dto.response.create.CollateralCreateResponse
import br.com.daldadex.iti.collateral.data.source.api.CollateralApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollateralCreateRepositoryImpl(
    private val api: CollateralApi
) : CollateralCreateRepository {
    override suspend fun collateralCreate(): CollateralCreateResponse {
        // Exceptions pass through uncaught.
        return withContext(Dispatchers.IO) {
            api.createCollateral()
        }
    }
}
