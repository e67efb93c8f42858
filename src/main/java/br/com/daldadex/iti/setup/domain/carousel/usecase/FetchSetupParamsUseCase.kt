/*
 * Wraps a single repository call in a cold Flow that converts the response to a SetupHomeBO and
 * emits it once.
 */
package br.com.daldadex.iti.setup.domain.carousel.usecase

import br.com.daldadex.iti.setup.data.carousel.model.SetupRequest
import br.com.daldadex.iti.setup.domain.carousel.contract.SetupRepository
import br.com.daldadex.iti.setup.domain.carousel.model.SetupHomeBO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchSetupParamsUseCase(
    private val repository: SetupRepository
) {

    suspend fun fetchSetupParams(
        body: SetupRequest,
        routeSet: String
    ): Flow<SetupHomeBO> {
        return flow {
            // Nothing runs until the flow is collected, and each collection calls the repository
            // again. A thrown error ends the flow with that error.
            val response = repository.fetchSetupParams(body, routeSet)
            emit(response.toHomeBO())
        }
    }

}
