/*
 * Handles a pay-now button, registered with Beagle, for one customer loan contract. When executed,
 * it reads the contract's overdue-installment status and starts an activity from the root view's
 * context, passing the contract id as a string. A single overdue installment opens the contract
 * info screen. Multiple overdue installments open the after-sales overdue simulation built by the
 * injected router. Any other status also opens contract info.
 */
package br.com.daldadex.iti.feature.features.smarthome.action

import br.com.daldadex.iti.feature.di.LoanKoinComponent
import br.com.daldadex.iti.feature.domain.model.newhome.contract.ContractByCustomer
import br.com.daldadex.iti.feature.domain.model.newhome.contract.ContractByCustomer.InstallmentOverdueStatus
import br.com.daldadex.iti.feature.features.smarthome.ui.LoanOriginationContractInfoActivity
import br.com.daldadex.iti.feature.navigation.router.LoanOriginationExternalRoutes
import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.annotation.RegisterAction
import br.com.zup.beagle.android.widget.RootView
import android.view.View
import org.koin.core.component.inject

@RegisterAction("PayNowButtonAction")
data class PayNowButtonAction(
    val contract: ContractByCustomer,
    override var analytics: ActionAnalyticsConfig?
) : AnalyticsAction, LoanKoinComponent {

    /**
     * Nothing starts when the contract has no overdue-installment data, so the button does nothing
     * for such contracts.
     */
    override fun execute(rootView: RootView, origin: View) {
        // Koin's inject is lazy, so the router is resolved only when the MULTIPLE branch reads it.
        val router by inject<LoanOriginationExternalRoutes>()
        contract.installmentOverdue?.let {
            when (it.status) {
                InstallmentOverdueStatus.SINGLE -> {
                    rootView.context.startActivity(
                        LoanOriginationContractInfoActivity.newIntent(contract.contractId.toString(), rootView.context)
                    )
                }
                InstallmentOverdueStatus.MULTIPLE -> {
                    rootView.context.startActivity(
                        router.openAfterSalesOverdueSimulation(rootView.context, contract.contractId.toString())
                    )
                }
                else -> {
                    rootView.context.startActivity(
                        LoanOriginationContractInfoActivity.newIntent(contract.contractId.toString(), rootView.context)
                    )
                }
            }
        }
    }
}
