/*
 * Sets up the auth client and the backend client, then creates API instances and error handlers on
 * top of them. init2 must call initAuth first, because initBackend reads
 * AuthClient.getInstance().authHandler while it configures the backend. createApi delegates to
 * BackendClient.api. provideBackendErrorHandler lets an optional interceptor map an error before
 * the shared default handler is used.
 */
package br.com.daldadex.iti.sdk.tetris2.legacy

import android.content.Context

import br.com.daldadex.iti.sdk.tetrissupport.BackendErrorInterceptor
import br.com.daldadex.sdk.android.auth_ui_tokpag.AuthUiManager
import br.com.daldadex.sdk.android.authcore.AuthClient
import br.com.daldadex.sdk.android.authcore.AuthFlowManager
import br.com.daldadex.sdk.android.core.BackendClient
import br.com.daldadex.sdk.android.core.DefaultEventedErrorHandler
import br.com.daldadex.sdk.android.core.endpoint.DefaultErrorHandler
import br.com.daldadex.sdk.android.core.endpoint.ErrorHandler
import br.com.daldadex.sdk.android.core.exception.BackendException
import br.com.daldadex.sdk.android.core.protocol.AuthProtocol

object ItauSdkProvider {

    /**
     * Built on first use and shared by every handler that provideBackendErrorHandler returns.
     */
    private val defaultErrorHandler: DefaultEventedErrorHandler by
        lazy { DefaultEventedErrorHandler() }

    fun <T> createApi(api: Class<T>, errorHandler: ErrorHandler): T {
        return BackendClient.api(api, errorHandler)
    }

    fun init2(
        context: Context,
        authConfig: AuthConfig,
        config: MiddlewareConfig,
        envConfig: EnvConfig
    ) {
        initAuth(authConfig)
        initBackend(context, authConfig, config, envConfig)
    }

    fun provideBackendErrorHandler(interceptor: BackendErrorInterceptor?) : DefaultErrorHandler {
        return object : DefaultErrorHandler() {
            override fun handleError(cause: BackendException): Throwable {
                // If the interceptor is null or its mapError returns null, the default handler
                // produces the Throwable.
                return interceptor?.mapError(cause) ?: defaultErrorHandler.handleError(cause)
            }
        }
    }

    private fun initBackend(
        context: Context,
        authConfig: AuthConfig,
        middlewareConfig: MiddlewareConfig,
        envConfig: EnvConfig
    ) {
        val extraConfig = BackendClient.Builder(context)
            .withLicensePathFromAssets(authConfig.licensePath)
            .withActivationKey(authConfig.activationKey)
            .extraConfiguration()

        // Each optional EnvConfig value is applied only when present. The middleware settings
        // below are always applied.
        envConfig.routerUrl?.let { extraConfig.withRouterUrl(it) }
        envConfig.appUrlConfig?.let { extraConfig.withAppUrlConfig(it) }
        envConfig.releaseUrl?.convert()?.let { extraConfig.withUrlEnvironment(it) }
        extraConfig.withMiddlewareUrl(middlewareConfig.middlewareUrl)
        extraConfig.withUserAgent(middlewareConfig.userAgent)
        // The cast throws ClassCastException if the auth handler does not implement AuthProtocol.
        extraConfig.withAuthProtocol(AuthClient.getInstance().authHandler as AuthProtocol)
        // Crypto payloads are turned on only when isProd is true.
        extraConfig.withUseCryptoPayload(middlewareConfig.isProd)
        // init() runs only after every option has been set on the builder.
        extraConfig.builder().init()
    }

    private fun initAuth(authConfig: AuthConfig) {
        AuthClient.builder()
            .withAuthFlowManager(AuthUiManager.newInstance() as AuthFlowManager)
            .withSimilityCustomerId(authConfig.similityCustomerId)
            .build()
    }

}
