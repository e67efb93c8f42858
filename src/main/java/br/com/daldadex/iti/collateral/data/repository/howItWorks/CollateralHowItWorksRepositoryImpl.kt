/*
 * Fetches the how-it-works response by delegating to CollateralApi.getCollateralHowItWorks on
 * Dispatchers.IO and returning its result as is; exceptions thrown by the API reach the suspending
 * caller.
 */
package br.com.daldadex.iti.collateral.data.repository.howItWorks

import br.com.daldadex.iti.collateral.data.dto.response.howItWorks.CollateralHowItWorksResponse
import br.com.daldadex.iti.collateral.data.source.api.CollateralApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollateralHowItWorksRepositoryImpl(
    private val api: CollateralApi
) : CollateralHowItWorksRepository {

    override suspend fun fetchListHowItWorks(): CollateralHowItWorksResponse = withContext(Dispatchers.IO){
        api.getCollateralHowItWorks()
    }

}
