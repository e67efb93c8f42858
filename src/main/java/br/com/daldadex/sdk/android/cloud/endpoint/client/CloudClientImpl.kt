/*
 * Builds one OkHttp client from the builder's settings and hands out dynamic proxies of API
 * interfaces, whose calls an invocation handler routes back to this client. A request given
 * directly as a CloudRequest is wrapped in a CloudRequestInfo and run by an adapter chosen from
 * its connection type. Link managers are created lazily per entry point and shared under one lock.
 * Clearing a session empties a manager rather than removing it.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.client

import br.com.daldadex.sdk.android.cloud.endpoint.dns.DnsSelector
import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequest
import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequestInfo
import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import br.com.daldadex.sdk.android.cloud.endpoint.response.ResponseInterceptor
import br.com.daldadex.sdk.android.cloud.internal.DEFAULT_TIMEOUT
import br.com.daldadex.sdk.android.cloud.utils.createAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

/**
 * The cloud client: carries out requests against the base URL, keeping the links each entry point
 * (charon id) has answered with, so later requests can name a link (rel) instead of an address.
 */
class CloudClientImpl internal constructor(builder: CloudClient.Builder) : ICloudClient {

    val baseUrl: String = builder.baseUrl
    val linksPath: String? = builder.linksPath
    val dataPath: String? = builder.dataPath
    internal val mockLoader = builder.mockLoader
    internal val _responseInterceptor = builder.responseInterceptor
    internal val _exceptionInterceptor = builder.exceptionInterceptor
    internal val _authenticationInterceptor = builder.authenticationInterceptor

    /**
     * Keyed by charon id, with null allowed as a key of its own. Every access goes through a
     * synchronized block on this map.
     */
    private val linksManagers = HashMap<String?, ClientHateoasManager>()

    /**
     * ResponseInterceptor is added before the caller's own interceptors, so it sees each request
     * first. Each certificate adds one pattern and pin pair, and an empty list leaves pinning off.
     */
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        .retryOnConnectionFailure(builder.retryOnFailure)
        .dns(DnsSelector())
        .certificatePinner(CertificatePinner.Builder().apply {
            builder.certificates.forEach { add(it.pattern, it.pin) }
        }.build())
        .addInterceptor(ResponseInterceptor(this))
        .also { builder.okhttpInterceptors?.invoke(it) }
        .build()

    /** The links kept for the entry point [charonId]. */
    internal fun linksManager(charonId: String?): ClientHateoasManager =
        synchronized(linksManagers) { linksManagers.getOrPut(charonId) { ClientHateoasManager() } }

    @Suppress("UNCHECKED_CAST")
    override fun <T> api(apiInterface: Class<T>): T =
        Proxy.newProxyInstance(apiInterface.classLoader, arrayOf(apiInterface), InvocationHandlerImpl(this)) as T

    override fun <T : Any> api(apiInterface: KClass<T>): T = api(apiInterface.java)

    override fun <T> api(request: CloudRequest, typeToken: TypeToken<T>): T =
        api(CloudRequestInfo(request, typeToken.type))

    override fun <T> api(request: CloudRequest, classOfT: Class<T>): T = api(CloudRequestInfo(request, classOfT))

    override fun <T> api(cloudRequestInfo: ICloudRequestInfo): T {
        // The cast accepts only CloudRequestInfo instances; any other ICloudRequestInfo throws
        // ClassCastException here.
        val requestInfo = cloudRequestInfo as CloudRequestInfo
        return createAdapter(requestInfo.connectionType).methodCall(requestInfo)
    }

    /** Forgets the links of the entry point [charonId]; with no id, those of every entry point. */
    override fun clearSession(charonId: String?) {
        // A charon id that has no manager yet is ignored. A manager that exists stays in the map,
        // only emptied.
        if (charonId == null) clearAllSessions() else synchronized(linksManagers) { linksManagers[charonId]?.clear() }
    }

    override fun clearAllSessions() {
        synchronized(linksManagers) { linksManagers.values.forEach { it.clear() } }
    }
}
