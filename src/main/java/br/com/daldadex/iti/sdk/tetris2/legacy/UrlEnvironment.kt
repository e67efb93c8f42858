/*
 * Mirrors the library's UrlEnvironment so callers can pick one without importing it. convert maps
 * each constant to the library constant of the same name.
 */
package br.com.daldadex.iti.sdk.tetris2.legacy

enum class UrlEnvironment {
    PILOTO, INTERNET, MOBILE, CANARY;

    /**
     * The when has no else branch, so a new constant here fails to compile until it is mapped.
     */
    fun convert(): br.com.daldadex.sdk.android.url.UrlEnvironment {
        return when (this) {
            PILOTO -> br.com.daldadex.sdk.android.url.UrlEnvironment.PILOTO
            INTERNET -> br.com.daldadex.sdk.android.url.UrlEnvironment.INTERNET
            MOBILE -> br.com.daldadex.sdk.android.url.UrlEnvironment.MOBILE
            CANARY -> br.com.daldadex.sdk.android.url.UrlEnvironment.CANARY
        }
    }
}
