/*
 * Builds the check-in feature for tests the same way the host app starts it, so the Koin graph,
 * preferences and use cases are the real ones. HTTP goes to a local MockWebServer, and every host
 * callback only records what it was asked. Tests read the recorders (routes, toggles, pages) to
 * see what the feature told the host, and resolve objects with get. They must call close when done
 * to stop the server.
 */
package br.com.daldadex.iti.payment.checkIn

import android.content.Context
import br.com.daldadex.iti.payment.checkIn.core.SharedPreferenceCheckin
import br.com.daldadex.iti.payment.checkIn.di.PaymentCheckInKoinContext
import br.com.daldadex.iti.payment.checkIn.init.PaymentCheckInFeature
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.AccountInfoExternalDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO
import br.com.daldadex.iti.payment.checkIn.init.PaymentCheckInFeatureParams
import br.com.daldadex.iti.payment.checkIn.init.analytics.PaymentCheckInAnalytics
import br.com.daldadex.iti.payment.checkIn.init.routes.PaymentCheckInExternalRoutes
import br.com.daldadex.iti.payment.checkIn.init.session.PaymentCheckInSessionProvider
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the feature as the app does (PaymentCheckInFeature.init), with its services as plain Retrofit on a
 * MockWebServer of this machine and the host's routes and analytics as recorders.
 */
class PaymentCheckInTestFeature {

    /**
     * Started at construction so that server.url is valid before init creates any service.
     */
    val server = MockWebServer().apply { start() }
    val routes = mutableListOf<String>()
    /**
     * Holds each list passed to openDeepLink, in call order; isRouteAvailable also reads the
     * latest one.
     */
    val toggles = mutableListOf<List<String>>()
    /**
     * Holds the analytics calls, each flattened to a string joined with slashes.
     */
    val pages = mutableListOf<String>()

    private val apiBuilder = object : ServiceApiBuilder {
        // Builds a new Retrofit instance for each requested service, all based at the server root.
        // Service paths therefore resolve against the mock server, and Gson reads the JSON.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    init {
        val application = RuntimeEnvironment.getApplication()
        PaymentCheckInFeature.init(
            PaymentCheckInFeatureParams(
                application = application,
                apiBuilder = apiBuilder,
                externalRoutes = object : PaymentCheckInExternalRoutes {
                    override fun openCheckIn(context: Context) { routes += "checkIn" }
                    override fun openCamera(context: Context, paymentValue: Boolean) { routes += "camera" }
                    override fun openPaymentReview(context: Context, paymentInfo: PaymentValueInformationDTO, qrCodeInfo: QrCodeInfoDTO) { routes += "review" }
                    override fun openQrCodeReader(context: Context) { routes += "qrCodeReader" }
                    override fun closeFlow(context: Context) { routes += "close" }
                    override fun openHome(context: Context) { routes += "home" }
                    override fun openPaymentSuccess(context: Context, paymentInfo: PaymentValueInformationDTO, qrCodeInfo: QrCodeInfoDTO) { routes += "success" }
                    override fun goBack(context: Context) { routes += "back" }
                    override fun openPaymentConfirmation(context: Context, paymentInfo: PaymentValueInformationDTO, qrCodeInfo: QrCodeInfoDTO) { routes += "confirmation" }
                    override fun openPaymentValue(context: Context, paymentInfo: PaymentValueInformationDTO) { routes += "value" }
                    override fun openSettings(context: Context) { routes += "settings" }
                    override fun openLogin(context: Context) { routes += "login" }
                    override fun openDeepLink(path: List<String>) { toggles += path }
                    // A field is unavailable only when the latest list passed to openDeepLink
                    // contains it. With no list recorded yet, null is not true, so every route is
                    // available.
                    override fun isRouteAvailable(field: String): Boolean = toggles.lastOrNull()?.contains(field) != true
                },
                analytics = object : PaymentCheckInAnalytics {
                    override fun sendPath(path: List<String>, defaultAction: String) {
                        // Joins the path parts and the default action with slashes. For example,
                        // [PagarPessoas, EscolherRecebedor] with Voltar records
                        // PagarPessoas/EscolherRecebedor/Voltar.
                        pages += (path + defaultAction).joinToString("/")
                    }
                    override fun sendPage(path: String, section: String, subsection: String?, mapOf: String?, action1: String?) {
                        pages += "$path/$section"
                    }
                },
                sessionProvider = object : PaymentCheckInSessionProvider {
                    // A fixed session account; only the name and document are supplied.
                    override fun getAccountInfo() = AccountInfoExternalDTO(name = "Ana", documentNumber = "111.444.777-35")
                },
                preferences = SharedPreferenceCheckin(application)
            )
        )
    }

    /**
     * Resolves from the feature's own Koin application. reified lets koin.get take the type from
     * the call site. init must have run first, which the constructor ensures.
     */
    inline fun <reified T : Any> get(): T = PaymentCheckInKoinContext.koinApp().koin.get()

    fun close() = server.shutdown()
}
