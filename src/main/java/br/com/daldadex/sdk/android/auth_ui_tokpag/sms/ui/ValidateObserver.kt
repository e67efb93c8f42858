/*
 * Handles the single result of checking an entered code. Both paths hide the loading view first,
 * then show either success or an incorrect-code error.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.sms.ui

import br.com.daldadex.sdk.android.authcore.iti.model.PhoneCodeValidationVO
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ValidateObserver(val presenter: CodeValidationPresenter): SingleObserver<PhoneCodeValidationVO> {

    override fun onSuccess(phoneCodeValidationVO: PhoneCodeValidationVO) {
        presenter.view.hideLoadingView()
        // A null match counts the same as false and shows the incorrect-code error.
        if (phoneCodeValidationVO.match == true) {
            presenter.view.validateCodeSuccess()
        } else {
            presenter.view.showIncorrectCodeError()
        }
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        presenter.view.hideLoadingView()
        presenter.view.showIncorrectCodeError()
    }
}
