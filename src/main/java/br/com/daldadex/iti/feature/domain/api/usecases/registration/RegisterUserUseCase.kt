package br.com.daldadex.iti.feature.domain.api.usecases.registration

import br.com.daldadex.iti.feature.domain.responses.StatusResponse
import kotlinx.coroutines.flow.Flow

interface RegisterUserUseCase {
    /** Sends the registration and returns the flow of its status answers. */
    suspend fun execute(params: RegisterUserUseCaseImpl.Params): Flow<StatusResponse>
}
