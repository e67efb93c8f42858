/*
 * The domain's fetch of information texts: given a request, it returns the list of texts the
 * repository finds for it.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.domain

import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationRequest
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationResponse

interface TextsInformationRepository {
    suspend fun fetchTexts(request: TextsInformationRequest): List<TextsInformationResponse>
}
