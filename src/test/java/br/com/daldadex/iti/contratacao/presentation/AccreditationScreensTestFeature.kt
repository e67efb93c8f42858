/*
 * Each instance starts a MockWebServer and calls AccreditationFeature.initialize, the feature's
 * entry call, with fakes for everything the host supplies. Services are Retrofit clients aimed at
 * that server, the session is fixed, the toggles come from the set given, and every host route
 * appends a label to routes. Because initialize runs during construction, tests resolve use cases
 * or open screens only after building an instance. close shuts down only the server; SessionHelper
 * and SharedPreferences are left as they are.
 */
package br.com.daldadex.iti.contratacao.presentation

import android.app.Activity
import android.content.Context
import android.os.Looper
import br.com.daldadex.iti.contratacao.AccreditationFeature
import br.com.daldadex.iti.contratacao.AccreditationSessionProvider
import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the accreditation feature by its entry call, as the app does, with its services on a
 * MockWebServer of this machine, the toggles the test gives and the host's routes as a recorder.
 */
class AccreditationScreensTestFeature(enabledToggles: Set<String> = emptySet()) {

    /**
     * Declared before the init block, so the server is already started when the block runs and
     * createService later asks it for its URL.
     */
    val server = MockWebServer().apply { start() }
    val routes = mutableListOf<String>()

    init {
        val app = RuntimeEnvironment.getApplication()
        AccreditationFeature.initialize(
            app = app,
            apiBuilder = object : ServiceApiBuilder {
                // Each service gets its own Retrofit with the server's root as base URL, so
                // service paths arrive as the "/accreditation/..." paths the tests check.
                override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
                    .baseUrl(server.url("/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(type.java)
            },
            sessionProvider = object : AccreditationSessionProvider {
                // Fixed values, so requests carry the same session on every run.
                override fun getSessionId() = "session-1"
                override fun getAccessToken() = "Ana Souza"
                override fun getAccountId() = "account-1"
            },
            sharedPreferences = app.getSharedPreferences("accreditation-test", Context.MODE_PRIVATE),
            toggleRepository = object : FeatureToggleRepository {
                // A toggle is on only if its id is in the set; the default empty set leaves every
                // toggle off.
                override fun isFeatureEnabled(featureId: String) = featureId in enabledToggles
            },
            externalRoutes = object : AccreditationExternalRoutes {
                // Each route appends a fixed label, so a test can assert which routes ran and in
                // what order, or that none did.
                override fun navigateToHome(activity: Activity) { routes += "home" }
                override fun navigateToBusinessHome(activity: Activity) { routes += "businessHome" }
                override fun navigateBack(activity: Activity) { routes += "back" }
                override fun exitAccreditation(activity: Activity) { routes += "exit" }
                override fun startWayOutAccreditation(activity: Activity) { routes += "wayOut" }
                override fun navigateToProposal(activity: Activity) { routes += "proposal" }
                override fun navigateToAccreditedFlow(activity: Activity) { routes += "accredited" }
                override fun navigateToPixCharge(activity: Activity) { routes += "pixCharge" }
                override fun navigateToCommonQuestions(activity: Activity) { routes += "commonQuestions" }
                override fun navigateToPaymentLink(activity: Activity) { routes += "paymentLink" }
                override fun navigateToFeature(activity: Activity) { routes += "feature" }
            }
        )
    }

    fun close() = server.shutdown()

    companion object {
        // Runs the tasks queued on Robolectric's main looper, which do not run on their own while
        // a test thread is busy.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
    }
}
