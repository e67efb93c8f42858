/*
 * Brings the prepaid feature up in a Robolectric test through its entry call. It resets the
 * BackendClient singleton and initializes Tetris with every base URL on one MockWebServer. It then
 * calls Prepaid.initialize with the test's preferences, toggles, session and routes. Construction
 * does all of this, so each test builds one in setUp and calls close in tearDown to stop the
 * server. The routes record names into opened instead of starting screens, and waitUntil lets
 * tests wait for work that reports back on the main looper.
 */
package br.com.daldadex.iti.prepaid

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import br.com.daldadex.iti.prepaid.init.Prepaid
import br.com.daldadex.iti.prepaid.init.PrepaidInitParams
import br.com.daldadex.iti.prepaid.init.PrepaidSessionProvider
import br.com.daldadex.iti.prepaid.navigation.routes.PrepaidExternalRoutes
import br.com.daldadex.iti.routes.data.ItiGenericErrorParams
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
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
import br.com.daldadex.security.securestorage.SecureStorage
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the feature by its entry call, on Tetris pointed at a MockWebServer, with the app's
 * routes as a recorder of the route names and the intents they build.
 */
class PrepaidTestFeature(toggles: Set<String> = setOf("feat_hub_plastic_card")) {

    /**
     * Started on construction, because the init block below passes its URLs to Tetris; property
     * initializers run in declaration order, before that init block.
     */
    val server = MockWebServer().apply { start() }
    val app = RuntimeEnvironment.getApplication()
    /**
     * The feature and every PrepaidTestData built on this instance use this one file, so anything
     * one repository stores is seen by the next.
     */
    val preferences = app.getSharedPreferences("prepaid_test", Context.MODE_PRIVATE)
    /**
     * Holds route names in call order; the intent-building routes add to it as well.
     */
    val opened = mutableListOf<String>()

    /**
     * Each route records its name, some with the card id, flag or source appended, so tests can
     * check which screen was asked for and with what.
     */
    val routes = object : PrepaidExternalRoutes {
        private fun open(name: String) { opened += name }
        // Returns an Intent whose action is the route name, and records that name as opened.
        private fun build(name: String) = Intent(name).also { open(name) }
        override fun openPrepaidFlow(context: Context) = open("prepaidFlow")
        override fun openDefaultPrepaidScreen(context: Context) = open("defaultPrepaidScreen")
        override fun openPrepaidFaq(context: Context) = open("prepaidFaq")
        override fun openWithNewTask(context: Context) = open("withNewTask")
        override fun openPasswordCreation(context: Context, newPassword: Double?) = open("passwordCreation")
        override fun openMultipleCardWithFlag(context: Context, data: Long, flag: Boolean) = open("multipleCardWithFlag")
        override fun openMultipleCardById(context: Context, cardId: Long) = open("multipleCardById:$cardId")
        override fun openDebitMigration(context: Context, deleganteFlag: Boolean) = open("debitMigration:$deleganteFlag")
        override fun buildDebitMigrationIntent(context: Context, deleganteFlag: Boolean) = build("debitMigration")
        override fun openDeeplinkHome(context: Context) = open("deeplinkHome")
        override fun buildMultipleCardIntent(context: Context, cardId: String?, source: String?, withPassword: Boolean) =
            build("multipleCard:$cardId:$source")
        override fun launchGenericError(context: Context, params: ItiGenericErrorParams, launcher: ActivityResultLauncher<Intent>) =
            open("genericError")
        override fun openCancelCard(context: Context, cardId: Long) = open("cancelCard")
        override fun openReissueCard(context: Context, cardId: Long) = open("reissueCard")
        override fun openShowPasswordCard(context: Context, cardId: Long) = open("showPasswordCard")
        override fun openPrepaidHome(context: Context) = open("prepaidHome")
        override fun openMultipleCardList(context: Context) = open("multipleCardList")
        override fun buildPrepaidIntent(context: Context) = build("prepaid")
        override fun openFraudHelpChat(context: Context) = open("fraudHelpChat")
    }

    init {
        // Reflection resets the static INITIALIZED flag and clears instance on BackendClient, so
        // no client state from an earlier test in the same JVM stays in place when Tetris is
        // initialized again.
        BackendClient::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }
            .let { (it.get(null) as AtomicBoolean).set(false) }
        BackendClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // All three base URLs point at the one MockWebServer under different path prefixes, so a
        // request's path shows which configuration sent it.
        Tetris.initialize(
            app,
            TetrisConfig(HttpLoggingLevel.NONE, null, object : ErrorTracker {
                // Error reports are dropped.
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
        // Must come after Tetris.initialize, because it is handed Tetris.apiBuilder.
        Prepaid.initialize(
            PrepaidInitParams(
                app,
                Tetris.apiBuilder,
                preferences,
                object : FeatureToggleRepository {
                    // A toggle is on only when its id was passed in; by default that is the
                    // plastic-card hub toggle alone.
                    override fun isFeatureEnabled(featureId: String) = featureId in toggles
                },
                object : PrepaidSessionProvider {
                    override fun getUserKey() = "PF"
                },
                routes
            )
        )
    }

    fun close() = server.shutdown()

    companion object {
        /** Runs the main looper until [done], while the calls run on their IO threads. */
        fun waitUntil(done: () -> Boolean) {
            // Polls for at most 20 seconds before failing the test.
            val end = System.currentTimeMillis() + 20000
            while (true) {
                // Running the queued main-looper work first lets LiveData posts and other
                // callbacks from the IO threads land before done is checked.
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                if (System.currentTimeMillis() > end) fail("timed out")
                // A short sleep gives the background threads time to work between polls.
                Thread.sleep(10)
            }
        }
    }
}
