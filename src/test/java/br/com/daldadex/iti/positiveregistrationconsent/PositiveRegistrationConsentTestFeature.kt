/*
 * Provides the shared test harness for the consent feature. It starts an OkHttp MockWebServer
 * whose dispatcher answers each request from the answers map, keyed by method and path, and
 * records every request. It also starts the feature once per instance, using fake routes and
 * analytics that only record what they are asked for. Tests fill answers, drive the feature, then
 * wait with waitUntil, which runs the Robolectric main looper while Retrofit calls finish on other
 * threads. Call close when done; after that, every call fails to connect.
 */
package br.com.daldadex.iti.positiveregistrationconsent

import android.content.Context
import android.content.Intent
import android.os.Looper
import br.com.daldadex.iti.positiveregistrationconsent.init.PositiveRegistrationConsent
import br.com.daldadex.iti.positiveregistrationconsent.init.PositiveRegistrationConsentParams
import br.com.daldadex.iti.positiveregistrationconsent.routes.PositiveRegistrationConsentExternalRoutes
import br.com.daldadex.iti.positiveregistrationconsent.tracker.PositiveRegistrationConsentAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import java.time.Duration
import kotlin.reflect.KClass
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the feature by its entry call, PositiveRegistrationConsent.start, with the host's api
 * builder building the Charon service as Retrofit on a MockWebServer that answers by "METHOD path".
 */
class PositiveRegistrationConsentTestFeature {

    /**
     * Keyed as "METHOD path" with no query string, for example "POST /charon/consposi"; a request
     * with no key here gets a 404.
     */
    val answers = mutableMapOf<String, MockResponse>()
    /**
     * Filled from the server's dispatcher thread in arrival order, so tests can check the count,
     * method and body of the last request.
     */
    val requests = mutableListOf<RecordedRequest>()
    /**
     * Holds the name of each external route the feature asked for, in call order.
     */
    val routeCalls = mutableListOf<String>()
    /**
     * Holds only the params list of each analytics call; sendEvent's event name is dropped.
     */
    val events = mutableListOf<List<String>>()

    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Runs for every request, so requests also records calls that end in a 404.
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                // Drops the query string, so "GET /charon/consposi?a=1" still matches the key "GET
                // /charon/consposi"; a path of null would throw here.
                return answers["${request.method} ${request.path!!.substringBefore('?')}"]
                    ?: MockResponse().setResponseCode(404)
            }
        }
        // Started inside apply so that server.url in apiBuilder has a live port before the first
        // service is built.
        start()
    }

    private val routes = object : PositiveRegistrationConsentExternalRoutes {
        override fun startGenericErrorIntent(context: Context, showError: Boolean) = route(context, "genericError")
        override fun createRegistrationIntent(context: Context) = route(context, "registration")
        override fun createConsentIntent(context: Context) = route(context, "consent")

        private fun route(context: Context, name: String): Intent {
            routeCalls += name
            // Every route gives the same plain AppCompatActivity intent, so the name recorded in
            // routeCalls is the only thing a test can check.
            return Intent(context, androidx.appcompat.app.AppCompatActivity::class.java)
        }
    }

    private val analytics = object : PositiveRegistrationConsentAnalytics {
        override fun sendEvent(params: List<String>, name: String) { events += params }
        override fun sendEvents(params: List<String>) { events += params }
    }

    private val apiBuilder = object : ServiceApiBuilder {
        // Builds a new Retrofit for each service type, with relative paths resolved under
        // /charon/, which is why the answer keys start with that prefix.
        override fun <T : Any> createService(type: KClass<T>): T =
            Retrofit.Builder().baseUrl(server.url("/charon/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(type.java)
    }

    init {
        // Runs on construction, so every test class that creates this harness as a field has the
        // feature started before its other fields are initialised.
        PositiveRegistrationConsent.start(
            PositiveRegistrationConsentParams(RuntimeEnvironment.getApplication(), apiBuilder, routes, analytics)
        )
    }

    /**
     * GET and POST/PATCH are stored under different keys, so one test can answer the write and the
     * update at the same time.
     */
    fun answer(isAuthorized: Boolean, method: String = "GET") {
        answers["$method /charon/consposi"] = MockResponse().setBody(
            """{"isAuthorized":$isAuthorized,"consentDate":"2024-03-05T14:30:00","name":"Maria Silva","cpf":"12345678909","protocol":"PRT-1"}"""
        )
    }

    fun close() = server.shutdown()

    companion object {
        /** Runs the main looper until [done], while the calls run on their IO threads. */
        fun waitUntil(done: () -> Boolean) {
            // The limit is 5 s of wall-clock time; fail throws an AssertionError that ends the
            // test.
            val end = System.currentTimeMillis() + 5000
            while (true) {
                // Advances the main looper's clock by 100 ms and runs what became due, so posted
                // LiveData updates and delayed tasks take effect.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (done()) return
                if (System.currentTimeMillis() > end) fail("timed out")
                // Gives the network threads time to deliver before the next check.
                Thread.sleep(10)
            }
        }
    }
}
