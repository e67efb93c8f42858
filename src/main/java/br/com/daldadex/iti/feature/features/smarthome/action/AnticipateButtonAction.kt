/*
 * Beagle action registered as AnticipateButtonAction that, when triggered, starts the loading
 * payment options activity for the contract in its payload. It joins the Koin graph through
 * LoanKoinComponent so it can inject an external routes object, while the navigation itself goes
 * through the activity's own intent factory.
 */
package br.com.daldadex.iti.feature.features.smarthome.action

import android.view.View

import br.com.daldadex.iti.feature.di.LoanKoinComponent
import br.com.daldadex.iti.feature.domain.model.newhome.contract.ContractByCustomer
import br.com.daldadex.iti.feature.features.smarthome.ui.LoanOriginationLoadingPaymentOptionsActivity
import br.com.daldadex.iti.feature.navigation.router.LoanOriginationExternalRoutes
import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.annotation.RegisterAction
import br.com.zup.beagle.android.widget.RootView

import org.koin.core.component.inject

@RegisterAction("AnticipateButtonAction")
internal data class AnticipateButtonAction(
    val contract: ContractByCustomer,
    override var analytics: ActionAnalyticsConfig?
) : AnalyticsAction, LoanKoinComponent {

    val router: LoanOriginationExternalRoutes by inject()

    override fun execute(rootView: RootView, origin: View) {
        // The activity receives only the contract id, converted to a string, not the whole
        // contract object.
        rootView.context.startActivity(
            LoanOriginationLoadingPaymentOptionsActivity.newIntent(
                contract.id.toString(),
                rootView.context
            )
        )
    }
}
