/*
 * Starts the collateral feature through CollateralFeature.init, using real Retrofit services aimed
 * at a local MockWebServer, a set of external routes that only record, and an emptied
 * SharedPreferences file. The fields are set up before the init block runs, so the api builder and
 * the route object already see a running server and a live list. Tests read `routes` to learn
 * which navigation hooks fired, and they call close() to stop the server. idle() drains the paused
 * Robolectric main looper, so work the feature posts there gets to run.
 */
package br.com.daldadex.iti.collateral

import android.content.Context
import android.content.Intent
import android.os.Looper
import br.com.daldadex.iti.collateral.init.CollateralFeature
import br.com.daldadex.iti.collateral.init.CollateralFeatureParams
import br.com.daldadex.iti.collateral.provider.CollateralSessionProvider
import br.com.daldadex.iti.collateral.routes.CollateralExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Starts the collateral by its entry call, with its service on MockWebServer and the app's routes as a recorder. */
class CollateralTestFeature {

    /**
     * The server starts during construction, so server.url already returns a real port when the
     * first service is built.
     */
    val server = MockWebServer().apply { start() }
    val routes = mutableListOf<String>()
    /**
     * commit() clears the file synchronously, so values left by an earlier run are gone before
     * init reads the preferences.
     */
    val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("collateral_test", Context.MODE_PRIVATE)
        .also { it.edit().clear().commit() }

    private val apiBuilder = object : ServiceApiBuilder {
        // Every call builds a fresh Retrofit on the server root, so each service the feature asks
        // for sends its requests to this same MockWebServer.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    init {
        CollateralFeature.init(
            CollateralFeatureParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder,
                externalRoutes = object : CollateralExternalRoutes {
                    // Each hook only appends a fixed tag. For example, buildIntent followed by
                    // openLink(ctx, "x") leaves ["build", "link:x"]. Hooks that return an Intent
                    // give back a plain action-only one.
                    override fun buildIntent(context: Context) = Intent("collateral_app").also { routes += "build" }
                    override fun openLink(context: Context, link: String) { routes += "link:$link" }
                    override fun launchExternal(context: Context) { routes += "external" }
                    override fun buildExternalIntent(context: Context) = Intent("collateral_external").also { routes += "external_intent" }
                },
                sessionProvider = object : CollateralSessionProvider {
                    override fun getSessionId() = "session"
                },
                sharedPreferences = preferences
            )
        )
    }

    fun close() = server.shutdown()

    companion object {
        // Runs every task queued on the main looper up to the current clock time. Call it after
        // setting off work that posts back to the main thread.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
    }
}
