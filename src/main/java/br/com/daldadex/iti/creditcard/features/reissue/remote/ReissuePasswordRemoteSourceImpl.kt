/*
 * Fulfils the data layer's remote source by passing a reissue password request straight to the PIN
 * validation endpoint.
 */
package br.com.daldadex.iti.creditcard.features.reissue.remote

import br.com.daldadex.iti.creditcard.features.reissue.data.ReissuePasswordRemoteSource
import br.com.daldadex.iti.creditcard.features.reissue.remote.model.ReissuePasswordRequest

class ReissuePasswordRemoteSourceImpl(

    private val api: ReissuePasswordApi

) : ReissuePasswordRemoteSource {

    override suspend fun submitPassword(request: ReissuePasswordRequest) {
        // Errors from the API call are not caught here and reach the caller as they are.
        api.validatePin(request)
    }
}
