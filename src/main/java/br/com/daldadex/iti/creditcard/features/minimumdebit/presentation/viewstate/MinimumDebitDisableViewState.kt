/*
 * Lists the states of a disable request. Init means no request has run yet, and success carries no
 * data.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate

sealed class MinimumDebitDisableViewState{
    object Init: MinimumDebitDisableViewState()
    object OnError: MinimumDebitDisableViewState()
    object OnNetworkError: MinimumDebitDisableViewState()
    object OnLoading: MinimumDebitDisableViewState()
    object OnSuccess: MinimumDebitDisableViewState()
}
