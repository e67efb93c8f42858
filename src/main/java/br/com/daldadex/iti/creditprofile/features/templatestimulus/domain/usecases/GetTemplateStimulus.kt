/*
 * Use case that reads the three Params fields and passes them to the repository's fetchTemplate,
 * returning the raw TemplateStimulusResponse; the dispatcher is only handed to the UseCase base
 * class.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.domain.usecases

import br.com.daldadex.iti.creditprofile.common.domain.usecase.UseCase
import br.com.daldadex.iti.creditprofile.features.templatestimulus.domain.repositories.TemplateStimulusRepository
import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.TemplateStimulusResponse
import kotlinx.coroutines.CoroutineDispatcher

class GetTemplateStimulus constructor(
    private val repository: TemplateStimulusRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<TemplateStimulusResponse, GetTemplateStimulus.Params>(dispatcher) {
    override suspend fun run(params: Params?): TemplateStimulusResponse {
        // A null params turns each value into the text "null", because toString on a null String?
        // yields that, so the fetch still runs.
        val nameStimulus = params?.nameStimulus.toString()
        val flowOrigin = params?.flowOrigin.toString()
        val productOrigin = params?.productOrigin.toString()
        return repository.fetchTemplate(
            nameStimulus = nameStimulus,
            flowOrigin = flowOrigin,
            origin = productOrigin
        )
    }
    data class Params(
        val nameStimulus: String,
        val flowOrigin: String,
        val productOrigin: String
    )
}
