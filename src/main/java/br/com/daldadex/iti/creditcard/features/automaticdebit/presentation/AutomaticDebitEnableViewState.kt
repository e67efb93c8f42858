/*
 * States of the automatic debit enable flow, where only OnSuccess carries data.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.presentation

import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.model.AutomaticDebitSuccessActivateViewData

sealed class AutomaticDebitEnableViewState {
    object Init : AutomaticDebitEnableViewState()
    object OnLoading : AutomaticDebitEnableViewState()
    /**
     * Holds view data, not the raw AutomaticDebitResponse, and it may be null, so the screen must
     * handle success with no data.
     */
    data class OnSuccess(val automaticDebitResponse: AutomaticDebitSuccessActivateViewData?) : AutomaticDebitEnableViewState()
    object OnError : AutomaticDebitEnableViewState()
    object OnNetworkError : AutomaticDebitEnableViewState()
}
