/*
 * Sends the registration, then gives its returned id to the status poller and returns that
 * poller's flow. The registration call runs eagerly inside execute; only the polling waits for
 * collection.
 */
package br.com.daldadex.iti.feature.domain.api.usecases.registration

import br.com.daldadex.iti.feature.domain.api.OnboardApiRepository
import br.com.daldadex.iti.feature.domain.model.MinorFlowWayoutDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.requests.RegisterUserRequest
import br.com.daldadex.iti.feature.domain.responses.StatusResponse
import kotlinx.coroutines.flow.Flow

class RegisterUserUseCaseImpl(
    private val api: OnboardApiRepository,
    private val getRegistrationStatusUseCase: GetRegistrationStatusUseCase,
) : RegisterUserUseCase {

    class Params(
        val userOnboardDTO: UserOnboardDTO,
        val deviceInfo: String,
        val minorFlowWayoutDTO: MinorFlowWayoutDTO,
    )

    override suspend fun execute(params: Params): Flow<StatusResponse> {
        /**
         * A failing registration throws here, before any flow exists.
         */
        val response = api.registerUser(
            RegisterUserRequest(params.userOnboardDTO, params.deviceInfo, params.minorFlowWayoutDTO)
        )
        /**
         * Polling ends at the first status whose toResponseTypeWithoutBiometry() is non-null;
         * while it stays null, the poll repeats every 3 000 ms.
         */
        return getRegistrationStatusUseCase(
            GetRegistrationStatusUseCaseImpl.Params(
                wayoutId = response.id,
                doRetry = { status -> status.toResponseTypeWithoutBiometry() != null },
            )
        )
    }
}
