package br.com.daldadex.iti.creditcard.features.denied.remote

import br.com.daldadex.iti.creditcard.features.denied.data.DeniedRemoteSource
import br.com.daldadex.iti.creditcard.features.denied.remote.model.DeniedCreditResponse

/**
 * Implementation of the Denied Credit RemoteSource
 */
class DeniedCreditRemoteSourceImpl(private val api: DeniedCreditApi) : DeniedRemoteSource {

    /**
     * Override function of getDeniedCredit to call a service from card feature.
     */
    override suspend fun getDeniedCredit(): DeniedCreditResponse {
        return api.getNegatedScreenContent()
    }
}
