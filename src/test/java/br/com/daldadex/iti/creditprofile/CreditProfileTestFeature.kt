/*
 * Each instance owns one MockWebServer, gives the feature a Retrofit-based ServiceApiBuilder
 * pointing at it, and calls CreditProfileApp.init with recording routes and analytics. An instance
 * must therefore exist before any route or Koin lookup. The dispatcher reads getBody, getCode and
 * postCode for every request, so tests can change them at any point before the request is sent.
 * close shuts the server down, and the companion runs the main looper for tests that wait on
 * screens.
 */
package br.com.daldadex.iti.creditprofile

import android.content.Context
import android.content.Intent
import android.os.Looper
import br.com.daldadex.iti.creditprofile.common.tracker.CreditProfileAnalytics
import br.com.daldadex.iti.creditprofile.injection.init.CreditProfileApp
import br.com.daldadex.iti.creditprofile.injection.init.CreditProfileParams
import br.com.daldadex.iti.creditprofile.routes.CreditProfileExternalRoutes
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

/**
 * Starts the credit profile by its entry call, with its services on MockWebServer (a GET answers
 * [getBody], a POST [postCode]) and the app's routes and analytics as recorders.
 */
class CreditProfileTestFeature {

    val server = MockWebServer()
    /**
     * Read on every GET, so setting it after construction still takes effect.
     */
    var getBody = "{}"
    var getCode = 200
    var postCode = 200
    val routes = mutableListOf<String>()
    val pages = mutableListOf<String>()
    val events = mutableListOf<String>()
    /**
     * One answer for every route name passed to isRouteEnabled.
     */
    var routesEnabled = true
    /**
     * Cleared with a synchronous commit on creation, so values saved by an earlier test don't
     * carry over.
     */
    val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("credit_profile_test", Context.MODE_PRIVATE)
        .also { it.edit().clear().commit() }

    private val apiBuilder = object : ServiceApiBuilder {
        // Builds a new Retrofit at the server's root for each service type the feature asks for.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.method == "GET") MockResponse().setResponseCode(getCode).setBody(getBody) else MockResponse().setResponseCode(postCode)
        }
        // Started before init, so the services the feature creates point at a live server.
        server.start()
        CreditProfileApp.init(
            CreditProfileParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder,
                externalRoutes = object : CreditProfileExternalRoutes {
                    override fun getProfileIntent(context: Context) = route("profile")
                    // The flags become part of the recorded name, e.g. "hub:true:false".
                    override fun getHubIntent(context: Context, flagOne: Boolean, flagTwo: Boolean) = route("hub:$flagOne:$flagTwo")
                    override fun getAboutIntent(context: Context) = route("about")
                    override fun getActionIntent(context: Context) = route("action")
                    override fun getProfileIntentForFlow(context: Context, flowOriginProfile: String) = route("flow:$flowOriginProfile")
                    override fun getHubIntentWithFlags(context: Context, flowHub: Boolean, flagInHub: Boolean) = route("hubFlags:$flowHub:$flagInHub")
                    override fun isRouteEnabled(route: String) = routesEnabled
                },
                analytics = object : CreditProfileAnalytics {
                    override fun trackPage(category: String, page: String) { pages += page }
                    override fun trackEvent(event: String, category: String, page: String) { events += event }
                },
                sharedPreferences = preferences
            )
        )
    }

    /**
     * Records the name and returns an intent whose action carries a prefix; tests check only the
     * routes list.
     */
    private fun route(name: String): Intent {
        routes += name
        return Intent("credit_profile_app_$name")
    }

    fun close() = server.shutdown()

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Runs the main looper until [done] holds, while the services answer on their threads. */
        fun await(done: () -> Boolean) {
            // Up to 150 rounds of a 20 ms sleep followed by idle(), about three seconds of sleep;
            // after that, check throws IllegalStateException if done() is still false.
            repeat(150) { if (!done()) { Thread.sleep(20); idle() } }
            check(done()) { "the screen did not get there" }
        }
    }
}
