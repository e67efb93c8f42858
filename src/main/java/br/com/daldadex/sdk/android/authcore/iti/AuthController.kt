/*
 * Wraps the request for the password's virtual keyboard in an RxJava Single, through a lazily
 * built single instance.
 */
package br.com.daldadex.sdk.android.authcore.iti

import br.com.daldadex.sdk.android.authcore.iti.model.KeyboardResponseDTO
import br.com.daldadex.sdk.android.authcore.iti.model.PreLoginDTO
import br.com.daldadex.sdk.android.authcore.login.data.AuthenticationApi
import br.com.daldadex.sdk.android.core.BackendClient
import io.reactivex.Single

/** The pre-login calls of the password logon: the virtual keyboard of the password. */
class AuthController private constructor() {

    /**
     * fromCallable makes the request only on subscription, once per subscriber, and an exception
     * from the API reaches onError.
     */
    fun getKeyboard(preLoginDTO: PreLoginDTO): Single<KeyboardResponseDTO> =
        Single.fromCallable { BackendClient.api(AuthenticationApi::class.java).requestKeyboard(preLoginDTO) }

    companion object {
        /**
         * lazy builds the instance on first use and, by default, does so only once across threads.
         */
        private val controller by lazy { AuthController() }

        @JvmStatic
        fun getInstance(): AuthController = controller
    }
}
