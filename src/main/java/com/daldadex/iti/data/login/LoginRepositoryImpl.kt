/*
 * Serves the sign-in steps as RxJava Singles whose blocking work runs in fromCallable at subscribe
 * time. Pre-login goes through the auth SDK, the pre-menu and encryption go through LoginApi, and
 * the token check asks the SDK about the document's key access.
 */
package com.daldadex.iti.data.login

import android.content.Context
import br.com.daldadex.sdk.android.authcore.AuthClient
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.analytics.sdktracker.SdkAuthAdobeTracker
import com.daldadex.iti.data.session.PreMenuDataSource
import com.daldadex.iti.domain.login.LoginRepository
import com.daldadex.iti.domain.models.data.EncryptionResponse
import com.daldadex.iti.domain.models.data.login.MenuResponse
import com.daldadex.iti.domain.models.data.login.PreLoginItauDTO
import com.google.gson.Gson
import io.reactivex.Single

/** [LoginRepository] over [LoginApi], the auth SDK and the sign-in tracker. */
class LoginRepositoryImpl(
    private val api: LoginApi,
    private val preMenuDataSource: PreMenuDataSource,
    private val sdkAuthAdobeTracker: SdkAuthAdobeTracker,
    private val modularizationRouter: ModularizationRouter,
    private val context: Context
) : LoginRepository {

    override fun preLogin(
        preLogin: PreLoginItauDTO,
        subscriber: AuthenticatorSubscriber<AuthenticationResult>,
        isRetry: Boolean,
        isOnboarding: Boolean
    ): Single<Unit> = Single.fromCallable {
        // The tracker is registered before pre-login starts, so the SDK's sign-in pages and clicks
        // are reported through AdobeTracker during that flow.
        AuthClient.getInstance().setTrackerListener(sdkAuthAdobeTracker)
        authPreLogin(preLogin, subscriber, isOnboarding)
    }

    override fun getPreMenu(): Single<MenuResponse> = Single.fromCallable { api.getPreMenu() }

    /**
     * Emits the SDK's answer on whether access keys exist for this document.
     */
    override fun checkUserToken(document: String): Single<Boolean> =
        Single.fromCallable { AuthClient.hasKeyAccess(document) }

    override fun encrypt(value: String): Single<EncryptionResponse> = Single.fromCallable { api.getEncryption(value) }
}

/** Hands [preLogin] (its logon type and user, as the DTO serializes them) to the auth SDK's pre-login. */
internal fun authPreLogin(
    preLogin: PreLoginItauDTO,
    subscriber: AuthenticatorSubscriber<AuthenticationResult>,
    isOnboarding: Boolean
) {
    // Serializing with Gson applies the DTO's serialized names, so the fields are read back by the
    // same keys the JSON would carry, for example the logon type as an int from tipoLogon.
    val body = Gson().toJsonTree(preLogin).asJsonObject
    // The second argument is fixed to false, and the user goes to the SDK as a JSON object.
    AuthClient.Iti.preLogin(subscriber, false, body.get("tipoLogon").asInt, isOnboarding, body.getAsJsonObject("usuario"))
}
