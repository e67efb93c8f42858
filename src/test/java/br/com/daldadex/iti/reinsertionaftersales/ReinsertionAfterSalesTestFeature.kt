/*
 * Builds a working copy of the after-sales feature for Robolectric tests by calling its real start
 * entry point with test doubles. Each service is plain Retrofit pointed at a MockWebServer started
 * in the constructor, and each external route becomes an Intent whose action is one of the
 * constants below. Analytics page names are appended to `pages`. State shared between screens is
 * read back through `provider` from the feature's Koin context. A test creates one instance,
 * queues answers with `answer` before the calls that need them, drives the main looper with
 * `idle`, and calls `close` at the end.
 */
package br.com.daldadex.iti.reinsertionaftersales

import android.content.Context
import android.content.Intent
import android.os.Looper
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesSessionProvider
import br.com.daldadex.iti.reinsertionaftersales.di.ReinsertionAfterSalesKoinContext
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.RenegotiationAfterSalesSummaryVO
import br.com.daldadex.iti.reinsertionaftersales.init.ReinsertionAfterSalesFeature
import br.com.daldadex.iti.reinsertionaftersales.init.ReinsertionAfterSalesParams
import br.com.daldadex.iti.reinsertionaftersales.routes.external.ReinsertionAfterSalesExternalRoutes
import br.com.daldadex.iti.reinsertionaftersales.tracker.ReinsertionAfterSalesAnalyticsProvider
import br.com.daldadex.iti.reinsertionaftersales.ui.base.loading.ErrorLoadingResultContract
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the after-sales feature by its entry call, as the app does, with its service as plain Retrofit
 * on a MockWebServer of this machine and the app's routes as intents named after them.
 */
class ReinsertionAfterSalesTestFeature {

    /**
     * Started at construction, because `createService` needs the server's URL as the base of every
     * service.
     */
    val server = MockWebServer().apply { start() }
    /**
     * Page names in the order the feature reported them. Section, label and extra are dropped.
     */
    val pages = mutableListOf<String>()

    private val apiBuilder = object : ServiceApiBuilder {
        // Builds a new Retrofit for every service type, always against the server's root path with
        // the Gson converter.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    private val externalRoutes = object : ReinsertionAfterSalesExternalRoutes {
        // Intent actions are the constants below, so a test can tell the routes apart by action. A
        // null summary puts a null line extra.
        override fun createSummaryIntent(context: Context, summary: RenegotiationAfterSalesSummaryVO?) =
            Intent(SUMMARY).putExtra(LINE, summary?.digitalLine)
        override fun createErrorIntent(context: Context, errorType: ErrorLoadingResultContract.ErrorResultType) =
            Intent(ERROR).putExtra(ERROR_TYPE, errorType.name)
        override fun createBackIntent(context: Context) = Intent(BACK)
        override fun createHelpIntent(context: Context) = Intent(HELP)
        override fun createLoadingIntent(context: Context) = Intent(LOADING)
        override fun createWebIntent(context: Context, url: String) = Intent(WEB).putExtra(LINE, url)
    }

    init {
        // Starting here, during construction, makes the Koin context ready before any test asks it
        // for a view model or for `provider`.
        ReinsertionAfterSalesFeature.start(
            ReinsertionAfterSalesParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder,
                externalRoutes = externalRoutes,
                analyticsProvider = object : ReinsertionAfterSalesAnalyticsProvider {
                    override fun sendPage(flow: String, page: String, section: String?, label: String?, extra: String?) {
                        pages += page
                    }
                },
                sessionProvider = ReinsertionAfterSalesSessionProvider("segment", "customer", "logged")
            )
        )
    }

    /** The state the feature keeps between its screens. */
    internal val provider: ReinsertionAfterSalesProvider
        get() = ReinsertionAfterSalesKoinContext.koinApp.koin.get()

    /**
     * Each call queues one answer for the next request not yet served. The default status is 200.
     */
    fun answer(body: String, code: Int = 200) {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
    }

    /**
     * Shuts the server down. Requests made after this fail to connect.
     */
    fun close() = server.shutdown()

    companion object {
        // These action and extra names are used only by the routes above and by tests that check
        // the started intents.
        const val SUMMARY = "test.reinsertionaftersales.SUMMARY"
        const val ERROR = "test.reinsertionaftersales.ERROR"
        const val BACK = "test.reinsertionaftersales.BACK"
        const val HELP = "test.reinsertionaftersales.HELP"
        const val LOADING = "test.reinsertionaftersales.LOADING"
        const val WEB = "test.reinsertionaftersales.WEB"
        const val LINE = "line"
        const val ERROR_TYPE = "errorType"

        /** Runs the main looper and waits for the background requests (Dispatchers.IO) to answer. */
        fun idle(until: () -> Boolean = { true }) {
            // At most 100 rounds of 20 ms, about 2 s in total. With the default condition it
            // returns after the first idle.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (until()) return
                Thread.sleep(20)
            }
            // One last idle after the rounds run out. It returns without failing even if `until`
            // never held, so the caller's own assertions must catch a timeout.
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Only type, status, owner and the multiple flag vary. The ids, due date and bank slip
        // stay fixed.
        fun agreement(
            type: String = "Agreement",
            status: String = "UP_TO_DATE",
            owner: String = "iti",
            multiple: Boolean = false
        ) = """{"agreement_id":"42","agreement_type":"$type","agreement_status":"$status",
               "debt_owner":"$owner","due_date":"2026-12-20","is_multiple":$multiple,
               "bank_slip":{"digitable_line":"34191790010104351004791020150008","installment_value":99.5,"wallet_name":"card"}}"""

        // A current installment plus three installments numbered 1 to 3: the first paid, the
        // second open with a fee, the third open. The agreement shows 10 of 100 paid.
        const val DETAILS = """{"current":{"installment_description":"2/10","wallet_name":"card","value":10.0,
               "discount":{"description":"d","value":1.5}},
               "installments":{"items":[{"number":1,"installment_amount":{"value":10.0},"due_date":"2026-11-20","status":"PAID"},
               {"number":2,"installment_amount":{"value":10.0,"fee":0.5},"due_date":"2026-12-20","status":"OPEN"},
               {"number":3,"installment_amount":{"value":10.0},"due_date":"2027-01-20","status":"OPEN"}]},
               "agreement":{"id":"42","debt_origin_description":"card","effective_date":"2026-01-01",
               "total_installments":10,"debt_owner":"iti","status":"UP_TO_DATE","paid_amount":10.0,
               "remaining_amount":90.0,"total_amount":100.0,"percentage_paid":10}}"""
    }
}
