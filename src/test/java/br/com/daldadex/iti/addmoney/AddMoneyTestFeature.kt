/*
 * Builds a full add money environment for one test. It resets the backend client and starts it
 * against a MockWebServer, then starts the module's Koin context with recording fakes for
 * analytics, session and router. Tests read routes and tracked to see where screens navigated and
 * what they logged, and must call close to stop the server. The order in init matters: the network
 * layer is set up before AddMoneyKoinContext.start, which receives its api builder.
 */
package br.com.daldadex.iti.addmoney

import android.content.Context
import android.os.Looper
import br.com.daldadex.iti.addmoney.common.AddMoneySessionProvider
import br.com.daldadex.iti.addmoney.data.model.BankAccountDTO
import br.com.daldadex.iti.addmoney.di.AddMoneyKoinContext
import br.com.daldadex.iti.addmoney.routes.AddMoneyRouter
import br.com.daldadex.iti.addmoney.tracker.AddMoneyAnalytics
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
import br.com.daldadex.sdk.android.core.BackendClient
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts add money by its entry call on Tetris pointed at MockWebServer, with the app's router, analytics and session as recorders. */
class AddMoneyTestFeature(
    val account: BankAccountDTO = BankAccountDTO("0500", "Banco", "CC", "123456", "7", "11144477735")
) {

    /**
     * Started at construction, so each feature instance listens on its own port, and every URL
     * below is derived from it.
     */
    val server = MockWebServer().apply { start() }
    /**
     * Filled by router: home for backToHome, and link: plus the deep link for openDeepLink.
     */
    val routes = mutableListOf<String>()
    /**
     * Filled by analytics: page: plus the page name, and event: plus the group and name joined by
     * a slash.
     */
    val tracked = mutableListOf<String>()

    val router = object : AddMoneyRouter {
        override fun backToHome(context: Context) { routes += "home" }
        override fun openDeepLink(deepLink: String, context: Context) { routes += "link:$deepLink" }
    }

    init {
        val storage = SecureStorageContractImpl(SecureStorage(RuntimeEnvironment.getApplication()), Gson())
        // BackendClient starts once per process; each test starts the app anew.
        BackendClient::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }
            .let { (it.get(null) as AtomicBoolean).set(false) }
        // Clearing the held instance as well as the flag lets initialize build a new client bound
        // to this server's URLs.
        BackendClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Middleware, public and Charon calls each get their own path on the same server, so a
        // request's path shows which client sent it.
        Tetris.initialize(
            RuntimeEnvironment.getApplication(),
            TetrisConfig(HttpLoggingLevel.BODY, null, object : ErrorTracker {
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
        val analytics = object : AddMoneyAnalytics {
            // Every remote value lookup answers an empty string, and record does nothing.
            override fun fetchValue(path: String) = ""
            override fun record(name: String) = Unit
            // The level is dropped; only the group and name are kept.
            override fun trackEvent(level: String?, group: String?, name: String?) { tracked += "event:$group/$name" }
            override fun trackPage(group: String, name: String, flowName: String?) { tracked += "page:$name" }
        }
        val session = object : AddMoneySessionProvider {
            override fun getBankAccount() = account
        }
        // Starts the module's dependency graph with these fakes; tests read it back through
        // AddMoneyKoinContext.koinApplication.
        AddMoneyKoinContext.start(RuntimeEnvironment.getApplication(), Tetris.apiBuilder, analytics, session, router)
    }

    fun close() = server.shutdown()

    companion object {
        // Runs every task queued on the paused main looper, so LiveData posts and UI updates land
        // before assertions.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
    }
}
