/*
 * Sends the credit-analysis screen's analytics: screen views go out through trackEvent under the
 * "CartaoCred" category, while button clicks go through trackError with the screen key first and
 * the button key second.
 */
package br.com.daldadex.iti.creditcard.features.analysiscredit.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class AnalysisCreditTracker(private val analytics: CreditCardAnalytics) :
    CreditCardTracker(analytics) {

    private companion object

    fun trackAnalysisOpened() {
        analytics.trackEvent(
            category = "CartaoCred",
            action = "pedidocartao_analise"
        )
    }

    fun trackCloseButtonClicked() {
        analytics.trackError(
            "pedidocartao_analise",
            "btn-fechar"
        )
    }

    /**
     * Forwards any button key as given, so a caller holding a nullable key, such as
     * ButtonsActionResponse.tracking, must resolve null before calling.
     */
    fun trackTracking(tracking: String) {
        analytics.trackError(
            "pedidocartao_analise",
            tracking
        )
    }

    /**
     * The push-notification views and clicks use their own screen keys, one for active and one for
     * inactive push.
     */
    fun trackPushActivatedViewed() {
        analytics.trackEvent(
            category = "CartaoCred",
            action = "pedidocartao_PA_pushativo"
        )
    }

    fun trackPushDeactivatedViewed() {
        analytics.trackEvent(
            category = "CartaoCred",
            action = "pedidocartao_PA_pushinativo"
        )
    }

    fun trackPushDeactivatedCloseClicked() {
        analytics.trackError(
            "pedidocartao_PA_pushinativo",
            "btn-fechar"
        )
    }

    fun trackPushActivateClicked() {
        analytics.trackError(
            "pedidocartao_PA_pushativo",
            "btn-ativar_push"
        )
    }
}
