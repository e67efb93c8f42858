package br.com.daldadex.iti.setup.tracker

/** The app's tracker as the setup screens use it: a screen path, or an action with its path. */
interface SetupAnalytics {
    fun trackScreen(params: List<String>)
    fun trackAction(params: List<String>, extras: List<String>)
}
