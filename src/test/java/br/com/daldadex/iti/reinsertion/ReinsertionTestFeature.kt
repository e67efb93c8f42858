/*
 * Sets up the reinsertion feature for Robolectric tests. Building it empties a shared-preferences
 * file, then calls ReinsertionFeature.initialize with a service builder aimed at a local
 * MockWebServer, routes that return bare action intents, a fixed session and an analytics provider
 * that records page names. A caller queues answers with answer, drives the main looper with idle,
 * matches started intents against the companion's actions and reads pages. It calls close to stop
 * the server.
 */
package br.com.daldadex.iti.reinsertion

import android.content.Context
import android.content.Intent
import android.os.Looper
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionAnalyticsProvider
import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.reinsertion.init.ReinsertionFeature
import br.com.daldadex.iti.reinsertion.routes.external.ReinsertionExternalRoutes
import br.com.daldadex.iti.reinsertion.ui.base.loading.ErrorLoadingResultContract
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the renegotiation feature by its entry call, as the app does, with its services as plain
 * Retrofit on a MockWebServer of this machine and the app's routes as intents named after them.
 */
class ReinsertionTestFeature {

    /**
     * Started while the object is built, so server.url("/") is ready when apiBuilder first creates
     * a service.
     */
    val server = MockWebServer().apply { start() }
    /**
     * Page names in the order sendPage got them. Duplicates are kept and nothing here clears the
     * list.
     */
    val pages = mutableListOf<String>()

    /**
     * Every createService call builds a new Retrofit on the server root with Gson conversion.
     * Whatever the interface, all requests take their answers from the one queue that answer
     * fills.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    /**
     * Each route returns an intent with only an action and, at most, an extra, with no component.
     * A test tells routes apart by action; getPaymentIntent(ctx, "123") gives action PAYMENT with
     * line = "123".
     */
    val externalRoutes = object : ReinsertionExternalRoutes {
        override fun buildIntent(context: Context) = Intent(AGREEMENTS)
        // loanIntent puts its url under the same LINE key, so the action is what separates a
        // payment from a loan.
        override fun getPaymentIntent(context: Context, digitalLine: String) = Intent(PAYMENT).putExtra(LINE, digitalLine)
        override fun loanIntent(context: Context, url: String) = Intent(LOAN).putExtra(LINE, url)
        override fun homeIntent(context: Context) = Intent(HOME)
        override fun createErrorIntent(context: Context, errorType: ErrorLoadingResultContract.ErrorResultType) =
            Intent(ERROR).putExtra(ERROR_TYPE, errorType.name)
    }

    init {
        // Clears every key in reinsertion_preferences with a synchronous commit before initialize
        // runs, so values written there earlier are gone first.
        RuntimeEnvironment.getApplication().getSharedPreferences("reinsertion_preferences", Context.MODE_PRIVATE)
            .edit().clear().commit()
        ReinsertionFeature.initialize(
            application = RuntimeEnvironment.getApplication(),
            apiBuilder = apiBuilder,
            externalRoutes = externalRoutes,
            sessionProvider = ReinsertionSessionProvider("segment", "customer", "logged"),
            analyticsProvider = object : ReinsertionAnalyticsProvider {
                // Only page is kept; flow, section, subSection and detail are dropped.
                override fun sendPage(flow: String, page: String, section: String?, subSection: String?, detail: String?) {
                    pages += page
                }

                // Actions are ignored, so only pages can be checked.
                override fun sendAction(flow: String?, page: String?, action: String, element: String?, detail: String?) = Unit
            }
        )
    }

    /**
     * Each call queues one response, and MockWebServer serves them in order, one per request. A
     * flow that makes two requests needs two calls; code defaults to 200.
     */
    fun answer(body: String, code: Int = 200) {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
    }

    /**
     * After shutdown, any further request from the feature's services fails to connect.
     */
    fun close() = server.shutdown()

    companion object {
        const val AGREEMENTS = "test.reinsertion.AGREEMENTS"
        const val PAYMENT = "test.reinsertion.PAYMENT"
        const val LOAN = "test.reinsertion.LOAN"
        const val HOME = "test.reinsertion.HOME"
        const val ERROR = "test.reinsertion.ERROR"
        // Extra key for both the payment digital line and the loan URL.
        const val LINE = "line"
        // Holds the error type's enum name, e.g. "NETWORK".
        const val ERROR_TYPE = "errorType"

        /** Runs the main looper and waits for the background requests (Dispatchers.IO) to answer. */
        fun idle(until: () -> Boolean = { true }) {
            // At most 100 rounds, each idling the looper and then sleeping 20 ms: about 2 seconds
            // of sleeping in all. It returns as soon as until() is true after an idle; with the
            // default it returns after the first idle.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (until()) return
                Thread.sleep(20)
            }
            // When until() never holds, it gives up here without failing, so the caller must
            // assert the outcome itself.
            shadowOf(Looper.getMainLooper()).idle()
        }

        // One fund with two wallets, each holding one debit, so total_renegotiable_debts of 2
        // matches the debits listed. It also carries one DebtQuantity message.
        const val SECTIONS = """{"sections":[{"funds":[{"name":"iti","code":"F1","id":"1","type":"LOAN","is_active":true,
            "wallets":[{"id":"W1","name":"Empréstimo","debits":[{"id":"D1","contract_id":"C1"}]},
                       {"id":"W2","name":"Cartão","debits":[{"id":"D2","contract_id":"C2"}]}]}]}],
            "total_renegotiable_debts":2,
            "messages":[{"type":"DebtQuantity","title":"Atenção","description":"2 dívidas"}]}"""
    }
}
