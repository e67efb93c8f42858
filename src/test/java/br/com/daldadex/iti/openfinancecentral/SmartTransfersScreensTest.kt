/*
 * Drives the smart transfers screens under Robolectric: the tabbed list, the details screen with
 * its rules, payment history, help and cancel flow, the cancel question across a recreation, the
 * details adapter's rebinding and the retry after a failed load. Each test enqueues responses on
 * the feature's mock server before building an activity, then waits with await for an adapter or
 * visibility change. RecyclerViews are measured and laid out by hand so their rows have view
 * holders, and started screens are read from the Robolectric shadow's recorded intents. Requests
 * are read back with takeRequest in the order they were made.
 */
package br.com.daldadex.iti.openfinancecentral

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import br.com.daldadex.iti.openfinancecentral.OpenFinanceCentralTestFeature.Companion.await
import br.com.daldadex.iti.openfinancecentral.OpenFinanceCentralTestFeature.Companion.idle
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersDetailsAdapter
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersItemDetailsType.StItemDetails
import br.com.daldadex.iti.openfinancecentral.presentation.smarttransfers.SmartTransfersOpenFinanceActivity
import br.com.daldadex.iti.openfinancecentral.presentation.smarttransfers.details.CancelSmartTransferActivity
import br.com.daldadex.iti.openfinancecentral.presentation.smarttransfers.details.SmartTransfersDetailsActivity
import br.com.daldadex.iti.openfinancecentral.presentation.timeline.TimelineOpenFinanceActivity
import br.com.daldadex.iti.openfinancecentral.presentation.timelinedetails.TimelineDetailsOpenFinanceActivity
import com.google.android.material.tabs.TabLayout
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmartTransfersScreensTest {

    /**
     * JUnit creates a new test object for each test, so each test gets its own server and its own
     * run of the central's init.
     */
    private val feature = OpenFinanceCentralTestFeature()

    @After
    fun tearDown() = feature.close()

    /**
     * Measures at exactly 1000 px wide and at most 4000 px tall, then lays out in that box, so
     * rows get view holders before they are looked up by adapter position.
     */
    private fun RecyclerView.layoutAll() {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1000, 4000)
    }

    @Test
    fun `the smart transfers show the active ones and the history in tabs, and a tap opens one's details`() {
        // Enqueued before the screen is built so the response is waiting when the screen asks for
        // the list; it holds one active transfer t1 and an empty history.
        feature.server.enqueue(MockResponse().setBody(LIST_JSON))
        val screen = Robolectric.buildActivity(SmartTransfersOpenFinanceActivity::class.java).setup().get()
        val pager = screen.findViewById<ViewPager2>(R.id.opfc_smart_transfers_pager)
        // The test takes the pager's adapter being set as the sign that the list response was
        // handled.
        await { pager.adapter != null }
        val tabs = screen.findViewById<TabLayout>(R.id.opfc_smart_transfers_tabs)
        assertEquals(2, tabs.tabCount)
        // Tab 0 holds the active transfers and tab 1 the history.
        assertEquals(screen.getString(R.string.opfc_smart_transfers_tab_history), tabs.getTabAt(1)!!.text)

        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; each page here is itself
        // a RecyclerView and must be laid out in turn.
        val pages = pager.getChildAt(0) as RecyclerView
        pages.layoutAll()
        val activePage = pages.findViewHolderForAdapterPosition(0)!!.itemView as RecyclerView
        activePage.layoutAll()
        // Position 0 of the active page is the single active transfer in LIST_JSON, whose destiny
        // text is formatted through the destiny string.
        val row = activePage.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(
            screen.getString(R.string.opfc_smart_transfers_tab_page_destiny, "Maria"),
            row.findViewById<TextView>(R.id.opfc_smart_transfers_tab_page_item_destiny).text.toString()
        )
        // The shadow records the started intent instead of opening the screen, so the target class
        // and its smart_transfer_id_key extra t1 can be checked.
        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SmartTransfersDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("t1", next.getStringExtra("smart_transfer_id_key"))

        // Switches to the history page without animation; laying out again gives page 1 a view
        // holder.
        pager.setCurrentItem(1, false)
        pages.layoutAll()
        val historyPage = pages.findViewHolderForAdapterPosition(1)!!.itemView as RecyclerView
        historyPage.layoutAll()
        // With history empty in LIST_JSON, the page's only row is the empty state carrying the
        // history empty description.
        assertEquals(
            screen.getString(R.string.opfc_smart_transfers_history_empty),
            historyPage.findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<TextView>(R.id.opfc_smart_transfers_empty_state_description).text.toString()
        )
    }

    @Test
    fun `a smart transfer's details list its rules and payments, and a payment opens its details`() {
        // The details screen asks for consent t1 through the consentId query, as the path check
        // below confirms.
        feature.server.enqueue(MockResponse().setBody(DETAILS_JSON))
        val screen = details()
        val rows = screen.findViewById<RecyclerView>(R.id.opfc_view_details)
        await { rows.adapter != null }
        assertEquals("/opbpcbff?consentId=t1", feature.server.takeRequest().path)

        rows.layoutAll()
        // Position 0 is the rule name row, whose first value comes from ruleName in DETAILS_JSON.
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(screen.getString(R.string.opfc_smart_transfers_details_rule_name), first.findViewById<TextView>(R.id.opfc_smart_label_item).text.toString())
        assertEquals("Regra", first.findViewById<TextView>(R.id.opfc_smart_first_value).text.toString())

        val history = screen.findViewById<RecyclerView>(R.id.opfc_rv_smart_transfers_history)
        history.layoutAll()
        // the year header and the concluded payment
        assertEquals(2, history.adapter!!.itemCount)
        // Position 1 is payment p1; clicking its container starts the payment details with
        // payment_id_key p1.
        history.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<View>(R.id.opfc_consent_payment_concluded_cl_container).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(TimelineDetailsOpenFinanceActivity::class.java.name, next.component!!.className)
        assertEquals("p1", next.getStringExtra("payment_id_key"))

        // The header's right icon asks the external routes for the help intent, so routes holds
        // only "help".
        screen.findViewById<View>(R.id.right_iti_icon).performClick()
        assertEquals(listOf("help"), feature.routes)
    }

    @Test
    fun `cancelling a smart transfer asks first, cancels it on the server and opens the cancelled screen`() {
        feature.server.enqueue(MockResponse().setBody(DETAILS_JSON))
        val screen = details()
        await { screen.findViewById<RecyclerView>(R.id.opfc_view_details).adapter != null }
        // Drains the details load so the next takeRequest returns the cancel call.
        feature.server.takeRequest()

        // Empty 200 response for the cancel call, enqueued before the tap so it is waiting when
        // the question is answered.
        feature.server.enqueue(MockResponse().setResponseCode(200))
        screen.findViewById<View>(R.id.opfc_smart_transfers_cancel_button).performClick()
        // Runs the pending transaction so the cancel question is attached before its view is
        // looked up.
        idle()
        // The newest fragment is taken to be the cancel question; its yes button triggers the
        // cancel.
        screen.supportFragmentManager.fragments.last().requireView()
            .findViewById<View>(R.id.opfc_cancel_smart_transfer_btn_yes).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null intent is kept
        // and the loop stops once it has one.
        await { next = next ?: shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(CancelSmartTransferActivity::class.java.name, next!!.component!!.className)
        val cancel = feature.server.takeRequest()
        // The cancel is a POST on the same consentId path the details load used.
        assertEquals("POST", cancel.method)
        assertEquals("/opbpcbff?consentId=t1", cancel.path)

        // Built from the intent the details screen started, so the cancelled screen receives the
        // same extras.
        val cancelled = Robolectric.buildActivity(CancelSmartTransferActivity::class.java, next).setup().get()
        cancelled.findViewById<View>(R.id.opfc_cancel_smart_transfer_show_history_button).performClick()
        // The history button starts the timeline screen; the close button then finishes the
        // cancelled screen.
        assertEquals(TimelineOpenFinanceActivity::class.java.name, shadowOf(cancelled).nextStartedActivity.component!!.className)
        cancelled.findViewById<View>(R.id.opfc_cancel_smart_transfer_close).performClick()
        assertTrue(cancelled.isFinishing)
    }

    @Test
    fun `the cancel question still cancels that smart transfer after the screen is turned`() {
        // Three responses, served in order: the first details load, the load after recreation, and
        // the cancel.
        feature.server.enqueue(MockResponse().setBody(DETAILS_JSON))
        feature.server.enqueue(MockResponse().setBody(DETAILS_JSON))
        feature.server.enqueue(MockResponse().setResponseCode(200))
        val controller = Robolectric.buildActivity(
            SmartTransfersDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SmartTransfersDetailsActivity::class.java).putExtra("smart_transfer_id_key", "t1")
        ).setup()
        await { controller.get().findViewById<RecyclerView>(R.id.opfc_view_details).adapter != null }
        controller.get().findViewById<View>(R.id.opfc_smart_transfers_cancel_button).performClick()
        // Runs the transaction so the question is showing before the screen is recreated.
        idle()

        // recreate destroys and rebuilds the activity as on a configuration change; the new screen
        // loads the details again with the second response, and the question fragment is expected
        // to come back in the fragment manager.
        val screen = controller.recreate().get()
        await { screen.findViewById<RecyclerView>(R.id.opfc_view_details).adapter != null }
        // Answering yes on the question that came back must still cancel consent t1.
        screen.supportFragmentManager.fragments.last().requireView()
            .findViewById<View>(R.id.opfc_cancel_smart_transfer_btn_yes).performClick()
        // Waits until both loads and the cancel have reached the server, then skips the two loads
        // to read the cancel.
        await { feature.server.requestCount == 3 }
        repeat(2) { feature.server.takeRequest() }
        val cancel = feature.server.takeRequest()
        assertEquals("POST", cancel.method)
        assertEquals("/opbpcbff?consentId=t1", cancel.path)
    }

    @Test
    fun `a detail row bound again for a value without a second one shows and reads no second value`() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Two rows built by hand: the first with a second value, the second without one.
        val adapter = SmartTransfersDetailsAdapter(
            arrayListOf(StItemDetails("Limite", "R$ 10,00", "por dia"), StItemDetails("Regra", "Mensal"))
        )
        // A single holder is bound to position 0 and then to position 1, as a recycled view would
        // be, so anything left over from the first row would show in the second.
        val holder = adapter.createItemViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)
        // After the rebind the second value view is hidden, and the content description joins only
        // the label and first value with a space, giving "Regra Mensal".
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.opfc_smart_second_value).visibility)
        assertEquals("Regra Mensal", holder.itemView.findViewById<View>(R.id.opfc_smart_ll_item).contentDescription)
    }

    @Test
    fun `details that fail to load show the retry view, which loads them again`() {
        // The first load gets HTTP 500 and the retry gets the details.
        feature.server.enqueue(MockResponse().setResponseCode(500))
        feature.server.enqueue(MockResponse().setBody(DETAILS_JSON))
        val screen = details()
        val retry = screen.findViewById<View>(R.id.opfc_smart_transfers_details_error_retry_view)
        await { retry.visibility == View.VISIBLE }
        // The cancel button stays hidden while the error view is shown.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.opfc_smart_transfers_cancel_button).visibility)

        // The retry sends a second request, answered by the second enqueued response; afterwards
        // the error view hides and the cancel button shows.
        retry.performClick()
        await { retry.visibility == View.GONE && screen.findViewById<RecyclerView>(R.id.opfc_view_details).adapter != null }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.opfc_smart_transfers_cancel_button).visibility)
    }

    /**
     * Builds the details screen for t1 with a full setup, so a response enqueued beforehand
     * answers its first load.
     */
    private fun details(): SmartTransfersDetailsActivity = Robolectric.buildActivity(
        SmartTransfersDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SmartTransfersDetailsActivity::class.java).putExtra("smart_transfer_id_key", "t1")
    ).setup().get()

    private companion object {
        // One active transfer and an empty history, which feed the tab and empty state checks.
        const val LIST_JSON = """{"actives":[{"transferId":"t1","destiny":"Maria","creationDate":"01/03/2024","status":"ativa"}],"history":[]}"""
        // One rule and one year section holding one concluded payment p1, which gives two history
        // rows: the year header and the payment.
        const val DETAILS_JSON = """{"ruleName":"Regra","installments":"12","receiver":"Maria","receiverCpf":"12345678901",
            "accountNumber":"123","branch":"0001","paymentList":[{"year":"2024","paymentList":[
            {"paymentId":"p1","amount":"R$ 10,00","status":"concluído","date":"05/03"}]}]}"""
    }
}
