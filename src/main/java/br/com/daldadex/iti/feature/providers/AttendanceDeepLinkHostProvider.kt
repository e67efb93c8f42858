package br.com.daldadex.iti.feature.providers

/** Resolves a deep link host to the host app's route; empty when the app has none. */
interface AttendanceDeepLinkHostProvider {
    fun resolveHost(host: String): String
}
