/*
 * Fetches the credit profile through the repository, taking both origins from Params. The
 * dispatcher is handed to the UseCase base class, and run only forwards the call; it returns the
 * raw response without mapping it.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.domain.usecases

import br.com.daldadex.iti.creditprofile.common.domain.usecase.UseCase
import br.com.daldadex.iti.creditprofile.features.profilestimulus.domain.repositories.remote.ProfileStimulusRepository
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.CreditProfileResponse
import kotlinx.coroutines.CoroutineDispatcher

internal class GetCreditProfileUseCase(
    private val repository: ProfileStimulusRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<CreditProfileResponse, GetCreditProfileUseCase.Params>(dispatcher) {

    // A missing value is passed on as the text "null"
    override suspend fun run(
        params: Params?
    ): CreditProfileResponse {
        return repository.fetchCreditProfile(
            params?.productOrigin.toString(),
            params?.flowOrigin.toString()
        )
    }

    /**
     * Both fields are non-null, so the fallback text described above can only come from a null
     * Params object as a whole.
     */
    data class Params(
        val productOrigin: String,
        val flowOrigin: String,
    )
}
