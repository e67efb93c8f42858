/*
 * Use case that fetches the stimulus hub through the repository, taking the product and flow
 * origins wrapped in an optional Params value.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.domain.usecases

import br.com.daldadex.iti.creditprofile.common.domain.usecase.UseCase
import br.com.daldadex.iti.creditprofile.features.stimulushub.domain.repositories.remote.StimulusHubRepository
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.StimulusHubResponse
import kotlinx.coroutines.CoroutineDispatcher

class GetStimulusHub(
    repository: StimulusHubRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<StimulusHubResponse, GetStimulusHub.Params?>(dispatcher) {

    private val stimulusHubRepository = repository

    /**
     * When params is null, Kotlin's toString on a null reference gives the text "null", so both
     * origins are sent as the string "null" instead of failing.
     */
    override suspend fun run(params: Params?): StimulusHubResponse =
        stimulusHubRepository.fetchStimulusHub(
            params?.productOrigin.toString(),
            params?.flowOrigin.toString()
        )

    data class Params(
        val productOrigin: String,
        val flowOrigin: String
    )
}
