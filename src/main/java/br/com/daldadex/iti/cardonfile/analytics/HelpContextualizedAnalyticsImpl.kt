/*
 * Reports three help-screen events to analytics. Each method builds one action through
 * CardOnFileBaseTracker under the "Informacoes" section and passes it straight to
 * ItauAnalytics.track.
 */
package br.com.daldadex.iti.cardonfile.analytics

import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class HelpContextualizedAnalyticsImpl(
    private val cardOnFileBaseTracker: CardOnFileBaseTracker,
    private val analytics: ItauAnalytics
) : HelpContextualizedAnalytics {
    override fun trackScreenShown() {
        // Sent as a click on "BotaoPerguntasFrequentes" rather than as a screen view.
        val action: Action = cardOnFileBaseTracker.clickAction("BotaoPerguntasFrequentes", arrayOf("Informacoes"))
        analytics.track(action)
    }

    override fun trackConfirmed() {
        val action: Action = cardOnFileBaseTracker.clickAction("BotaoFechar", arrayOf("Informacoes"))
        analytics.track(action)
    }

    override fun trackCancelled() {
        // Only this event is built as a screen view, with no button label.
        val action: Action = cardOnFileBaseTracker.screenViewAction(arrayOf("Informacoes"))
        analytics.track(action)
    }
}
