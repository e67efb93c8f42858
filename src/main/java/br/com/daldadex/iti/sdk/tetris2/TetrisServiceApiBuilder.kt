/*
 * Creates API implementations by routing each interface on its CloudApi awsType: Charon types go
 * to the Tetris object's Charon, unprotected types to the given Retrofit, and all others to the
 * legacy provider with a backend error handler.
 */
package br.com.daldadex.iti.sdk.tetris2

import br.com.daldadex.iti.sdk.tetris2.legacy.ItauSdkProvider
import br.com.daldadex.iti.sdk.tetris2.retrofit.RetrofitProvider
import br.com.daldadex.iti.sdk.tetrissupport.BackendErrorInterceptor
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.sdk.android.core.endpoint.ErrorHandler
import retrofit2.Retrofit
import kotlin.reflect.KClass

internal class TetrisServiceApiBuilder(
    private val unprotectedRetrofit: Retrofit,
    private val errorInterceptor: BackendErrorInterceptor?
) : ServiceApiBuilder {

    private val requestVerifier = RequestVerifier()

    /**
     * Charon is checked first, and an unannotated interface falls through to the legacy branch.
     */
    override fun <T : Any> createService(api: KClass<T>): T = when {
        requestVerifier.isCharon(api) -> createCharonService(api)
        requestVerifier.isUnprotected(api) -> createRetrofitService(api)
        else -> createItauService(api)
    }

    /**
     * Reads the Tetris object's charon at call time, so Tetris.initialize must have run, even when
     * this builder came from another TetrisContract instance.
     */
    private fun <T : Any> createCharonService(api: KClass<T>) = Tetris.charon.createApi(api.java)

    private fun <T : Any> createRetrofitService(api: KClass<T>) =
        RetrofitProvider.createService(api.java, unprotectedRetrofit)

    private fun <T : Any> createItauService(api: KClass<T>) =
        ItauSdkProvider.createApi(api.java, ItauSdkProvider.provideBackendErrorHandler(errorInterceptor) as ErrorHandler)
}
