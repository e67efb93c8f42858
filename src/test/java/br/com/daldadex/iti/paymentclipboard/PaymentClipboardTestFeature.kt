/*
 * Starts the payment clipboard feature for tests through PaymentClipboardFeature.initialize, with
 * route, analytics and session hooks that only record what the feature asks of them. Each route
 * call appends a label and its payment data to routes, and each analytics call appends a string to
 * pages. storeSession adds an id to sessions, which isSessionActive reads back, so a stored clip
 * counts as active on later checks. Unless an api builder is passed, services are Retrofit
 * instances aimed at this object's own MockWebServer, which starts at construction and stops in
 * close.
 */
package br.com.daldadex.iti.paymentclipboard

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import br.com.daldadex.iti.paymentclipboard.domain.entity.PaymentData
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodePixPaymentData
import br.com.daldadex.iti.paymentclipboard.init.PaymentClipboardFeature
import br.com.daldadex.iti.paymentclipboard.init.PaymentClipboardFeatureParams
import br.com.daldadex.iti.paymentclipboard.presentation.routes.PaymentClipboardExternalRoutes
import br.com.daldadex.iti.paymentclipboard.presentation.tracker.PaymentClipboardAnalytics
import br.com.daldadex.iti.paymentclipboard.presentation.utils.PaymentClipboardSessionProvider
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the feature by its entry call with the host's routes, analytics and sessions as recorders.
 * Without an api builder its services are plain Retrofit on a MockWebServer of this machine.
 */
class PaymentClipboardTestFeature(apiBuilder: ServiceApiBuilder? = null) {

    /**
     * Started at construction, so its url exists before the Retrofit builder below first uses it.
     * It is created even when an api builder is passed, and close still shuts it down.
     */
    val server = MockWebServer().apply { start() }
    /**
     * Pairs of a label and the payment data passed in, in call order. The labels are this class's
     * own, not screen names from the feature.
     */
    val routes = mutableListOf<Pair<String, PaymentData>>()
    /**
     * trackEvent adds "action/category", so action X in category Y reads "X/Y". trackAction adds
     * the bare action, and in both cases labels are dropped.
     */
    val pages = mutableListOf<String>()
    /**
     * Shared by storeSession and isSessionActive. Because it is a set, storing the same id twice
     * keeps a single entry.
     */
    val sessions = mutableSetOf<String>()

    /**
     * Builds a new Retrofit for each service requested, with the server root as base url and Gson
     * conversion, so service paths resolve against the local server.
     */
    private val retrofitBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    /**
     * Runs as soon as the object is built, so a test can use the feature right after constructing
     * this class.
     */
    init {
        PaymentClipboardFeature.initialize(
            PaymentClipboardFeatureParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder ?: retrofitBuilder,
                externalRoutes = object : PaymentClipboardExternalRoutes {
                    // Opening the clipboard screen itself is not recorded.
                    override fun openPaymentClipboard(context: Context) = Unit
                    override fun openPaymentDetails(paymentData: PaymentData, context: Context) {
                        routes += "details" to paymentData
                    }
                    override fun openQRCodePixConfirmation(context: Context, paymentData: QRCodePixPaymentData) {
                        routes += "confirmation" to paymentData
                    }
                    override fun openQRCodePixReceipt(context: Context, paymentData: QRCodePixPaymentData) {
                        routes += "receipt" to paymentData
                    }
                    override fun openQRCodePixPayment(
                        paymentData: QRCodePixPaymentData,
                        context: Context,
                        lifecycle: Lifecycle,
                        root: ViewGroup,
                        onComeBack: () -> Unit,
                    ) {
                        routes += "credentials" to paymentData
                    }
                },
                analytics = object : PaymentClipboardAnalytics {
                    override fun trackEvent(category: String, action: String, vararg labels: String) {
                        pages += "$action/$category"
                    }
                    override fun trackAction(action: String, vararg label: String) {
                        pages += action
                    }
                },
                sessionProvider = object : PaymentClipboardSessionProvider {
                    override fun storeSession(sessionId: String) {
                        sessions += sessionId
                    }
                    // Answers only from ids stored during this object's life, so every clip starts
                    // out as not stored.
                    override fun isSessionActive(sessionId: String) = sessionId in sessions
                },
            )
        )
    }

    fun close() = server.shutdown()

    companion object {
        // Runs the tasks queued on Robolectric's main looper, so posted UI work such as showing a
        // dialog has happened before an assertion looks. It is a companion member so callers need
        // no instance.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
    }
}
