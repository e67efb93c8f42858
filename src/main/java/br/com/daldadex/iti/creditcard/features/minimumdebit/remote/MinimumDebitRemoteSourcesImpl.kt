/*
 * Adapts MinimumDebitApi to MinimumDebitRemoteSource by passing each call straight through.
 * Exceptions from the API reach the caller, since nothing here catches them.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.remote

import br.com.daldadex.iti.creditcard.features.minimumdebit.data.MinimumDebitRemoteSource
import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.model.MinimumDebitDetailResponse

class MinimumDebitRemoteSourcesImpl(
    private val api: MinimumDebitApi
) : MinimumDebitRemoteSource {

    override suspend fun enable() {
        api.enable()
    }

    override suspend fun getDetail(): MinimumDebitDetailResponse = api.getDetails()

    override suspend fun disable() {
        api.disable()
    }
}
