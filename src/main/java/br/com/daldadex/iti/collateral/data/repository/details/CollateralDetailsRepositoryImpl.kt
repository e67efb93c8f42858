/*
 * Fetches collateral details through CollateralApi.fetchDetails on the IO dispatcher, taking no
 * arguments and returning the API response without mapping or caching.
 */
package br.com.daldadex.iti.collateral.data.repository.details

import br.com.daldadex.iti.collateral.data.dto.response.details.CollateralDetailsResponse
import br.com.daldadex.iti.collateral.data.source.api.CollateralApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollateralDetailsRepositoryImpl (
    private val api:CollateralApi
): CollateralDetailsRepository{
    override suspend fun fetchCollateralDetails(): CollateralDetailsResponse {
        // Each call goes to the API again, and any failure propagates to the caller.
        return withContext(Dispatchers.IO){
            api.fetchDetails()
        }
    }


}
