/*
 * Implements the domain repository by passing each of its three suspending calls to the injected
 * remote source. Results and exceptions reach callers unchanged.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.data

import br.com.daldadex.iti.creditcard.features.minimumdebit.domain.MinimumDebitRepository
import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.model.MinimumDebitDetailResponse

class MinimumDebitRepositoryImpl(
    private val remoteSource: MinimumDebitRemoteSource
) : MinimumDebitRepository {
    override suspend fun getDetail(): MinimumDebitDetailResponse {
        return remoteSource.getDetail()
    }

    override suspend fun enable() {
        remoteSource.enable()
    }

    override suspend fun disable() {
        remoteSource.disable()
    }
}
