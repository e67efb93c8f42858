/*
 * Finds the maintenanceContracts child of the component as a LoanOriginationMaintenanceCardView.
 * The type comes from findViewById's generic return, so if the view has a different type, the call
 * fails with ClassCastException.
 */
package br.com.daldadex.iti.feature.customviews.home.contracts

import br.com.daldadex.iti.feature.customviews.maintenanceCard.LoanOriginationMaintenanceCardView
import br.com.daldadex.iti.loanOrigination.R

private class MaintenanceContractsLookup(private val component: LoanOriginationContractComponent) :
    () -> LoanOriginationMaintenanceCardView {

    override fun invoke(): LoanOriginationMaintenanceCardView = findMaintenanceContractsView()

    fun findMaintenanceContractsView(): LoanOriginationMaintenanceCardView =
        component.findViewById(R.id.maintenanceContracts)

}
