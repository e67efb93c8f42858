/*
 * Runs the communication consent feature against a MockWebServer and keeps three pieces of shared,
 * mutable state for tests to read or fill: `answers` is filled by the test, and `requests` and
 * `routeCalls` are appended by the feature's calls. The dispatcher serves each request from
 * `answers` and records it. The api builder picks a transport for each service interface by its
 * annotation. Build this object before touching any of the feature's objects, because its init
 * block is what starts the feature. Call close() when done.
 */
package br.com.daldadex.iti.communicationconsent

import android.content.Context
import android.os.Looper
import br.com.daldadex.iti.communicationconsent.init.CommunicationConsent
import br.com.daldadex.iti.communicationconsent.init.CommunicationConsentParams
import br.com.daldadex.iti.communicationconsent.routes.CommunicationConsentExternalRoutes
import br.com.daldadex.iti.communicationconsent.tracker.CommunicationConsentAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.Duration
import kotlin.reflect.KClass
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
 * Starts the feature by its entry call on a MockWebServer that answers by "METHOD path". The
 * host's api builder builds the Charon service as Retrofit on /charon/ and sends each middleware
 * operation as a JSON POST to /middleware/<opKey> (Tetris' own clients stop before sending: the
 * Charon path separator and the middleware pin table are hidden).
 */
class CommunicationConsentTestFeature {

    /**
     * Fill this before setting off a call. A key must match the dispatcher's "METHOD path" form,
     * for example "POST /middleware/loadCommunicationPreferences".
     */
    val answers = mutableMapOf<String, MockResponse>()
    /**
     * Requests are added on MockWebServer's thread in the order they arrive. Tests check size and
     * last() to see what was sent.
     */
    val requests = mutableListOf<RecordedRequest>()
    val routeCalls = mutableListOf<String>()

    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                // The query is cut off before lookup, so "GET /charon/comupref?a=1" still finds
                // the key "GET /charon/comupref". Any request without a matching key gets a 404.
                return answers["${request.method} ${request.path!!.substringBefore('?')}"]
                    ?: MockResponse().setResponseCode(404)
            }
        }
        start()
    }

    private val routes = object : CommunicationConsentExternalRoutes {
        // Every route hook only records its own name and opens nothing, so tests compare
        // routeCalls against an expected order of calls.
        override fun startFlow(context: Context) { routeCalls += "startFlow" }
        override fun openConsent(context: Context) { routeCalls += "openConsent" }
        override fun closeConsent(context: Context) { routeCalls += "closeConsent" }
        override fun launchConsent(context: Context, isPreviewMode: Boolean) { routeCalls += "launchConsent" }
        override fun showConsent(context: Context) { routeCalls += "showConsent" }
    }

    private val analytics = object : CommunicationConsentAnalytics {
        // Analytics events are dropped.
        override fun trackEvent(tags: List<String>, event: String) = Unit
    }

    private val apiBuilder = object : ServiceApiBuilder {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> createService(type: KClass<T>): T =
            if (type.java.isAnnotationPresent(CloudApi::class.java)) {
                Retrofit.Builder().baseUrl(server.url("/charon/"))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(type.java)
            } else {
                Proxy.newProxyInstance(type.java.classLoader, arrayOf(type.java)) { _, method, args ->
                    val opKey = method.getAnnotation(POST::class.java).opKey
                    // Only the first argument becomes the JSON body. A call with no arguments
                    // makes args null, and Gson then writes the body as "null".
                    val body = Gson().toJson(args?.firstOrNull()).toRequestBody("application/json".toMediaType())
                    val request = Request.Builder().url(server.url("/middleware/$opKey")).post(body).build()
                    // Thrown as the middleware client throws: a BackendException, of kind network
                    // when the server can't be reached.
                    val response = try {
                        OkHttpClient().newCall(request).execute()
                    } catch (e: IOException) {
                        throw BackendException.networkError(e)
                    }
                    response.use {
                        // Any non-2xx answer is turned into unexpectedError. For example, a 500
                        // becomes IOException("HTTP 500") as the cause, and the use-case test
                        // reads that message back.
                        if (!it.isSuccessful) throw BackendException.unexpectedError(IOException("HTTP ${it.code}"))
                        // The body is read with the method's generic return type, so parameterized
                        // types keep their element types while parsing.
                        Gson().fromJson<Any?>(it.body!!.string(), method.genericReturnType)
                    }
                } as T
            }
    }

    init {
        CommunicationConsent.start(
            CommunicationConsentParams(RuntimeEnvironment.getApplication(), apiBuilder, routes, analytics)
        )
    }

    fun close() = server.shutdown()

    companion object {
        /** Runs the main looper (and its clock) until [done], while the calls run on their IO threads. */
        fun waitUntil(done: () -> Boolean) {
            // This is a 5-second wall-clock limit. The looper's fake clock is not counted.
            val end = System.currentTimeMillis() + 5000
            while (true) {
                // Each round moves the Robolectric clock forward 100 ms so delayed main-thread
                // posts fire, then checks the condition. The 10 ms sleep gives the IO threads real
                // time to make progress.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (done()) return
                if (System.currentTimeMillis() > end) fail("timed out")
                Thread.sleep(10)
            }
        }
    }
}
