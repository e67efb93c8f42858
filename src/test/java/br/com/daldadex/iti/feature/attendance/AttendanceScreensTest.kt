/*
 * Drives the attendance screens (FAQ search, FAQ detail and chat) as real activities under
 * Robolectric, with the feature initialized against a MockWebServer. Host providers are dynamic
 * proxies built by host. They answer chosen methods from a name map and return type defaults
 * otherwise. The external-routes proxy records each RouterData title in routerTitles and returns
 * marker intents, so a test can tell which host screen would open. A signed-in session rule wraps
 * every test, startFeature initializes the feature before each one, and idleUntil pumps the main
 * looper while network work finishes on other threads. Some tests assert that a screen's setup or
 * an intent factory throws a specific exception.
 */
package br.com.daldadex.iti.feature.attendance

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.attendance.R
import br.com.daldadex.iti.feature.data.response.LinkVO
import br.com.daldadex.iti.feature.data.response.RequestFaqItemResponse
import br.com.daldadex.iti.feature.init.AttendanceInitializer
import br.com.daldadex.iti.feature.init.AttendanceParams
import br.com.daldadex.iti.feature.ui.activity.AttendanceDetailFaqActivity
import br.com.daldadex.iti.feature.ui.activity.AttendanceSearchFaqActivity
import br.com.daldadex.iti.feature.ui.activity.ChatMessengerActivity
import br.com.daldadex.iti.feature.ui.custom.ButtonOutlineIconText
import br.com.daldadex.iti.feature.ui.router.RouterData
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import org.junit.Rule
import br.com.daldadex.sdk.android.core.SignedInSession

@RunWith(RobolectricTestRunner::class)
class AttendanceScreensTest {

    @get:Rule
    val signedIn = SignedInSession()

    private val server = MockWebServer().apply { start() }
    /**
     * Filled by the createRouterInstance answer. Its size counts the routed host screens the
     * feature asked for, and its entries are their titles.
     */
    private val routerTitles = mutableListOf<String>()

    private val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(type.java)
    }

    /** A host provider answering by method name; Boolean false, String "" and nothing else by default. */
    private inline fun <reified T> host(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answers.toMap()[method.name]?.let { answer ->
                if (answer is Function1<*, *>) (answer as (Any?) -> Any?)(args?.firstOrNull()) else answer
            } ?: when (method.returnType) {
                // A Function1 answer is called with the call's first argument, which lets
                // createRouterInstance read the RouterData it receives. For methods not listed,
                // primitive boolean and int returns need non-null values, because a proxy
                // returning null for a primitive return type throws a NullPointerException. A Map
                // return gets an empty map, and every other return type gets null.
                java.lang.Boolean.TYPE -> false
                java.lang.Integer.TYPE -> 0
                String::class.java -> ""
                Map::class.java -> emptyMap<String, List<String>>()
                else -> null
            }
        } as T

    /**
     * Initializes the feature through its public initializer, as a host app would, so each
     * activity resolves its dependencies from it. Only the routes and account providers have
     * answers; all others return defaults.
     */
    @Before
    fun startFeature() {
        val app = RuntimeEnvironment.getApplication()
        AttendanceInitializer.initialize(
            AttendanceParams(
                application = app,
                apiBuilder = apiBuilder,
                externalRoutes = host(
                    "createRouterInstance" to { data: Any? ->
                        routerTitles += (data as RouterData).title
                        // The "router" action marks intents built from a RouterData, and
                        // "fallback" marks the generic createIntent answer. Tests check these
                        // actions to tell which path a screen took.
                        Intent("router")
                    },
                    "createIntent" to Intent("fallback"),
                    "getRequestCode" to 7,
                    "getResultCodeInvalidSession" to 9
                ),
                crashlytics = host(),
                deepLinkHostProvider = host(),
                environmentProvider = host(),
                accountProvider = host("channelId" to "12345678900", "sessionId" to "PF"),
                configProvider = host(),
                deviceProvider = host(),
                analyticsProvider = host(),
                remoteConfigProvider = host()
            )
        )
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Waits up to five seconds, idling the looper and sleeping 20 ms per round, until the
     * condition holds. It does not fail on timeout and leaves that to the assertions. It idles
     * once more after the loop so work queued by the last round also runs.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * One FAQ object with the given question and no links, written with the server's field names.
     */
    private fun faqJson(question: String) =
        """{"assunto":"Pix","id_faq":"42","pergunta":"$question","resposta":"Assim.","links":[]}"""

    private fun list(activity: AttendanceSearchFaqActivity) =
        activity.findViewById<RecyclerView>(R.id.rvSearchFaqResult)

    @Test
    fun theFeatureRegistersItsFaqRoute() {
        // The route is resolved through ItiNavigation, so this passes only if initialization
        // registered ATTENDANCE_FAQ to the search activity.
        val intent = ItiNavigation.intentFor(RuntimeEnvironment.getApplication(), "ATTENDANCE_FAQ")
        assertEquals(AttendanceSearchFaqActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun searchScreenListsTheMostViewedFaqsAndOpensTheTappedOne() {
        server.enqueue(MockResponse().setBody("""{"data":[${faqJson("Como usar o Pix?")}]}"""))

        // setup() drives the activity through create, start and resume. Without a FAQ_LIST extra,
        // the screen loads the most-viewed FAQs from the server.
        val activity = Robolectric.buildActivity(AttendanceSearchFaqActivity::class.java).setup().get()
        idleUntil { list(activity).adapter!!.itemCount == 1 }

        assertEquals("/attendance/faqs/most-viewed", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val rv = list(activity)
        // The list is measured and laid out at a fixed 1080x1920 so the adapter binds its rows and
        // findViewHolderForAdapterPosition(0) can return one.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Como usar o Pix?", row.findViewById<TextView>(R.id.tvTextFaq).text.toString())
        assertEquals(View.VISIBLE, rv.visibility)

        row.performClick()

        // Tapping the row starts the detail screen for a result, carrying the tapped item as a
        // parcelable under FAQ_ITEM_DETAILS.
        val next = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AttendanceDetailFaqActivity::class.java.name, next.intent.component!!.className)
        assertEquals("Como usar o Pix?", next.intent.getParcelableExtra<RequestFaqItemResponse>("FAQ_ITEM_DETAILS")!!.vQuestion)
    }

    @Test
    fun aTypedQueryIsSentToTheSearchAndAnEmptyAnswerShowsTheEmptyMessage() {
        // Responses are served in order: the first answers the most-viewed load on start, and the
        // second answers the search triggered by typing.
        server.enqueue(MockResponse().setBody("""{"data":[${faqJson("Como usar o Pix?")}]}"""))
        server.enqueue(MockResponse().setBody("""{"data":[]}"""))
        val activity = Robolectric.buildActivity(AttendanceSearchFaqActivity::class.java).setup().get()
        idleUntil { list(activity).adapter!!.itemCount == 1 }

        // With no list handed in, setting the text sends the query to the server's search
        // endpoint.
        activity.findViewById<EditText>(R.id.etFilter).setText("boleto")
        idleUntil { list(activity).adapter!!.itemCount == 0 }

        // The first recorded request is the most-viewed load and is discarded, so the next one is
        // the search.
        server.takeRequest(5, TimeUnit.SECONDS)
        val search = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/attendance/search", search.path)
        assertTrue(search.body.readUtf8().contains("boleto"))
        val empty = activity.findViewById<TextView>(R.id.tvSearchFaqEmpty)
        assertEquals(View.VISIBLE, empty.visibility)
        assertTrue(empty.text.contains("boleto"))
        // With no results, the list becomes INVISIBLE (not GONE), and the empty message, which
        // quotes the query, is shown instead.
        assertEquals(View.INVISIBLE, list(activity).visibility)
    }

    @Test
    fun aListHandedInIsFilteredOnTheDeviceWithoutTheServer() {
        // Items handed in under FAQ_LIST make the screen filter on the device instead of calling
        // the server.
        val faqs = arrayListOf(
            RequestFaqItemResponse(vQuestion = "Como pedir o cartão?"),
            RequestFaqItemResponse(vQuestion = "Como usar o Pix?")
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), AttendanceSearchFaqActivity::class.java)
            .putParcelableArrayListExtra("FAQ_LIST", faqs)
        val activity = Robolectric.buildActivity(AttendanceSearchFaqActivity::class.java, intent).setup().get()
        assertEquals(2, list(activity).adapter!!.itemCount)

        // Uppercase "PIX" still matches "Como usar o Pix?" and not the other question, so the
        // filter ignores case and leaves one item.
        activity.findViewById<EditText>(R.id.etFilter).setText("PIX")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, list(activity).adapter!!.itemCount)
        // No request reached the server, either on start or on typing.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun detailFeedbackThanksTheUserAndAskingForTheChatWhenItIsOffOpensTheHostsScreen() {
        val activity = Robolectric.buildActivity(AttendanceDetailFaqActivity::class.java).setup().get()

        activity.findViewById<ButtonOutlineIconText>(R.id.btnYes).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<TextView>(R.id.tvFeedbackThanks).visibility)

        // With every provider answering false for Booleans, the chat counts as off. The button
        // then falls back to the host's createIntent, marked "fallback", and the detail screen
        // finishes.
        activity.findViewById<Button>(R.id.btnChatDetail).performClick()
        assertEquals("fallback", shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aNoAnswerOpensTheNegativeFeedbackSheet() {
        val activity = Robolectric.buildActivity(AttendanceDetailFaqActivity::class.java).setup().get()

        // The sheet is added as a fragment, which is only visible after the looper idles, so the
        // check finds it by simple class name in the fragment manager.
        activity.findViewById<ButtonOutlineIconText>(R.id.btnNo).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it.javaClass.simpleName == "NegativeFeedbackBottomSheetDialog" })
    }

    @Test
    fun aFaqDetailStopsAtTheHiddenAccessibilityText() {
        // A FAQ with an answer and a chat link. Setting up the screen for it throws
        // NegativeArraySizeException, which is what the test expects.
        val intent = Intent(RuntimeEnvironment.getApplication(), AttendanceDetailFaqActivity::class.java)
            .putExtra("FAQ_ITEM_DETAILS", RequestFaqItemResponse(vQuestion = "Como usar o Pix?", vAnswer = "Assim.", vLinks = listOf(LinkVO("AtendimentoChat", "chat"))))

        assertThrows(NegativeArraySizeException::class.java) {
            Robolectric.buildActivity(AttendanceDetailFaqActivity::class.java, intent).setup()
        }
    }

    @Test
    fun aFaqOpenedByIdShowsOneErrorScreenPerLoadWhenTheUserComesBack() {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setResponseCode(500))
        // The FAQ id "42" is passed as an extra, so the screen loads that FAQ from the server. The
        // two enqueued 500s answer those loads.
        val intent = Intent(RuntimeEnvironment.getApplication(), AttendanceDetailFaqActivity::class.java).putExtra("", "42")
        val controller = Robolectric.buildActivity(AttendanceDetailFaqActivity::class.java, intent).setup()
        // The first failed load makes the screen ask the host router for one error screen.
        idleUntil { routerTitles.size == 1 }

        // Pausing, stopping and restarting trigger neither a load nor an error screen. Only the
        // resume below loads again.
        controller.pause().stop().restart()
        assertEquals(1, routerTitles.size)

        controller.resume()
        idleUntil { routerTitles.size == 2 }
        // Each of the two resumes made exactly one request and produced exactly one error screen.
        assertEquals(2, server.requestCount)
        assertEquals(2, routerTitles.size)
    }

    @Test
    fun aChatOptionLinkThatNoAppOpensLeavesTheChatOpen() {
        server.enqueue(MockResponse().setResponseCode(500))
        val activity = Robolectric.buildActivity(ChatMessengerActivity::class.java).setup().get()
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, as
        // on a device with no matching app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        // No app handles this mail link here; the test expects the screen to handle that and stay
        // open.
        activity.onClickExternalOption(Uri.parse("mailto:ajuda@iti.com.br"))

        assertFalse(activity.isFinishing)
    }

    @Test
    fun theChatIntentStopsAtItsHiddenExtraKeys() {
        // Building the chat intent throws ArrayIndexOutOfBoundsException, which is what the test
        // expects.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            ChatMessengerActivity.createIntent(RuntimeEnvironment.getApplication(), "oi")
        }
    }

    @Test
    fun theChatAsksForASessionAndAFailureShowsTheHostsErrorScreen() {
        server.enqueue(MockResponse().setResponseCode(500))
        // On setup, the chat asks the server for a messenger session, and the enqueued 500 makes
        // that request fail.
        val controller = Robolectric.buildActivity(ChatMessengerActivity::class.java).setup()
        val activity = controller.get()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        idleUntil { routerTitles.isNotEmpty() }

        assertEquals("/attendance/messenger/session", request.path)
        // The session request body carries the account provider's channelId answer.
        assertTrue(request.body.readUtf8().contains("12345678900"))
        // Exactly one routed screen was requested, titled with the generic unknown-error string,
        // and it was started for a result.
        assertEquals(listOf(activity.getString(R.string.attendance_secondary_unknown_error_title)), routerTitles)
        assertEquals("router", shadowOf(activity).nextStartedActivityForResult.intent.action)
        // The chat finishes when it resumes after the error screen, as when the user comes back
        // from it.
        controller.pause().resume()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aChatSessionAnswerGoesOnToTheRemoteChatTimeouts() {
        // A successful session answer whose data is the session id.
        server.enqueue(MockResponse().setBody("""{"data":"session-1"}"""))
        var failure: Throwable? = null
        val thread = Thread.currentThread()
        // The current handler is saved so the finally block can restore it for later tests on this
        // thread.
        val previous = thread.uncaughtExceptionHandler
        // The session answer opens the chat in a view model coroutine, which first reads the join and
        // retry timeouts from the SDK's RemoteBundle: that needs the host's started BackendClient and
        // reads its data under a hidden key, so the run stops there (or, where an earlier test of this
        // JVM started the client, at the next hidden decoder); the failure lands here.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> failure = e }
        try {
            val activity = Robolectric.buildActivity(ChatMessengerActivity::class.java).setup().get()
            server.takeRequest(5, TimeUnit.SECONDS)
            // Waits for the coroutine's uncaught failure to reach the handler installed above.
            idleUntil { failure != null }

            // Either the failure's stack passes through RemoteBundle or it is the
            // ArrayIndexOutOfBoundsException. If neither holds, the assertion message shows the
            // failure.
            assertTrue(
                failure.toString(),
                failure!!.stackTrace.any { it.className.endsWith(".RemoteBundle") } || failure is ArrayIndexOutOfBoundsException
            )
            // The session answer led to no error screen and started no activity.
            assertTrue(routerTitles.isEmpty())
            assertNull(shadowOf(activity).nextStartedActivity)
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
    }
}
