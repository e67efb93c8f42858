/*
 * Lists the four states the texts-information view model publishes: loading, a general error, a
 * network error, and success carrying the mapped view data.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.presentation

import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextsInformationViewData

sealed class TextsInformationViewState {
    object OnLoading : TextsInformationViewState()
    object OnError : TextsInformationViewState()
    object OnNetworkError : TextsInformationViewState()
    data class OnSuccess(val data: TextsInformationViewData) : TextsInformationViewState()
}
