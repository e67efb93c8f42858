package br.com.daldadex.iti.creditcard.features.textsinformation.data

import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationRequest
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationResponse

/**
 * Interface to remote source.
 *
 * This interface is used to provide the implementation to get
 * texts information using a Remote Source.
 */
interface TextsInformationRemoteSource {
    suspend fun fetchTexts(request: TextsInformationRequest): List<TextsInformationResponse>
}
