/*
 * Tests the server-driven HTTP client and the screen loaders built on it. A request that carries
 * an operationName header is expected to go through the Charon interface, and one without it
 * through plain OkHttp. Each outcome reaches the caller as a success or an error callback that
 * carries a status code. A MockWebServer, started per test instance, answers from its queue in
 * order and records what it receives. Screen loads are tested end to end through
 * loadCharonBeagleView, while the execute helper drives the client from
 * ServerDrivenHttpClientFactory directly and blocks until a callback fires.
 */
package com.daldadex.iti.ds.serverdriven

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import br.com.zup.beagle.android.networking.HttpAdditionalData
import br.com.zup.beagle.android.networking.HttpMethod
import br.com.zup.beagle.android.networking.RequestData
import br.com.zup.beagle.android.networking.ResponseData
import br.com.zup.beagle.android.view.ServerDrivenActivity
import br.com.zup.beagle.android.view.ServerDrivenState
import com.daldadex.ids.components.IdsText
import com.daldadex.iti.ds.serverdriven.extensions.loadCharonBeagleView
import com.daldadex.iti.ds.serverdriven.network.ServerDrivenHttpClientFactory
import com.daldadex.iti.ds.serverdriven.network.charon.CharonInterface
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerDrivenHttpClientTest {

    /**
     * Started at construction, so its URL exists before setUp initializes the library with it;
     * tearDown shuts it down after each test.
     */
    private val server = MockWebServer().apply { start() }
    private val screen = """
        {"_beagleComponent_": "beagle:screen", "id": "iti|menu",
         "child": {"_beagleComponent_": "custom:itidsmenusectionwidget", "title": "Serviços"}}
    """.trimIndent()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Initializes the library with the server's root as base URL and the given Charon, then
     * returns the activity that hosts the loads.
     */
    private fun setUp(charon: CharonInterface) = idsActivity().also {
        ItiServerDrivenSetup.initialize(it.application, true, NetworkConfig(server.url("/").toString(), OkHttpClient(), charon))
    }

    /**
     * Skips the screen loaders and calls a freshly created client, using a new OkHttpClient and
     * the given Charon.
     */
    private fun execute(request: RequestData, charon: CharonInterface = PlainCharon()): Pair<String, ResponseData> {
        val client = ServerDrivenHttpClientFactory().apply {
            okHttpClient = OkHttpClient()
            charonInterface = charon
        }.create()
        // The latch lets the test block until either callback fires. The await fails the test
        // after ten seconds, and otherwise result has been set, so the !! holds.
        val latch = CountDownLatch(1)
        var result: Pair<String, ResponseData>? = null
        client.execute(request, { result = "success" to it; latch.countDown() }, { result = "error" to it; latch.countDown() })
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return result!!
    }

    @Test
    fun `a screen is fetched through the Charon channel by its operation name and shown`() {
        server.enqueue(MockResponse().setBody(screen))
        val charon = PlainCharon()
        val activity = setUp(charon)
        val container = FrameLayout(activity)
        val states = mutableListOf<ServerDrivenState>()

        // POSTs the JSON body under the iti-menu operation name, and the lambda records each state
        // it is called with as receiver.
        activity.loadCharonBeagleView(container, "/menu", "iti-menu", HttpMethod.POST, """{"id":1}""", { states += this })
        // Idling the main looper delivers the queued states and builds the screen into the
        // container.
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest()
        // The operation name reaches the server as a request header, and the path stays relative
        // to the base URL.
        assertEquals("/menu" to "iti-menu", request.path to request.getHeader("operationName"))
        assertEquals("""{"id":1}""", request.body.readUtf8())
        // A single recorded name shows that the POST went through the Charon interface once.
        assertEquals(listOf("iti-menu"), charon.operations)
        assertEquals(listOf(ServerDrivenState.Started, ServerDrivenState.Success), states)
        assertEquals("Serviços", container.tree().filterIsInstance<IdsText>().single().text.toString())
    }

    @Test
    fun `a screen opened from a context starts the server-driven activity, which fetches and shows it`() {
        server.enqueue(MockResponse().setBody(screen))
        val activity = setUp(PlainCharon())

        // Without a container the load only starts ServerDrivenActivity, and nothing is fetched
        // until that activity is set up.
        activity.loadCharonBeagleView("/menu", "iti-menu", HttpMethod.GET, "")
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(ServerDrivenActivity::class.java.name, intent.component?.className)

        // Built from the captured intent and themed before setup, as in idsActivity. The fetch
        // follows setup, and the idle lets the result render.
        val screenActivity = Robolectric.buildActivity(ServerDrivenActivity::class.java, intent)
            .also { it.get().setTheme(com.daldadex.ids.components.R.style.Ids_Theme_Iti) }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("GET /menu", server.takeRequest().let { "${it.method} ${it.path}" })
        assertEquals(
            "Serviços",
            screenActivity.window.decorView.tree().filterIsInstance<IdsText>().single().text.toString()
        )
    }

    @Test
    fun `a Charon failure or an unsupported method reaches the caller as an error with status 0`() {
        // Both methods throw IOException, so every Charon request fails before it reaches the
        // server.
        val failing = object : CharonInterface {
            override fun get(uri: String, operationName: String, body: Any?, header: Map<String, String>): Response =
                throw IOException("no channel")
            override fun post(uri: String, operationName: String, body: Any?, header: Map<String, String>): Response =
                throw IOException("no channel")
        }
        val activity = setUp(failing)
        val states = mutableListOf<ServerDrivenState>()
        activity.loadCharonBeagleView(FrameLayout(activity), "/menu", "iti-menu", HttpMethod.GET, "", { states += this })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ServerDrivenState.Started, states.first())
        // The load does not throw to the caller: it starts, and its last reported state is an
        // error.
        assertTrue(states.last() is ServerDrivenState.Error)

        val charon = PlainCharon()
        // A PUT that carries an operation name ends in an error with status 0, and PlainCharon
        // records nothing, so neither of its methods was called.
        val put = RequestData(server.url("/menu").toString(), HttpAdditionalData(HttpMethod.PUT, mapOf("operationName" to "iti-menu")))
        assertEquals("error" to 0, execute(put, charon).let { it.first to it.second.statusCode })
        assertEquals(emptyList<String>(), charon.operations)
    }

    @Test
    fun `a Charon answer with a server error status reaches the caller as an error`() {
        // The operationName header sends this GET through the default PlainCharon, and the
        // server's 500 comes back as the error's status.
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))
        val request = RequestData(server.url("/menu").toString(), HttpAdditionalData(HttpMethod.GET, mapOf("operationName" to "iti-menu")))

        assertEquals("error" to 500, execute(request).let { it.first to it.second.statusCode })
    }

    @Test
    fun `without an operation name the request goes through OkHttp, a 304 counting as success`() {
        // Answers are served in queue order: the 304 goes to the first request and the 500 to the
        // second.
        server.enqueue(MockResponse().setResponseCode(304))
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))
        val url = server.url("/screen").toString()

        val notModified = execute(RequestData(url, HttpAdditionalData(headers = mapOf("Accept" to "application/json"))))
        // A 304 has no body but is still reported as a success, with its status kept.
        assertEquals("success" to 304, notModified.first to notModified.second.statusCode)
        assertEquals("application/json", server.takeRequest().getHeader("Accept"))

        // A map body is serialized to JSON, so mapOf("id" to 1) arrives as {"id":1}. The error
        // keeps both the 500 and the raw body bytes.
        val failed = execute(RequestData(url, HttpAdditionalData(HttpMethod.POST, body = mapOf("id" to 1))))
        assertEquals(Triple("error", 500, "down"), Triple(failed.first, failed.second.statusCode, String(failed.second.data)))
        assertEquals("""{"id":1}""", server.takeRequest().body.readUtf8())

        // With the server shut down there is no HTTP response at all, so the error reports status
        // 0.
        server.shutdown()
        val unreachable = execute(RequestData(url))
        assertEquals("error" to 0, unreachable.first to unreachable.second.statusCode)
    }
}
