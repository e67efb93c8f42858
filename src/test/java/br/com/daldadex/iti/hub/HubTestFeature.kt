package br.com.daldadex.iti.hub

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.hub.data.source.HubSessionProvider
import br.com.daldadex.iti.hub.init.HubFeatureInitializer
import br.com.daldadex.iti.hub.init.HubFeatureParams
import br.com.daldadex.iti.hub.routes.HubExternalRoutes
import br.com.daldadex.iti.hub.tracker.HubAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.zup.beagle.android.setup.BeagleConfig
import br.com.zup.beagle.android.setup.Environment
import com.daldadex.ids.serverdriven.IDSServerDrivenConfig
import com.daldadex.ids.serverdriven.IdsServerDrivenSetup
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the hub by its entry call, as the app does: its service on MockWebServer, the app's routes,
 * analytics and session as recorders.
 */
class HubTestFeature {

    val application = RuntimeEnvironment.getApplication()
    /**
     * Started during construction, because the init block below reads server.url; close shuts it
     * down.
     */
    val server = MockWebServer().apply { start() }
    val tracked = mutableListOf<String>()

    init {
        IdsServerDrivenSetup.initialize(
            IDSServerDrivenConfig(
                application = application,
                config = object : BeagleConfig {
                    override val environment = Environment.DEBUG
                    override val baseUrl = server.url("/").toString()
                }
            )
        )
        HubFeatureInitializer.initialize(
            HubFeatureParams(
                application = application,
                apiBuilder = object : ServiceApiBuilder {
                    // Builds a new Retrofit for each requested service, based at the server root,
                    // so paths such as /engagement/hub/prontidao land on the mock server.
                    override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
                        .baseUrl(server.url("/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(type.java)
                },
                externalRoutes = object : HubExternalRoutes {
                    override fun buildLaunchIntent(context: Context) = Intent(context, LaunchActivity::class.java)
                },
                analytics = object : HubAnalytics {
                    override fun trackEvent(screen: String, contentType: String, extras: String?) {
                        // Extras are dropped, so a recorded entry reads like "event
                        // HubProntidao:FalhaConexao TentarDeNovoConexao".
                        tracked += "event $screen $contentType"
                    }

                    override fun trackScreen(screen: String, value: String?) {
                        tracked += "screen $screen"
                    }
                },
                hubSessionProvider = object : HubSessionProvider {
                    // A fixed id, which the tests expect to find in the sessionId header.
                    override fun getSessionId() = "session-1"
                }
            )
        )
    }

    /** The app's launch screen the hub leaves for. */
    class LaunchActivity : Activity()

    /**
     * Replaces the capabilities of the active network. With connected false the new capabilities
     * lack NET_CAPABILITY_INTERNET, and the offline tests then see no request reach the server.
     */
    fun online(connected: Boolean) {
        val manager = application.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    fun <A : AppCompatActivity> start(intent: Intent, type: Class<A>): A =
        Robolectric.buildActivity(type, intent).setup().get()

    fun close() = server.shutdown()

    companion object {
        // A server-driven screen with one custom text widget. text is placed into the JSON as is,
        // without escaping.
        fun screen(text: String) = """
            {"_beagleComponent_": "beagle:screen", "id": "hub",
             "child": {"_beagleComponent_": "custom:idstextwidget", "text": "$text", "styleConfig": {"type": "TITLE"}}}
        """.trimIndent()

        // Tries at most 200 times, sleeping 25 ms between tries, which is about 5 s plus the
        // idling time. It returns quietly if the condition never holds, so the caller's next
        // assertion is what reports the failure.
        fun waitUntil(condition: () -> Boolean) {
            repeat(200) {
                // Runs the tasks queued on the main looper, so results posted from background
                // threads reach the views before condition is checked.
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(25)
            }
        }
    }
}
