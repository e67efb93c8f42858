/*
 * Data holder for an optional middleware URL and user agent, plus a production flag that is false
 * by default.
 */
package br.com.daldadex.iti.sdk.tetris.legacy

data class MiddlewareConfig(
        private var middlewareUrl: String? = null,
        private var userAgent: String? = null,
        private var isProd: Boolean = false
)
