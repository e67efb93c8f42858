/*
 * Gets the start response by calling CollateralApi.getCollateralStart on Dispatchers.IO and
 * returning it directly, so each call to collateralStart makes exactly one API call.
 */
package br.com.daldadex.iti.collateral.data.repository.start

import br.com.daldadex.iti.collateral.data.dto.response.start.CollateralStartResponse
import br.com.daldadex.iti.collateral.data.source.api.CollateralApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollateralStartRepositoryImpl(
    private val api: CollateralApi
) : CollateralStartRepository {

    override suspend fun collateralStart(): CollateralStartResponse = withContext(Dispatchers.IO){
        api.getCollateralStart()
    }

}
