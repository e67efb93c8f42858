/*
 * Use case that fetches information texts for a given request, passing its dispatcher to UseCase
 * and the request to the repository unchanged.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.textsinformation.domain.TextsInformationRepository
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationRequest
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationResponse
import kotlinx.coroutines.CoroutineDispatcher

class GetTextsInformation(
    private val repository: TextsInformationRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<List<TextsInformationResponse>, TextsInformationRequest>(dispatcher) {
    /**
     * A request is required: with none, requireNotNull throws IllegalArgumentException before the
     * repository is called.
     */
    override suspend fun executeSuspend(params: TextsInformationRequest?): List<TextsInformationResponse> =
        repository.fetchTexts(requireNotNull(params))
}
