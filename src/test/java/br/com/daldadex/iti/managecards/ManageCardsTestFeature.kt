/*
 * Building an instance has side effects in a set order: the server starts, the onboarding
 * preference is committed, the dispatcher is installed, and only then is the feature initialized,
 * so it reads the preference and the server URL. The dispatcher answers each request from the
 * answers map and logs it in requests; tests fill the map with answer before acting. Each test
 * must call close, and Koin state stays with the feature's context until the next initialize.
 */
package br.com.daldadex.iti.managecards

import android.content.Intent
import android.os.Looper
import br.com.daldadex.iti.managecards.data.session.SessionManager
import br.com.daldadex.iti.managecards.init.ManageCardsFeature
import br.com.daldadex.iti.managecards.init.ManageCardsParams
import br.com.daldadex.iti.managecards.routes.ManageCardsExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CopyOnWriteArrayList

/** Starts the feature by its entry call, with its service on MockWebServer and the app's routes as a recorder. */
class ManageCardsTestFeature(
    disabledToggles: Set<String> = emptySet(),
    onboardingSeen: Boolean = true
) {

    /**
     * Started as soon as the object is created, so server.url works when the service builder runs.
     */
    val server = MockWebServer().apply { start() }
    /**
     * Appended on the server's thread while tests read it; a copy-on-write list lets those reads
     * run while requests arrive.
     */
    val requests = CopyOnWriteArrayList<String>()
    /**
     * Keys have the form "METHOD /path", matching what the dispatcher builds.
     */
    private val answers = mutableMapOf<String, MockResponse>()

    init {
        val context = RuntimeEnvironment.getApplication()
        // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the value is there during
        // initialize. The stored flag is the inverse: onboardingSeen false stores true.
        context.getSharedPreferences("managecards_preferences", 0).edit()
            .putBoolean("managecards_show_onboarding", !onboardingSeen).commit()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // For example, GET on /cardonfile/cards gives "GET /cardonfile/cards".
                // request.path keeps any query string, so such a request matches only an answer
                // that includes the query.
                val key = "${request.method} ${request.path}"
                requests += key
                // Any call without a registered answer gets a 404, so the feature receives an HTTP
                // error rather than waiting.
                return answers[key] ?: MockResponse().setResponseCode(404)
            }
        }
        ManageCardsFeature.initialize(
            ManageCardsParams(
                context = context,
                serviceApiBuilder = object : ServiceApiBuilder {
                    // Each service type gets its own Retrofit instance, pointed at the mock
                    // server's root and using Gson.
                    override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
                        .baseUrl(server.url("/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(type.java)
                },
                externalRoutes = object : ManageCardsExternalRoutes {
                    // Each route intent carries only an action naming the route, so a started
                    // activity can be recognised by its action.
                    override fun defaultIntent() = Intent("default")
                    override fun hubIntent() = Intent("hub")
                    override fun accountCardIntent() = Intent("accountCard")
                    override fun creditCardIntent() = Intent("creditCard")
                    override fun getHomeIntent() = Intent("home")
                },
                sessionManager = object : SessionManager {
                    override fun getUserName() = "MARIA SILVA"
                },
                featureToggleRepository = object : FeatureToggleRepository {
                    // Every toggle is on except the ones passed in disabledToggles.
                    override fun isFeatureEnabled(featureId: String) = featureId !in disabledToggles
                }
            )
        )
    }

    fun answer(method: String, path: String, body: String, code: Int = 200) {
        // Adds the leading slash that request paths carry, so answer("GET", "cardonfile/cards", …)
        // is stored as "GET /cardonfile/cards".
        answers["$method /$path"] = MockResponse().setResponseCode(code).setBody(body)
    }

    fun close() = server.shutdown()

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        // Polls up to 200 times with 25 ms sleeps, about 5 seconds in all, and returns quietly if
        // the condition never holds, so callers assert afterwards. Exceptions thrown while the
        // looper idles propagate to the caller.
        fun waitUntil(condition: () -> Boolean) {
            repeat(200) {
                idle()
                if (condition()) return
                Thread.sleep(25)
            }
        }
    }
}
