/*
 * Sends feedback-dialog events to an optional analytics client, turning each callback into either
 * a tracked state or an action built on a state. When the client is null, every call does nothing.
 */
package br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.analytics

import br.com.daldadex.iti.collateral.analytics.CollateralAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.normalized
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toTrackingLabel

open class CollateralFeedbackTracker(
    private val analytics: ItauAnalytics?
) : br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model.CollateralFeedbackTracker {

    /**
     * The label joins both texts as "option _ comment" before normalizing, and a null argument
     * becomes the text "null": option "Bom" with no comment gives "Bom _ null".
     */
    override fun trackSelection(optionViewText: String?, comment: String?) {
        analytics?.track(
            CollateralAnalytics.buildAction(
                "$optionViewText _ $comment".normalized().toTrackingLabel(),
                CollateralAnalytics.getState("OQueEstaAchando")
            )
        )
    }

    override fun trackCancelled() {
        analytics?.track(
            CollateralAnalytics.getState("OQueEstaAchando")
        )
    }

    override fun trackDismissed() {
        analytics?.track(
            CollateralAnalytics.getState("ErroGenerico")
        )
    }

    override fun trackSent() {
        analytics?.track(
            CollateralAnalytics.getState("ErroDeConexao")
        )
    }

    override fun trackViewed() {
        analytics?.track(
            CollateralAnalytics.getState("ContarUmPoucoMais")
        )
    }

    /**
     * This is not part of the interface and subclasses may override it. It records free text as an
     * action on the same state that trackViewed sends.
     */
    open fun trackOpenField(openField: String) {
        analytics?.track(
            CollateralAnalytics.buildAction(
                openField.normalized().toTrackingLabel(),
                CollateralAnalytics.getState("ContarUmPoucoMais")
            )
        )
    }

}
