/*
 * Builds backend API clients and error handlers. createApi hands an interface class and a handler
 * to BackendClient. provideBackendErrorHandler lets an optional interceptor map errors first and
 * falls back to one shared evented handler.
 */
package br.com.daldadex.iti.sdk.tetris.legacy

import br.com.daldadex.iti.sdk.tetrissupport.BackendErrorInterceptor
import br.com.daldadex.sdk.android.core.BackendClient
import br.com.daldadex.sdk.android.core.DefaultEventedErrorHandler
import br.com.daldadex.sdk.android.core.endpoint.DefaultErrorHandler
import br.com.daldadex.sdk.android.core.endpoint.ErrorHandler
import br.com.daldadex.sdk.android.core.exception.BackendException

internal object ItauSdkProvider{

    fun<T> createApi(api: Class<T>, errorHandler: ErrorHandler): T{
        return BackendClient.api(api,errorHandler)
    }

    fun provideBackendErrorHandler(interceptor: BackendErrorInterceptor?): DefaultErrorHandler {
        return object : DefaultErrorHandler() {
            override fun handleError(cause: BackendException): Throwable {
                // If the interceptor is null or its mapError returns null, the cause goes to the
                // default handler instead.
                return interceptor?.mapError(cause)
                        ?: defaultErrorHandler.handleError(cause)
            }
        }
    }

    /**
     * Created on first use and shared by every handler this object returns.
     */
    private val defaultErrorHandler: DefaultEventedErrorHandler by lazy {
        DefaultEventedErrorHandler()
    }
}
