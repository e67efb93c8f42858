/*
 * Polls the registration status as a cold flow: nothing is fetched until the flow is collected,
 * and each collection runs its own loop.
 */
package br.com.daldadex.iti.feature.domain.api.usecases.registration

import br.com.daldadex.iti.feature.domain.api.OnboardApiRepository
import br.com.daldadex.iti.feature.domain.responses.StatusResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRegistrationStatusUseCaseImpl(
    private val api: OnboardApiRepository,
) : GetRegistrationStatusUseCase {

    class Params(
        val wayoutId: String,
        val doRetry: (StatusResponse) -> Boolean,
    )

    override suspend fun invoke(params: Params): Flow<StatusResponse> = flow {
        while (true) {
            val status = api.getStatus(params.wayoutId)
            emit(status)
            // The accepted answer is emitted before stopping, so collectors always see the final
            // status. Otherwise the loop waits 3 000 ms and polls again until the collector is
            // cancelled.
            if (params.doRetry(status)) break
            delay(POLL_INTERVAL_MILLIS)
        }
    }

    private companion object {
        const val POLL_INTERVAL_MILLIS = 3_000L
    }
}
