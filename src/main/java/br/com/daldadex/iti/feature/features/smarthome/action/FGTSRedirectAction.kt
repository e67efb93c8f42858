/*
 * Beagle action with no payload beyond analytics that, when run, starts the FGTS anticipation
 * activity from the root view's context.
 */
package br.com.daldadex.iti.feature.features.smarthome.action

import android.view.View

import br.com.daldadex.iti.feature.features.fgts.LoanOriginationAnticipateFGTSActivity
import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.annotation.RegisterAction
import br.com.zup.beagle.android.widget.RootView

/**
 * Unlike the other actions in this package, no explicit name string is passed to RegisterAction
 * here.
 */
@RegisterAction
internal data class FGTSRedirectAction(
    override var analytics: ActionAnalyticsConfig?
) : AnalyticsAction {

    override fun execute(rootView: RootView, origin: View) {
        rootView.context.startActivity(
            LoanOriginationAnticipateFGTSActivity.newIntent(rootView.context)
        )
    }
}
