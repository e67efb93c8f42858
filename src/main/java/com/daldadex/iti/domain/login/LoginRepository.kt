package com.daldadex.iti.domain.login

import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import com.daldadex.iti.domain.models.data.EncryptionResponse
import com.daldadex.iti.domain.models.data.login.MenuResponse
import com.daldadex.iti.domain.models.data.login.PreLoginItauDTO
import io.reactivex.Single

/** The sign-in's remote calls (the app's data module implements it). */
interface LoginRepository {
    /** Starts the pre-login of [preLogin]'s user; the auth SDK's answer reaches [subscriber]. */
    fun preLogin(
        preLogin: PreLoginItauDTO,
        subscriber: AuthenticatorSubscriber<AuthenticationResult>,
        isRetry: Boolean,
        isOnboarding: Boolean
    ): Single<Unit>

    /** The menu the pre-login opens (its features). */
    fun getPreMenu(): Single<MenuResponse>

    /** Whether the user of [document] has a token. */
    fun checkUserToken(document: String): Single<Boolean>

    /** [value] encrypted by the backend. */
    fun encrypt(value: String): Single<EncryptionResponse>
}
