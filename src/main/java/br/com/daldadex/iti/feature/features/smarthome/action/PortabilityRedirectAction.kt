/*
 * Registers a Beagle action that, when executed, starts the portability flow. It gets the intent
 * for that flow from the Koin-injected loan origination router, built with the root view's
 * context.
 */
package br.com.daldadex.iti.feature.features.smarthome.action

import br.com.daldadex.iti.feature.di.LoanKoinComponent
import br.com.daldadex.iti.feature.navigation.router.LoanOriginationExternalRoutes
import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.annotation.RegisterAction
import br.com.zup.beagle.android.widget.RootView
import android.view.View
import org.koin.core.component.inject

@RegisterAction("PortabilityRedirectAction")
data class PortabilityRedirectAction(
    override var analytics: ActionAnalyticsConfig?
) : AnalyticsAction, LoanKoinComponent {

    /**
     * Declared in the body rather than the constructor, so it is resolved lazily on first use and
     * takes no part in the data class's equality or copy.
     */
    val router by inject<LoanOriginationExternalRoutes>()

    override fun execute(rootView: RootView, origin: View) {
        rootView.context.startActivity(router.openPortability(rootView.context))
    }
}
