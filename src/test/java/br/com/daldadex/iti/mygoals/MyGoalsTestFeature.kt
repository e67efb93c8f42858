/*
 * Installs the goals feature against a local MockWebServer, with a recorder standing in for the
 * app's routes. Building an instance starts the server, clears the preferences file and calls
 * MyGoalsFeature.install. From then on, every service the feature asks the ServiceApiBuilder for
 * is a Gson Retrofit client on that server, and each external route call is appended to routes as
 * text. A test enqueues answers on server, drives the screens, reads routes and calls close.
 * waitUntil pumps the main looper between polls so that results posted from request threads reach
 * the screens.
 */
package br.com.daldadex.iti.mygoals

import android.content.Context
import android.content.Intent
import android.os.Looper
import br.com.daldadex.iti.mygoals.init.FeatureParams
import br.com.daldadex.iti.mygoals.init.MyGoalsFeature
import br.com.daldadex.iti.mygoals.routes.MyGoalsExternalRoutes
import br.com.daldadex.iti.mygoals.tracker.FeatureAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Installs the goals by their entry call, with the services on MockWebServer and the app's routes as a recorder. */
class MyGoalsTestFeature {

    val server = MockWebServer().apply { start() }
    val routes = mutableListOf<String>()
    /**
     * Cleared with commit, which is synchronous, before install receives it. Values written by an
     * earlier test in the same process never reach this one.
     */
    val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("mygoals_test", Context.MODE_PRIVATE)
        .also { it.edit().clear().commit() }

    private val apiBuilder = object : ServiceApiBuilder {
        // Each call builds a new Retrofit on the server's root URL, so every service type hits the
        // same MockWebServer in the order the test enqueued answers.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    init {
        MyGoalsFeature.install(
            FeatureParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder,
                externalRoutes = object : MyGoalsExternalRoutes {
                    override fun redirect(context: Context, url: String) { routes += "redirect:$url" }
                    override fun navigate(context: Context, params: HashMap<String, Any>) { routes += "navigate:$params" }
                    // The intent's action is "add_money", and the call is also recorded, so a test
                    // can check either the started intent or routes.
                    override fun addMoneyIntent(context: Context): Intent = Intent("add_money").also { routes += "add_money" }
                },
                analytics = object : FeatureAnalytics {},
                sessionProvider = object : MyGoalsSessionProvider {
                    override val sessionId: String = "session"
                },
                sharedPreferences = preferences
            )
        )
    }

    fun close() = server.shutdown()

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Runs the main looper until [condition] holds (the requests run on their own threads). */
        fun waitUntil(condition: () -> Boolean) {
            // At most 100 rounds with a 20 ms sleep each, about two seconds plus looper time. The
            // condition is checked after each idle, so it sees whatever the looper just ran.
            repeat(100) {
                idle()
                if (condition()) return
                Thread.sleep(20)
            }
            // Only reached when all 100 rounds pass without the condition holding.
            fail("condition not reached")
        }
    }
}
