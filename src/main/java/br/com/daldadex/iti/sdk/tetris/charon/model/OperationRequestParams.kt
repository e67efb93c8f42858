/*
 * Holds everything needed to build one operation request: optional menu links, base URL, operation
 * name, body, parameters, extra headers and the function that builds the OkHttp Request.
 */
package br.com.daldadex.iti.sdk.tetris.charon.model

import br.com.daldadex.iti.sdk.tetris.charon.menu.Links
import okhttp3.Request

data class OperationRequestParams(
    val menu: Links?,
    val baseRequestUrl: String,
    val operationName: String,
    val requestObject: Any?,
    val requestParams: Any?,
    val extraHeaders: Map<String, String>,
    val requestBuilder: (menuRoot: String, extraHeaders: Map<String, String>, requestBuilder: Request.Builder, operation: String, requestParams: String?) -> Request
)
