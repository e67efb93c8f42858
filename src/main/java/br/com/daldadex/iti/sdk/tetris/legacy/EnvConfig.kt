/*
 * Holds optional URL settings, which all default to null.
 */
package br.com.daldadex.iti.sdk.tetris.legacy

import br.com.daldadex.sdk.android.url.UrlConfig

 data class EnvConfig(
        private val urlConfig: UrlsConfig? = null,
        private val releaseUrl: UrlEnvironment? = null,
        private val routerUrl: String? = null){

    /**
     * Only ITI maps to a library UrlConfig; any other value or null gives null.
     */
    private val resolvedUrlConfig = when(urlConfig){
        UrlsConfig.ITI -> UrlConfig.BRAZIL_ITI_2
        else -> null
    }


}
