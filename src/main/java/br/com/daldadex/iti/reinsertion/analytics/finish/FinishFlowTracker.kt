package br.com.daldadex.iti.reinsertion.analytics.finish

/**
 * The analytics of the finished flow screen.
 */
interface FinishFlowTracker {
    fun trackScreenView()

    fun trackGoHome()

    fun trackBackButton()
}
