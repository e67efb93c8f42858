/*
 * Sets the recall-faces feature up for tests with fakes that record what it asks for: session
 * calls, tracked analytics events and feature toggles decided by a given set. The order of steps
 * in init matters: the BackendClient singleton is reset, Tetris is initialized with every base URL
 * on the MockWebServer, the analytics provider is replaced, and only then is RecallFaces
 * initialized with Tetris.apiBuilder. The companion holds the privacy action, the default toggles
 * and waitUntil, which the Robolectric tests use to wait for work that posts back to the main
 * looper.
 */
package br.com.daldadex.iti.recallfaces

import android.content.Context
import android.content.Intent
import android.os.Looper
import br.com.daldadex.iti.recallfaces.init.RecallFaces
import br.com.daldadex.iti.recallfaces.init.RecallFacesParams
import br.com.daldadex.iti.recallfaces.routes.RecallFacesExternalRoutes
import br.com.daldadex.iti.recallfaces.session.RecallFacesBuildInfoProvider
import br.com.daldadex.iti.recallfaces.session.RecallFacesSessionProvider
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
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
import br.com.daldadex.iti.sdk.tetrissupport.cypher.CypherInfo
import br.com.daldadex.sa.analytics.provider.SAAnalyticsProvider
import br.com.daldadex.sa.analytics.providers.setAnalyticsProvider
import br.com.daldadex.sdk.android.core.BackendClient
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the feature as the app does: Tetris on this machine's MockWebServer, RecallFaces.initialize with recording fakes. */
class RecallFacesFixtures(val server: MockWebServer, toggles: Set<String> = TOGGLES) {

    /**
     * Gets "id" or "token" appended on each provider call, in call order; tests wait for "id" to
     * know the status check has read the session.
     */
    val sessionCalls = mutableListOf<String>()
    /**
     * Each entry is the event name, a space, then the parameter values in the map's iteration
     * order separated by spaces.
     */
    val tracked = mutableListOf<String>()

    val session = object : RecallFacesSessionProvider {
        override fun getSessionId() = "client-1".also { sessionCalls += "id" }
        override fun getSessionToken() = "token-1".also { sessionCalls += "token" }
    }

    val routes = object : RecallFacesExternalRoutes {
        // The context is ignored; every call returns a new intent with only PRIVACY_ACTION, which
        // the activity test compares.
        override fun createIntent(context: Context) = Intent(PRIVACY_ACTION)
    }

    init {
        // BackendClient keeps a static INITIALIZED flag and instance, and reflection sets them
        // back to false and null so that each fixture's Tetris.initialize meets an uninitialized
        // client rather than one left by an earlier test.
        BackendClient::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }
            .let { (it.get(null) as AtomicBoolean).set(false) }
        BackendClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val application = RuntimeEnvironment.getApplication()
        // The middleware, public and Charon base URLs are all paths on the same MockWebServer, so
        // any request that leaves the client shows up in server.requestCount.
        Tetris.initialize(
            application,
            TetrisConfig(HttpLoggingLevel.BODY, null, object : ErrorTracker {
                // Reported errors are dropped.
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
                storage = SecureStorageContractImpl(SecureStorage(RuntimeEnvironment.getApplication()), Gson()),
                gson = Gson(),
                appVersion = "1.0",
                useDefaultCertificates = false
            )
        )
        // Replaces the global analytics provider before RecallFaces is initialized, so events
        // tracked from then on land in tracked.
        setAnalyticsProvider(object : SAAnalyticsProvider {
            override fun trackEvent(eventName: String, params: Map<String, Any>) {
                tracked += "$eventName ${params.values.joinToString(" ")}"
            }
        })
        RecallFaces.initialize(
            RecallFacesParams(
                application,
                Tetris.apiBuilder,
                session,
                routes,
                object : FeatureToggleRepository {
                    // A toggle is on only when its id is in the given set; RecallFacesTest passes
                    // a set without the Android toggle to turn the status check off.
                    override fun isFeatureEnabled(featureId: String) = featureId in toggles
                },
                object : RecallFacesBuildInfoProvider {
                    override fun getVersionName() = "1.0"
                    override fun isDebuggable() = false
                }
            )
        )
    }

    companion object {
        const val PRIVACY_ACTION = "recallfaces.test.PRIVACY"
        /**
         * Both toggles on is the case under which the status check runs.
         */
        val TOGGLES = setOf("feat_face_recall_enabled", "feat_face_recall_enabled_android")

        /** Runs the main looper until [done] holds (work on other threads posts back to it). */
        fun waitUntil(done: () -> Boolean) {
            // Polls for up to 5 seconds, idling the main looper and then sleeping 20 ms between
            // checks; a condition true on the third check returns after about 60 ms.
            val end = System.currentTimeMillis() + 5000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // One more idle and a final check turn a condition that never held into an assertion
            // failure rather than a hang.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(done())
        }
    }
}
