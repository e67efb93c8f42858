/*
 * Handles the single result of a request to send a code and reports it to the presenter's view. A
 * success includes whether this was a resend and how long the code lasts.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui

import br.com.daldadex.sdk.android.authcore.iti.model.ValidateCodeResponseDTO
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SendCodeObserver(private val presenter: CodeValidationPresenter, private val isResend: Boolean) : SingleObserver<ValidateCodeResponseDTO> {
    override fun onSuccess(responseDTO: ValidateCodeResponseDTO) {
        // The presenter can still reject a response that arrived without error, and that is
        // reported as a send error.
        if (!presenter.isResponseValidate(responseDTO)) {
            presenter.view.errorSend()
        } else {
            when (responseDTO.expirationTime > 0) {
                true -> presenter.view.successSend(isResend, responseDTO.expirationTime)
                // No usable expiration time in the response: use the default
                else -> presenter.view.successSend(isResend, 120)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
    }

    /**
     * A failed request shows the same send error as a rejected response.
     */
    override fun onError(e: Throwable) {
        presenter.view.errorSend()
    }
}
