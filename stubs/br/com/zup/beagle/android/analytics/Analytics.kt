// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
package br.com.zup.beagle.android.analytics

/** Whether an action's runs are reported, and with which attributes. */
sealed class ActionAnalyticsConfig {
    object Disabled : ActionAnalyticsConfig()

    data class Enabled(val attributes: List<String>? = null, val additionalEntries: Map<String, Any>? = null) : ActionAnalyticsConfig()
}

/** Receives the analytics records of the screens. */
interface AnalyticsProvider {
    fun createRecord(record: Map<String, Any?>)
}
