/*
 * Builds the onboarding feature for tests by starting a MockWebServer, pointing every service at
 * it, and initializing OnboardFeatureInitializer with host callbacks that only record what the
 * feature asks for. Stored preferences are wiped before initialization, so data left by another
 * test is not visible. Routes and analytics steps collect in the public lists for assertions.
 * close shuts the server down, and idle drains the main looper.
 */
package br.com.daldadex.iti.feature.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import br.com.daldadex.iti.feature.session.OnboardingSessionProvider
import br.com.daldadex.iti.feature.tracker.OnboardAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.sdk.android.authcore.SDKTrackerListener
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Starts the onboarding by its entry call, with its API on MockWebServer and the app's routes and analytics as recorders. */
class OnboardTestFeature {

    /**
     * Started as the object is built, on a free local port, before init runs.
     */
    val server = MockWebServer().apply { start() }
    val routes = mutableListOf<String>()
    val steps = mutableListOf<List<String>>()

    /**
     * Each createService call builds a new Retrofit instance with the server root as base URL and
     * Gson for bodies. No call adapter is added, so only Retrofit's built-in return types work.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    init {
        // Clears the "secure_storage" preferences with a synchronous commit before initialize
        // runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("secure_storage", Context.MODE_PRIVATE).edit().clear().commit()
        OnboardFeatureInitializer.initialize(
            OnboardFeatureParams(
                application = RuntimeEnvironment.getApplication(),
                serviceApiBuilder = apiBuilder,
                sdkTrackerListener = object : SDKTrackerListener {
                    override fun sendAuthPage(value: String) = Unit
                    override fun sendAuthClick(name: String, page: String) = Unit
                },
                onboardAnalytics = object : OnboardAnalytics {
                    // Both analytics callbacks append their steps to the same list; the plans
                    // argument is dropped.
                    override fun trackOnboardingSteps(steps: List<String>) { this@OnboardTestFeature.steps += steps }
                    override fun trackOnboardingStepsFor(steps: List<String>, plans: String) { this@OnboardTestFeature.steps += steps }
                },
                onboardExternalRoutes = object : OnboardExternalRoutes {
                    override fun exitFlow(activity: Activity) { routes += "exitFlow" }
                    override fun exitOnboarding(activity: Activity) { routes += "exitOnboarding" }
                    override fun navigateAfterClose(activity: Activity) { routes += "navigateAfterClose" }
                    // Records "help" and returns an Intent whose action is "help".
                    override fun getHelpIntent(context: Context): Intent = Intent("help").also { routes += "help" }
                    override fun getHomeScreenIntent(activity: Activity) { routes += "home" }
                    override fun openExternal(context: Context) { routes += "external" }
                    // The parameters are kept in the recorded entry so tests can tell next-step
                    // calls apart.
                    override fun openNextStep(source: Activity, parameters: String) { routes += "next:$parameters" }
                    override fun openRejected(activity: Activity) { routes += "rejected" }
                    override fun redirectToLogin(activity: Activity) { routes += "login" }
                    override fun startFlow(activity: Activity, screenKey: String) { routes += "flow:$screenKey" }
                },
                onboardingSessionProvider = object : OnboardingSessionProvider {
                    // The registration request carries this value as device_info.
                    override fun deviceInfo() = "device"
                },
            )
        )
    }

    fun close() = server.shutdown()

    companion object {
        // Runs every task queued on Robolectric's paused main looper, so posted work lands before
        // a check.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
    }
}
