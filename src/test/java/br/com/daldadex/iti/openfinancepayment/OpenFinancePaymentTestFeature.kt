/*
 * Sets up the open-finance payment feature for tests. Constructing it starts a MockWebServer,
 * builds a ServiceApiBuilder whose services are Retrofit clients aimed at that server with Gson
 * conversion, and calls the feature's initialize with stub host routes and a toggle source that
 * reports every key as enabled. Because initialization happens in init, an instance must exist
 * before any feature screen, route or injected object is used. answer queues responses in order,
 * and shutdown must run after each test so the server's port and thread are released.
 */
package br.com.daldadex.iti.openfinancepayment

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent.LimitsResponseDTO
import br.com.daldadex.iti.openfinancepayment.featuretoggle.OpenFinancePaymentFeaturesToggle
import br.com.daldadex.iti.openfinancepayment.init.OpenFinancePaymentFeature
import br.com.daldadex.iti.openfinancepayment.init.OpenFinancePaymentFeatureParams
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the feature by its entry call, with the host's routes as plain intents and its services as
 * Retrofit on a MockWebServer of this machine.
 */
class OpenFinancePaymentTestFeature {

    /**
     * Started inside apply so server.url already works when the first service is created.
     */
    val server = MockWebServer().apply { start() }

    val apiBuilder = object : ServiceApiBuilder {
        // Builds a new Retrofit client on each call, with a base URL at the server root so every
        // service path resolves against the mock server.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    init {
        OpenFinancePaymentFeature.initialize(
            OpenFinancePaymentFeatureParams(
                application = RuntimeEnvironment.getApplication(),
                apiBuilder = apiBuilder,
                externalRoutes = object : OpenFinancePaymentExternalRoutes {
                    // Host routes are bare action intents, so tests can check which host screen
                    // was asked for without starting it.
                    override fun getPaymentLimitsIntent(context: Context) = Intent("host.LIMITS")
                    override fun getPaymentLimitsIntentFor(context: Context, limit: LimitsResponseDTO) = Intent("host.LIMITS")
                    override fun getPaymentContactsIntent(context: Context) = Intent("host.CONTACTS")
                },
                openFinanceFeatureToggles = object : OpenFinancePaymentFeaturesToggle {
                    // Every toggle reports on, so only the enabled branch of toggled code runs in
                    // these tests.
                    override fun isEnabled(key: String) = true
                }
            )
        )
    }

    /**
     * MockWebServer serves queued responses first in, first out, one per request; the header is
     * set only when given.
     */
    fun answer(code: Int, body: String, header: Pair<String, String>? = null) {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body).apply {
            header?.let { setHeader(it.first, it.second) }
        })
    }

    fun shutdown() = server.shutdown()
}
