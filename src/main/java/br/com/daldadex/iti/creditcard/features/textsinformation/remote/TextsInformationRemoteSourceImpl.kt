/*
 * Implements the data-layer remote source by passing each request unchanged to the injected API
 * and returning its list as is.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.remote

import br.com.daldadex.iti.creditcard.features.textsinformation.data.TextsInformationRemoteSource
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationRequest
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationResponse

internal class TextsInformationRemoteSourceImpl(
    private val api: TextsInformationApi
) : TextsInformationRemoteSource {

    /**
     * Nothing is mapped, cached or caught here, so any exception from the API call reaches the
     * caller.
     */
    override suspend fun fetchTexts(request: TextsInformationRequest): List<TextsInformationResponse> =
        api.getTextsInformation(request)
}
