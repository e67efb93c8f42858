/*
 * Builds a test harness that starts the open finance central through OpenFinanceCentral.init,
 * pointing every service it asks for at a local MockWebServer and recording the external routes it
 * calls. Each test class creates one instance as a field, so the server starts and init runs
 * before any screen is built. Tests enqueue responses on server, build screens, then read routes
 * or the recorded requests, and call close afterwards. The companion's idle and await let
 * background work reach the server and post its results to the main looper before a test checks
 * the views.
 */
package br.com.daldadex.iti.openfinancecentral

import android.content.Context
import android.content.Intent
import android.os.Looper
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TimelineDetailsVO
import br.com.daldadex.iti.openfinancecentral.init.OpenFinanceCentral
import br.com.daldadex.iti.openfinancecentral.init.OpenFinanceCentralParams
import br.com.daldadex.iti.openfinancecentral.routes.OpenFinanceCentralExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Starts the central by its entry call, with its services on MockWebServer and the app's routes as a recorder. */
class OpenFinanceCentralTestFeature {

    /**
     * Started on construction so server.url resolves to a live port before apiBuilder builds any
     * service; responses go out in the order tests enqueue them.
     */
    val server = MockWebServer().apply { start() }
    /**
     * Route names in call order, compared by tests with lists such as listOf("help").
     */
    val routes = mutableListOf<String>()

    private val apiBuilder = object : ServiceApiBuilder {
        // Each call builds a new Retrofit on the server's root URL with a Gson converter, so every
        // service interface the central asks for exchanges JSON with the mock server.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so server and
        // apiBuilder are already set here; moving this block above them would pass a null
        // apiBuilder.
        OpenFinanceCentral.init(
            OpenFinanceCentralParams(
                application = RuntimeEnvironment.getApplication(),
                externalRoutes = object : OpenFinanceCentralExternalRoutes {
                    // Records "help" each time the central asks for the help intent, and returns
                    // an intent that carries only an action.
                    override fun helpIntent(context: Context) = Intent("opfc_help").also { routes += "help" }
                    override fun openReceipt(vo: TimelineDetailsVO, context: Context) {
                        // A string template prints a null id as "null", so details without a
                        // payment are recorded as "receipt:null"; with end-to-end id e2e the entry
                        // is "receipt:e2e".
                        routes += "receipt:${vo.payment?.endToEndId}"
                    }
                },
                apiBuilder = apiBuilder
            )
        )
    }

    fun close() = server.shutdown()

    companion object {
        // Runs the tasks queued on Robolectric's main looper, such as results posted back to the
        // main thread and pending fragment transactions.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Lets the coroutines of a screen reach the server and post their result. */
        fun await(done: () -> Boolean) {
            // Up to 150 rounds of a 20 ms sleep followed by draining the main looper, about three
            // seconds in all; once done() is true the remaining rounds only re-check it.
            repeat(150) { if (!done()) { Thread.sleep(20); idle() } }
            // Fails the test with this message if the condition is still false after the last
            // round.
            check(done()) { "the screen never got there" }
        }
    }
}
