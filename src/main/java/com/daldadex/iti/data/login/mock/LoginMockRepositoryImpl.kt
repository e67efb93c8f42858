/*
 * Runs the same sign-in steps as LoginRepositoryImpl, lazily in fromCallable, over LoginApi and
 * the auth SDK. Its pre-login does not register a tracker with the SDK, so this class routes no
 * sign-in pages or clicks to analytics.
 */
package com.daldadex.iti.data.login.mock

import br.com.daldadex.sdk.android.authcore.AuthClient
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import com.daldadex.iti.data.login.LoginApi
import com.daldadex.iti.data.login.authPreLogin
import com.daldadex.iti.domain.login.LoginRepository
import com.daldadex.iti.domain.models.data.EncryptionResponse
import com.daldadex.iti.domain.models.data.login.MenuResponse
import com.daldadex.iti.domain.models.data.login.PreLoginItauDTO
import io.reactivex.Single

/** The [LoginRepository] of the "mock" environment: the same calls, without the sign-in tracker. */
class LoginMockRepositoryImpl(private val api: LoginApi) : LoginRepository {

    /**
     * Uses the shared authPreLogin, so the DTO reaches the SDK exactly as in the real repository.
     */
    override fun preLogin(
        preLogin: PreLoginItauDTO,
        subscriber: AuthenticatorSubscriber<AuthenticationResult>,
        isRetry: Boolean,
        isOnboarding: Boolean
    ): Single<Unit> = Single.fromCallable { authPreLogin(preLogin, subscriber, isOnboarding) }

    override fun getPreMenu(): Single<MenuResponse> = Single.fromCallable { api.getPreMenu() }

    /**
     * Performs the same key-access check as the real repository.
     */
    override fun checkUserToken(document: String): Single<Boolean> =
        Single.fromCallable { AuthClient.hasKeyAccess(document) }

    override fun encrypt(value: String): Single<EncryptionResponse> = Single.fromCallable { api.getEncryption(value) }
}
