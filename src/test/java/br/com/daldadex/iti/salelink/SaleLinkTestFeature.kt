/*
 * Sets up the sale link feature for a test. It starts a MockWebServer on construction, supplies a
 * ServiceApiBuilder whose Retrofit services all point at that server, and provides recorder routes
 * that append names to [opened]. The init block passes these to SaleLinkInitializer, and tests
 * then reach the feature through SaleLinkKoinContext. Each test queues its own responses on
 * [server], and close shuts it down.
 */
package br.com.daldadex.iti.salelink

import android.content.Context
import android.os.Looper
import br.com.daldadex.iti.salelink.init.SaleLinkInitializer
import br.com.daldadex.iti.salelink.init.SaleLinkParams
import br.com.daldadex.iti.salelink.routes.SaleLinkExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import java.time.Duration
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Starts sale link by its entry call with its services on MockWebServer, with the app's routes and session as recorders. */
class SaleLinkTestFeature {

    /**
     * Started on construction so its URL is known before any service is built.
     */
    val server = MockWebServer().apply { start() }
    /**
     * Each route call appends an entry here, e.g. openExternalLink with url x records "link:x".
     */
    val opened = mutableListOf<String>()

    val externalRoutes = object : SaleLinkExternalRoutes {
        override fun openSupport(context: Context) { opened += "support" }
        override fun openHelp(context: Context) { opened += "help" }
        override fun openExternalLink(context: Context, url: String) { opened += "link:$url" }
    }

    val apiBuilder = object : ServiceApiBuilder {
        // Builds a new Retrofit instance per service type, with Gson decoding and rooted at the
        // server's base URL, so service paths resolve against the mock server.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    init {
        SaleLinkInitializer.initialize(
            SaleLinkParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder,
                sessionProvider = object : SaleLinkSessionProvider {
                    override val sessionId = "session-1"
                },
                externalRoutes = externalRoutes
            )
        )
    }

    fun close() = server.shutdown()

    companion object {
        /** Runs the main looper (and its clock) until [done] holds, while the calls run on the IO dispatcher. */
        fun <T> waitFor(done: () -> T?): T {
            // Runs at most 100 rounds of 100 ms main-looper time plus a 20 ms real sleep,
            // returning the first non-null result of [done] and otherwise failing with "timed
            // out".
            repeat(100) {
                // Advances the paused main looper's clock so posted work runs; the real sleep
                // gives the background calls time to finish.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                done()?.let { return it }
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }
    }
}
