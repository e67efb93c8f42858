package br.com.daldadex.sdk.android.cloud.endpoint.client

import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequest
import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import com.google.gson.reflect.TypeToken
import kotlin.reflect.KClass

/**
 * A in-application client request generator
 */
interface ICloudClient {

    /**
     * Creates a client which make requests to an API described by some interface.
     */
    fun <T> api(apiInterface: Class<T>): T

    /**
     * Creates a client which make requests to an API described by some interface.
     */
    fun <T : Any> api(apiInterface: KClass<T>): T

    /**
     * Executes a cloud request using a type token.
     */
    fun <T> api(
        request: CloudRequest,
        typeToken: TypeToken<T>
    ): T

    /**
     * Executes a cloud request, returning a result of the given class.
     */
    fun <T> api(
        request: CloudRequest,
        classOfT: Class<T>
    ): T

    /**
     * Executes the request described by the given request info.
     */
    fun <T> api(cloudRequestInfo: ICloudRequestInfo): T

    /**
     * Removes the current charon session from the client
     */
    fun clearSession(charonId: String? = null)

    fun clearAllSessions()
}
