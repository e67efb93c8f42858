package br.com.daldadex.iti.sdk.tetris.charon

import br.com.daldadex.iti.sdk.tetris.charon.model.CharonRequest
import okhttp3.Response
import retrofit2.Retrofit

/**
 * Every send method wraps its arguments in a CharonRequest and passes it to client.makeSyncCall
 * together with one verb-specific builder from requestHelper. Only that builder differs between
 * the methods. sendRequestWithParams uses the GET builder and sendRequest uses the DELETE builder.
 * Both leave requestParams at its CharonRequest default, so a body cannot be supplied for GET or
 * DELETE through this class.
 */
class CharonImpl : Charon {
    /**
     * This field is lateinit and is never assigned in this class body. It must be set before
     * createService is called, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var retrofit: Retrofit
    /**
     * This field is read when a send method forms its bound reference, such as
     * requestHelper::createPostRequest. It must already be assigned by then, or
     * UninitializedPropertyAccessException is thrown before anything is sent.
     */
    private lateinit var requestHelper: RequestHelper
    /**
     * Every send method goes through this client, and each returns the okhttp3 Response directly
     * rather than through a callback. Like the other fields, it must be assigned before the first
     * send.
     */
    private lateinit var client: CharonClient

    /**
     * Creates a service with the appropriate API structure
     *
     * @param clazz The Retrofit implementation of the API
     * @param <T>   The type of the param
     * @return A service implemented from the parameter type
     */
    override fun <T> createService(clazz: Class<T>): T = retrofit.create(clazz)

    /**
     * Sends a GET request with only URL query parameters as a possibility of passing parameters to the request.
     *
     * @param menuRelativeUrl The final URL name of the endpoint.
     *
     * @param operationName The name of the operation of the request.
     *
     * @param requestObject The object of the request followed by the data needed.
     *
     * @param extraHeaders The Map<String, String> object of the operation. The headers that will be sent with the request.
     *
     * @return The Response object of the request given as parameter
     */
    override fun sendRequestWithParams(
        menuRelativeUrl: String,
        operationName: String,
        requestObject: Any?,
        extraHeaders: Map<String, String>
    ): Response =
        client.makeSyncCall(
            CharonRequest(
                menuRelativeUrl = menuRelativeUrl,
                operationName = operationName,
                requestObject = requestObject,
                extraHeaders = extraHeaders
            ),
            requestHelper::createGetRequestWith
        )

    /**
     * Sends a PATCH request with body parameters to be updated.
     *
     * @param menuRelativeUrl The final URL name of the endpoint.
     *
     * @param operationName The name of the operation of the request.
     *
     * @param requestObject The object of the request followed by the data needed.
     *
     * @param requestParams The body object to be updated or added to the given resource.
     *
     * @param extraHeaders The Map<String, String> object of the operation. The headers that will be sent with the request.
     *
     * @return The Response object of the request given as parameter
     */
    override fun sendPatchRequest(
        menuRelativeUrl: String,
        operationName: String,
        requestObject: Any?,
        requestParams: Any?,
        extraHeaders: Map<String, String>
    ): Response =
        client.makeSyncCall(
            CharonRequest(
                menuRelativeUrl = menuRelativeUrl,
                operationName = operationName,
                requestObject = requestObject,
                extraHeaders = extraHeaders,
                requestParams = requestParams
            ),
            requestHelper::createPatchRequest
        )

    /**
     * Sends a PUT request with body parameters with the resource to be replaced.
     *
     * @param menuRelativeUrl The final URL name of the endpoint.
     *
     * @param operationName The name of the operation of the request.
     *
     * @param requestObject The object of the request followed by the data needed.
     *
     * @param requestParams The body object with the resource to be replaced.
     *
     * @param extraHeaders The Map<String, String> object of the operation. The headers that will be sent with the request.
     *
     * @return The Response object of the request given as parameter
     */
    override fun sendPutRequest(
        menuRelativeUrl: String,
        operationName: String,
        requestObject: Any?,
        requestParams: Any?,
        extraHeaders: Map<String, String>
    ): Response =
        client.makeSyncCall(
            CharonRequest(
                menuRelativeUrl = menuRelativeUrl,
                operationName = operationName,
                requestObject = requestObject,
                extraHeaders = extraHeaders,
                requestParams = requestParams
            ),
            requestHelper::createPutRequest
        )

    /**
     * Sends a POST request with body parameters with the resource to be created.
     *
     * @param menuRelativeUrl The final URL name of the endpoint.
     *
     * @param operationName The name of the operation of the request.
     *
     * @param requestObject The object of the request followed by the data needed.
     *
     * @param requestParams The body object with the resource to be created.
     *
     * @param extraHeaders The Map<String, String> object of the operation. The headers that will be sent with the request.
     *
     * @return The Response object of the request given as parameter
     */
    override fun sendRequestWithBody(
        menuRelativeUrl: String,
        operationName: String,
        requestObject: Any?,
        requestParams: Any?,
        extraHeaders: Map<String, String>
    ): Response =
        client.makeSyncCall(
            CharonRequest(
                menuRelativeUrl = menuRelativeUrl,
                operationName = operationName,
                requestObject = requestObject,
                extraHeaders = extraHeaders,
                requestParams = requestParams
            ),
            requestHelper::createPostRequest
        )

    /**
     * Sends a DELETE request for the given resource.
     *
     * @param menuRelativeUrl The final URL name of the endpoint.
     *
     * @param operationName The name of the operation of the request.
     *
     * @param requestObject The object of the request followed by the data needed.
     *
     * @param extraHeaders The Map<String, String> object of the operation. The headers that will be sent with the request.
     *
     * @return The Response object of the request given as parameter
     */
    override fun sendRequest(
        menuRelativeUrl: String,
        operationName: String,
        requestObject: Any?,
        extraHeaders: Map<String, String>
    ): Response =
        client.makeSyncCall(
            CharonRequest(
                menuRelativeUrl = menuRelativeUrl,
                operationName = operationName,
                requestObject = requestObject,
                extraHeaders = extraHeaders
            ),
            requestHelper::createDeleteRequest
        )

    /**
     * The companion has no members, but it gives CharonImpl.Companion as a receiver that extension
     * functions can be declared on.
     */
    companion object
}
