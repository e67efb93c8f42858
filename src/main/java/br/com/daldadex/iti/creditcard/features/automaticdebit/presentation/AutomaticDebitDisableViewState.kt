/*
 * States the automatic debit disable flow can show, none of which carry data.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.presentation

sealed class AutomaticDebitDisableViewState {
    object Init : AutomaticDebitDisableViewState()
    object OnLoading : AutomaticDebitDisableViewState()
    object OnSuccess : AutomaticDebitDisableViewState()
    object OnError : AutomaticDebitDisableViewState()
    object OnNetworkError : AutomaticDebitDisableViewState()
}
