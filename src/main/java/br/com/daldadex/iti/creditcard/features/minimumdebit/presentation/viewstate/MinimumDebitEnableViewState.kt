/*
 * Lists the states of an enable request. They mirror the disable states, with no payload on
 * success.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate

sealed class MinimumDebitEnableViewState{
    object Init: MinimumDebitEnableViewState()
    object OnError: MinimumDebitEnableViewState()
    object OnNetworkError: MinimumDebitEnableViewState()
    object OnLoading: MinimumDebitEnableViewState()
    object OnSuccess: MinimumDebitEnableViewState()
}
