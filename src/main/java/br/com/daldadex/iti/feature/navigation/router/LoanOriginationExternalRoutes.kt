/*
 * Declares the host-app screens that the loan origination feature can open. Every method but
 * openWayOutApi builds an Intent for the caller to start. openWayOutApi returns nothing, so its
 * implementation has to act by itself.
 */
package br.com.daldadex.iti.feature.navigation.router

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContractManagement
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationOverduePayment

/** The host screens the loan origination feature opens; the app hands its implementation in. */
interface LoanOriginationExternalRoutes {
    /**
     * Takes the contract id as a Long, while the other contract routes take it as a String.
     */
    fun openAfterSalesBankSlipOverdue(context: Context, overduePayment: LoanOriginationOverduePayment, contractId: Long): Intent
    fun openAfterSalesOverdueSimulation(context: Context, contractId: String): Intent
    fun openAfterSalesPaymentOptionsActivity(context: Context, contractManagementVO: LoanOriginationContractManagement): Intent
    fun openChatGate(context: Context, messageGuidance: String?): Intent
    fun openContractManagementActivity(context: Context, contractId: String): Intent
    fun openFraudError(context: Context, onRetryResultCode: Int): Intent
    fun openGenericError(context: Context, onRetryResultCode: Int): Intent
    fun openHomeGate(context: Context): Intent
    fun openMainAttendanceFaqGate(context: Context): Intent
    fun openManageUserConsent(context: Context, opbContext: String): Intent
    fun openNetworkError(context: Context, onRetryResultCode: Int): Intent
    fun openPortability(context: Context): Intent
    /**
     * The only route that returns no Intent.
     */
    fun openWayOutApi(context: Context)
}
