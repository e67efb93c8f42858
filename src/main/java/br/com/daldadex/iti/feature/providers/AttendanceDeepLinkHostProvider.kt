package br.com.daldadex.iti.feature.providers

/** Resolves a deeplink host to the host the app handles; empty when the app handles none. */
interface AttendanceDeepLinkHostProvider {
    fun resolveHost(host: String): String
}
