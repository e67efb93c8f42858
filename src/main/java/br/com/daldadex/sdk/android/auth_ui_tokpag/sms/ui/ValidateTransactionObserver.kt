/*
 * Handles the single result of authenticating the entered code. The loading view is hidden first.
 * A valid token then goes to the presenter's token action if one is set, or else to its
 * subscriber.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui

import br.com.daldadex.sdk.android.authcore.model.AuthenticationResponseDTO
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ValidateTransactionObserver(val presenter: CodeValidationPresenter): SingleObserver<AuthenticationResponseDTO> {

    override fun onSuccess(authenticationResponseDTO: AuthenticationResponseDTO) {
        presenter.view.hideLoadingView()
        if (authenticationResponseDTO.isValidToken) {
            // The token action takes priority, and the early return stops the subscriber branch
            // below from also running.
            presenter.onTokenAction?.let {
                presenter.view.validateCodeSuccess()
                it.onAction(0)
                return
            }
        }
        when {
            // A valid token with neither a token action nor a subscriber still ends in the
            // incorrect-code error.
            authenticationResponseDTO.isValidToken && presenter.subscriber != null -> {
                presenter.view.validateCodeSuccess()
                presenter.onSubscriberSuccess()
            }
            else -> presenter.view.showIncorrectCodeError()
        }
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
        presenter.view.hideLoadingView()
        presenter.view.showIncorrectCodeError()
    }
}
