/*
 * Checks where the follow-up view model sends a chosen agreement, and the screens of the
 * navigation host. redirect takes the view model from the Koin container, gives it an agreement
 * parsed from JSON and returns the state it published. Side effects such as the stored bank slip
 * are read back from feature.provider. host builds NavigationHostActivity after a test has put the
 * destination and its data into feature.provider.
 */
package br.com.daldadex.iti.reinsertionaftersales

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertionaftersales.di.ReinsertionAfterSalesKoinContext
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementAfterSalesBankSlipVO
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementInstallmentsStatementVO
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.NavigationHostVO
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementsfollowup.AgreementsFollowUpRedirectionState
import br.com.daldadex.iti.reinsertionaftersales.ui.agreementsfollowup.AgreementsFollowUpViewModel
import br.com.daldadex.iti.reinsertionaftersales.ui.navigation.NavigationHostActivity
import com.daldadex.ids.components.IdsTabItem
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * After an agreement is chosen: where the follow-up sends it (bank slip, contacts, summary, hub, its
 * message), and the navigation host's screens.
 */
@RunWith(RobolectricTestRunner::class)
class ReinsertionAfterSalesFlowTest {

    private val feature = ReinsertionAfterSalesTestFeature()

    @After
    fun tearDown() = feature.close()

    /**
     * Gson builds the model from the same snake_case JSON the server sends.
     */
    private fun agreement(json: String) = Gson().fromJson(json, AgreementResponse::class.java)

    /**
     * setAgreement must come before publishRedirection. The state is read from
     * redirectionState.value straight after, so this relies on publishing on the calling thread;
     * null means nothing was published.
     */
    private fun redirect(agreement: AgreementResponse): AgreementsFollowUpRedirectionState? {
        val viewModel: AgreementsFollowUpViewModel = ReinsertionAfterSalesKoinContext.koinApp.koin.get()
        viewModel.setAgreement(agreement)
        viewModel.publishRedirection()
        return viewModel.redirectionState.value
    }

    /**
     * Parses the shared details sample into the response model.
     */
    private fun details() = Gson().fromJson(ReinsertionAfterSalesTestFeature.DETAILS, AgreementDetailsResponse::class.java)

    /**
     * setup runs the full start of the activity, so the provider must already hold the
     * destination.
     */
    private fun host(): NavigationHostActivity =
        Robolectric.buildActivity(NavigationHostActivity::class.java).setup().get()

    @Test
    fun `an iti agreement keeps its bank slip for the bank slip screen`() {
        val state = redirect(agreement(ReinsertionAfterSalesTestFeature.agreement()))
        assertTrue(state is AgreementsFollowUpRedirectionState.RenegotiationBankSlipRedirectionState)
        // The VO holds owner, installment value, wallet, digital line and due date from the
        // sample, and the view model stored it in the provider.
        assertEquals(
            AgreementAfterSalesBankSlipVO("iti", 99.5, "card", "34191790010104351004791020150008", "2026-12-20"),
            feature.provider.bankSlip
        )
    }

    @Test
    fun `a partner agreement sent to the call centre opens the contacts, a multiple one the hub`() {
        // Owner "recovery" with the call-centre status gives a contacts state that carries the
        // status, the owner and "Agreement", compared by data-class equality.
        val contacts = redirect(agreement(ReinsertionAfterSalesTestFeature.agreement(owner = "recovery", status = "OVERDUE_REDIRECT_TO_CALLCENTER")))
        assertEquals(
            AgreementsFollowUpRedirectionState.ContactsScreenRedirectionState("OVERDUE_REDIRECT_TO_CALLCENTER", "recovery", "Agreement"),
            contacts
        )
        // The same sample with multiple set to true goes to the hub instead.
        val hub = redirect(agreement(ReinsertionAfterSalesTestFeature.agreement(multiple = true)))
        assertTrue(hub is AgreementsFollowUpRedirectionState.HubRedirectionState)
    }

    @Test
    fun `a promise leads to the summary with its slip's line, wallet and due date in their places`() {
        // Type "Promise" gives a follow-up state whose summary holds the slip's fields.
        val state = redirect(agreement(ReinsertionAfterSalesTestFeature.agreement(type = "Promise")))
            as AgreementsFollowUpRedirectionState.ReinsertionFollowUpRedirectionState
        val summary = state.renegotiationSummaryVO!!
        assertEquals("34191790010104351004791020150008", summary.digitalLine)
        assertEquals("card", summary.walletName)
        assertEquals("2026-12-20", summary.dueDate)
        // A delta of 0.0 demands the exact value.
        assertEquals(99.5, summary.installmentValue, 0.0)
    }

    @Test
    fun `an agreement with a message shows it instead and keeps no bank slip, and no status publishes nothing`() {
        // dropLast(1) removes the sample's closing brace, so a bottom_sheet field can be appended
        // and the object closed again. This relies on the sample ending in "}".
        val withMessage = agreement(
            ReinsertionAfterSalesTestFeature.agreement().dropLast(1) +
                ""","bottom_sheet":{"title":"t","message":"m","type":"RecoveryException"}}"""
        )
        assertTrue(redirect(withMessage) is AgreementsFollowUpRedirectionState.ShowBottomSheetState)
        // When a message is shown, no bank slip is stored.
        assertNull(feature.provider.bankSlip)

        // With an empty status, redirect returns null because nothing was published.
        assertNull(redirect(agreement(ReinsertionAfterSalesTestFeature.agreement(status = ""))))
    }

    @Test
    fun `the host shows the contacts of the agreement's owner`() {
        // The provider's text carries the owner whose contacts the host lists.
        feature.provider.text = "recovery"
        feature.provider.navigationHost = NavigationHostVO("contacts")
        val activity = host()
        val list = activity.findViewById<RecyclerView>(R.id.rv_contacts_reinsertion)
        // Gives the list a size so it can lay out rows; the count of 3 is read from its adapter.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        assertEquals(3, list.adapter?.itemCount)
        assertEquals(
            activity.getString(R.string.contacts_reinsertion_after_sales_iti_header),
            activity.findViewById<TextView>(R.id.subtitle).text.toString()
        )
    }

    @Test
    fun `the host shows the statement's next installments, and the paid ones on their tab`() {
        val details = details()
        // The statement is built from the details' installments and agreement, so it matches the
        // shared sample.
        feature.provider.statement = AgreementInstallmentsStatementVO(installments = details.installments, agreement = details.agreement)
        feature.provider.navigationHost = NavigationHostVO("installment_screen")
        val activity = host()
        val title = activity.findViewById<TextView>(R.id.ids_text_hub_timeline_title)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_hub_timeline_installments_list)
        // Two next installments first; after the tab click the same list holds one paid
        // installment, and the title is formatted with "1".
        assertEquals(2, list.adapter?.itemCount)
        assertTrue(feature.pages.contains("TelaExtratodasParcelas"))

        // The tab click swaps the contents of the same RecyclerView rather than showing another
        // list.
        activity.findViewById<IdsTabItem>(R.id.ids_tab_item_hub_timeline_paid_installments).performClick()
        assertEquals(1, list.adapter?.itemCount)
        assertEquals(
            activity.getString(R.string.activity_installments_statement_timeline_paid_installments_title, "1"),
            title.text.toString()
        )
    }

    @Test
    fun `the host's bank slip screen stops at its hidden page tracking`() {
        feature.provider.bankSlip = AgreementAfterSalesBankSlipVO("iti", 99.5, "card", "3419", "2026-12-20")
        feature.provider.navigationHost = NavigationHostVO("bank_slip")
        // The host throws while showing the bank-slip destination; the stack frame shows the throw
        // comes from inside the bank-slip tracker.
        val stop = runCatching { host() }.exceptionOrNull()
        assertTrue(stop is ArrayIndexOutOfBoundsException)
        assertTrue(stop!!.stackTrace.any { it.className.endsWith("RenegotiationBankSlipTrackerImpl") })
    }
}
