/*
 * Builds the routes of NavigationModule by calling its provider factories directly, with no
 * injection graph, and checks the intents they return. The after-sales routes are built once per
 * test instance and used in two ways. The app's loan routes wrap them, which is how the overdue
 * and contract cases reach them, and the home test calls them directly. The prepaid reissue route
 * and the credit card routes each come from their own factory.
 */
package br.com.daldadex.it.router.module

import android.app.Application
import android.content.Intent
import br.com.daldadex.it.features.loan.implementation.LoanOriginationExternalRoutesImpl
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationOverduePayment
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipNavigateBack
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipOverdueActivity
import br.com.daldadex.iti.feature.ui.contractmanagement.AfterSalesContractManagementActivity
import br.com.daldadex.iti.feature.ui.overdue.AfterSalesOverdueSimulationActivity
import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.debitcardmigration.presentation.loading.MigrationLoadingActivity
import com.daldadex.iti.features.creditcard.ui.views.home.CreditCardHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The routes the navigation module provides: after-sales as the app's loan routes use them, the prepaid reissue, the credit card's default. */
@RunWith(RobolectricTestRunner::class)
class NavigationModuleRoutesTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * create(module).get() runs the module's provider method once, so each test instance gets its
     * own after-sales routes object.
     */
    private val afterSalesRoutes = NavigationModule_ProvidesAfterSalesRoutesFactory.create(NavigationModule()).get()
    /**
     * The loan routes get the app router and the after-sales routes, and send their after-sales
     * navigation to the latter.
     */
    private val loanRoutes = LoanOriginationExternalRoutesImpl(ModularizationRouterImpl(), afterSalesRoutes)

    /**
     * Gives null for an implicit intent, so a wrong intent kind fails an equality assertion
     * instead of throwing.
     */
    private fun Intent.target() = component?.className

    /**
     * Only hasBankSlip changes between calls. The total 152.3, the date string and the digitable
     * line are the values the slip test expects to see in BankSlipVO.
     */
    private fun overdue(hasBankSlip: Boolean) = LoanOriginationOverduePayment(
        LoanOriginationOverduePayment.Type.SINGLE, 3, 152.3, 140.0, 8.3, 4.0, "2026-12-10", hasBankSlip, "23790.50400"
    )

    @Test
    fun overdueWithBankSlipOpensTheOverdueBankSlipWithTheSlip() {
        // 77L is the contract id. With a slip present, the test does not check it.
        val intent = loanRoutes.openAfterSalesBankSlipOverdue(context, overdue(hasBankSlip = true), 77L)

        assertEquals(AfterSalesBankSlipOverdueActivity::class.java.name, intent.target())
        // BankSlipVO is compared by equality, so the digitable line, the expiration date and the
        // value 152.3 must all be copied from the overdue payment.
        assertEquals(
            BankSlipVO(digitableLine = "23790.50400", expirationDate = "2026-12-10", value = 152.3),
            intent.getParcelableExtra<BankSlipVO>("ARGS_BANK_SLIP_DATA")
        )
        // From the overdue slip, back navigation is set to go to the contract home.
        assertEquals(AfterSalesBankSlipNavigateBack.TO_CONTRACT_HOME, intent.getSerializableExtra("ARGS_NAVIGATE_BACK"))
    }

    @Test
    fun overdueWithoutBankSlipOpensTheSimulationOfThatContract() {
        // The same call with hasBankSlip false switches to the simulation screen.
        val intent = loanRoutes.openAfterSalesBankSlipOverdue(context, overdue(hasBankSlip = false), 77L)

        assertEquals(AfterSalesOverdueSimulationActivity::class.java.name, intent.target())
        // The default 0L cannot equal 77L, so a missing extra fails the test.
        assertEquals(77L, intent.getLongExtra("ARGS_CONTRACT_ID", 0L))
    }

    @Test
    fun contractByIdOpensItsManagementAndTheHomeOpensWithoutOne() {
        // Here the contract id travels as the string "C-9", under the same key the simulation uses
        // for a long.
        val byId = loanRoutes.openContractManagementActivity(context, "C-9")
        val home = afterSalesRoutes.openAfterSalesHome(context)

        assertEquals(AfterSalesContractManagementActivity::class.java.name, byId.target())
        assertEquals("C-9", byId.getStringExtra("ARGS_CONTRACT_ID"))
        assertEquals(AfterSalesContractManagementActivity::class.java.name, home.target())
        // The home route opens the same management activity but without ARGS_CONTRACT_ID, which is
        // how it differs from the by-id route.
        assertEquals(false, home.hasExtra("ARGS_CONTRACT_ID"))
    }

    @Test
    fun prepaidReissueUnderMigrationOpensTheMigrationAndSaysWhetherToBlock() {
        // With both boolean flags true, the reissue route targets the migration loading screen.
        val intent = NavigationModule_ProvidesPrepaidV4RoutesFactory.create(NavigationModule()).get()
            .openPrepaidReissueFlow(context, true, true)

        assertEquals(MigrationLoadingActivity::class.java.name, intent.target())
        // The default false means only an extra that is really true passes.
        assertEquals(true, intent.getBooleanExtra("HAS_REASON_BLOCK_CARD", false))
    }

    @Test
    fun creditCardDeepLinkWithItsFeatureOffOpensTheCardHome() {
        // The credit card routes' default intent targets the card home.
        val intent = NavigationModule_ProvideCreditCardRoutesFactory.create(NavigationModule()).get().createDefaultIntent(context)

        assertEquals(CreditCardHomeActivity::class.java.name, intent.target())
    }
}
