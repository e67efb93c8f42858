/*
 * Bundles the auth, middleware and environment settings with an optional backend error
 * interceptor, which is null when omitted.
 */
package br.com.daldadex.iti.sdk.tetris2

import androidx.annotation.RestrictTo

import br.com.daldadex.iti.sdk.tetris2.legacy.AuthConfig
import br.com.daldadex.iti.sdk.tetris2.legacy.EnvConfig
import br.com.daldadex.iti.sdk.tetris2.legacy.MiddlewareConfig
import br.com.daldadex.iti.sdk.tetrissupport.BackendErrorInterceptor

/**
 * Lint flags use of this from outside the library group.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class LegacyConfig(
    val authConfig: AuthConfig,
    val middlewareConfig: MiddlewareConfig,
    val envConfig: EnvConfig,
    val errorInterceptor: BackendErrorInterceptor? = null,
)
