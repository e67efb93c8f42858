/*
 * Validates an entered email code through EmailController, allowing three tries per presenter.
 * Each try shows loading, runs the request on an io thread and delivers its result to an observer
 * on the main thread. A match closes the dialog as successful. Any other result shows either the
 * expired or the incorrect error, chosen by comparing the returned message with a string built by
 * decodeString. A request error, or a call made after the tries run out, closes the dialog as
 * failed.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.email.validateemailcode

import android.view.ViewConfiguration

import br.com.daldadex.sdk.android.authcore.iti.EmailController
import br.com.daldadex.sdk.android.authcore.iti.model.EmailCodeValidationDTO

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import crypto.DecodeState2

class ValidateEmailCodePresenter(private val view: ValidateEmailCodeContract.View):
    ValidateEmailCodeContract.Actions
{
    private var validateRemainingAttempts: Int

    init {
        this.validateRemainingAttempts = 3
    }

    override fun validateEmailCode(code: String) {
        if (validateRemainingAttempts > 0) {
            // The try is used up before the request runs, so failed and errored requests also
            // count. After three calls, the fourth one dismisses instead.
            validateRemainingAttempts--
            view.showLoadingView()
            val oberserver = EmailController.getInstance().validateEmailCode(code)
            oberserver.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getValidateEmailObserver())
        }
        else{
            view.dismissDialogOnFailure()
        }
    }

    private fun getValidateEmailObserver(): SingleObserver< EmailCodeValidationDTO> {

        return object : SingleObserver<EmailCodeValidationDTO> {
            // Seed used when decoding the obfuscated string constants
            private val decodeSeed = -6626325574409136567L

            override fun onSubscribe(d: Disposable) {
                //Do nothing
            }

            override fun onSuccess(emailCodeValidationDTO: EmailCodeValidationDTO) {
                view.hideLoadingView()
                // Comparing with true also treats a null match as a non-match.
                if(emailCodeValidationDTO.match == true){
                    view.dismissDialogOnSuccess()
                }
                else{
                    if(emailCodeValidationDTO.msgExpiredEmailToken.contentEquals(decodeString(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 58657, charArrayOf()).intern()
                        ))
                        view.showExpiredCodeError()
                    else
                        view.showIncorrectCodeError()

                }
            }

            override fun onError(e: Throwable) {
                view.dismissDialogOnFailure()
            }

            // Decodes an obfuscated string constant using the shared decoder state
            private fun decodeString(key: Int, data: CharArray): String {
                // The lock stops concurrent callers from overwriting the shared key and index
                // while the loop runs.
                synchronized(DecodeState2.lock) {
                    DecodeState2.key = key
                    val decoded = CharArray(data.size)
                    DecodeState2.index = 0
                    // Each char is XORed with its index times the key and then with decodeSeed,
                    // then truncated back to a char.
                    while (DecodeState2.index < data.size) {
                        decoded[DecodeState2.index] =
                            ((data[DecodeState2.index].code xor DecodeState2.index * DecodeState2.key).toLong() xor decodeSeed)
                                .toInt().toChar()
                        DecodeState2.index++
                    }
                    return String(decoded)
                }
            }
        }


    }

}
