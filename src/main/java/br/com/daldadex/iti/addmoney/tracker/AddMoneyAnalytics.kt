package br.com.daldadex.iti.addmoney.tracker

/** Handed in by the app: the analytics the add money screens track through. */
interface AddMoneyAnalytics {
    fun fetchValue(path: String): String

    fun record(name: String)

    fun trackEvent(level: String?, group: String?, name: String?)

    fun trackPage(group: String, name: String, flowName: String?)

    fun trackScreen(group: String, name: String) = trackPage(group, name, null)

    fun trackAction(group: String, screen: String, action: String) = trackEvent(group, screen, action)

    fun formatAction(action: String): String = action

    fun setContext(path: String) = record(path)
}
