/*
 * Groups the menu path, operation name, payload, extra headers and parameters of one request.
 */
package br.com.daldadex.iti.sdk.tetris2.charon.model

data class CharonRequest (
    val menuRelativePath: String,
    val operationName: String,
    val requestObject: Any?,
    val extraHeaders: Map<String, String>,
    val requestParams: Any?
)
