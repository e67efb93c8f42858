/*
 * Holds optional environment settings for the backend client. initBackend leaves any null field
 * unset.
 */
package br.com.daldadex.iti.sdk.tetris2.legacy

import br.com.daldadex.sdk.android.url.UrlConfig

data class EnvConfig(
    val urlConfig: UrlsConfig? = null,
    val releaseUrl: UrlEnvironment? = null,
    val routerUrl: String? = null
) {
    /**
     * Only UrlsConfig.ITI maps to a UrlConfig. Any other value, or null, yields null, so no app
     * URL config is applied.
     */
    internal val appUrlConfig: UrlConfig? = if(urlConfig != null && urlConfig == UrlsConfig.ITI) {
        UrlConfig.BRAZIL_ITI_2
    } else null
}
