/*
 * Builds service instances for API classes and picks one of three back ends from the class's
 * @CloudApi awsType through RequestVerifier: Charon, plain Retrofit or the legacy provider.
 */
package br.com.daldadex.iti.sdk.tetris

import br.com.daldadex.iti.sdk.tetris.legacy.ItauSdkProvider
import br.com.daldadex.iti.sdk.tetris.retrofit.RetrofitProvider
import br.com.daldadex.iti.sdk.tetrissupport.BackendErrorInterceptor
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.sdk.android.core.endpoint.ErrorHandler
import retrofit2.Retrofit
import kotlin.reflect.KClass

internal class TetrisServiceApiBuilder(
    private val retrofit: Retrofit,
    private val errorInterceptor: BackendErrorInterceptor,
    private val requestVerifier: RequestVerifier
) : ServiceApiBuilder {

    override fun <T : Any> createService(api: KClass<T>): T {
        // The Charon check runs first. A class with no @CloudApi annotation, or with any other
        // awsType, falls through to the legacy provider.
        return when {
            requestVerifier.isCharonApi(api) -> createCharonService(api)
            requestVerifier.isUnprotectedApi(api) -> createRetrofitService(api)
            else -> createItauSdkService(api)
        }
    }

    private fun <T : Any> createCharonService(api: KClass<T>): T {
        // Reads the Tetris singleton, so Tetris.charon must already be assigned or this throws.
        return Tetris.charon.createService(api.java)
    }

    private fun <T : Any> createRetrofitService(api: KClass<T>): T {
        return RetrofitProvider.createService(api.java, retrofit)
    }

    private fun <T : Any> createItauSdkService(api: KClass<T>): T {
        // The injected error interceptor is used only here, wrapped in the backend error handler.
        return ItauSdkProvider.createApi(api.java, ItauSdkProvider.provideBackendErrorHandler(errorInterceptor) as ErrorHandler)
    }

}
