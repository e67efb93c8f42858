/*
 * Starts the person-update feature against a local MockWebServer and records what it shows, for
 * tests to inspect. The constructor clears the cached client model and puts BackendClient back to
 * an uninitialized state through reflection. It then calls Tetris.initialize with every base URL
 * on the server and hands PersonUpdate.start recorder objects for session, analytics and dialogs.
 * Screens and dialogs end up as strings in pages and dialogs, in call order. Tests enqueue
 * responses on server, drive the main looper with idle or waitFor, and call close at the end to
 * stop the server.
 */
package br.com.daldadex.iti.personupdate

import android.app.Activity
import android.os.Looper
import br.com.daldadex.iti.personupdate.data.cache.ClientModelCachedData
import br.com.daldadex.iti.personupdate.init.PersonUpdate
import br.com.daldadex.iti.personupdate.init.PersonUpdateParams
import br.com.daldadex.iti.personupdate.routes.PersonUpdateDialogRouter
import br.com.daldadex.iti.personupdate.session.PersonUpdateSessionUtil
import br.com.daldadex.iti.personupdate.tracker.PersonUpdateAnalytics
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the person update by PersonUpdate.start on Tetris pointed at MockWebServer, with the app's session, analytics and dialogs as recorders. */
class PersonUpdateTestFeature(
    updatesEnabled: Boolean = true,
    checkBiometry: Boolean = true,
) {
    /**
     * Started as soon as the object is built, because the init block below asks it for URLs. Each
     * instance gets its own server.
     */
    val server = MockWebServer().apply { start() }
    /**
     * Filled by the analytics recorder: a plain screen name for each page, "click:<label>" for
     * each click and "error:<name>" for each error, in the order the feature reports them.
     */
    val pages = mutableListOf<String>()
    /**
     * Each entry is the router method's prefix plus one of its arguments. For example,
     * showInfoDialog with title "Ops" adds "info:Ops". showDialogWithTitle records its message,
     * not its Int title.
     */
    val dialogs = mutableListOf<String>()

    init {
        // Clears the client model so that one loaded by an earlier feature instance in the same
        // process is not reused.
        ClientModelCachedData.clearClientModel()
        // Built on the Robolectric application and used only by the CharonConfig below.
        val storage = SecureStorageContractImpl(SecureStorage(RuntimeEnvironment.getApplication()), Gson())
        // The field is static, so it is read with a null receiver. Setting the flag to false,
        // together with nulling instance on the next line, puts BackendClient back to an
        // uninitialized state before Tetris.initialize runs again in this process.
        BackendClient::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }
            .let { (it.get(null) as AtomicBoolean).set(false) }
        // Clears the static instance; set(null, null) means a static field receiver and a null
        // value.
        BackendClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The middleware, public and charon configurations each get their own path prefix on the
        // same server (/middleware/, /public/, /charon/). A recorded request's path therefore
        // shows which configuration sent it.
        Tetris.initialize(
            RuntimeEnvironment.getApplication(),
            TetrisConfig(HttpLoggingLevel.BODY, null, object : ErrorTracker {
                // Error reports are dropped, so a reported error never fails a test by itself.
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
        // The session is always valid and always yields "client-7", whatever transaction token is
        // passed.
        val session = object : PersonUpdateSessionUtil {
            override fun isSessionValid(transactionToken: String) = true
            override fun getSessionToken() = "client-7"
        }
        // joinLabels joins with ":", so joinLabels("a", "b") gives "a:b". formatLabel returns its
        // input unchanged, so labels reach pages exactly as the feature built them.
        val analytics = object : PersonUpdateAnalytics {
            override fun sendPage(screen: String, variablesMap: HashMap<String, Any>) { pages += screen }
            override fun sendClick(clickName: String, cleanableLabel: String?, variablesMap: HashMap<String, Any>) {
                // Records the label, not clickName, so two clicks that differ only in name look
                // the same in pages.
                pages += "click:$cleanableLabel"
            }
            override fun sendError(errorName: String) { pages += "error:$errorName" }
            override fun joinLabels(vararg labels: String) = labels.joinToString(":")
            override fun formatLabel(input: String) = input
        }
        // Every method only records an entry; no dialog window is created. Tests check the dialogs
        // list rather than the window stack.
        val dialogRouter = object : PersonUpdateDialogRouter {
            override fun showDialog(activity: Activity, itemsTitle: Int, itemsMessage: Int, title: String?, message: String?, button: String?) { dialogs += "dialog:$title" }
            override fun showDialogWithToggle(activity: Activity, toggleButton: Boolean, messages: Int, title: String?, message: String?, button: String?) { dialogs += "toggle:$title" }
            override fun showDialogWithIds(activity: Activity, itemsTitle: Int, itemsMessage: Int, title: String?, message: String?, button: String?) { dialogs += "ids:$title" }
            override fun showDialogWithTitle(activity: Activity, title: Int, message: String?, titleButton: String?, subtitle: String?) { dialogs += "title:$message" }
            override fun showInfoDialog(activity: Activity, title: String?, message: String?, titleButton: String?) { dialogs += "info:$title" }
            override fun showMessage(activity: Activity, title: String?, message: String?) { dialogs += "message:$title" }
        }
        // Runs last because it takes Tetris.apiBuilder, which is only usable after
        // Tetris.initialize above. updatesEnabled sets all six update toggles at once, and
        // checkBiometry goes to checkBiometryValidity.
        PersonUpdate.start(
            PersonUpdateParams(
                RuntimeEnvironment.getApplication(), Tetris.apiBuilder, session, analytics, dialogRouter,
                isUpdatePersonalDataEnabled = updatesEnabled, updateAddressIsEnabled = updatesEnabled,
                updateEmailIsEnabled = updatesEnabled, updatePhoneIsEnabled = updatesEnabled,
                updateIncomeIsEnabled = updatesEnabled, updateOccupationIsEnabled = updatesEnabled,
                checkBiometryValidity = checkBiometry
            )
        )
    }

    /**
     * Must be called by the test; nothing here stops the server on its own.
     */
    fun close() = server.shutdown()

    companion object {
        // Runs every task already posted to the main looper, which Robolectric leaves paused until
        // told to run.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Runs the main looper until [done] holds, while the IO dispatcher answers. */
        fun waitFor(done: () -> Boolean) {
            // The deadline is 10 seconds. Each round runs the main looper and then sleeps 20 ms so
            // that work on other threads can finish. On timeout it returns without failing, so the
            // caller's own assertion is what reports it. The final idle delivers anything posted
            // by the last finished work.
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
            idle()
        }
    }
}
