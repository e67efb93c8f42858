/*
 * Sets up the checkout feature for tests. It starts a MockWebServer, builds CheckoutApi on it with
 * Retrofit and Gson, and passes PaymentCheckoutFeature.init an application, an api builder, and
 * host routes and analytics that only record what they receive. Routes append short labels to
 * routes, and analytics append slash-joined strings to events; openCredentials also keeps its
 * argument in performed. Property initializers run in order before init, so the server and api
 * already exist when init receives them. close must be called after each test to stop the server.
 */
package br.com.daldadex.iti.paymentcheckout

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResult
import br.com.daldadex.iti.paymentcheckout.core.PaymentCheckoutActivityResult
import br.com.daldadex.iti.paymentcheckout.data.source.CheckoutApi
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentials
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentialsSuccess
import br.com.daldadex.iti.paymentcheckout.init.PaymentCheckoutFeature
import br.com.daldadex.iti.paymentcheckout.init.PaymentCheckoutFeatureParams
import br.com.daldadex.iti.paymentcheckout.presentation.routes.PaymentCheckoutExternalRoutes
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import java.util.HashMap
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the checkout by its entry call, with the host's routes and analytics as recorders and its
 * services as plain Retrofit on a MockWebServer of this machine.
 */
class PaymentCheckoutTestFeature {

    /**
     * Started during construction so that server.url can supply the base URL below. Each instance
     * listens on its own port.
     */
    val server = MockWebServer().apply { start() }
    val routes = mutableListOf<String>()
    val events = mutableListOf<String>()
    /**
     * The last credentials passed to openCredentials; null until that route is used.
     */
    var performed: PerformPaymentCredentials? = null

    /**
     * A real Retrofit client pointed at the mock server. Calls go over a local HTTP connection,
     * and requestCount reflects them.
     */
    val api: CheckoutApi = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(CheckoutApi::class.java)

    init {
        PaymentCheckoutFeature.init(
            PaymentCheckoutFeatureParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = object : ServiceApiBuilder {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : Any> createService(type: KClass<T>): T = api as T
                },
                externalRoutes = object : PaymentCheckoutExternalRoutes {
                    override fun openHome(context: Context) { routes += "home" }
                    override fun openStart(context: Context) { routes += "start" }
                    // Each route appends a fixed label, and several labels differ from their
                    // method names. Tests must assert the labels used here: for example,
                    // completion for openCompletion and addMoney for openCancel.
                    override fun openPaymentCheckout(context: Context) { routes += "limits" }
                    override fun openCredentials(context: Context, credentials: PerformPaymentCredentials) {
                        routes += "perform"
                        performed = credentials
                    }
                    override fun openCompletion(context: Context) { routes += "completion" }
                    override fun openWithParams(context: Context, params: HashMap<String, Any>) { routes += "params" }
                    override fun openCancel(context: Context) { routes += "addMoney" }
                    override fun openCheckoutWithParameters(context: Context, parameters: PaymentCheckoutParameters) {
                        routes += "checkout"
                    }
                    override fun openErrorScreen(context: Context) { routes += "favoredLimit" }
                    override fun openReceiptScreen(context: Context, success: PerformPaymentCredentialsSuccess, isPending: Boolean) {
                        routes += "receipt"
                    }
                    override fun shareReceiptScreen(context: Context, success: PerformPaymentCredentialsSuccess, share: Boolean) {
                        routes += "share"
                    }
                    override fun openForResult(
                        context: Context,
                        title: String,
                        message: String,
                        buttonLabel: String,
                        onResult: (ActivityResult) -> Unit,
                        launcher: PaymentCheckoutActivityResult<Intent, ActivityResult>
                    ) {
                        routes += "addCard"
                    }
                },
                analytics = object : PaymentCheckoutAnalytics {
                    override fun trackEvent(event: String, vararg params: String) {
                        // Joins the event name and its params with slashes, so trackEvent("share")
                        // records share. trackScreen adds a screen prefix, so
                        // trackScreen("Revisao", "PagarPessoas") records
                        // screen/Revisao/PagarPessoas.
                        events += (listOf(event) + params).joinToString("/")
                    }
                    override fun trackScreen(screen: String, vararg params: String) {
                        events += (listOf("screen", screen) + params).joinToString("/")
                    }
                    override fun trackEventWithScreen(event: String, screen: String, vararg params: String) {
                        // Records the event first, then the screen, then the params.
                        events += (listOf(event, screen) + params).joinToString("/")
                    }
                }
            )
        )
    }

    fun close() = server.shutdown()

    companion object {
        // Runs every task queued on Robolectric's main looper, so posted UI work and
        // main-dispatcher coroutines finish before a test reads state.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
    }
}
