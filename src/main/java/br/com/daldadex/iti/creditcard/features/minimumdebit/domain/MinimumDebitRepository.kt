/*
 * Domain contract for reading minimum-debit details and enabling or disabling the feature by
 * suspension.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.domain

import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.model.MinimumDebitDetailResponse

interface MinimumDebitRepository {

    suspend fun getDetail(): MinimumDebitDetailResponse
    suspend fun enable()
    suspend fun disable()
}
