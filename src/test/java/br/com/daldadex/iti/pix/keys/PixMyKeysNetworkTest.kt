/*
 * Checks what happens when the feature's repository is built through Tetris with every backend
 * pointed at a local MockWebServer: it fails while building its API client and sends no request.
 * First, BackendClient's private singleton state is cleared by reflection. Then Tetris is
 * initialized with base URLs on the mock server, and PixMyKeys is initialized with Tetris's API
 * builder and no-op collaborators. Finally PixKeyRepository is taken from the feature's Koin
 * container. The error from fetchDictRootEntry is captured instead of thrown, so its type, its top
 * stack frame and the server's request count can all be asserted.
 */
package br.com.daldadex.iti.pix.keys

import android.content.Context
import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysExternalRoutes
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutesImpl
import br.com.daldadex.iti.pix.keys.session.PixMyKeysSessionProvider
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysAnalytics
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
import br.com.daldadex.security.securestorage.SecureStorage
import br.com.daldadex.sdk.android.core.BackendClient
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PixMyKeysNetworkTest {

    /**
     * Started as the test instance is built, so every URL below resolves to a live local port.
     * JUnit creates one instance per test, so each test has its own server.
     */
    private val server = MockWebServer().apply { start() }

    /**
     * Runs after each test and releases the server's port.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `the feature's APIs are built by the app's Tetris builder, which stops in the middleware client's TLS setup`() {
        val app = RuntimeEnvironment.getApplication()
        // BackendClient keeps a static INITIALIZED flag and a static instance. Clearing both lets
        // Tetris build a client again even when an earlier test in the same JVM already did.
        BackendClient::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }
            .let { (it.get(null) as AtomicBoolean).set(false) }
        BackendClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Each backend gets its own path on the same mock server, so a request from any of them
        // would count toward requestCount.
        Tetris.initialize(
            app,
            TetrisConfig(HttpLoggingLevel.BODY, null, object : ErrorTracker {
                // Errors reported by the network layer are dropped; the test inspects the thrown
                // error instead.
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
                storage = SecureStorageContractImpl(SecureStorage(app), Gson()),
                gson = Gson(),
                appVersion = "1.0",
                useDefaultCertificates = false
            )
        )
        // Initialized after Tetris, because it receives Tetris.apiBuilder. The session provider
        // returns a fixed key value, and analytics and routes do nothing because no screen is
        // shown.
        PixMyKeys.initialize(
            context = app,
            apiBuilder = Tetris.apiBuilder,
            sharedPreferences = app.getSharedPreferences(TEST_PREFERENCES, Context.MODE_PRIVATE),
            sessionProvider = object : PixMyKeysSessionProvider {
                override fun getPixKey() = "12345678900"
            },
            analytics = object : PixMyKeysAnalytics {
                override fun screen(flowName: String, screenName: String) = Unit
                override fun event(tagAction: String, flowName: String, screenName: String) = Unit
                override fun trackEventCode(code: String) = Unit
            },
            externalRoutes = object : PixMyKeysExternalRoutes {
                override fun openUrl(context: Context, url: String) = Unit
                override fun openLoginDocument(context: Context) = Unit
                override fun openDeepLink(context: Context, deepLink: String) = Unit
            },
            routes = PixMyKeysRoutesImpl()
        )

        val failure = runBlocking {
            // runCatching turns the throw into a value. exceptionOrNull gives null only if the
            // fetch returned normally, which the assertion below rejects.
            runCatching { PixMyKeys.koinApp.koin.get<PixKeyRepository>().fetchDictRootEntry() }.exceptionOrNull()
        }

        // The repository needs both APIs: the middleware one (PixKeyApi) is built first, and
        // BackendClient's TLS setup stops in its hidden pin table before anything is sent.
        // The first use in a JVM fails in the client's initializer; later ones find the class unusable.
        assertTrue(failure is ExceptionInInitializerError || failure is NoClassDefFoundError)
        // The top frame is checked only for ExceptionInInitializerError, the case whose stack
        // starts in the client's setup.
        if (failure is ExceptionInInitializerError) assertEquals("configure", failure.stackTrace.first().methodName)
        // Zero requests means the failure happened before any HTTP call left the client.
        assertEquals(0, server.requestCount)
    }
}
