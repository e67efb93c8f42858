/*
 * Lists the states an identity validation screen can be in; only Error carries data, the Throwable
 * behind the failure.
 */
package br.com.daldadex.iti.feature.ui.wayout.identification

internal sealed class IdentityValidationViewState {
    object Loading : IdentityValidationViewState()
    object LoadingSuccess : IdentityValidationViewState()
    object Success : IdentityValidationViewState()
    object Fraud : IdentityValidationViewState()
    data class Error(val cause: Throwable) : IdentityValidationViewState()
}
