/*
 * Implements AutomaticDebitRemoteSource over the non-suspend AutomaticDebitApi by running a
 * simulate operation before each real one.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.remote

import br.com.daldadex.iti.creditcard.features.automaticdebit.data.AutomaticDebitRemoteSource
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitResponse

class AutomaticDebitRemoteSourceImpl(
    private val api: AutomaticDebitApi
) : AutomaticDebitRemoteSource {

    override suspend fun enableAutomaticDebit(): AutomaticDebitResponse {
        // Simulate comes first. If it throws, the real enable is never sent.
        api.enableSimulate()
        return api.enable()
    }

    override suspend fun disableAutomaticDebit() {
        api.disableSimulate()
        api.disable()
    }

}
