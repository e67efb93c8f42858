package br.com.daldadex.iti.sdk.tetris.charon.model

/**
 * Request object used to make operations
 */
data class CharonRequest(
    /**
     * A relative path to a menu operation, or a relative url from a menu.
     */
    val menuRelativeUrl: String,

    /**
     * The name of the operation to be called.
     **/
    val operationName: String,


    /**
     * Object to parse (body)
     */
    val requestObject: Any?,

    /**
     * Extra headers (Map<String, String>)
     */
    val extraHeaders: Map<String, String> = emptyMap(),

    /**
     * The parameter instance for this request.
     */
    val requestParams: Any? = null
)
