/*
 * Tests the Open Finance consent screens against OpenFinanceCentralTestFeature, which owns a
 * MockWebServer and records the app's routes in routes. Each test enqueues JSON answers in the
 * order the screen requests them, starts the activity and waits with await until the screen shows
 * the answer. The list calls "/opbpcbff", and details call the same path with consentId. The
 * details test continues through the cancel dialog: its yes button POSTs to that path, and the
 * cancelled-payments view opens the timeline.
 */
package br.com.daldadex.iti.openfinancecentral

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancecentral.OpenFinanceCentralTestFeature.Companion.await
import br.com.daldadex.iti.openfinancecentral.OpenFinanceCentralTestFeature.Companion.idle
import br.com.daldadex.iti.openfinancecentral.presentation.consentdetails.ConsentDetailsOpenFinanceActivity
import br.com.daldadex.iti.openfinancecentral.presentation.consents.ConsentListActivity
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentScreensTest {

    /**
     * A new feature and server for each test, closed in tearDown.
     */
    private val feature = OpenFinanceCentralTestFeature()

    @After
    fun tearDown() = feature.close()

    @Test
    fun `the recurring consents list shows each consent and opens its details`() {
        feature.server.enqueue(MockResponse().setBody(CONSENTS_JSON))
        val screen = Robolectric.buildActivity(ConsentListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_recurrence_list)
        await { list.adapter?.itemCount == 2 }
        // measure(0, 0) passes UNSPECIFIED sizes, and the layout gives 1000 by 2000 so both rows
        // get holders.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        // Position 1 is the second consent, c2. Its amount "50" shows as "R$ 50,00", formatted
        // with two decimals in the Brazilian style.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Maria", row.findViewById<TextView>(R.id.tv_recurrence_name).text.toString())
        assertEquals("R$ 50,00", row.findViewById<TextView>(R.id.tv_recurrence_value).text.toString())
        assertEquals("/opbpcbff", feature.server.takeRequest().path)

        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ConsentDetailsOpenFinanceActivity::class.java.name, next.component!!.className)
        // The click passes the consent's id under "consent_id_key", the same extra the details
        // tests put in by hand.
        assertEquals("c2", next.getStringExtra("consent_id_key"))
    }

    @Test
    fun `an empty consents list shows the empty banner, and the header's help opens the app's help`() {
        // An empty consents array turns the empty banner on and the list off.
        feature.server.enqueue(MockResponse().setBody("{\"consents\":[]}"))
        val screen = Robolectric.buildActivity(ConsentListActivity::class.java).setup().get()
        val empty = screen.findViewById<View>(R.id.empty_state_view)
        await { empty.visibility == View.VISIBLE }

        assertEquals(View.GONE, screen.findViewById<View>(R.id.rv_recurrence_list).visibility)
        assertEquals(
            screen.getString(R.string.opfc_consent_list_empty_title),
            empty.findViewById<TextView>(R.id.opfc_empty_items_banner_title).text.toString()
        )
        screen.findViewById<View>(R.id.right_iti_icon).performClick()
        // The help icon goes through the recorded route "help", and the intent it starts carries
        // the action "opfc_help".
        assertEquals(listOf("help"), feature.routes)
        assertEquals("opfc_help", shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun `a consent's details show its ticket and payments, and cancelling its payments shows the answer`() {
        feature.server.enqueue(MockResponse().setBody(DETAILS_JSON))
        val intent = Intent(RuntimeEnvironment.getApplication(), ConsentDetailsOpenFinanceActivity::class.java)
            .putExtra("consent_id_key", "c2")
        val screen = Robolectric.buildActivity(ConsentDetailsOpenFinanceActivity::class.java, intent).setup().get()
        val cancel = screen.findViewById<View>(R.id.opfc_consent_details_cancel_button)
        await { cancel.visibility == View.VISIBLE }
        // The details request carries the consent id from the extra as a query parameter.
        assertEquals("/opbpcbff?consentId=c2", feature.server.takeRequest().path)

        val ticket = screen.findViewById<RecyclerView>(R.id.opfc_consent_details_ticket)
        ticket.measure(0, 0); ticket.layout(0, 0, 1000, 4000)
        val firstRow = ticket.findViewHolderForAdapterPosition(0)!!.itemView
        // The first ticket row is the frequency, taken from schedule.frequency in DETAILS_JSON.
        assertEquals(screen.getString(R.string.opfc_consent_frequency), firstRow.findViewById<TextView>(R.id.opfc_consent_label_item).text.toString())
        assertEquals("mensal", firstRow.findViewById<TextView>(R.id.opfc_consent_value_item).text.toString())
        val payments = screen.findViewById<RecyclerView>(R.id.opfc_consent_details_transfers)
        // the year header and the two payments
        assertEquals(3, payments.adapter!!.itemCount)

        // Enqueued before the click so the cancel POST gets this answer. Its message later appears
        // as the subtitle.
        feature.server.enqueue(MockResponse().setBody("{\"message\":\"pagamentos cancelados\"}"))
        cancel.performClick()
        // idle runs the posted transaction, so the confirmation dialog is attached; last() takes
        // the newest fragment.
        idle()
        val dialog = screen.supportFragmentManager.fragments.last()
        dialog.requireView().findViewById<View>(R.id.opfc_cancel_consent_btn_yes).performClick()
        // The subtitle view exists only once the cancel answer arrives, hence the nullable lookup.
        await { screen.findViewById<TextView?>(R.id.opfc_cancel_payments_subtitle)?.text?.toString() == "pagamentos cancelados" }
        val cancelRequest = feature.server.takeRequest()
        assertEquals("POST", cancelRequest.method)
        assertEquals("/opbpcbff?consentId=c2", cancelRequest.path)

        // The history button on the cancelled-payments view opens the timeline screen, checked by
        // class name.
        screen.findViewById<View>(R.id.opfc_cancel_payments_show_history_button).performClick()
        assertEquals(
            "br.com.daldadex.iti.openfinancecentral.presentation.timeline.TimelineOpenFinanceActivity",
            shadowOf(screen).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun `a consent whose details fail to load shows the network snackbar and no cancel button`() {
        // A 500 for the details request is the only answer enqueued.
        feature.server.enqueue(MockResponse().setResponseCode(500))
        val intent = Intent(RuntimeEnvironment.getApplication(), ConsentDetailsOpenFinanceActivity::class.java)
            .putExtra("consent_id_key", "c2")
        val screen = Robolectric.buildActivity(ConsentDetailsOpenFinanceActivity::class.java, intent).setup().get()
        val loading = screen.findViewById<View>(R.id.opfc_consent_details_loading)
        // Waits both for the loading view to hide and for the snackbar title to exist.
        await { loading.visibility == View.GONE && screen.findViewById<TextView?>(R.id.opfc_tv_title) != null }

        assertEquals(screen.getString(R.string.opfc_title_snack_bar_network), screen.findViewById<TextView>(R.id.opfc_tv_title).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.opfc_consent_details_cancel_button).visibility)
    }

    private companion object {
        /**
         * Two amount shapes, "10.00" and "50". The list test reads only the second, c2.
         */
        const val CONSENTS_JSON = """{"consents":[
            {"consentId":"c1","type":"Pix agendado","amount":"10.00","name":"João"},
            {"consentId":"c2","type":"Pix agendado","amount":"50","name":"Maria"}]}"""
        /**
         * transfers.future holds one year group with two payments, which gives the three rows
         * counted in the test.
         */
        const val DETAILS_JSON = """{"consentId":"c2","amount":"50",
            "schedule":{"frequency":"mensal","scheduleDate":"2024-03-05"},
            "destiny":{"name":"Maria","document":"12345678901","bank":"Banco","bankAccount":{"branch":"0001","accountNumber":"123"}},
            "initiate":{"bankInitiate":{"name":"Banco A"},"bankBalanceOrigin":{"name":"Banco B"},"transactionDate":"2024-03-01","transactionType":"Pix"},
            "transfers":{"future":[{"year":"2024","paymentList":[
                {"paymentId":"p1","amount":"50","date":"05/04","status":"agendado"},
                {"paymentId":"p2","amount":"50","date":"05/03","status":"concluído"}]}]}}"""
    }
}
