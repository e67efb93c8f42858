/*
 * Declares the after-sales screens the loan feature can open. Each method builds and returns an
 * Intent rather than starting anything, so the caller decides how to launch it.
 */
package com.daldadex.iti.features.loan.modules.loanAftersales

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.ContractManagementVO
import com.daldadex.iti.features.loan.ui.customviews.bankslip.BankSlipVO

/** The after-sales screens that the loan screens and the app's loan routes open (the app implements it). */
interface AfterSalesRoutes {
    fun openAfterSalesHome(context: Context): Intent
    fun openAfterSalesWithId(context: Context, id: String): Intent
    /**
     * The route is a numeric identifier, unlike the String id of openAfterSalesWithId.
     */
    fun openAfterSalesByRoute(context: Context, route: Long): Intent
    fun openBankSlip(context: Context, vo: BankSlipVO): Intent
    fun openOverdueSimulation(context: Context, contractId: Long): Intent
    fun openPaymentOptions(context: Context, vo: ContractManagementVO): Intent
    fun openContractManagement(context: Context, vo: ContractManagementVO): Intent
    /**
     * Overload taking only the contract id as a String, for callers without a
     * ContractManagementVO.
     */
    fun openContractManagement(context: Context, contractId: String): Intent
}
