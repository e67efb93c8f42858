/*
 * Lists every state the reissue password screen can be in; Error carries the raw throwable,
 * PasswordError carries the reason response, and the object states carry no data.
 */
package br.com.daldadex.iti.creditcard.features.reissue.presentation

import br.com.daldadex.iti.creditcard.features.reissue.remote.model.ReasonsExceptionResponse

sealed class ReissueViewState {

    object Init : ReissueViewState()

    object Loading : ReissueViewState()

    data class Error(val error: Throwable) : ReissueViewState()

    object NetworkError : ReissueViewState()

    data class PasswordError(val reason: ReasonsExceptionResponse) : ReissueViewState()

    object Success : ReissueViewState()
}
