/*
 * Sets up three HTTP paths in one initialize call: the legacy provider, the Charon cloud client
 * and a Retrofit instance for unprotected APIs, then installs the error tracker. initialize must
 * run before anything reads cloudClient, charon, charonBuilder or apiBuilder, because they are
 * lateinit and throw if read while unset. The logging-and-cache builder made first serves only the
 * unprotected Retrofit, and Charon gets its own builders. Subclasses can replace each step through
 * the protected open methods.
 */
package br.com.daldadex.iti.sdk.tetris2

import android.app.Application
import br.com.daldadex.iti.sdk.tetris2.charon.Charon
import br.com.daldadex.iti.sdk.tetris2.charon.CharonImpl
import br.com.daldadex.iti.sdk.tetris2.charon.extensions.setErrorTracker
import br.com.daldadex.iti.sdk.tetris2.charon.extensions.toCertificates
import br.com.daldadex.iti.sdk.tetris2.charon.extensions.withDefaultCertificates
import br.com.daldadex.iti.sdk.tetris2.legacy.ItauSdkProvider
import br.com.daldadex.iti.sdk.tetris2.okhttpclient.applyLoggingAndCache
import br.com.daldadex.iti.sdk.tetris2.okhttpclient.buildCharonClient
import br.com.daldadex.iti.sdk.tetris2.okhttpclient.buildClient
import br.com.daldadex.iti.sdk.tetris2.retrofit.RetrofitProvider
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.sdk.android.cloud.endpoint.client.CloudClient
import br.com.daldadex.sdk.android.cloud.endpoint.client.ICloudClient
import br.com.daldadex.sdk.android.core.BackendClient
import okhttp3.OkHttpClient

open class TetrisContract {
    lateinit var cloudClient: ICloudClient
        protected set

    lateinit var charon: Charon
    lateinit var apiBuilder: ServiceApiBuilder
        protected set

    open fun initialize(
        application: Application,
        tetrisConfig: TetrisConfig,
        legacyConfig: LegacyConfig,
        unprotectedConfig: UnprotectedConfig,
        charonConfig: CharonConfig
    ) {
        val clientBuilder = createOkHttpClientBuilder(application, tetrisConfig.httpLoggingLevel)
        initLegacy(application, legacyConfig)
        initCharon(charonConfig, tetrisConfig)
        initServiceApi(application, legacyConfig, unprotectedConfig, clientBuilder)
        setErrorTracker(tetrisConfig.errorTracker)
    }

    protected open fun createOkHttpClientBuilder(
        application: Application,
        httpLoggingLevel: HttpLoggingLevel
    ): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .applyLoggingAndCache(application, httpLoggingLevel)
    }

    lateinit var charonBuilder: OkHttpClient.Builder
    protected open fun initLegacy(application: Application, legacyConfig: LegacyConfig) {
        ItauSdkProvider.init2(application, legacyConfig.authConfig, legacyConfig.middlewareConfig, legacyConfig.envConfig)
    }

    protected open fun initCharon(charonConfig: CharonConfig, tetrisConfig: TetrisConfig) {
        cloudClient = CloudClient.Builder()
                .baseUrl(charonConfig.baseUrlOf())
                .retryOnFailure(true)
                .requestLinksPath(charonConfig.linksPath)
                .requestDataPath(charonConfig.requestDataPath)
                .let {
                    // With useDefaultCertificates the configured certificates are extended with
                    // the default set; otherwise only the configured ones are passed.
                    if(charonConfig.useDefaultCertificates)
                        it.certificates(charonConfig.certificates.toCertificates()
                                .withDefaultCertificates())
                    else
                        it.certificates(charonConfig.certificates.toCertificates())
                }
                .okhttpInterceptors { builder ->
                    builder.buildCharonClient(
                            secureStorageContract = charonConfig.storage,
                            appVersion = charonConfig.appVersion,
                            cypherInfo = charonConfig.cypherInfo
                    )
                    // Runs after the Charon setup on the same builder, so caller customizations
                    // are applied on top of it.
                    tetrisConfig.okHttpClientBuilder?.invoke(builder)
                    // Captured only here; if CloudClient has not run this callback by the time
                    // afterInitialize is invoked below, reading the lateinit charonBuilder throws.
                    charonBuilder = builder
                }
                .build()

        // Charon's client starts from a fresh builder rather than the logging-and-cache one, and
        // is tied to the same cloudClient and base URL.
        charon = CharonImpl.createOkHttpClient(OkHttpClient.Builder(), cloudClient)
                .let { CharonImpl.create(it, charonConfig.baseUrlOf(), cloudClient) }

        // The callback receives a newly built client from the captured Charon builder.
        tetrisConfig.afterInitialize?.invoke(charonBuilder.build(), charon)
    }

    protected open fun initServiceApi(
        application: Application,
        legacyConfig: LegacyConfig,
        unprotectedConfig: UnprotectedConfig,
        baseBuilder: OkHttpClient.Builder
    ) {
        // Unprotected APIs go through this Retrofit, whose client comes from the logging-and-cache
        // builder; the service builder also keeps the legacy error interceptor for the remaining
        // APIs.
        RetrofitProvider.buildRetrofit(
            unprotectedConfig.baseUrl,
            baseBuilder.buildClient()
        ).also { retrofit ->
            apiBuilder = TetrisServiceApiBuilder(retrofit, legacyConfig.errorInterceptor)
        }
    }

    /**
     * Clears Charon's session and resets the BackendClient singleton; charon must already be set,
     * so calling this before initialize throws.
     */
    fun reset2() {
        charon.clearSession()
        BackendClient.getInstance().reset()
    }
}
