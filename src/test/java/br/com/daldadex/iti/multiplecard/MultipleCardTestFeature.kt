/*
 * Gives each test a fresh copy of the feature's runtime: a started MockWebServer, a route table
 * that records instead of navigating, and Tetris and MultipleCard both initialised against that
 * server. Construction order matters, because Kotlin runs property initialisers and the init block
 * in declaration order. The server and routes exist before init uses server.url(...) and routes,
 * and Tetris is initialised before MultipleCard is handed Tetris.apiBuilder. Tests build one
 * instance in @Before and call close in @After. The companion's waitUntil is the shared way to
 * wait for work that finishes off the main thread.
 */
package br.com.daldadex.iti.multiplecard

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.multiplecard.domain.entity.CardBO
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardStatus
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardType
import br.com.daldadex.iti.multiplecard.init.MultipleCard
import br.com.daldadex.iti.multiplecard.init.MultipleCardParams
import br.com.daldadex.iti.multiplecard.init.MultipleCardSessionProvider
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.security.securestorage.SecureStorage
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
import br.com.daldadex.sdk.android.core.BackendClient
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the feature by its entry call, on Tetris pointed at a MockWebServer, with the app's
 * routes as a recorder: each route returns an intent whose action names it.
 */
class MultipleCardTestFeature {

    /**
     * Started at construction, so every server.url(...) in the init block resolves to a live port.
     * Each harness owns its own server, so queued responses and recorded requests never leak
     * between tests.
     */
    val server = MockWebServer().apply { start() }

    /**
     * Only openCardWithDetails and openCardByTypeAndStatus put their arguments into the action.
     * For card id 42, the latter yields "cardByTypeAndStatus:42:" followed by the type and status
     * names. The other routes drop their arguments, so a test can only tell which route was taken,
     * not with what.
     */
    val routes = object : MultipleCardExternalRoutes {
        private fun route(name: String) = Intent(name)
        override fun openCardDetails(context: Context) = route("cardDetails")
        override fun openCardLimits(context: Context) = route("cardLimits")
        override fun openCardHome(context: Context) = route("cardHome")
        override fun openCardWithDetails(context: Context, card: CardBO) = route("cardWithDetails:${card.id}")
        override fun openCardList(context: Context) = route("cardList")
        override fun openCardByStatus(context: Context, cardId: Long, status: CardStatus) = route("cardByStatus")
        override fun openCardSettings(context: Context) = route("cardSettings")
        override fun openCardByTypeAndStatus(context: Context, cardId: Long, type: CardType, status: CardStatus) =
            route("cardByTypeAndStatus:$cardId:$type:$status")
        override fun openCardOptions(context: Context, issueExpired: Boolean) = route("cardOptions")
        // Returns nothing and records nothing, so a test cannot observe that this route was
        // called.
        override fun showCardDialog(activity: AppCompatActivity, realCard: Boolean, includeVirtual: Boolean) = Unit
        override fun openCardActivation(context: Context) = route("cardActivation")
        override fun openCardTransactions(context: Context, cardId: Long, accountId: Long) = route("cardTransactions")
        override fun openCardFlags(context: Context, returnBiometry: Boolean, comingFromBackend: Boolean) = route("cardFlags")
        override fun openCardHelp(context: Context) = route("cardHelp")
        override fun startHomeLoggedIn(context: Context) = route("homeLoggedIn")
        override fun cardDeliveryAddressAddressNotDeliverableActivity(context: Context) = route("cardAddressNotDeliverable")
    }

    init {
        // getDeclaredField with get(null) reads this as a static field. Setting the AtomicBoolean
        // to false and clearing instance below means each new harness finds BackendClient not
        // initialised and without an instance, whatever an earlier test in the same JVM left
        // there.
        BackendClient::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }
            .let { (it.get(null) as AtomicBoolean).set(false) }
        // set(null, null) writes null into the static field, since there is no receiver object.
        BackendClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Logging is off, and every base URL hangs under a distinct prefix on the mock server:
        // /middleware/, /public/ and /charon/. A recorded request path therefore shows which
        // service sent it; SetupStartTest expects "/public/person", for example.
        Tetris.initialize(
            RuntimeEnvironment.getApplication(),
            TetrisConfig(HttpLoggingLevel.NONE, null, object : ErrorTracker {
                // Reports are discarded, so tracked errors never fail or slow a test.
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
        // Must come after Tetris.initialize, because Tetris.apiBuilder is read here. The session
        // provider is an empty object, so it relies on whatever defaults the interface declares.
        MultipleCard.initialize(
            MultipleCardParams(
                RuntimeEnvironment.getApplication(),
                routes,
                Tetris.apiBuilder,
                object : MultipleCardSessionProvider {}
            )
        )
    }

    fun close() = server.shutdown()

    companion object {
        /** Runs the main looper until [done], while the calls run on their IO threads. */
        fun waitUntil(done: () -> Boolean) {
            // Deadline of 5000 ms from now. With the 10 ms sleep below, that allows roughly 500
            // polls before failing.
            val end = System.currentTimeMillis() + 5000
            while (true) {
                // Runs every task queued on the paused Robolectric main looper. Results that
                // background threads post to the main thread only become visible to done() after
                // this.
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                // fail throws an AssertionError, which ends the loop and the test with "timed
                // out".
                if (System.currentTimeMillis() > end) fail("timed out")
                // Short pause so the IO threads get time to progress between polls.
                Thread.sleep(10)
            }
        }
    }
}
