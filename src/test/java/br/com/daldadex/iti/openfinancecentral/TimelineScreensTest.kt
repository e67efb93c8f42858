/*
 * Exercises the timeline screens: the entry intent and the setup failures of the timeline and
 * payment details activities, then the timeline fragments inside a bare FragmentActivity, covering
 * loading a page, opening a payment, filtering, retrying after a cut connection and the consents
 * card. Fragments are added by host to a themed FragmentActivity whose controller is kept, so
 * tearDown can take each through pause, stop and destroy before the server closes. The data tests
 * enqueue a page, wait until the list has rows, check the request's method, filter header and
 * body, then lay the list out to read its rows.
 */
package br.com.daldadex.iti.openfinancecentral

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancecentral.OpenFinanceCentralTestFeature.Companion.await
import br.com.daldadex.iti.openfinancecentral.OpenFinanceCentralTestFeature.Companion.idle
import br.com.daldadex.iti.openfinancecentral.init.OpenFinanceCentral
import br.com.daldadex.iti.openfinancecentral.presentation.common.models.AccessScreenData
import br.com.daldadex.iti.openfinancecentral.presentation.consents.ConsentListActivity
import br.com.daldadex.iti.openfinancecentral.presentation.smarttransfers.SmartTransfersOpenFinanceActivity
import br.com.daldadex.iti.openfinancecentral.presentation.timeline.TimelineOpenFinanceActivity
import br.com.daldadex.iti.openfinancecentral.presentation.timeline.fragments.TimelineDefenseConsentsFragment
import br.com.daldadex.iti.openfinancecentral.presentation.timeline.fragments.TimelineDefenseItemsFragment
import br.com.daldadex.iti.openfinancecentral.presentation.timelinedetails.TimelineDetailsOpenFinanceActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class TimelineScreensTest {

    private val feature = OpenFinanceCentralTestFeature()

    /**
     * Controllers of every host activity made in a test, kept so tearDown can end their lifecycle.
     */
    private val hosts = mutableListOf<ActivityController<FragmentActivity>>()

    @After
    fun tearDown() {
        // Closing the screens ends their timeline, which forgets its last section.
        hosts.forEach { it.pause().stop().destroy() }
        // The server closes last, after every host screen is destroyed.
        feature.close()
    }

    private fun host(fragment: Fragment): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).also { hosts += it }
        // The theme is set before setup, so the activity is already themed when its views are
        // created.
        controller.get().setTheme(R.style.Ids_Theme_Iti)
        val activity = controller.setup().get()
        // commitNow adds the fragment into the content view at once; idle then runs whatever the
        // fragment posted to the main looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity
    }

    @Test
    fun `the entry opens the central's timeline, whose start stops at the hidden analytics names`() {
        // createIntent on the initialised central targets TimelineOpenFinanceActivity.
        val intent = OpenFinanceCentral.getInstance().createIntent(RuntimeEnvironment.getApplication())
        assertEquals(TimelineOpenFinanceActivity::class.java.name, intent.component!!.className)
        // The header's back and help taps are tracked by actions built with the screen; their
        // names are hidden strings whose data is empty.
        val failure = runCatching { Robolectric.buildActivity(TimelineOpenFinanceActivity::class.java, intent).setup() }
            .exceptionOrNull()
        // generateSequence follows cause links until one is null, so last() is the innermost
        // cause, which must be an ArrayIndexOutOfBoundsException.
        assertEquals(ArrayIndexOutOfBoundsException::class.java, generateSequence(failure) { it.cause }.last()::class.java)
    }

    @Test
    fun `a payment's details screen stops at the hidden analytics name of its tracker too`() {
        val failure = runCatching { Robolectric.buildActivity(TimelineDetailsOpenFinanceActivity::class.java).setup() }
            .exceptionOrNull()
        // As in the entry test, only the class of the innermost cause is compared, whatever wraps
        // it.
        assertEquals(ArrayIndexOutOfBoundsException::class.java, generateSequence(failure) { it.cause }.last()::class.java)
    }

    @Test
    fun `the timeline lists the payments of the history and opens a payment's details`() {
        feature.server.enqueue(MockResponse().setBody(PAGE_JSON))
        val screen = host(TimelineDefenseItemsFragment())
        val list = screen.findViewById<RecyclerView>(R.id.opfc_rv_timeline)
        // PAGE_JSON has two sections with one event each, so three rows means the first event, the
        // abril header and the second event.
        await { (list.adapter?.itemCount ?: 0) >= 3 }
        val request = feature.server.takeRequest()
        assertEquals("POST", request.method)
        // The default view asks for HISTORY in the payment_list_filter header and posts a page
        // size of 30 as the body.
        assertEquals("HISTORY", request.getHeader("payment_list_filter"))
        assertEquals("""{"pageSize":30}""", request.body.readUtf8())

        // Lays the list out so positions 0 and 1 have view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, 4000)
        // The first section's name only opens the count; the next section gets a date header.
        val header = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("abril", header.findViewById<TextView>(R.id.opfc_tv_date).text.toString())
        // Row 0 is payment p1: its status as the title, its timestamp shown as day/month/year and
        // its amount prefixed with "- ".
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("concluído", row.findViewById<TextView>(R.id.opfc_concluded_tv_item_timeline_title).text.toString())
        assertEquals("05/03/2024", row.findViewById<TextView>(R.id.opfc_concluded_tv_item_timeline_date).text.toString())
        assertEquals("- R$ 10,00", row.findViewById<TextView>(R.id.opfc_concluded_tv_item_timeline_value).text.toString())

        // The click starts the payment details with p1 and an AccessScreenData whose label is the
        // recurring access string.
        row.findViewById<View>(R.id.opfc_concluded_cl_container).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(TimelineDetailsOpenFinanceActivity::class.java.name, next.component!!.className)
        assertEquals("p1", next.getStringExtra("payment_id_key"))
        assertEquals(
            screen.getString(R.string.opfc_access_recurring),
            next.getParcelableExtra<AccessScreenData>("access_screen_key")!!.label
        )
    }

    @Test
    fun `filtering to the scheduled payments asks the server for them and shows their empty banner`() {
        feature.server.enqueue(MockResponse().setBody(PAGE_JSON))
        val screen = host(TimelineDefenseItemsFragment())
        val list = screen.findViewById<RecyclerView>(R.id.opfc_rv_timeline)
        await { (list.adapter?.itemCount ?: 0) >= 3 }
        // Drains the first load so the next takeRequest returns the filtered request.
        feature.server.takeRequest()

        // An empty event list for the filtered load, which leads to the empty banner.
        feature.server.enqueue(MockResponse().setBody("""{"timelineEvents":[]}"""))
        screen.findViewById<View>(R.id.opfc_timeline_items_filter_button).performClick()
        // Runs the transaction so the filter sheet is the last fragment.
        idle()
        val filter = screen.supportFragmentManager.fragments.last().requireView()
        filter.findViewById<RadioButton>(R.id.timeline_defense_bottomsheet_filter_rb_scheduled).isChecked = true
        // Checking the scheduled option and confirming reloads the list with the SCHEDULED filter.
        filter.findViewById<View>(R.id.timeline_defense_bottomsheet_filter_button).performClick()

        val banner = screen.findViewById<View>(R.id.opfc_cl_loading_error)
        await { banner.visibility == View.VISIBLE }
        assertEquals("SCHEDULED", feature.server.takeRequest().getHeader("payment_list_filter"))
        assertEquals(
            screen.getString(R.string.opfc_timeline_empty_items_title_scheduled),
            screen.findViewById<TextView>(R.id.opfc_empty_items_banner_title).text.toString()
        )
        // The filter button's text now names the chosen filter.
        assertEquals("agendadas", screen.findViewById<TextView>(R.id.opfc_button_text).text.toString())
    }

    @Test
    fun `a load cut off by the server shows the retry, which loads the timeline`() {
        // The first load loses its connection and shows the error view; the second response
        // answers the retry.
        feature.server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        feature.server.enqueue(MockResponse().setBody(PAGE_JSON))
        val screen = host(TimelineDefenseItemsFragment())
        val error = screen.findViewById<View>(R.id.opfc_cl_error_view)
        await { error.visibility == View.VISIBLE }

        screen.findViewById<View>(R.id.opfc_error_retry_btn).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.opfc_rv_timeline)
        // The retry brings back the list with its three rows and hides the error view.
        await { (list.adapter?.itemCount ?: 0) >= 3 && list.visibility == View.VISIBLE }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun `the consents card opens the smart transfers and the recurring schedules`() {
        // The consents card needs no server data; its two buttons start the smart transfers list
        // and the consent list.
        val screen = host(TimelineDefenseConsentsFragment())
        screen.findViewById<View>(R.id.timeline_defense_consents_smart_transfers_button).performClick()
        assertEquals(SmartTransfersOpenFinanceActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.findViewById<View>(R.id.timeline_defense_consents_recurring_schedules_button).performClick()
        assertEquals(ConsentListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    private companion object {
        /**
         * Two sections of one event each, a concluded payment p1 and a scheduled payment p2, plus
         * the paging size.
         */
        const val PAGE_JSON = """{"timelineEvents":[
            {"sectionName":"março","events":[{"type":"OPB_SUCCESSFUL_PAYMENT","paymentId":"p1","status":"concluído",
                "pispName":"Banco A","amount":"R$ 10,00","timestamp":"2024-03-05T14:30:00"}]},
            {"sectionName":"abril","events":[{"type":"OPB_SCHEDULED_PAYMENT","paymentId":"p2","status":"agendado",
                "pispName":"Banco A","amount":"20","timestamp":"2024-04-05T10:00:00"}]}],
            "paging":{"size":2}}"""
    }
}
