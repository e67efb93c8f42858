package br.com.daldadex.iti.sdk.analytics.domain.model

/** Parameters sent along with every model they are given to (platform, environment …). */
open class AnalyticsContextData {

    private val params = linkedMapOf<String, String>()

    fun params(): Map<String, String> = params

    fun addParam(key: String, value: String) {
        params[key] = value
    }
}
