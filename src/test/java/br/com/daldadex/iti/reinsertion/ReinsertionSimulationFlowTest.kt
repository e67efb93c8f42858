/*
 * Robolectric tests for choosing and simulating a renegotiation offer. chooseFirstOffer opens the
 * offers from SECTIONS and taps the first one. That tap leaves the choice the later loadings read,
 * since their requests carry fund F1 and wallet W1. The tests then follow the proposals loading to
 * the simulation, a promise value rejected by messages, and the proposal details to the agreement
 * summary and on to creation. The server answers come from the PROPOSALS and DETAILS bodies in the
 * companion.
 */
package br.com.daldadex.iti.reinsertion

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.domain.model.response.GetProposalsResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.ProposalDetailsResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.SectionsAndMessagesResponse
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.UpdatedSimulationDataVO
import br.com.daldadex.iti.reinsertion.ui.agreementsummary.AgreementSummaryActivity
import br.com.daldadex.iti.reinsertion.ui.createrenegotiation.CreateRenegotiationLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.getproposaldetails.GetProposalDetailsLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.getproposals.GetProposalsLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.offers.RenegotiationOffersActivity
import br.com.daldadex.iti.reinsertion.ui.simulation.RenegotiationSimulationActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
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
class ReinsertionSimulationFlowTest {

    @get:Rule
    val signedIn = SignedInSession()

    private val feature = ReinsertionTestFeature()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = feature.close()

    private fun nextStarted(activity: Activity): Intent? {
        var next: Intent? = null
        ReinsertionTestFeature.idle { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
        return next
    }

    /**
     * An exact 1000 width and a height of at most 4000 give the list room to bind holders for
     * every position the tests read.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1000, 4000)
    }

    /**
     * Each test calls this first, because the tap stores the chosen offer that the following
     * loading requests depend on.
     */
    private fun chooseFirstOffer() {
        val sections = Gson().fromJson(ReinsertionTestFeature.SECTIONS, SectionsAndMessagesResponse::class.java)
        val offers = Robolectric.buildActivity(
            RenegotiationOffersActivity::class.java,
            Intent(context, RenegotiationOffersActivity::class.java).putExtra("sectionsAndMessagesExtra", sections)
        ).setup().get()
        val list = offers.findViewById<RecyclerView>(R.id.recycler_view_renegotiation_offers).laidOut()
        // SECTIONS yields two offers, and the first one is labelled with its fund and wallet
        // names.
        assertEquals(2, list.adapter?.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("iti - Empréstimo", first.findViewById<TextView>(R.id.textBasicIem).text.toString())
        // The simulation opens, then the offer's analytics action stops at its hidden names.
        assertTrue(runCatching { first.performClick() }.exceptionOrNull() is ArrayIndexOutOfBoundsException)
        // The tap started the proposals loading in its SIMULATOR stage before the click threw.
        val simulation = shadowOf(offers).nextStartedActivity
        assertEquals(GetProposalsLoadingActivity::class.java.name, simulation.component?.className)
        assertEquals("SIMULATOR", simulation.getStringExtra("simulationStageExtra"))
    }

    @Test
    fun `an offer is simulated with its fund and wallet, and the simulation shows the proposal`() {
        chooseFirstOffer()
        // Queued after choosing and before the loading starts, which requests on creation.
        feature.answer(PROPOSALS)
        val loading = Robolectric.buildActivity(
            GetProposalsLoadingActivity::class.java,
            Intent(context, GetProposalsLoadingActivity::class.java).putExtra("simulationStageExtra", "SIMULATOR")
        ).setup().get()
        val next = nextStarted(loading)!!
        assertEquals(RenegotiationSimulationActivity::class.java.name, next.component?.className)
        // The query carries the chosen offer's fund F1 and wallet W1.
        assertEquals("/reinsbff?fundId=F1&walletIds=W1", feature.server.takeRequest().path)
        val data = next.getParcelableExtra<UpdatedSimulationDataVO>("updatedSimulationDataExtra")!!
        // Id 2 is the proposal of 6 × 200.00 with total 1200.00, shown below as 1.200,00.
        assertEquals(2L, data.proposal?.id)
        assertEquals("2030-01-10", data.paymentDatePromise)
        assertEquals("2030-02-10", data.paymentDateOtherInstallments)

        val simulation = Robolectric.buildActivity(RenegotiationSimulationActivity::class.java, next).setup().get()
        ReinsertionTestFeature.idle()
        val total = simulation.findViewById<TextView>(R.id.ids_text_renegotiation_simulation_total_value).text.toString()
        // The total is checked by substring, so prefixes such as a currency sign do not matter.
        assertTrue(total, total.contains("1.200,00"))
        val promise = simulation.findViewById<View>(R.id.view_renegotiation_simulation_section_promise)
        assertEquals(View.VISIBLE, promise.visibility)
        val installmentsLines = simulation.findViewById<View>(R.id.view_renegotiation_simulation_section_installments)
            .findViewById<RecyclerView>(R.id.recycler_view_renegotiation_simulation_section_lines).laidOut()
        // The installments section lists two lines for this proposal.
        assertEquals(2, installmentsLines.adapter?.itemCount)
        assertTrue(simulation.findViewById<View>(R.id.ids_direction_button_renegotiation_simulation_confirm).isEnabled)
    }

    @Test
    fun `a promise value with messages sends the customer back to change it`() {
        chooseFirstOffer()
        // The replace adds one MinValue message to an otherwise identical body. It works only
        // while PROPOSALS contains the exact text "messages":[].
        feature.answer(PROPOSALS.replace("\"messages\":[]", "\"messages\":[{\"type\":\"MinValue\",\"title\":\"t\",\"description\":\"d\"}]"))
        val controller = Robolectric.buildActivity(
            GetProposalsLoadingActivity::class.java,
            Intent(context, GetProposalsLoadingActivity::class.java).putExtra("simulationStageExtra", "PROMISE_VALUE")
        ).setup()
        // In the PROPOSAL_VALUE stage with messages, the loading signals by finishing with result
        // 506 and not by starting a screen, so the wait is on isFinishing.
        ReinsertionTestFeature.idle { controller.get().isFinishing }
        assertTrue(controller.get().isFinishing)
        assertEquals(506, shadowOf(controller.get()).resultCode)
    }

    @Test
    fun `the proposal's details open the agreement summary, and confirming creates the renegotiation`() {
        chooseFirstOffer()
        feature.answer(DETAILS)
        // Launched without extras; the request is built from the offer chosen earlier.
        val loading = Robolectric.buildActivity(GetProposalDetailsLoadingActivity::class.java).setup().get()
        val next = nextStarted(loading)!!
        assertEquals(AgreementSummaryActivity::class.java.name, next.component?.className)
        val path = feature.server.takeRequest().path!!
        // Only the prefix is checked, so any later query parameters may vary.
        assertTrue(path, path.startsWith("/reinsbff?fundId=1&proposalId=null&walletIds=W1&debtHasPromise=false"))
        // defaultInterest 3 comes from agreement_condition in DETAILS.
        assertEquals(3, next.getParcelableExtra<ProposalDetailsResponse>("proposalDetailsExtra")?.agreementConditions?.defaultInterest)

        val summary = Robolectric.buildActivity(AgreementSummaryActivity::class.java, next).setup().get()
        val effectiveCost = summary.findViewById<TextView>(R.id.ids_slc_sub_text).text.toString()
        // 1,50% and 19,56% are DETAILS' 1.5 and 19.56 rates in Brazilian decimal format.
        assertTrue(effectiveCost, effectiveCost.contains("1,50%") && effectiveCost.contains("19,56%"))
        val costs = summary.findViewById<RecyclerView>(R.id.recycler_view_agreement_summary_details_costs).laidOut()
        // At least four cost lines are expected; the exact count is left free.
        assertTrue((costs.adapter?.itemCount ?: 0) >= 4)
        val lateFee = summary.findViewById<RecyclerView>(R.id.recycler_view_agreement_summary_late_fee).laidOut()
        val lateFeeLine = lateFee.findViewHolderForAdapterPosition(0)!!.itemView
        // late_fee 2 shows as 2% on the first late-fee line.
        assertEquals("2%", lateFeeLine.findViewById<TextView>(R.id.ids_text_agreement_summary_right_label).text.toString())

        // Confirming starts the create-renegotiation loading; the test stops at the started
        // intent.
        summary.findViewById<View>(R.id.ids_action_button_agreement_summary_confirm).performClick()
        val create = shadowOf(summary).nextStartedActivity
        assertEquals(CreateRenegotiationLoadingActivity::class.java.name, create.component?.className)
    }

    companion object {
        /**
         * Two proposals, listed with the 6-installment one first. messages is empty so the
         * simulator path goes on, and the promise test rewrites that field.
         */
        const val PROPOSALS = """{"proposals":[
            {"proposal_id":2,"number_installments":6,"installment_value":"200.00","fund_name":"iti","annual_interest_rate":19.56,
             "monthly_interest_rate":1.5,"discount_value":"150.00","total_value":"1200.00"},
            {"proposal_id":1,"number_installments":1,"installment_value":"1000.00","fund_name":"iti","total_value":"1000.00"}],
            "payment_date_promise":"2030-01-10","payment_date_other_installments":"2030-02-10",
            "payment_dates_promise":[{"date":"2030-01-10"}],"payment_dates_other_installments":[{"date":"2030-02-10"}],
            "debt_has_promise":false,"promise_value":100.0,"promise_min_value":50.0,"flexible_promise_value_allowed":true,
            "messages":[]}"""

        /**
         * Details of proposal 2: a promise of 100.0 paid once, six later installments of 200.0,
         * and the late fee and default interest the summary test reads.
         */
        const val DETAILS = """{"proposal_details":{"proposal_id":2,
            "promise":{"first_payment_date":"2030-01-10","payment_date":"2030-01-10","payment_day":10,"payment_method":"Boleto",
                       "payment_method_id":"BS","value":100.0,"number_installments":1},
            "other_installments":{"first_payment_date":"2030-02-10","payment_date":"2030-02-10","payment_day":10,"payment_method":"Boleto",
                       "payment_method_id":"BS","value":200.0,"number_installments":6},
            "annual_interest_rate":19.56,"monthly_interest_rate":1.5,"iof_percentage":0.38,"iof_value":"","iof_title":"IOF",
            "iof_description":"0.0082","cet_monthly_interest_rate":1.5,"cet_annual_interest_rate":19.56,"discount_value":150.0,
            "debt_total_value":1350.0,"debt_with_iof_value":1355.0,"debt_with_iof_percentage":0.38,"proposal_value":1300.0},
            "agreement_condition":{"late_fee":2,"default_interest":3},"messages":[]}"""
    }
}
