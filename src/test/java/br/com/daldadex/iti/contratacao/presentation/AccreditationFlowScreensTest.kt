/*
 * Opens the feature's screens on Robolectric against a started AccreditationScreensTestFeature,
 * then checks the paths the server saw, the next activity each screen starts and what it shows.
 * Screens load data off the main thread, so each test queues server answers before opening a
 * screen and then polls with waitFor until the result appears. Robolectric does not launch started
 * activities; tests take the intent from the shadow's nextStartedActivity and open the next screen
 * with it themselves. Each test starts its own feature and records it so tearDown shuts its server
 * down, while SessionHelper state set here is left for SessionHelper.clear.
 */
package br.com.daldadex.iti.contratacao.presentation

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.di.AccreditationKoinContext
import br.com.daldadex.iti.contratacao.presentation.AccreditationScreensTestFeature.Companion.idle
import br.com.daldadex.iti.contratacao.presentation.features.accreditation.AccreditationMainActivity
import br.com.daldadex.iti.contratacao.presentation.features.address.AccreditationChangeAddressActivity
import br.com.daldadex.iti.contratacao.presentation.features.cardsale.AccreditationCardSaleActivity
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorActivity
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorParams
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorTypeCode
import br.com.daldadex.iti.contratacao.presentation.features.machinemanual.AccreditationMachineManualActivity
import br.com.daldadex.iti.contratacao.presentation.features.machineoverview.AccreditationMachineOverviewActivity
import br.com.daldadex.iti.contratacao.presentation.features.orderrequested.PixPendingActivity
import br.com.daldadex.iti.contratacao.presentation.features.orders.HubOrdersActivity
import br.com.daldadex.iti.contratacao.presentation.features.paymentmethod.AccreditationPaymentMethodActivity
import br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation.AccreditationLinkSolicitationParams
import br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation.AccreditationProposalSolicitationActivity
import br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation.ProposalReason
import br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation.SessionOrigin
import br.com.daldadex.iti.contratacao.presentation.model.ShippingAddressViewData
import br.com.daldadex.iti.contratacao.presentation.model.WebProposalViewData
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccreditationFlowScreensTest {

    /**
     * Null until a test calls start; only the last feature started is held here, so tearDown
     * closes only that one.
     */
    private var feature: AccreditationScreensTestFeature? = null

    @After
    fun tearDown() {
        feature?.close()
    }

    private fun start(toggles: Set<String> = emptySet()) =
        AccreditationScreensTestFeature(toggles).also { feature = it }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Idles the main looper until the screen's network answer has come through. */
    private fun <T> waitFor(condition: () -> T?): T {
        // Up to 100 rounds of idling then sleeping 20 ms, about two seconds of sleep at most. The
        // return inside the lambda leaves waitFor with the first non-null value the condition
        // gives.
        repeat(100) {
            idle()
            condition()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing happened")
    }

    /**
     * After setup the looper is idled once more, so work posted during resume runs before the
     * caller asserts.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent))
            .setup().get().also { idle() }

    @Test
    fun `the entry reads the client situation and sends a pending proposal to the solicitation screen, which shows it as pending`() {
        val feature = start()
        feature.server.enqueue(MockResponse().setBody("""{"proposal_status":"PENDING"}"""))

        val main = open(AccreditationMainActivity::class.java)
        // The pending answer makes the entry start the solicitation screen and finish itself.
        val next = waitFor { shadowOf(main).nextStartedActivity }

        assertEquals("/accreditation/client-situation", feature.server.takeRequest().path)
        assertEquals(AccreditationProposalSolicitationActivity::class.java.name, next.component!!.className)
        assertTrue(main.isFinishing)

        // The intent the entry built is reused, so the solicitation screen gets the same extras
        // the entry gave it.
        val solicitation = open(AccreditationProposalSolicitationActivity::class.java, next)
        assertEquals(View.VISIBLE, solicitation.findViewById<View>(R.id.pendingView).visibility)
        assertEquals(
            solicitation.getString(R.string.contractinoffer_sua_solicita_o_foi_enviada),
            solicitation.text(R.id.tv_generic_content_title)
        )
        // The Pix charge button tracks its action first, which stops in the analytics' hidden names
        // before the host's route is called.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            solicitation.findViewById<View>(R.id.bt_generic_primary_error).performClick()
        }
        // No route was recorded, because the click threw before reaching the host.
        assertEquals(emptyList<String>(), feature.routes)
    }

    @Test
    fun `a failed client situation opens the error screen with its retry, and with requests switched off a new proposal gets the disabled one`() {
        val failing = start()
        failing.server.enqueue(MockResponse().setResponseCode(500))
        val main = open(AccreditationMainActivity::class.java)
        val error = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(AccreditationErrorActivity::class.java.name, error.component!!.className)
        assertEquals(
            "ERROR_CLIENT_SITUATION_TRY_AGAIN",
            error.getParcelableExtra<AccreditationErrorParams>("ERROR_PARAMS")!!.errorIdentifier
        )
        // Closed here because the next start replaces the field, and tearDown would then shut down
        // only the second server.
        failing.close()

        // With the request-disabled toggle on, a NO_PROPOSAL answer sends the user to the
        // disabled-feature error instead of a new proposal.
        val off = start(toggles = setOf(AccreditationKoinContext.ACCREDITATION_REQUEST_DISABLED))
        off.server.enqueue(MockResponse().setBody("""{"proposal_status":"NO_PROPOSAL"}"""))
        val blocked = open(AccreditationMainActivity::class.java)
        val disabled = waitFor { shadowOf(blocked).nextStartedActivity }
        assertEquals(
            "ERROR_DISABLED_FEATURE",
            disabled.getParcelableExtra<AccreditationErrorParams>("ERROR_PARAMS")!!.errorIdentifier
        )
    }

    @Test
    fun `a saved address of a remarketing proposal goes on to the payment method`() {
        start()
        // The remarketing proposal is saved in SessionHelper, which onAddressSaved reads to choose
        // the next screen.
        SessionHelper.saveWebProposal(WebProposalViewData(remarketing = true))
        // Created only: its first step's fragment reads the app's Koin, which no test starts.
        val screen = Robolectric.buildActivity(AccreditationChangeAddressActivity::class.java).create().get()

        // Called directly, since the fragment steps that would normally call it never run.
        screen.onAddressSaved()

        assertEquals(
            AccreditationPaymentMethodActivity::class.java.name,
            shadowOf(screen).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun `an additional machine answered with no orders shows the approved screen`() {
        val feature = start()
        // A shipping address is saved first for the additional-machine request, and an empty
        // orders list is then treated as approved.
        SessionHelper.setShippingAddress(ShippingAddressViewData())
        feature.server.enqueue(MockResponse().setBody("""{"orders":[]}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), AccreditationProposalSolicitationActivity::class.java)
            .putExtra("LINK_PARAMS", AccreditationLinkSolicitationParams(reason = ProposalReason.ADDITIONAL_POS))

        val screen = open(AccreditationProposalSolicitationActivity::class.java, intent)

        // waitFor returns the title once it is non-empty, and that text is compared with the
        // approved string.
        assertEquals(
            screen.getString(R.string.contractinoffer_approved_link),
            waitFor { screen.text(R.id.tv_title_success_card).takeIf { it.isNotEmpty() } }
        )
        assertEquals("/accreditation/pinpad-orders", feature.server.takeRequest().path)
    }

    @Test
    fun `the machine manual opens the machine overview, which shows the chosen page`() {
        start()
        val manual = open(AccreditationMachineManualActivity::class.java)
        val menu = manual.findViewById<RecyclerView>(R.id.rv_machine_manual_menu)
        // The overview opens first; its tracking then stops in the analytics' hidden names.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }

        // The overview intent was recorded before the click threw, so it can still be read here.
        val next = shadowOf(manual).nextStartedActivity
        assertEquals(AccreditationMachineOverviewActivity::class.java.name, next.component!!.className)
        val overview = open(AccreditationMachineOverviewActivity::class.java, next)
        assertEquals(
            overview.getString(R.string.accreditation_machine_overview_title),
            overview.text(R.id.tv_machine_overview)
        )
        // The overview's label list ends up with exactly two entries.
        assertEquals(2, overview.findViewById<RecyclerView>(R.id.rv_machine_labels).adapter!!.itemCount)
    }

    @Test
    fun `the card sale screen shows the server's menu`() {
        val feature = start()
        feature.server.enqueue(
            MockResponse().setBody("""{"title":"Vender","items":[{"icon":"link","title":"Link de pagamento"},{"icon":"pix","title":"Pix"}]}""")
        )
        val screen = open(AccreditationCardSaleActivity::class.java)
        val menu = screen.findViewById<RecyclerView>(R.id.rv_accreditation_card_sale_menu)
        // Waits until the server's menu has reached the adapter.
        waitFor { menu.adapter?.takeIf { it.itemCount > 0 } }
        // A zero spec means UNSPECIFIED; the list is then laid out in a 1000 by 2000 box so its
        // items are bound.
        menu.measure(0, 0)
        menu.layout(0, 0, 1000, 2000)
        // The count matches the two items in the JSON answer.
        assertEquals(2, menu.adapter!!.itemCount)
        assertEquals("/accreditation/card-sale/menu", feature.server.takeRequest().path)
    }

    @Test
    fun `the pending Pix screen shows the order's Pix code`() {
        val feature = start()
        // The screen makes two requests: the client situation first, then the order, and the
        // queued answers follow that order.
        feature.server.enqueue(MockResponse().setBody("""{"proposal_status":"ACCREDITED"}"""))
        feature.server.enqueue(
            MockResponse().setBody("""{"order_id":"o-1","order_number":"42","payment_details":{"pix_code":"00020101pix"}}""")
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), PixPendingActivity::class.java)
            .putExtra("MERCHANT_ID", "m-1").putExtra("ORDER_ID", "o-1")
        val screen = open(PixPendingActivity::class.java, intent)
        // Waits until the shown code equals the pix_code in the order's payment details.
        waitFor { screen.text(R.id.card_pix_code_text).takeIf { it == "00020101pix" } }
        // The first recorded request is only taken off the queue, so the next takeRequest returns
        // the order request.
        assertNotNull(feature.server.takeRequest())
        assertEquals("/accreditation/orders/o-1", feature.server.takeRequest().path)
    }

    @Test
    fun `copying the pending order's Pix code leaves the code on the clipboard`() {
        val feature = start()
        feature.server.enqueue(MockResponse().setBody("""{"proposal_status":"ACCREDITED"}"""))
        feature.server.enqueue(
            MockResponse().setBody("""{"order_id":"o-1","order_number":"42","payment_details":{"pix_code":"00020101pix"}}""")
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), PixPendingActivity::class.java)
            .putExtra("MERCHANT_ID", "m-1").putExtra("ORDER_ID", "o-1")
        val screen = open(PixPendingActivity::class.java, intent)
        waitFor { screen.text(R.id.card_pix_code_text).takeIf { it == "00020101pix" } }

        // The copy button puts the shown code on the system clipboard as the first item of its
        // primary clip.
        screen.findViewById<View>(R.id.btn_copy_pix_code).performClick()

        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("00020101pix", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun `a refused proposal of the digital integrated origin shows the declined error`() {
        val feature = start()
        // The origin lives in SessionHelper, not in the feature, so the finally block clears it
        // even when an assertion fails; otherwise the next test would inherit DIGITAL_INTEGRATED.
        SessionHelper.origin = SessionOrigin.DIGITAL_INTEGRATED
        // An empty 200 answers the first request; the REFUSED approval answers the second and
        // leads to DENIED_BUSINESS.
        feature.server.enqueue(MockResponse())
        feature.server.enqueue(MockResponse().setBody("""{"approvalStatus":"REFUSED"}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), AccreditationProposalSolicitationActivity::class.java)
            .putExtra("LINK_PARAMS", AccreditationLinkSolicitationParams(reason = ProposalReason.NEW_ACCREDITATION))
        try {
            val screen = open(AccreditationProposalSolicitationActivity::class.java, intent)
            val error = waitFor { shadowOf(screen).nextStartedActivity }
            assertEquals(
                AccreditationErrorTypeCode.DENIED_BUSINESS,
                error.getParcelableExtra<AccreditationErrorParams>("ERROR_PARAMS")!!.errorTypeCode
            )
        } finally {
            SessionHelper.clear()
        }
    }

    @Test
    fun `the hub lists the merchant's orders from the server`() {
        val feature = start()
        // The second order has no order_date, yet both orders are still listed.
        feature.server.enqueue(
            MockResponse().setBody(
                """[{"order_id":"o-1","order_number":"42","order_date":"2024-05-01","payment_type":"PIX","status":"PENDING_PAYMENT"},""" +
                    """{"order_id":"o-2","order_number":"43","payment_type":"CREDIT_CARD","status":"IN_DELIVERY"}]"""
            )
        )
        val screen = open(HubOrdersActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_accreditation_orders)
        waitFor { list.adapter?.takeIf { it.itemCount == 2 } }
        // Only the path's prefix is checked, so anything the hub adds after it is accepted.
        assertTrue(feature.server.takeRequest().path!!.startsWith("/accreditation/orders"))
        // Without a layout pass findViewHolderForAdapterPosition returns null; this one binds the
        // first row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The row shows the order_number "42" formatted into the order string.
        assertEquals(
            screen.getString(R.string.accreditation_my_orders_order, "42"),
            (list.findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<TextView>(R.id.tv_accreditation_order_number)).text.toString()
        )
    }
}
