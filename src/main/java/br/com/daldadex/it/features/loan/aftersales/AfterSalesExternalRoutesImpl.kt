package br.com.daldadex.it.features.loan.aftersales

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.feature.routes.AfterSalesExternalRoutes
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcode
import br.com.daldadex.iti.reinsertion.domain.model.enums.RenegotiationFlowType
import br.com.daldadex.iti.reinsertion.routes.local.ReinsertionRoutes
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.loan.router.LoanOriginationRoutes

/**
 * The app's screens the after-sales feature opens: the renegotiation (reinsertion) home from an
 * overdue contract, the help page and chat, the bank slip payment by its digitable line and the
 * loan product by its code.
 */
class AfterSalesExternalRoutesImpl(
    private val modularizationRouter: ModularizationRouter,
    private val loanOriginationRoutes: LoanOriginationRoutes,
    private val reinsertionRoutes: ReinsertionRoutes
) : AfterSalesExternalRoutes {

    /** The "renegotiate" action of an overdue contract: the renegotiation flow loads the debts itself. */
    override fun createExternalRoutesIntent(context: Context, contractId: String): Intent =
        reinsertionRoutes.getRenegotiationRoute(context, RenegotiationFlowType.HOME)

    override fun openExternalPage(context: Context): Intent =
        modularizationRouter.openMainAttendanceFaq(context)

    override fun openChat(context: Context, messageGuidance: String?): Intent =
        modularizationRouter.openChat(context, messageGuidance)

    /** The bank slip payment with the digitable line already typed in. */
    override fun buildPaymentIntent(context: Context, digitableLine: String): Intent =
        NavigatePaymentBarcode().createInputIntent(context, digitableLine)

    override fun productIntent(context: Context, productCode: Int, fromContract: Boolean): Intent =
        loanOriginationRoutes.buildLoanIntentForCode(context, productCode, fromContract)
}
