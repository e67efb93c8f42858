/*
 * Reports analytics for the physical card query and incentive screens through CreditCardAnalytics.
 * Screen views go out as trackEvent under "CartaoCred", and the route and click methods send fixed
 * page and label pairs through trackError, with no state kept between calls.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

internal class PhysicalCardTracker(private val analytics: CreditCardAnalytics): CreditCardTracker(analytics) {
    fun trackQueryCard() {
        analytics.trackEvent("CartaoCred", "consulta-cartaofisico")
    }

    fun trackIncentiveView() {
        analytics.trackEvent("CartaoCred", "incentivo_fisico")
    }

    fun trackPrimaryRoute() {
        analytics.trackError("consulta-cartaofisico", "ErroGenerico")
    }

    fun trackAlternateRoute() {
        analytics.trackError("consulta-cartaofisico", "erroConexaoInternet")
    }

    /**
     * The same string is sent as both page name and label.
     */
    fun trackIncentiveClick() {
        analytics.trackError("incentivo_fisico", "incentivo_fisico")
    }

    companion object
}
