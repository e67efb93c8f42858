/*
 * Beagle action, registered as "OpenFinanceButtonAction", that starts the Intent from
 * openManageUserConsent of the injected router, passing along the opbContext string the action
 * carries.
 */
package br.com.daldadex.iti.feature.features.smarthome.action

import android.view.View
import br.com.daldadex.iti.feature.di.LoanKoinComponent
import br.com.daldadex.iti.feature.navigation.router.LoanOriginationExternalRoutes
import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.annotation.RegisterAction
import br.com.zup.beagle.android.widget.RootView
import org.koin.core.component.inject

@RegisterAction("OpenFinanceButtonAction")
data class OpenFinanceButtonAction(
    val opbContext: String,
    override var analytics: ActionAnalyticsConfig?,
) : AnalyticsAction, LoanKoinComponent {
    /**
     * Resolved lazily by Koin on first access, so the lookup happens only when execute runs.
     */
    val router: LoanOriginationExternalRoutes by inject()

    override fun execute(rootView: RootView, origin: View) {
        // opbContext is forwarded unchanged, and the root view's context both builds and launches
        // the Intent.
        rootView.context.startActivity(router.openManageUserConsent(rootView.context, opbContext))
    }
}
