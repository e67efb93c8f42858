/*
 * Beagle action, registered under the name "IconRightButtonAction", that launches the screen built
 * by openMainAttendanceFaqGate of the injected router whenever a server-driven screen triggers it.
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

@RegisterAction("IconRightButtonAction")
data class IconRightButtonAction(
    val description: String,
    override var analytics: ActionAnalyticsConfig?,
) : AnalyticsAction, LoanKoinComponent {

    /**
     * Koin injects this lazily, resolving it on first use inside execute.
     */
    val router: LoanOriginationExternalRoutes by inject()

    override fun execute(rootView: RootView, origin: View) {
        // The root view's context is used both to build the Intent and to start it.
        rootView.context.startActivity(router.openMainAttendanceFaqGate(rootView.context))
    }
}
