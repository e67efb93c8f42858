/*
 * Holds the middleware URL, user agent and production flag that initBackend copies onto the
 * backend builder.
 */
package br.com.daldadex.iti.sdk.tetris2.legacy

data class MiddlewareConfig(
    val middlewareUrl : String,
    val userAgent: String,
    val isProd: Boolean
)
