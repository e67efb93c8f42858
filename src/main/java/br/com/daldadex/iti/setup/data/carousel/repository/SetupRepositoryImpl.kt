/*
 * Fetches the carousel setup parameters by calling the cloud API on the dispatcher provider's IO
 * dispatcher, so callers can suspend on it from the main thread.
 */
package br.com.daldadex.iti.setup.data.carousel.repository

import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import br.com.daldadex.iti.setup.data.carousel.model.SetupRequest
import br.com.daldadex.iti.setup.data.carousel.model.SetupResponse
import br.com.daldadex.iti.setup.data.carousel.source.SetupCloudApi
import br.com.daldadex.iti.setup.domain.carousel.contract.SetupRepository
import kotlinx.coroutines.withContext

class SetupRepositoryImpl constructor(
    private val setupCloudApi: SetupCloudApi,
    private val dispatcherProvider: DispatcherProvider
) : SetupRepository {

    override suspend fun fetchSetupParams(request: SetupRequest, appVersion: String): SetupResponse =
        withContext(dispatcherProvider.io()) {
            setupCloudApi.fetchSetup(appVersion, request)
        }
}
