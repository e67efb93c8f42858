package br.com.daldadex.iti.feature.domain.api.usecases.registration

import br.com.daldadex.iti.feature.domain.responses.StatusResponse
import kotlinx.coroutines.flow.Flow

interface GetRegistrationStatusUseCase {
    /** Polls the onboarding's status, emitting each answer, until params.doRetry accepts one. */
    suspend operator fun invoke(params: GetRegistrationStatusUseCaseImpl.Params): Flow<StatusResponse>
}
