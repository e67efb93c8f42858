/*
 * Robolectric tests for the screens after the simulation. They cover the follow-up with and
 * without a bank-slip summary, publishing a confirmed renegotiation as that summary, the create
 * loading, the post-sale fund loading and wallet choice, the network error and the FAQ flow. All
 * tests share a SignedInSession rule and a fresh ReinsertionTestFeature. The RenegotiationProvider
 * from the feature's Koin app is the shared state the screens write and the asserts read.
 */
package br.com.daldadex.iti.reinsertion

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.reinsertion.di.ReinsertionKoinContext
import br.com.daldadex.iti.reinsertion.domain.model.response.FaqListData
import br.com.daldadex.iti.reinsertion.domain.model.response.Question
import br.com.daldadex.iti.reinsertion.domain.model.response.RenegotiationIntentionResponse
import br.com.daldadex.iti.reinsertion.domain.model.vo.RenegotiationSummaryVO
import br.com.daldadex.iti.reinsertion.ui.contacts.ContactsRenegotiationActivity
import br.com.daldadex.iti.reinsertion.ui.createrenegotiation.CreateRenegotiationLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.createrenegotiation.CreateRenegotiationViewModel
import br.com.daldadex.iti.reinsertion.ui.faq.details.FaqDetailsActivity
import br.com.daldadex.iti.reinsertion.ui.faq.list.FaqListActivity
import br.com.daldadex.iti.reinsertion.ui.faq.loading.FaqLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.followup.ReinsertionFollowUpActivity
import br.com.daldadex.iti.reinsertion.ui.getfund.GetFundLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.selectwallet.SelectWalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import br.com.daldadex.sdk.android.core.SignedInSession

@RunWith(RobolectricTestRunner::class)
class ReinsertionFollowUpTest {

    @get:Rule
    val signedIn = SignedInSession()

    private val feature = ReinsertionTestFeature()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read resolves the provider from the feature's Koin app at that moment.
     * provider.summary and provider.fund show what the screens stored.
     */
    private val provider: RenegotiationProvider get() = ReinsertionKoinContext.koinApp.koin.get()

    @After
    fun tearDown() = feature.close()

    private fun nextStarted(activity: Activity): Intent? {
        var next: Intent? = null
        ReinsertionTestFeature.idle { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
        return next
    }

    /**
     * The due date 2030-01-10 appears as "10 janeiro" and 123.45 as "123,45" in the Brazilian
     * formats the first test checks.
     */
    private val summary = RenegotiationSummaryVO(
        digitalLine = "23793.38128 60000.000003 00000.000400 1 84340000012345",
        dueDate = "2030-01-10",
        installmentValue = 123.45,
        isInsurance = false,
        debtOwner = "iti",
        walletName = "Empréstimo",
        debtOrigin = "Empréstimo pessoal"
    )

    @Test
    fun `the follow-up shows the bank slip of the renegotiation and pays it with its digitable line`() {
        val followUp = Robolectric.buildActivity(
            ReinsertionFollowUpActivity::class.java, ReinsertionFollowUpActivity.newIntent(context, summary)
        ).setup().get()
        assertEquals(summary.digitalLine, followUp.findViewById<TextView>(R.id.text_view_content_transaction_data_digital_line).text.toString())
        assertEquals("10 janeiro", followUp.findViewById<TextView>(R.id.text_view_content_transaction_date_valid_value).text.toString())
        assertTrue(followUp.findViewById<TextView>(R.id.text_view_content_transaction_debt).text.toString().contains("123,45"))
        // Opening the follow-up with a summary also stores that summary in the provider.
        assertEquals(summary, provider.summary)

        // Copying puts the line on the clipboard, then the bank slip's analytics action stops at its hidden names.
        assertTrue(runCatching { followUp.findViewById<View>(R.id.reinsertion_copy_button).performClick() }.isFailure)
        // Read after the failed click: the line is on the clipboard, so copying ran before the
        // click threw.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(summary.digitalLine, clipboard.primaryClip?.getItemAt(0)?.text.toString())

        // Pay now also throws, but only after it has started the payment intent read on the next
        // line.
        assertTrue(runCatching { followUp.findViewById<View>(R.id.reinsertion_pay_now_button).performClick() }.isFailure)
        val payment = shadowOf(followUp).nextStartedActivity
        assertEquals(ReinsertionTestFeature.PAYMENT, payment.action)
        assertEquals(summary.digitalLine, payment.getStringExtra(ReinsertionTestFeature.LINE))
    }

    @Test
    fun `without a summary the follow-up shows the tips, and back closes the flow to the renegotiation home`() {
        // Launched with no intent, so there is no summary, and the no-data view with the tips
        // shows instead of the slip.
        val followUp = Robolectric.buildActivity(ReinsertionFollowUpActivity::class.java).setup().get()
        assertFalse(followUp.findViewById<View>(R.id.success_renegotiation_with_digital_line_data_view).visibility == View.VISIBLE)
        assertEquals(View.VISIBLE, followUp.findViewById<View>(R.id.success_renegotiation_with_no_data_view).visibility)
        // Back starts the renegotiation home with FLAG_ACTIVITY_CLEAR_TOP, so screens above an
        // existing home instance are dropped. It also sets result code 505 for the caller.
        followUp.onBackPressed()
        val home = shadowOf(followUp).nextStartedActivity
        assertEquals("HOME", home.getStringExtra("flowTypeExtra"))
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(505, shadowOf(followUp).resultCode)
    }

    @Test
    fun `a confirmed renegotiation keeps its bank slip as the summary, one without a slip keeps none`() {
        // Resolved from the same Koin app as provider, which is why publishing shows up in
        // provider.summary.
        val viewModel = ReinsertionKoinContext.koinApp.koin.get<CreateRenegotiationViewModel>()
        // A confirmed response without a bank slip returns null and leaves no summary.
        assertNull(viewModel.publishSummary(RenegotiationIntentionResponse("CONFIRMED", null)))
        assertNull(provider.summary)
        viewModel.publishSummary(
            RenegotiationIntentionResponse("CONFIRMED", RenegotiationIntentionResponse.BankSlip("123", "2030-01-10", 50.0))
        )
        assertEquals("123", provider.summary?.digitalLine)
        assertEquals(50.0, provider.summary!!.installmentValue, 0.0)
    }

    @Test
    fun `creating the renegotiation goes through the middleware client, which the test's builder cannot serve`() {
        // Launched without extras. The loading's call fails through the builder, so it ends on the
        // error screen with type API.
        val loading = Robolectric.buildActivity(CreateRenegotiationLoadingActivity::class.java).setup().get()
        val error = nextStarted(loading)
        assertEquals(ReinsertionTestFeature.ERROR, error?.action)
        assertEquals("API", error?.getStringExtra(ReinsertionTestFeature.ERROR_TYPE))
    }

    @Test
    fun `the post-sale loading keeps the wallets of the contract, or sends to the contacts when there are none`() {
        // The contract number extra picks the wallets that are kept: C2 gives W2 and the wallet
        // choice, while C9 gives none.
        feature.answer(ReinsertionTestFeature.SECTIONS)
        val withWallet = Robolectric.buildActivity(
            GetFundLoadingActivity::class.java,
            Intent(context, GetFundLoadingActivity::class.java).putExtra("contractNumber", "C2")
        ).setup().get()
        assertEquals(SelectWalletActivity::class.java.name, nextStarted(withWallet)?.component?.className)
        assertEquals(listOf("W2"), provider.fund?.wallets?.map { it.id })

        // Each loading makes its own request, so the answer is queued again.
        feature.answer(ReinsertionTestFeature.SECTIONS)
        val withoutWallet = Robolectric.buildActivity(
            GetFundLoadingActivity::class.java,
            Intent(context, GetFundLoadingActivity::class.java).putExtra("contractNumber", "C9")
        ).setup().get()
        assertEquals(ContactsRenegotiationActivity::class.java.name, nextStarted(withoutWallet)?.component?.className)
        // Going to contacts also finishes the loading.
        assertTrue(withoutWallet.isFinishing)
    }

    @Test
    fun `a lone wallet is shown selected`() {
        feature.answer(ReinsertionTestFeature.SECTIONS)
        val loading = Robolectric.buildActivity(
            GetFundLoadingActivity::class.java,
            Intent(context, GetFundLoadingActivity::class.java).putExtra("contractNumber", "C2")
        ).setup().get()
        // Builds the wallet screen from the intent the loading started, so it gets the same
        // extras.
        val wallets = Robolectric.buildActivity(SelectWalletActivity::class.java, nextStarted(loading)).setup().get()
        ReinsertionTestFeature.idle()
        // With W2 as the only wallet, its card's radio button is already checked without a tap.
        assertTrue(wallets.findViewById<RadioButton>(R.id.card_wallet_title_radiobutton).isChecked)
    }

    @Test
    fun `no connection opens the network error screen`() {
        // Shutting the server down first makes the request fail to connect, which the loading
        // reports as NETWORK rather than API.
        feature.server.shutdown()
        val loading = Robolectric.buildActivity(GetFundLoadingActivity::class.java).setup().get()
        val error = nextStarted(loading)
        assertEquals(ReinsertionTestFeature.ERROR, error?.action)
        assertEquals("NETWORK", error?.getStringExtra(ReinsertionTestFeature.ERROR_TYPE))
    }

    @Test
    fun `the FAQ is loaded, listed by topic and a question opens its answers`() {
        // One topic with one question and one answer, so position 0 of the list is that question.
        feature.answer("""{"data":[{"title":"Renegociação","questions":[{"question":"Como pagar?","answers":["Com o boleto."]}]}]}""")
        val loading = Robolectric.buildActivity(FaqLoadingActivity::class.java).setup().get()
        val list = nextStarted(loading)!!
        assertEquals(FaqListActivity::class.java.name, list.component?.className)
        assertEquals("Renegociação", list.getParcelableArrayListExtra<FaqListData>("FAQ_LIST")?.first()?.title)

        val faqList = Robolectric.buildActivity(FaqListActivity::class.java, list).setup().get()
        val questions = faqList.findViewById<RecyclerView>(R.id.recycler_view_faq_list)
        questions.measure(0, 0)
        // Layout is required, otherwise findViewHolderForAdapterPosition(0) would return null.
        questions.layout(0, 0, 1000, 2000)
        questions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = shadowOf(faqList).nextStartedActivity
        assertEquals(FaqDetailsActivity::class.java.name, details.component?.className)

        val faqDetails = Robolectric.buildActivity(FaqDetailsActivity::class.java, details).setup().get()
        assertEquals("Como pagar?", faqDetails.findViewById<TextView>(R.id.faq_title).text.toString())
        // Tapping thumbs up selects it and leaves thumbs down unselected.
        faqDetails.findViewById<View>(R.id.thumbs_up).performClick()
        assertTrue(faqDetails.findViewById<View>(R.id.thumbs_up).isSelected)
        assertFalse(faqDetails.findViewById<View>(R.id.thumbs_down).isSelected)
        // The extra equals a Question built from the JSON, so the details screen received exactly
        // the tapped question.
        assertEquals(Question("Como pagar?", listOf("Com o boleto.")), details.getParcelableExtra<Question>("modelParam"))
    }
}
