/*
 * Initializes the open banking hub's Koin context from its params. navigate lets a caller act on a
 * new internal routes object through a callback.
 */
package br.com.daldadex.iti.feature.init

import br.com.daldadex.iti.feature.di.OpenBankingHubKoinContext
import br.com.daldadex.iti.feature.routes.OpenBankingHubRoutesInternal
import br.com.daldadex.iti.feature.routes.OpenBankingHubRoutesInternalInternalImpl

object OpenBankingHubFeature {

    fun initialize(params: OpenBankingHubParams) {
        OpenBankingHubKoinContext.initialize(params)
    }

    /**
     * Builds a fresh routes implementation on each call and passes it to the callback, then
     * returns whatever the callback returns.
     */
    fun navigate(navigateTo: (route: OpenBankingHubRoutesInternal) -> Unit) =
        navigateTo(OpenBankingHubRoutesInternalInternalImpl())
}
