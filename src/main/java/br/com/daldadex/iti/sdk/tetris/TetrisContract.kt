/*
 * Base class whose protected helpers each pass a relative URL, operation name, model and extra
 * headers to one Charon send method and return its OkHttp Response unchanged. A subclass must
 * assign charon before it calls any helper.
 */
package br.com.daldadex.iti.sdk.tetris

import br.com.daldadex.iti.sdk.tetris.charon.Charon
import okhttp3.Response

open class TetrisContract {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and only
     * subclasses can assign it.
     */
    lateinit var charon: Charon
        protected set

    protected fun send(menuRelativeUrl: String, operationName: String, requestModel: Any?, extraHeaders: Map<String, String>): Response {
        return charon.sendRequest(menuRelativeUrl, operationName, requestModel, extraHeaders)
    }

    protected fun postWithBody(
            menuRelativeUrl: String,
            operationName: String,
            model: Any?,
            body: Any?,
            extraHeaders: Map<String, String>
    ): Response {
        return charon.sendRequestWithBody(menuRelativeUrl, operationName, model, body, extraHeaders)
    }

    protected fun putWithBody(
            menuRelativeUrl: String,
            operationName: String,
            model: Any?,
            body: Any?,
            extraHeaders: Map<String, String>
    ): Response {
        return charon.sendPutRequest(menuRelativeUrl, operationName, model, body, extraHeaders)
    }

    /**
     * Goes to sendPatchRequest, unlike postWithBody, which goes to sendRequestWithBody.
     */
    protected fun sendWithBody(menuRelativeUrl: String, operationName: String, model: Any?, body: Any?, extraHeaders: Map<String, String>): Response {
        return charon.sendPatchRequest(menuRelativeUrl, operationName, model, body, extraHeaders)
    }

    /**
     * Goes to sendRequestWithParams, while send passes the same arguments to sendRequest.
     */
    protected fun request(menuRelativeUrl: String, operationName: String, requestModel: Any?, extraHeaders: Map<String, String>): Response {
        return charon.sendRequestWithParams(menuRelativeUrl, operationName, requestModel, extraHeaders)
    }
}
