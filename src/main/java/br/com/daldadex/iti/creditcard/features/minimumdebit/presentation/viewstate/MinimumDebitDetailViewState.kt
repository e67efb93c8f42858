/*
 * Models the minimum debit detail screen as four states. Only OnSuccess carries data: the fetched
 * response.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate

import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.model.MinimumDebitDetailResponse

sealed class MinimumDebitDetailViewState {
    object OnError: MinimumDebitDetailViewState()
    object OnNetworkError: MinimumDebitDetailViewState()
    object OnLoading: MinimumDebitDetailViewState()
    /**
     * The response is wrapped unchanged, so the screen reads the enabled flag straight from it.
     */
    data class OnSuccess(val minimumDebitDetailResponse: MinimumDebitDetailResponse): MinimumDebitDetailViewState()
}
