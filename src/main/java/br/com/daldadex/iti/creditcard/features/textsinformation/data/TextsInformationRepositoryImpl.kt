/*
 * Serves texts information by passing each request to the remote source and returning the list it
 * gives back unchanged.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.data

import br.com.daldadex.iti.creditcard.features.textsinformation.domain.TextsInformationRepository
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationRequest
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationResponse

class TextsInformationRepositoryImpl(
    val remote: TextsInformationRemoteSource,
    private val local: TextsInformationLocalSource,
) : TextsInformationRepository {

    /**
     * Remote failures reach the caller directly, since nothing here catches them or falls back to
     * the local source.
     */
    override suspend fun fetchTexts(request: TextsInformationRequest): List<TextsInformationResponse> {
        return remote.fetchTexts(request)
    }
}
