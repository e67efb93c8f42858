package br.com.daldadex.iti.sdk.simplelogin.data.source

import br.com.daldadex.sdk.android.url.UrlEnvironment

/** A backend environment the login screen offers. */
enum class EnvironmentOption(val environment: UrlEnvironment) {
    MOBILE(UrlEnvironment.MOBILE),
    CANARY(UrlEnvironment.CANARY),
    INTERNET(UrlEnvironment.INTERNET),
    PILOTO(UrlEnvironment.PILOTO)
}
