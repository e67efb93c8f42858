/*
 * Beagle action that opens the contract management screen for a contract id. The intent comes from
 * a routes object injected through Koin rather than from an activity factory.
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

@RegisterAction("ContractCardAction")
internal data class ContractCardAction(
    val contractId: Long,
    override var analytics: ActionAnalyticsConfig?
) : AnalyticsAction, LoanKoinComponent {

    /**
     * Koin's inject delegate is lazy, so the routes are resolved on first access inside execute,
     * not when the action is built.
     */
    val router: LoanOriginationExternalRoutes by inject()

    override fun execute(rootView: RootView, origin: View) {
        rootView.context.startActivity(
            router.openContractManagementActivity(
                rootView.context, contractId.toString()
            )
        )
    }
}
