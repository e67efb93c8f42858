// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
package br.com.zup.beagle.android.analytics

/** Whether an action's runs are reported, and with which attributes. */
sealed class ActionAnalyticsConfig {
    object Disabled : ActionAnalyticsConfig()

    data class Enabled(val attributes: List<String>? = null, val additionalEntries: Map<String, Any>? = null) : ActionAnalyticsConfig()
}

/** Which records a provider wants: screen records, and the attributes of each action type. */
interface AnalyticsConfig {
    var enableScreenAnalytics: Boolean?
    var actions: Map<String, List<String>>
}

/**
 * One analytics record: [type] "screen" (with the [screen] shown) or "action" (with the
 * [additionalEntries] of the action's analytics config).
 */
data class AnalyticsRecord(
    val type: String,
    val screen: String? = null,
    val additionalEntries: Map<String, Any>? = null,
)

/** Receives the analytics records of the screens. */
interface AnalyticsProvider {
    fun getConfig(): AnalyticsConfig? = null
    fun createRecord(record: AnalyticsRecord)
}
