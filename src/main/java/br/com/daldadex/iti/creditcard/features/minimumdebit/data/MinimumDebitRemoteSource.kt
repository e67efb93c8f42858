/*
 * Suspending contract for loading minimum-debit details and switching the feature on or off
 * remotely.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.data

import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.model.MinimumDebitDetailResponse

interface MinimumDebitRemoteSource {

    suspend fun getDetail(): MinimumDebitDetailResponse
    suspend fun enable()
    suspend fun disable()
}
