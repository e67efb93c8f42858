package br.com.daldadex.sdk.android.cloud.endpoint.client

import br.com.daldadex.sdk.android.cloud.endpoint.model.Link
import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequestBuilder
import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequestInfo
import br.com.daldadex.sdk.android.cloud.endpoint.response.CloudResponse
import br.com.daldadex.sdk.android.cloud.exception.CloudException
import br.com.daldadex.sdk.android.cloud.exception.ExceptionAdvice
import br.com.daldadex.sdk.android.cloud.internal.DEFAULT_LINKS
import br.com.daldadex.sdk.android.cloud.mock.CloudMockAdapter
import br.com.daldadex.sdk.android.cloud.print
import br.com.daldadex.sdk.android.cloud.utils.GSON
import br.com.daldadex.sdk.android.cloud.utils.HREF
import br.com.daldadex.sdk.android.cloud.utils.REL
import br.com.daldadex.sdk.android.cloud.utils.canRetry
import br.com.daldadex.sdk.android.cloud.utils.extractFromPath
import br.com.daldadex.sdk.android.cloud.utils.findUrl
import br.com.daldadex.sdk.android.cloud.utils.getByPath
import br.com.daldadex.sdk.android.cloud.utils.getDataPath
import br.com.daldadex.sdk.android.cloud.utils.getLinksManager
import br.com.daldadex.sdk.android.cloud.utils.toCloudRawResponse
import br.com.daldadex.sdk.android.cloud.utils.toJsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.util.UUID
import okhttp3.Request
import okhttp3.Response

private const val HEADER_CORRELATION_ID = "x-itau-correlationID"

/**
 * Carries out one call of the client: finds its address, builds and sends the request and reads the
 * answer into the call's type. [CloudSseAdapter] carries out the calls that stream server-sent events.
 */
open class BaseCloudAdapter(val cloudClientImpl: CloudClientImpl) {

    /**
     * Carries out the call, again while the failure allows a retry and the request has retries left;
     * a failure goes to the client's exception interceptor, or is thrown.
     */
    fun <ResponseType> methodCall(requestInfo: CloudRequestInfo): ResponseType {
        requestInfo.baseUrl = cloudClientImpl.baseUrl
        return try {
            relCall(requestInfo)
        } catch (e: CloudException) {
            if (e.canRetry() && requestInfo.retries > 0) {
                requestInfo.retries--
                methodCall(requestInfo)
            } else {
                cloudClientImpl._exceptionInterceptor?.intercept<ResponseType>(e, cloudClientImpl, requestInfo) ?: throw e
            }
        }
    }

    open fun <ResponseType> relCall(requestInfo: CloudRequestInfo): ResponseType {
        requestInfo.requestUrl = findUrl(requestInfo)
        val request = buildRequest(requestInfo).build()
        request.print()
        val mock = requestInfo.mock
        val mockLoader = cloudClientImpl.mockLoader
        val response = if (mock != null && mockLoader != null) {
            CloudMockAdapter(mockLoader).adapt(
                mock, request, if (requestInfo.isEntryPointCall) mock.entryPointFilePath else mock.relFilePath
            )
        } else {
            try {
                cloudClientImpl.httpClient.newCall(request).execute()
            } catch (e: IOException) {
                throw ExceptionAdvice.unexpectedException(e)
            }
        }
        return readResponse(response, requestInfo)
    }

    /** The request of the call, with a correlation id and the call's info as its tag. */
    protected fun buildRequest(requestInfo: CloudRequestInfo): Request.Builder =
        CloudRequestBuilder(requestInfo, cloudClientImpl._authenticationInterceptor).build()
            .header(HEADER_CORRELATION_ID, UUID.randomUUID().toString())
            .tag(CloudRequestInfo::class.java, requestInfo)

    /**
     * Reads an answer: an error status throws a [br.com.daldadex.sdk.android.cloud.exception.CloudHttpException];
     * otherwise the answer's links are kept and its data (under the data path) is read into the call's
     * type, wrapped in a [CloudResponse] where the call asks for one. A call typed [Response] gets the answer as is.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <ResponseType> readResponse(response: Response, requestInfo: CloudRequestInfo): ResponseType {
        if (requestInfo.responseType == Response::class.java && response.isSuccessful) {
            return response as ResponseType
        }
        val rawResponse = response.toCloudRawResponse().also { response.close() }
        if (!response.isSuccessful) {
            throw ExceptionAdvice.httpException(requestInfo, rawResponse, response)
        }
        val body = rawResponse.body?.toString(Charsets.UTF_8).orEmpty()
        return try {
            val links = parseLinks(body, requestInfo)
            getLinksManager(requestInfo).addLinks(links)
            val data = parseData(body, requestInfo)
                ?: throw ExceptionAdvice.bodyException(rawResponse, response, requestInfo, getDataPath(requestInfo))
            (if (requestInfo.isWrappedResponse) CloudResponse(data, rawResponse.headers, rawResponse.code, links)
            else data) as ResponseType
        } catch (e: JsonSyntaxException) {
            throw ExceptionAdvice.conversionException(e, rawResponse, response, requestInfo)
        }
    }

    /** The links listed under the links path of an answer's JSON [data]. */
    protected fun parseLinks(data: String, requestInfo: CloudRequestInfo): List<Link> {
        val linksPath = requestInfo.linksPath ?: cloudClientImpl.linksPath ?: DEFAULT_LINKS
        val links = data.toJsonElement()?.getByPath(linksPath)
        if (links == null || links.isJsonNull) return emptyList()
        if (!links.isJsonArray) {
            throw ExceptionAdvice.invalidLinksFormatException("The links under '$linksPath' are no list", requestInfo = requestInfo)
        }
        return links.asJsonArray.mapNotNull { link ->
            val name = (link as? JsonObject)?.get(REL)?.asString
            val href = (link as? JsonObject)?.get(HREF)?.asString
            if (name != null && href != null) Link(name, href) else null
        }
    }

    /** The data under the data path of an answer's JSON [data], read into the call's data type. */
    protected fun parseData(data: String, requestInfo: CloudRequestInfo): Any? =
        data.extractFromPath(getDataPath(requestInfo))?.let { GSON.fromJson<Any?>(it, requestInfo.dataType) }
}
