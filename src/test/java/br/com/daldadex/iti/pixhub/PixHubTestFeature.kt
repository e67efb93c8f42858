/*
 * Sets up the Pix hub for Robolectric tests through its entry call, PixHub.initialize. A
 * MockWebServer answers each request path from the mutable answers map, or 404 when a path is not
 * in it. Retrofit services are built against that server, and host routes, toggle checks and
 * in-app registration are replaced with recorders and fakes. Because answers is read on each
 * request, tests can change it after construction but before a screen calls the service. Session
 * user type and enabled toggles come from the constructor, while hubPreferences is the same file
 * the hub writes to, so tests can read it back. settle waits for background work, and close stops
 * the server.
 */
package br.com.daldadex.iti.pixhub

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import br.com.daldadex.iti.pix.core.data.repository.SecureStorageContract
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO
import br.com.daldadex.iti.pixhub.data.session.PixHubSessionParams
import br.com.daldadex.iti.pixhub.data.session.PixHubSessionParamsProvider
import br.com.daldadex.iti.pixhub.domain.usecase.PixHubInAppNotificationService
import br.com.daldadex.iti.pixhub.init.PixHub
import br.com.daldadex.iti.pixhub.init.PixHubParams
import br.com.daldadex.iti.pixhub.routes.PixHubExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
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
 * Starts the hub by its entry call, PixHub.initialize, with the host's routes as recorders and its services
 * as plain Retrofit on a MockWebServer of this machine that answers each path from [answers].
 */
class PixHubTestFeature(
    userType: String = "PF",
    toggles: Set<String> = setOf("feat_hub_pix", "feat_hub_pix_allow_list"),
) {
    /**
     * Defaults: the Pix flow toggle on, an empty key list and one module flow toggle, which
     * together let the hub screens start.
     */
    val answers = mutableMapOf(
        "/pix/toggle/dict" to """{"is_pix_flow":true}""",
        "/dictbff/keys" to "{}",
        "/pix/modules/flow-toggles" to """["withdraw"]""",
    )
    /**
     * Names recorded by the host routes and the in-app registration, in call order, duplicates
     * kept.
     */
    val routes = mutableListOf<String>()

    val server = MockWebServer().apply {
        // The lookup uses RecordedRequest.path, which includes any query string, so a request with
        // parameters needs a key spelled with them.
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                answers[request.path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
        }
        // The dispatcher is set before start, so no request can arrive without it.
        start()
    }

    private val application = RuntimeEnvironment.getApplication()
    /**
     * The same instance is passed to PixHub below, so flags written by the hub's use cases are
     * visible to tests here.
     */
    val hubPreferences: SharedPreferences = application.getSharedPreferences("pix_hub", Context.MODE_PRIVATE)

    init {
        // Runs at construction, so PixHub is wired to this server and these routes before any
        // activity is built.
        PixHub.initialize(
            PixHubParams(
                application = application,
                apiBuilder = object : ServiceApiBuilder {
                    override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
                        .baseUrl(server.url("/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(type.java)
                },
                externalRoutes = RecordingRoutes(),
                emvPixSharedPreferences = application.getSharedPreferences("pix_emv", Context.MODE_PRIVATE),
                testABSharedPreferences = application.getSharedPreferences("pix_test_ab", Context.MODE_PRIVATE),
                secureStorageContract = object : SecureStorageContract {
                    // Reports success for every write and stores nothing.
                    override fun <T> putValue(key: String, value: T): Boolean = true
                },
                pixHubPreferences = hubPreferences,
                toggleRepository = object : FeatureToggleRepository {
                    // A feature is on only if its id is in the constructor's set; the default set
                    // enables the hub and its allow list.
                    override fun isFeatureEnabled(featureId: String) = featureId in toggles
                },
                sessionParamsProvider = object : PixHubSessionParamsProvider {
                    // Only the user type comes from the constructor; both flags are fixed to true.
                    override fun getSessionParams() = PixHubSessionParams(userType, true, true)
                },
                maxPfListSize = 5,
                maxPjListSize = 20,
                inAppNotificationService = object : PixHubInAppNotificationService {
                    // Each screen registration adds "inApp", so tests can see a screen registered
                    // without a real notification service.
                    override fun register(activity: Activity, screenName: String) {
                        routes += "inApp"
                    }
                },
            )
        )
    }

    fun close() = server.shutdown()

    private inner class RecordingRoutes : PixHubExternalRoutes {
        // Records the name and returns an Intent for the plain Activity class with the name in the
        // "route" extra. Tests read that extra from the started intent to tell which route ran.
        private fun record(name: String, context: Context): Intent {
            routes += name
            return Intent(context, Activity::class.java).putExtra("route", name)
        }
        // Routes that return nothing only record their name.
        override fun openEntryCreated(activity: Activity, keyList: PixKeyListVO) { routes += "entryCreated" }
        override fun openKeys(activity: Activity) { routes += "keys" }
        override fun openNextScreen(context: Context) = record("next", context)
        override fun openTransfer(context: Context) { routes += "transfer" }
        override fun openPay(context: Context) { routes += "pay" }
        override fun openWithdraw(context: Context) = record("withdraw", context)
        override fun openQuestions(context: Context) = record("questions", context)
        override fun openStatements(context: Context) { routes += "statements" }
        override fun openSettings(context: Context) = record("settings", context)
        // The code is put into the recorded name, so a test can match the exact code the hub
        // passed on.
        override fun openPixCode(context: Context, pixCode: String) = record("pixCode:$pixCode", context)
        override fun openReceivePix(context: Context) = record("receivePix", context)
        override fun getExternalIntent(context: Context) = record("registerKey", context)
    }

    companion object {
        /**
         * One e-mail key with status EntryCreated, in the keys endpoint's JSON shape, for tests
         * that need a user with keys.
         */
        const val EMAIL_KEY =
            """{"list_of_email":[{"key":"a@b.c","type":"EMAIL","status":"EntryCreated"}]}"""

        /**
         * Runs every task posted to Robolectric's main looper.
         */
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Lets the IO work of the view models finish, then runs what it posted to the main thread. */
        fun settle() {
            // A fixed wait of 20 rounds of 50 ms sleep plus a main-looper idle, about one second.
            // It does not poll a condition, so work taking longer may still be unfinished when it
            // returns.
            repeat(20) {
                Thread.sleep(50)
                idle()
            }
        }
    }
}
