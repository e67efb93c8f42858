/*
 * Beagle action that opens the abandoned-cart loan screen. When triggered, it builds an intent
 * from the proposals carried in its payload and starts that activity from the root view's context.
 */
package br.com.daldadex.iti.feature.features.smarthome.action

import android.view.View

import br.com.daldadex.iti.feature.domain.model.home.ProposalsResponse
import br.com.daldadex.iti.feature.features.abandonedcart.ui.LoanOriginationAbandonedCartActivity
import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.annotation.RegisterAction
import br.com.zup.beagle.android.widget.RootView

@RegisterAction("AbandonedCartAction")
internal data class AbandonedCartAction(
    val listProposalsResponse: ProposalsResponse?,
    override var analytics: ActionAnalyticsConfig?
) : AnalyticsAction {

    override fun execute(rootView: RootView, origin: View) {
        // When listProposalsResponse is null, run is skipped and no activity is started.
        val intent = listProposalsResponse?.run {
            // The proposals object is the receiver of run, so the whole object is handed to the
            // intent factory together with the context.
            LoanOriginationAbandonedCartActivity.createProposalsIntent(
                this,
                rootView.context
            )
        } ?: return
        rootView.context.startActivity(intent)
    }
}
