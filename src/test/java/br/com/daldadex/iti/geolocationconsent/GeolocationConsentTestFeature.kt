/*
 * Starting the feature sets up MockWebServer first. The route recorder adds one word per call to
 * `calls` ("required", "changed:<consented>", "noInternet", "failure"). The analytics recorder
 * adds the overlay list followed by the tag to `events`. The init block picks the service builder
 * once, at construction, and hands it with both recorders to
 * `GeolocationConsent.instance.initialize`. Tests wait on results with `waitUntil` and must call
 * `close` to stop the server.
 */
package br.com.daldadex.iti.geolocationconsent

import android.content.Context
import android.os.Looper
import br.com.daldadex.iti.geolocationconsent.init.GeolocationConsent
import br.com.daldadex.iti.geolocationconsent.init.GeolocationConsentParams
import br.com.daldadex.iti.geolocationconsent.routes.GeolocationConsentExternalRoutes
import br.com.daldadex.iti.geolocationconsent.tracker.GeolocationConsentAnalytics
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.security.securestorage.SecureStorage
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.iti.sdk.tetris2.CharonConfig
import br.com.daldadex.iti.sdk.tetris2.HttpLoggingLevel
import br.com.daldadex.iti.sdk.tetris2.LegacyConfig
import br.com.daldadex.iti.sdk.tetris2.Tetris
import br.com.daldadex.iti.sdk.tetris2.TetrisConfig
import br.com.daldadex.iti.sdk.tetris2.UnprotectedConfig
import br.com.daldadex.iti.sdk.tetris2.charon.ErrorTracker
import br.com.daldadex.iti.sdk.tetris2.charon.ReportInfo
import br.com.daldadex.iti.sdk.tetris2.legacy.AuthConfig
import br.com.daldadex.iti.sdk.tetris2.legacy.EnvConfig
import br.com.daldadex.iti.sdk.tetris2.legacy.MiddlewareConfig
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.iti.sdk.tetrissupport.cypher.CypherInfo
import br.com.daldadex.sdk.android.core.BackendClient
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the feature by its entry call, with the host app's routes and analytics as recorders.
 * With [throughTetris] its service is Tetris' Charon service on the server; Charon stops before
 * sending (its path separator is hidden), so the other tests hand in a Retrofit over the same
 * server in its place, to read the server's answers.
 */
class GeolocationConsentTestFeature(throughTetris: Boolean = false) {

    val server = MockWebServer().apply { start() }
    /**
     * One entry per route call, in call order, for example "changed:false" after turning a given
     * consent off.
     */
    val calls = mutableListOf<String>()
    val events = mutableListOf<String>()

    private val routes = object : GeolocationConsentExternalRoutes {
        override fun showConsentRequired(context: Context) { calls += "required" }
        override fun showConsentChanged(context: Context, consented: Boolean) { calls += "changed:$consented" }
        override fun showNoInternet(context: Context) { calls += "noInternet" }
        override fun showGenericFailure(context: Context) { calls += "failure" }
    }

    private val analytics = object : GeolocationConsentAnalytics {
        // The list's own text followed by the tag; listOf("TelaDeConsentimento") with
        // "AcionarAceite" gives "[TelaDeConsentimento] AcionarAceite".
        override fun trackEvent(overlayButtons: List<String>, tagValue: String) { events += "$overlayButtons $tagValue" }
        // Screen entries carry only the list text, with no tag.
        override fun trackScreen(overlayButtons: List<String>) { events += "$overlayButtons" }
    }

    /**
     * Retrofit resolves relative paths under `/charon/`, matching the `/charon/consent` requests
     * the tests check, and needs the trailing slash on the base URL.
     */
    private val retrofitBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/charon/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    init {
        // Chosen once at construction; switching paths in a test means building a new feature.
        val apiBuilder = if (throughTetris) tetris() else retrofitBuilder
        GeolocationConsent.instance.initialize(
            GeolocationConsentParams(RuntimeEnvironment.getApplication(), apiBuilder, routes, analytics)
        )
    }

    /**
     * Clears BackendClient's one-time state, initializes Tetris with every base URL on this
     * feature's server, and returns Tetris' service builder.
     */
    private fun tetris(): ServiceApiBuilder {
        // BackendClient starts once per process; each test starts the app anew.
        BackendClient::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }
            .let { (it.get(null) as AtomicBoolean).set(false) }
        // The stored instance is cleared along with the flag, so the next initialize builds a new
        // client for this test's server.
        BackendClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val storage = SecureStorageContractImpl(SecureStorage(RuntimeEnvironment.getApplication()), Gson())
        Tetris.initialize(
            RuntimeEnvironment.getApplication(),
            TetrisConfig(HttpLoggingLevel.NONE, null, object : ErrorTracker {
                override fun report(info: ReportInfo) = Unit
            }, { _, _ -> }),
            LegacyConfig(
                AuthConfig("activation", "license.lic", "simility"),
                MiddlewareConfig(server.url("/middleware/").toString(), "iti-test", false),
                EnvConfig()
            ),
            UnprotectedConfig(server.url("/public/").toString()),
            CharonConfig(
                baseUrl = server.url("/charon/").toString(),
                linksPath = "links",
                requestDataPath = "data",
                cypherInfo = CypherInfo("1, 2", "a"),
                storage = storage,
                gson = Gson(),
                appVersion = "1.0",
                useDefaultCertificates = false
            )
        )
        // Read after initialize, so it is the builder configured above.
        return Tetris.apiBuilder
    }

    fun close() = server.shutdown()

    companion object {
        /** Runs the main looper until [done], while the calls run on their IO threads. */
        fun waitUntil(done: () -> Boolean) {
            // Unlike the financial-life helper, this one fails the test after 5 seconds instead of
            // returning quietly.
            val end = System.currentTimeMillis() + 5000
            while (true) {
                // Drained before each check, so results the IO threads posted to the main thread
                // are applied before `done` is read.
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                if (System.currentTimeMillis() > end) fail("timed out")
                Thread.sleep(10)
            }
        }
    }
}
