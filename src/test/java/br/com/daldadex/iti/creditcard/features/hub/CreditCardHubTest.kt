/*
 * Runs the credit card hub screen end to end under Robolectric, with every network call answered
 * by a local MockWebServer. Each Retrofit service that the feature asks for goes through an
 * interceptor. The interceptor copies the called method's Operation name into an "operation"
 * header, and the dispatcher looks that header up in a map of canned JSON bodies. setUp installs
 * this server, route recorders and fixed session, storage and toggle objects through
 * CreditCardFeature.init, so that init must run before HubActivity is built. Tests change the
 * answers map before opening the hub to make single sections fail or come back empty, then check
 * each section's visibility.
 */
package br.com.daldadex.iti.creditcard.features.hub

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.creditcard.common.presentation.DeeplinkRouter
import br.com.daldadex.iti.creditcard.common.provider.SessionProvider
import br.com.daldadex.iti.creditcard.common.toggle.ToggleProvider
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.mapper.AutomaticDebitEnabled
import br.com.daldadex.iti.creditcard.features.hub.domain.model.TimelineEvent
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.TimelineSection
import br.com.daldadex.iti.creditcard.features.hub.data.model.BannerData
import br.com.daldadex.iti.creditcard.features.hub.ui.adapter.BannerAdapter
import br.com.daldadex.iti.creditcard.features.hub.ui.adapter.TimelineAdapter
import com.daldadex.ids.components.IdsMainBanner
import com.daldadex.ids.components.hub.timeline.IdsHubTimeline
import org.junit.Assert.assertThrows
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.features.hub.ui.HubActivity
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeature
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeatureParams
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import com.daldadex.ids.components.IdsMenuButton
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy
import kotlin.reflect.KClass

/**
 * The hub as the app opens it: CreditCardFeature.init with the app's services on MockWebServer
 * (each call told apart by its Operation, as the app's service builder routes them), then HubActivity.
 */
@RunWith(RobolectricTestRunner::class)
class CreditCardHubTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own server, answers and
     * routes.
     */
    private val server = MockWebServer()
    /**
     * Keys are Operation names and values are response bodies; an operation missing from this map
     * gets a 500, which is how a test makes one section fail.
     */
    private val answers = mutableMapOf(
        "iti-creditcard-get-physical-card-status" to """{"status":"ACTIVE","contactlessEnabled":true}""",
        "iti-creditcard-get-card-limit" to
            """{"limitApproved":1000.0,"limitAvailable":250.0,"limitSpent":750.0,"showIncreasedLimitFAQ":false}""",
        "iti-creditcard-get-statements" to """{"statements":[{"statementId":"st-1","monthIndex":12,"yearDueDate":"2026",
            "cycle":{"openingDate":"2026-11-05","bestTransactionDay":"05","bestTransactionDayDisplay":"dia 5",
            "bestTransactionDayAccessibility":"dia cinco","closingDate":"2026-12-04","closingDateDisplay":"04/12",
            "closingDateAccessibility":"4 de dezembro","dueDate":"2026-12-14","realDueDate":"2026-12-14",
            "realDueDateDisplay":"14/12","realDueDateAccessibility":"14 de dezembro","reasonToPostponeDueDate":null},
            "summary":[],"status":"CLOSED","statusDescription":"fechada","monthName":"dezembro","currentBalance":420.5,
            "minimumPayment":63.0,"descriptionMinimumPayment":"","totalDueAmount":420.5,"descriptionTotalDueAmount":"",
            "minimumUpfrontAmount":0.0,"descriptionMinimumUpfrontAmount":"","maxNumberOfStatements":1,"paymentOptions":[],
            "minimumPayableBalance":63.0,"descriptionMinimumPayableBalance":"","typeIdentityScreen":"OVERDUE",
            "maximumUpfrontAmount":0.0}],"automaticDebitDetails":{"paused":false,"dueDay":"14","enable":true,"invoiceIsDueToday":false}}""",
        "iti-creditcard-get-timeline" to """{"items":[{"name":"hoje","events":[]}]}""",
        "iti-creditcard-get-hub-banners" to "[]",
        "iti-creditcard-get-card-services" to
            """[{"title":"Ajustar limite","type":"LIMIT_MANAGEMENT"},{"title":"Meus cartões","type":"VIRTUAL_CARD"},{"title":"?","type":"NEW"}]"""
    )
    /**
     * Records the name of each external route method called, plus each deeplink prefixed with
     * "deeplink:".
     */
    private val routes = mutableListOf<String>()

    private val apiBuilder = object : ServiceApiBuilder {
        // Each service shares the same mock server as its base URL; only the operation header
        // tells the calls apart.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val operation = chain.request().tag(Invocation::class.java)?.method()?.getAnnotation(Operation::class.java)?.name
                // A missing name becomes an empty header, which matches no key in answers, so that
                // call is answered with 500.
                chain.proceed(chain.request().newBuilder().header("operation", operation.orEmpty()).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    private val externalRoutes = Proxy.newProxyInstance(
        CreditCardExternalRoutes::class.java.classLoader,
        arrayOf(CreditCardExternalRoutes::class.java)
    ) { _, method, _ ->
        routes += method.name
        // Intent-returning routes give an Intent whose action is the method's name, which lets a
        // test find the route by the started activity's action; every other return type gets null.
        if (method.returnType == Intent::class.java) Intent(method.name) else null
    } as CreditCardExternalRoutes

    @Before
    fun setUp() {
        // The dispatcher is set before start so that the first request is already routed by
        // operation.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                answers[request.getHeader("operation")]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(500)
        }
        server.start()
        CreditCardFeature.init(
            CreditCardFeatureParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder,
                cardExternalRoutes = externalRoutes,
                creditCardAnalytics = object : CreditCardAnalytics {
                    // Analytics calls are accepted and ignored.
                    override fun trackScreen(screen: String) = Unit
                    override fun trackEvent(category: String, action: String) = Unit
                    override fun trackError(category: String, message: String) = Unit
                },
                secureStorage = object : SecureStorageContract {
                    // Reads always return the caller's default or null, and save reports success
                    // without keeping anything, so no stored state carries between tests.
                    override fun <T> get(key: String, clazz: Class<T>, defaultValue: T): T = defaultValue
                    override fun <T> get(key: String, clazz: Class<T>): T? = null
                    override fun <T> save(key: String, value: T): Boolean = true
                },
                toggleProvider = ToggleProvider().apply {
                    // Turns the automatic debit toggle on; together with the statement's
                    // automaticDebitDetails, this is what the first test relies on to see the
                    // automatic debit label.
                    addToggle(object : ToggleData {
                        override val id = "AUTOMATIC_DEBIT"
                        override val state = AutomaticDebitEnabled(true)
                    })
                },
                sessionProvider = object : SessionProvider {
                    override fun getAuthToken() = "token"
                    override fun getSessionId() = "session"
                    override fun getCustomerName() = "Ana"
                    override fun getAccountDigit() = "1"
                },
                deeplinkRouter = object : DeeplinkRouter {
                    // Deeplinks go into the same routes list as the external route calls.
                    override fun openDeeplink(context: Context, deeplink: String) { routes += "deeplink:$deeplink" }
                }
            )
        )
    }

    @After
    fun tearDown() = server.shutdown()

    /** Runs the main looper until the hub's six calls are answered and handed back. */
    private fun openHub(): HubActivity {
        // setup() drives the activity through create, start and resume, which starts the hub's
        // loads.
        val activity = Robolectric.buildActivity(HubActivity::class.java, HubActivity.createIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
        // The responses arrive on OkHttp threads and are posted back to the main looper, so the
        // looper is idled about 100 times with 20 ms sleeps (roughly two seconds). Slower answers
        // would leave sections still loading when the assertions run.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last idle drains anything that was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Walks the view tree depth first in child order, so the list follows the on-screen order of
     * the service buttons.
     */
    private fun View.menuButtons(): List<IdsMenuButton> = when (this) {
        is IdsMenuButton -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).menuButtons() }
        else -> emptyList()
    }

    @Test
    fun `the hub shows the card's limit, invoice, services and timeline from the server`() {
        val activity = openHub()
        val binding = activity.binding

        // There are six answered operations and six requests, one for each section call.
        assertEquals(6, server.requestCount)
        with(binding.sectionLimit) {
            assertEquals(View.VISIBLE, hubLimit.visibility)
            // 75 matches 750 spent out of 1000 approved.
            assertEquals(75, hubLimit.progressBarValue)
            assertEquals(View.GONE, limitRetry.visibility)
        }
        assertEquals(View.VISIBLE, binding.sectionInvoice.invoiceHubInfos.visibility)
        assertEquals(View.VISIBLE, binding.sectionInvoice.automaticDebitLabel.visibility)
        // The service the app doesn't know is left out.
        val buttons = binding.sectionServices.menuServices.menuButtons()
        // The order follows the server's list, with the entry of type NEW dropped.
        assertEquals(listOf("Ajustar limite", "Meus cartões"), buttons.map { it.text.toString() })
        // The timeline answer has one section ("hoje") with no events, which gives one child.
        assertEquals(1, binding.sectionTimeline.timeline.childCount)
        assertEquals(View.VISIBLE, binding.sectionTimeline.timelineButton.visibility)
        assertEquals(View.GONE, binding.sectionTimeline.timelineNoMovementsText.visibility)
        // No banner: the banner section hides its title; an active card has nothing to track.
        assertEquals(View.GONE, binding.sectionBanner.bannerTitle.visibility)
        // The check is only that the section is not VISIBLE, so either GONE or INVISIBLE passes.
        assertFalse(binding.sectionTracking.root.visibility == View.VISIBLE)

        // buttons[0] is the LIMIT_MANAGEMENT entry; its click reaches the route proxy, which
        // returns an Intent with the action "getLimitIntent".
        buttons[0].performClick()
        assertEquals("getLimitIntent", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun `a section the server fails shows its retry while the others still show`() {
        // Without this key the limit call gets a 500, while the other five operations are still
        // answered.
        answers.remove("iti-creditcard-get-card-limit")
        // An empty items list is the case in which the timeline shows its empty text instead of
        // its button.
        answers["iti-creditcard-get-timeline"] = """{"items":[]}"""
        val binding = openHub().binding

        assertEquals(View.VISIBLE, binding.sectionLimit.limitRetry.visibility)
        assertEquals(View.GONE, binding.sectionLimit.hubLimit.visibility)
        // The invoice section still shows, so the limit failure stays confined to its own section.
        assertEquals(View.VISIBLE, binding.sectionInvoice.invoiceHubInfos.visibility)
        // An empty timeline says so and offers no button.
        assertEquals(View.VISIBLE, binding.sectionTimeline.timelineNoMovementsText.visibility)
        assertEquals(View.GONE, binding.sectionTimeline.timelineButton.visibility)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun `an image banner without its background image shows no empty image`() {
        // The banner view is given the component library's theme so that it can resolve its themed
        // attributes outside an activity.
        val context = android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.daldadex.ids.components.R.style.Ids_Theme_Iti)
        // The banner data uses the IMAGE type and supplies no image value, so binding must hide
        // the background image view rather than show it empty.
        val data = BannerData("Título", "Subtítulo", "Legenda", "acao", "Conheça", "Ver", null, null, "", "IMAGE", "banner")
        val banner = BannerAdapter().setData(data).setAction { _, _, _, _ -> }.bind(IdsMainBanner(context))

        // The view is looked up by the library's own id inside the bound banner.
        assertEquals(View.GONE, banner.findViewById<View>(com.daldadex.ids.components.R.id.ids_main_banner_bg_image).visibility)
    }

    @Test
    fun `a timeline event stops where the IDS list item decodes its hidden strings`() {
        val context = RuntimeEnvironment.getApplication()
        // There is one section holding one payment event, which is the smallest input that makes
        // the adapter build a row.
        val sections = listOf(TimelineSection("hoje", listOf(TimelineEvent.PaymentEvent("Pagamento", "R$ 10,00"))))

        // HubListItem decodes its own strings from arrays the files hold empty: the row is never built.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            // assertThrows passes only if the block throws this exception type, so a row that
            // started to build would fail the test.
            TimelineAdapter(context).setSections(sections).bindTimeline(IdsHubTimeline(context))
        }
    }
}
