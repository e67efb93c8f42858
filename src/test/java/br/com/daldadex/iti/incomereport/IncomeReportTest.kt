/*
 * Runs the income report activities under Robolectric with a SignedInSession rule and a
 * MockWebServer behind an Rx-enabled Retrofit builder, recording FAQ openings in faqs.
 * IncomeReportActivity starts the first-access screen on its first resume. On a later resume it
 * loads the years and starts the list, no-report or not-loaded screen, then finishes. Tests follow
 * that chain by taking the next started intent from each activity and building the next activity
 * from it. Responses come from the queue or, in one test, from a custom dispatcher.
 */
package br.com.daldadex.iti.incomereport

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.incomereport.data.models.FaqData
import br.com.daldadex.iti.incomereport.domain.models.IncomeReportYearBO
import br.com.daldadex.iti.incomereport.init.IncomeReport
import br.com.daldadex.iti.incomereport.init.IncomeReportParams
import br.com.daldadex.iti.incomereport.navigation.IncomeReportRoutes
import br.com.daldadex.iti.incomereport.ui.incomereport.FirstAccessIncomeReportActivity
import br.com.daldadex.iti.incomereport.ui.incomereport.IncomeReportActivity
import br.com.daldadex.iti.incomereport.ui.noreports.NoIncomeReportActivity
import br.com.daldadex.iti.incomereport.ui.reporterror.NotLoadIncomeReportActivity
import br.com.daldadex.iti.incomereport.ui.reportslist.ReportListActivity
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.reflect.KClass
import java.util.concurrent.CountDownLatch
import org.junit.Rule
import br.com.daldadex.sdk.android.core.SignedInSession

@RunWith(RobolectricTestRunner::class)
class IncomeReportTest {

    @get:Rule
    val signedIn = SignedInSession()

    /**
     * Started in start() and shut in stop(), so each test gets a fresh server.
     */
    private val server = MockWebServer()
    private val faqs = mutableListOf<FaqData>()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // FileProvider keeps each authority's roots from the first test that shared in this JVM; each test has its own data dir.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        server.start()
        // Initialized before every test, ahead of any activity being built.
        IncomeReport.initialize(
            IncomeReportParams(
                app,
                object : ServiceApiBuilder {
                    override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
                        .baseUrl(server.url("/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(type.java)
                },
                object : IncomeReportRoutes {
                    // Records the FaqData instead of opening anything, so tests can compare the id
                    // and the number passed.
                    override fun openFaq(activity: Context, data: FaqData) { faqs += data }
                }
            )
        )
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Tries at most 300 times, 10 ms apart, and returns quietly if the condition never holds.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    /** Opens the feature as the app does; the first resume shows the first-access screen and the next one loads. */
    private fun openPastFirstAccess(): ActivityController<IncomeReportActivity> {
        // setup() reaches the first resume, and that resume is the one that starts the
        // first-access screen.
        val controller = Robolectric.buildActivity(IncomeReportActivity::class.java, IncomeReport.createIntent(app)).setup()
        assertEquals(
            FirstAccessIncomeReportActivity::class.java.name,
            shadowOf(controller.get()).nextStartedActivity.component!!.className
        )
        // The second resume is the one that requests the years.
        controller.pause().resume()
        return controller
    }

    private fun nextStarted(controller: ActivityController<*>): Intent {
        // The loading activity finishes after starting its next screen, so once it is finishing
        // the intent is ready to read.
        idleUntil { controller.get().isFinishing }
        return shadowOf(controller.get()).nextStartedActivity
    }

    @Test
    fun `the first-access screen opens the income report FAQ and its consult button goes back to loading`() {
        val activity = Robolectric.buildActivity(FirstAccessIncomeReportActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btKnowIRFirstAccess).performClick()
        assertEquals(listOf(FaqData("faq_income_report_id", 1)), faqs)

        activity.findViewById<Button>(R.id.btConsultFirstAccess).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the years found open the list, where a tapped year's PDF is downloaded, marked and opened`() {
        server.enqueue(MockResponse().setBody("[\"2024\",\"2023\"]"))
        val loading = openPastFirstAccess()
        val listIntent = nextStarted(loading)
        assertEquals(ReportListActivity::class.java.name, listIntent.component!!.className)
        assertEquals("/income-report/years", server.takeRequest().path)
        val list = Robolectric.buildActivity(ReportListActivity::class.java, listIntent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rvReports)
        // Measuring and laying out makes the RecyclerView create view holders; without it
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        assertEquals(2, rows.adapter!!.itemCount)

        // The body is just a PDF header, enough for the download to be saved and opened.
        server.enqueue(MockResponse().setBody(Buffer().write("%PDF-1.4".toByteArray())))
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.reportYearView).performClick()
        var startedPdf: Intent? = null
        // nextStartedActivity removes the intent it returns, so the condition keeps it in
        // startedPdf.
        idleUntil { shadowOf(list).nextStartedActivity?.also { startedPdf = it } != null }
        assertEquals("/income-report/years/2024/pdf", server.takeRequest().path)
        // The started intent wraps the viewing intent under Intent.EXTRA_INTENT.
        val view = startedPdf!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", view.type)
        // A content URI, served through FileProvider, whose cache start() clears.
        assertEquals("content", view.data!!.scheme)
        val years = listIntent.getParcelableArrayListExtra<IncomeReportYearBO>("IncomeReportsYears")!!
        assertEquals(listOf("2024", "2023"), years.map { it.year })
        assertEquals(false, list.findViewById<ProgressBar>(R.id.reportLoading).isShown)

        list.findViewById<Button>(R.id.btRestitutionFaq).performClick()
        assertEquals(listOf(FaqData("faq_restitution_id", 0)), faqs)
    }

    @Test
    fun `a year's PDF that arrives after another year was tapped marks its own year`() {
        server.enqueue(MockResponse().setBody("[\"2024\",\"2023\"]"))
        val listIntent = nextStarted(openPastFirstAccess())
        val pdf2024 = CountDownLatch(1)
        // The dispatcher replaces the queue. The 2024 request blocks on the latch on the server's
        // thread until countDown, and every other request gets a 500.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.contains("2024")) MockResponse().setBody(Buffer().write("%PDF-1.4".toByteArray())).also { pdf2024.await() }
                else MockResponse().setResponseCode(500)
        }
        val list = Robolectric.buildActivity(ReportListActivity::class.java, listIntent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rvReports)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        fun row(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.reportYearView)

        // Tap 2024 first, which is held, then 2023, which fails and shows a toast. Releasing 2024
        // only afterwards checks that its late PDF marks row 0 and not row 1, the row tapped last.
        row(0).performClick()
        row(1).performClick()
        idleUntil { ShadowToast.getLatestToast() != null }
        pdf2024.countDown()
        idleUntil { shadowOf(list).nextStartedActivity != null }
        assertEquals(listOf("Icon check", "icon download"), (0..1).map { row(it).findViewById<TextView>(R.id.tvRightArrow).text.toString() })
    }

    @Test
    fun `resuming again while the years load asks for them and opens the next screen once`() {
        server.enqueue(MockResponse().setBody("[]"))
        // A further pause and resume happens while the single queued response is pending.
        val loading = openPastFirstAccess().pause().resume()

        assertEquals(NoIncomeReportActivity::class.java.name, nextStarted(loading).component!!.className)
        ShadowLooper.idleMainLooper()
        // No second screen is started, and only one request was made, as the next assert checks.
        assertEquals(null, shadowOf(loading.get()).nextStartedActivity)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun `no years open the no-report screen and a failed load the not-loaded screen, which tries again`() {
        server.enqueue(MockResponse().setBody("[]"))
        // An empty array of years leads to the no-report screen.
        assertEquals(NoIncomeReportActivity::class.java.name, nextStarted(openPastFirstAccess()).component!!.className)

        server.enqueue(MockResponse().setResponseCode(500))
        // The first access is remembered: this start goes straight to loading.
        val failed = Robolectric.buildActivity(IncomeReportActivity::class.java, IncomeReport.createIntent(app)).setup()
        val notLoaded = nextStarted(failed)
        assertEquals(NotLoadIncomeReportActivity::class.java.name, notLoaded.component!!.className)

        val error = Robolectric.buildActivity(NotLoadIncomeReportActivity::class.java, notLoaded).setup().get()
        error.findViewById<Button>(R.id.btTryAgain).performClick()
        // Trying again starts IncomeReportActivity and finishes the error screen.
        assertEquals(IncomeReportActivity::class.java.name, shadowOf(error).nextStartedActivity.component!!.className)
        assertTrue(error.isFinishing)
        // takeRequest blocks until a request exists; the earlier loads already recorded two, so it
        // returns the first of them.
        assertNotNull(server.takeRequest())
    }
}
