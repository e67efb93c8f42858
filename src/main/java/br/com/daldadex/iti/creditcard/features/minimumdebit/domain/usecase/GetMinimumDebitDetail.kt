/*
 * Wraps an injected suspending lambda as a callable object. Invoking it returns that lambda's
 * MinimumDebitDetailResponse unchanged, including any thrown exception.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase

import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.model.MinimumDebitDetailResponse

class GetMinimumDebitDetail(private val call: suspend () -> MinimumDebitDetailResponse) : suspend () -> MinimumDebitDetailResponse {
    override suspend fun invoke(): MinimumDebitDetailResponse = call()
}
