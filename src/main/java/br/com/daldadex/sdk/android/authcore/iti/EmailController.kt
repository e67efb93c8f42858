/*
 * Runs the backend's email-code send and validation requests as RxJava Singles, doing the request
 * on the io scheduler and delivering the result on the Android main thread. Callers share one
 * controller through getInstance.
 */
package br.com.daldadex.sdk.android.authcore.iti

import br.com.daldadex.sdk.android.authcore.ValidateTokenApi
import br.com.daldadex.sdk.android.authcore.iti.model.EmailCodeDTO
import br.com.daldadex.sdk.android.authcore.iti.model.EmailCodeResponseDTO
import br.com.daldadex.sdk.android.authcore.iti.model.EmailCodeValidationDTO
import br.com.daldadex.sdk.android.authcore.iti.model.EmailDTO
import br.com.daldadex.sdk.android.core.BackendClient
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EmailController {

    companion object {
        /**
         * Volatile so a thread reading outside the lock sees an instance written by another
         * thread.
         */
        @Volatile
        private var INSTANCE: EmailController? = null

        fun getInstance(): EmailController {
            return INSTANCE ?: synchronized(this) {
                EmailController().also { INSTANCE = it }
            }
        }
    }


    /**
     * Called inside each map below, so the lookup and request happen on the io thread after
     * subscription.
     */
    private fun api(): ValidateTokenApi =
        BackendClient.api(
            ValidateTokenApi::class.java
        )

    fun validateEmailCode(code: String): Single<EmailCodeValidationDTO> {
        // The request runs only on subscribe, and anything it throws reaches the subscriber as
        // onError.
        return Single.just(code)
            .map { s: String ->
                api().validateEmailCode(
                    EmailCodeDTO(
                        s
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendEmailCode(emailDTO: EmailDTO): Single<EmailCodeResponseDTO> {
        // The true value only starts the chain and is ignored; emailDTO is captured by the lambda.
        return Single.just(true)
            .map {
                api().sendEmailCode(
                    emailDTO
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
