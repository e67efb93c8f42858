/*
 * Checks, under Robolectric, that running the Tetris setup and then the feature setup leaves the
 * server-driven SDK with the app's unprotected base URL, the menu's actions and widgets, and the
 * app's Charon inside its HTTP client factory. setUp starts a mock server on the base URL's port
 * and clears BackendClient's singleton through reflection, so both initializers run against a
 * fresh client in every test. Each test then sends requests that must fail before the mock server
 * sees anything, and checks the count it holds.
 */
package br.com.daldadex.it.sdkinitializer

import android.net.Uri
import br.com.daldadex.it.R
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.it.sdkinitializer.features.initializeFeatures
import br.com.daldadex.it.sdkinitializer.features.serverdriven.ServerDrivenCharonImpl
import br.com.daldadex.it.sdkinitializer.tetris.initializeTetris
import br.com.daldadex.iti.feature.init.Menu
import br.com.daldadex.sdk.android.core.BackendClient
import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import br.com.daldadex.sdk.android.cloud.exception.CloudLinksException
import br.com.zup.beagle.android.networking.HttpAdditionalData
import br.com.zup.beagle.android.networking.RequestData
import br.com.zup.beagle.android.networking.ResponseData
import br.com.zup.beagle.android.setup.BeagleEnvironment
import com.daldadex.iti.ds.serverdriven.network.ServerDrivenHttpClientFactory
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** sd-start's start at the end of initializeFeatures: the server-driven setup with the menu and the app's Charon. */
@RunWith(RobolectricTestRunner::class)
class SdStartFeatureStartsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Bound in setUp to the same port as the base URL, so any request that did get through would
     * show up in requestCount.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("localhost"), Uri.parse(app.getString(R.string.tetris_unprotected_base_url)).port)
        // Resets the INITIALIZED flag and then the instance field, so the initializers below start
        // from an uninitialized BackendClient rather than one left behind by an earlier test in
        // the same JVM.
        BackendClient::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }
            .let { (it.get(null) as AtomicBoolean).set(false) }
        BackendClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        initializeTetris(app)
        initializeFeatures(app, ModularizationRouterImpl())
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `server-driven screens start with the menu's actions and widgets and send operations through the app's Charon`() {
        val sdk = BeagleEnvironment.beagleSdk!!
        assertEquals(app.getString(R.string.tetris_unprotected_base_url), sdk.config.baseUrl)
        assertTrue(sdk.registeredActions().containsAll(Menu.getActions()))
        assertTrue(sdk.registeredWidgets().containsAll(Menu.getWidgets()))
        // The factory is cast to the concrete type because only that type exposes charonInterface.
        assertTrue((sdk.httpClientFactory as ServerDrivenHttpClientFactory).charonInterface is ServerDrivenCharonImpl)

        // Filled by onError; onSuccess throws, so any answer fails the test instead of leaving
        // this null.
        var error: ResponseData? = null
        sdk.httpClientFactory!!.create().execute(
            RequestData("menu", HttpAdditionalData(headers = mapOf("operationName" to "menu"))),
            onSuccess = { throw AssertionError("answered") },
            onError = { error = it }
        )
        // A status code of 0 means the error came back with no HTTP status attached.
        assertEquals(0, error!!.statusCode)
    }

    @Test
    fun `the app's Charon stops at the entry point's hidden request name, and an operation needs the entry point's links`() {
        val charon = ServerDrivenCharonImpl()
        // A post with a body, made before any links are known, must fail with an HttpException
        // whose cause is CloudLinksException.
        val noLink = assertThrows(HttpException::class.java) { charon.post("menu", "menu", mapOf("q" to "1"), emptyMap()) }
        assertTrue(noLink.cause.toString(), noLink.cause is CloudLinksException)
        // The stack check ties the index exception to the named method on the adapter's companion,
        // so the same exception thrown from anywhere else would not pass.
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) { charon.get("menu", "", null, emptyMap()) }
        assertTrue(stop.stackTrace.any { it.methodName == "decodeFeistel" && it.className.endsWith("CloudRequestInfoAdapter\$Companion") })
        // Zero confirms that neither call reached the network.
        assertEquals(0, server.requestCount)
    }
}
