package br.com.daldadex.sdk.android.cloud.endpoint.client

import br.com.daldadex.sdk.android.cloud.endpoint.interceptor.IAuthenticationInterceptor
import br.com.daldadex.sdk.android.cloud.endpoint.interceptor.IExceptionInterceptor
import br.com.daldadex.sdk.android.cloud.endpoint.interceptor.IResponseInterceptor
import br.com.daldadex.sdk.android.cloud.endpoint.model.Certificate
import br.com.daldadex.sdk.android.cloud.mock.MockLoader
import okhttp3.OkHttpClient

/** Makes cloud clients: `CloudClient.Builder().baseUrl(url)…build()`. */
class CloudClient private constructor() {

    class Builder {
        internal var baseUrl: String = ""
        internal var retryOnFailure: Boolean = false
        internal var linksPath: String? = null
        internal var dataPath: String? = null
        internal var certificates: List<Certificate> = emptyList()
        internal var okhttpInterceptors: ((OkHttpClient.Builder) -> Unit)? = null
        internal var responseInterceptor: IResponseInterceptor? = null
        internal var exceptionInterceptor: IExceptionInterceptor? = null
        internal var authenticationInterceptor: IAuthenticationInterceptor? = null
        internal var mockLoader: MockLoader? = null

        /** The address the entry points (charon ids) hang from. */
        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        /** Whether a request is tried again when its connection fails. */
        fun retryOnFailure(retryOnFailure: Boolean) = apply { this.retryOnFailure = retryOnFailure }

        /** Where an answer's links are, unless a request says otherwise. */
        fun requestLinksPath(linksPath: String?) = apply { this.linksPath = linksPath }

        /** Where an answer's data is, unless a request says otherwise ("" for the whole answer). */
        fun requestDataPath(dataPath: String?) = apply { this.dataPath = dataPath }

        /** The certificate pins (host pattern and pin) the client's connections must match. */
        fun certificates(certificates: List<Certificate>) = apply { this.certificates = certificates }

        /** Lets the caller add to the OkHttp client the calls go through (interceptors and the like). */
        fun okhttpInterceptors(block: (OkHttpClient.Builder) -> Unit) = apply { okhttpInterceptors = block }

        fun responseInterceptor(interceptor: IResponseInterceptor?) = apply { responseInterceptor = interceptor }

        fun exceptionInterceptor(interceptor: IExceptionInterceptor?) = apply { exceptionInterceptor = interceptor }

        fun authenticationInterceptor(interceptor: IAuthenticationInterceptor?) =
            apply { authenticationInterceptor = interceptor }

        /** Where the answers of requests built with a mock are read from. */
        fun mockLoader(mockLoader: MockLoader?) = apply { this.mockLoader = mockLoader }

        fun build(): ICloudClient = CloudClientImpl(this)
    }
}
