/*
 * States the automatic debit detail screen can show; only OnSuccess carries data, the loaded
 * detail response.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.presentation

import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitDetailResponse

sealed class AutomaticDebitDetailViewState {
    object OnLoading : AutomaticDebitDetailViewState()
    /**
     * The response is non-null, so a missing detail must map to another state.
     */
    data class OnSuccess(val automaticDebitDetailResponse: AutomaticDebitDetailResponse) : AutomaticDebitDetailViewState()
    object OnError : AutomaticDebitDetailViewState()
    object OnNetworkError : AutomaticDebitDetailViewState()
}
