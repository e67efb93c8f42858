package br.com.daldadex.sdk.android.url

/**
 * The backend environment the app talks to: the mobile production routers, the canary routers,
 * the internet routers or the piloto (pilot) routers.
 */
enum class UrlEnvironment {
    PILOTO,
    INTERNET,
    MOBILE,
    CANARY
}
