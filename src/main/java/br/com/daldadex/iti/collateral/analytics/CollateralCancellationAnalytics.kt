/*
 * Names the cancellation page and its button clicks after the given title and button text.
 */
package br.com.daldadex.iti.collateral.analytics

object CollateralCancellationAnalytics {
    fun screenEvent(title: String) = CollateralAnalytics.getState(title)

    fun buttonEvent(title: String, text: String) =
        CollateralAnalytics.buildAction(text, CollateralAnalytics.getState(title))
}
