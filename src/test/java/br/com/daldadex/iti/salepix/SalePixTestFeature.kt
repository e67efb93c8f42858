/*
 * Builds the sale pix feature around a MockWebServer whose dispatcher looks up each request in
 * [answers] by method and path. Tests can therefore set or replace answers at any time instead of
 * queuing them in order. The init block installs the dispatcher, starts the server, then calls
 * SalePixInitializer with an api builder rooted at that server, a fixed session id, and routes
 * that record into [opened]. close shuts the server, and waitFor lets tests wait on work that
 * finishes off the main thread.
 */
package br.com.daldadex.iti.salepix

import android.content.Context
import android.os.Looper
import br.com.daldadex.iti.salepix.init.SalePixInitializer
import br.com.daldadex.iti.salepix.init.SalePixParams
import br.com.daldadex.iti.salepix.routes.SalePixExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import java.time.Duration
import kotlin.reflect.KClass
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts sale pix by its entry call with its services on MockWebServer (answers by "METHOD /path"),
 * with the app's routes and session as recorders.
 */
class SalePixTestFeature {

    val server = MockWebServer()
    /**
     * Keys take the form "METHOD /path", e.g. "GET /pix/keys"; the recorded path includes any
     * query string, so the key must match it exactly.
     */
    val answers = mutableMapOf<String, MockResponse>()
    /**
     * startExternalSalePixFlow records "chat", and the coded flow records "faq:" followed by its
     * code.
     */
    val opened = mutableListOf<String>()

    private val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    init {
        // Installed before start, so every request the server receives goes through this lookup.
        server.dispatcher = object : Dispatcher() {
            // Any method and path with no entry in [answers] gets a 404 response.
            override fun dispatch(request: RecordedRequest) =
                answers["${request.method} ${request.path}"] ?: MockResponse().setResponseCode(404)
        }
        // Started before initialization so the server's URL exists when services are created.
        server.start()
        SalePixInitializer.initialize(
            SalePixParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder,
                sessionProvider = object : SalePixSessionProvider {
                    override fun getSessionId() = "session-1"
                },
                externalRoutes = object : SalePixExternalRoutes {
                    override fun startExternalSalePixFlow(context: Context) { opened += "chat" }
                    override fun startExternalSalePixFlowWithCode(context: Context, code: String) { opened += "faq:$code" }
                }
            )
        )
    }

    fun close() = server.shutdown()

    companion object {
        /** Runs the main looper until [done] holds, while the calls run on the IO dispatcher. */
        fun <T> waitFor(done: () -> T?): T {
            // Runs at most 100 rounds, each giving the main looper 100 ms then sleeping 20 ms,
            // before failing with "timed out".
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                done()?.let { return it }
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }
    }
}
