/*
 * Immutable value holder for the auth, middleware and environment settings plus a backend error
 * interceptor; any of the four may be null.
 */
package br.com.daldadex.iti.sdk.tetris

import br.com.daldadex.iti.sdk.tetris.legacy.AuthConfig
import br.com.daldadex.iti.sdk.tetris.legacy.EnvConfig
import br.com.daldadex.iti.sdk.tetris.legacy.MiddlewareConfig
import br.com.daldadex.iti.sdk.tetrissupport.BackendErrorInterceptor

data class LegacyConfig(
    val authConfig: AuthConfig?,
    val middlewareConfig: MiddlewareConfig?,
    val envConfig: EnvConfig?,
    val errorInterceptor: BackendErrorInterceptor?
)
