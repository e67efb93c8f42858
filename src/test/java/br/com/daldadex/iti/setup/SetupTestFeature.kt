/*
 * Builds the Setup library the way its host does, through Setup.initialize, with every
 * host-supplied dependency replaced by a test double. Service interfaces carrying a POST
 * annotation are served by a reflection proxy that returns canned JSON looked up by operation key.
 * Every other service is a real Retrofit client pointed at the MockWebServer started here. Routes,
 * session data and analytics are fixed stubs, and the analytics stub appends to screens and
 * actions for tests to assert on. Each instance resets two singletons and re-initializes Setup, so
 * each test creates its own and calls close when done.
 */
package br.com.daldadex.iti.setup

import android.content.Context
import android.content.Intent
import android.os.Looper
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.iti.setup.data.pix.service.ServicesProvider
import br.com.daldadex.iti.setup.data.pix.service.SetupCreatePixKeyService
import br.com.daldadex.iti.setup.di.SetupKoinContext
import br.com.daldadex.iti.setup.domain.common.model.BankAccountInfoDTO
import br.com.daldadex.iti.setup.domain.common.model.ProductsSetup
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.UserPixKeyCreated
import br.com.daldadex.iti.setup.init.Setup
import br.com.daldadex.iti.setup.init.SetupParams
import br.com.daldadex.iti.setup.routes.SetupExternalRoutes
import br.com.daldadex.iti.setup.session.SetupSessionProvider
import br.com.daldadex.iti.setup.tracker.SetupAnalytics
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.time.Duration
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the setup by its entry call, Setup.initialize, as the app does. Its cloud services answer
 * from MockWebServer; its operation-key services (limits, bank slip) answer from [answers] by key,
 * as the host's backend client would, recording what each operation was sent in [sent].
 */
class SetupTestFeature {

    /**
     * Started as the object is created, so its URL exists before any Retrofit client is built;
     * close shuts it down.
     */
    val server = MockWebServer().apply { start() }
    /**
     * Keyed by the POST opKey. A call whose key has no entry throws IllegalStateException naming
     * the key.
     */
    val answers = mutableMapOf<String, String>()
    /**
     * Holds only the first argument of the latest call for each opKey; a second call with the same
     * key overwrites it.
     */
    val sent = mutableMapOf<String, Any?>()
    /**
     * Each entry is the full params list of one trackScreen call, kept in call order.
     */
    val screens = mutableListOf<List<String>>()
    /**
     * Each entry is the extras list of one trackAction call; its params are not kept.
     */
    val actions = mutableListOf<List<String>>()

    /**
     * The proxy is chosen per interface: if any method has POST, every method goes through the
     * proxy, so each method of such an interface must carry POST for opKey to be read.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> createService(type: KClass<T>): T =
            if (type.java.methods.any { it.getAnnotation(POST::class.java) != null }) {
                // The handler records the first argument, looks up the answer and parses it with
                // Gson into the method's generic return type, so type arguments such as a List's
                // element type are kept.
                Proxy.newProxyInstance(type.java.classLoader, arrayOf(type.java)) { _, method, args ->
                    val opKey = method.getAnnotation(POST::class.java).opKey
                    sent[opKey] = args?.firstOrNull()
                    // Throws before any parsing, so a missing answer fails inside the calling code
                    // instead of yielding null.
                    val json = answers[opKey] ?: throw IllegalStateException("no answer for $opKey")
                    Gson().fromJson(json, method.genericReturnType)
                } as T
            } else {
                // A new Retrofit instance per created service, with its base at the server root,
                // so interface paths reach the MockWebServer unchanged.
                Retrofit.Builder()
                    .baseUrl(server.url("/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(type.java)
            }
    }

    /**
     * Both singletons are cleared before initialize, so nothing held from an earlier test reaches
     * this one.
     */
    init {
        ProductsSetup.getInstance().clearInstance()
        UserPixKeyCreated.getInstance().clear()
        Setup.initialize(
            SetupParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder,
                externalRoutes = object : SetupExternalRoutes {
                    // Routes carry the deeplink in the intent's action behind a prefix, so tests
                    // identify a route by its action string, "deeplink:" or "home:".
                    override fun buildIntent(context: Context, deeplink: String) = Intent("deeplink:$deeplink")
                    override fun buildIntentWithBack(context: Context, showWarnings: Boolean, deeplink: String?) =
                        Intent("home:$deeplink")
                },
                analytics = object : SetupAnalytics {
                    override fun trackScreen(params: List<String>) { screens += params }
                    override fun trackAction(params: List<String>, extras: List<String>) { actions += extras }
                },
                setupSessionProvider = object : SetupSessionProvider {
                    override fun bankAccountInfo() = BankAccountInfoDTO("341", "Bank", "0500", "123456", "7")
                },
                services = object : ServicesProvider {
                    // Throws IllegalStateException if any screen asks for this service.
                    override fun createPixKeyService(): SetupCreatePixKeyService = error("not used")
                }
            )
        )
    }

    /**
     * Resolves from Setup's own Koin application, not from a global Koin context.
     */
    inline fun <reified T : Any> get(): T = SetupKoinContext.koinApplication.koin.get()

    fun close() = server.shutdown()

    companion object {
        /** Runs the main looper, moving its clock on, until [done] holds (requests run on IO threads). */
        fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
            // Runs seconds * 20 rounds. The default 10 gives 200 rounds, which is up to 100
            // seconds of looper clock at 500 ms each and 10 seconds of real sleep at 50 ms each;
            // the sleep lets IO threads post back.
            repeat(seconds * 20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                if (done()) return
                Thread.sleep(50)
            }
            // On timeout, it idles once more and returns without failing, leaving any failure to
            // the caller's assertions.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
