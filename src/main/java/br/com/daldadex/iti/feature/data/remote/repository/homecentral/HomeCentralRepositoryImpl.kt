/*
 * Fetches home central data from a remote service as a domain object: the call to getHomeCentral
 * runs through the helper's callApi, and mapResult converts the response with toHomeCentralDTO
 * inside a ResultState.
 */
package br.com.daldadex.iti.feature.data.remote.repository.homecentral

import br.com.daldadex.iti.feature.data.remote.api.HomeCentralServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.OpenBankingHubServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.helper.model.ResultState
import br.com.daldadex.iti.feature.data.remote.helper.model.mapResult
import br.com.daldadex.iti.feature.data.remote.response.homecentral.toHomeCentralDTO
import br.com.daldadex.iti.feature.domain.dto.homecentral.HomeCentralDTO
import br.com.daldadex.iti.feature.domain.repository.homecentral.HomeCentralRepository

/**
 * Keeps no state beyond the two injected collaborators, so calls are independent of each other.
 */
internal class HomeCentralRepositoryImpl(
    private val apiHelper: OpenBankingHubServiceApiHelper,
    private val remoteService: HomeCentralServiceApi
) : HomeCentralRepository {

    /**
     * Suspends while the helper runs the request.
     */
    override suspend fun fetchHomeCentral(): ResultState<HomeCentralDTO> =
        apiHelper.callApi { remoteService.getHomeCentral() }
            .mapResult { response -> response.toHomeCentralDTO() }
}
