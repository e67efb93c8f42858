/*
 * Builds test doubles for the simulator's setup and installs them in SaleSimulatorInitializer on
 * construction, so screens started afterwards use its recorders and its server. The external
 * routes append a short tag to opened. Analytics append page names to pages and page:event pairs
 * to clicks. The service builder points Retrofit with a Gson converter at the MockWebServer
 * started with the object. close must run after each test, and waitFor lets a test run the main
 * looper until a condition gives a value.
 */
package br.com.daldadex.iti.salesimulator

import android.content.Context
import android.os.Looper
import br.com.daldadex.iti.salesimulator.data.tracker.SaleSimulatorAnalytics
import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption
import br.com.daldadex.iti.salesimulator.domain.routes.SaleSimulatorExternalRoutes
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorInitializer
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorParams
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import java.time.Duration
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Sets the simulator's params as the app does, with its service on MockWebServer and the app's routes and analytics as recorders. */
class SaleSimulatorTestFeature {

    /**
     * Started at construction, so its url exists before createService runs. Each test queues the
     * responses it needs.
     */
    val server = MockWebServer().apply { start() }
    val opened = mutableListOf<String>()
    val pages = mutableListOf<String>()
    val clicks = mutableListOf<String>()

    val externalRoutes = object : SaleSimulatorExternalRoutes {
        override fun openRateAndDeadline(context: Context) { opened += "rates" }
        // Keeps only the amount and the installment count, for example link:100.0:3.
        override fun openLinkFlow(context: Context, amount: Double?, plan: InstallmentOption?) { opened += "link:$amount:${plan?.installments}" }
        override fun openPixFlow(context: Context, amount: Double?) { opened += "pix:$amount" }
        override fun openMachineFlow(context: Context, amount: Double?, machineModel: String, plan: InstallmentOption?) { opened += "machine:$machineModel" }
        override fun openItiTapFlow(context: Context, amount: Double?, machineModel: String, plan: InstallmentOption?) { opened += "tap:$machineModel" }
        override fun openFaq(context: Context, faqCode: String) { opened += "faq:$faqCode" }
        override fun openChat(context: Context) { opened += "chat" }
    }

    val analytics = object : SaleSimulatorAnalytics {
        // screenName is dropped, so tests match page names only, in the order they were sent.
        override fun sendPage(screenName: String, pageName: String) { pages += pageName }
        override fun sendClick(screenName: String, pageName: String, event: String) { clicks += "$pageName:$event" }
    }

    val apiBuilder = object : ServiceApiBuilder {
        // Each call builds a new Retrofit on the server's root url, so every service created here
        // calls this test's server.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    init {
        SaleSimulatorInitializer.setCurrentParams(
            SaleSimulatorParams(
                RuntimeEnvironment.getApplication(),
                apiBuilder,
                externalRoutes,
                analytics,
                com.daldadex.ids.components.R.style.Ids_Theme_Iti
            )
        )
    }

    fun close() = server.shutdown()

    companion object {
        // The JSON that the fee request is answered with. The installment nets expected in the
        // screens test match these rates.
        const val FEES = """{"monthly_rate": 3.0, "annual_rate": 2.0,
            "credit_installments": [{"installments": 2, "rate": 4.0}, {"installments": 3, "rate": 5.0}],
            "deadline_in_days": {"pix": 0, "debit_card": 1, "debit_caixa_tem": 2, "credit_card": 30},
            "labels": ["Crédito 3%", "Débito 2%"]}"""

        /** Runs the main looper until [done] holds, while the calls run on the IO dispatcher. */
        fun <T> waitFor(done: () -> T?): T {
            // Runs up to 500 rounds. Each round moves the main looper's clock on by 100 ms, then
            // sleeps 20 ms of real time so background work can finish. That adds up to at least 10
            // seconds of sleeping before the AssertionError.
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // A non-null result ends the wait at once and is returned; null goes on to the
                // next round.
                done()?.let { return it }
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }
    }
}
