/*
 * Starts the financial-life feature for Robolectric tests against a local MockWebServer. Building
 * an instance starts the server first, then the init block hands the feature the test application,
 * a Retrofit service builder aimed at the server, and route callbacks that only record their name
 * in `routes`. Tests reach the feature's dependencies through `koin`. Because answers arrive on
 * background threads, tests drain the main looper with `idle` or `idleUntil`, and must call
 * `close` to stop the server.
 */
package br.com.daldadex.iti.financiallife

import android.content.Context
import android.content.Intent
import android.os.Looper
import br.com.daldadex.iti.financiallife.di.FinancialLifeKoinContext
import br.com.daldadex.iti.financiallife.domain.model.PixNegativeBalancePaymentDTO
import br.com.daldadex.iti.financiallife.init.FinancialLifeFeature
import br.com.daldadex.iti.financiallife.init.FinancialLifeFeatureParams
import br.com.daldadex.iti.financiallife.routes.FinancialLifeExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Starts the feature by its entry call, with its services on MockWebServer and the app's routes as a recorder. */
class FinancialLifeTestFeature {

    /**
     * Started on construction, so `server.url` is valid by the time the service builder and init
     * block use it.
     */
    val server = MockWebServer().apply { start() }
    val routes = mutableListOf<String>()

    /**
     * Each `createService` call builds a fresh Retrofit with Gson conversion over the server root,
     * so every service type the feature asks for sends its requests to the mock.
     */
    private val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    /**
     * Kotlin runs initializers in declaration order, so this block sees `server`, `routes` and
     * `apiBuilder` already set; moving it above them would hand the feature uninitialized values.
     */
    init {
        FinancialLifeFeature.initialize(
            FinancialLifeFeatureParams(
                RuntimeEnvironment.getApplication(),
                apiBuilder,
                object : FinancialLifeExternalRoutes {
                    // Each route returns a bare intent named after itself and appends that same
                    // name, so a test can check both which route was taken and how many times.
                    override fun getMainIntent(context: Context) = Intent("main").also { routes += "main" }
                    override fun getPixNegativeBalancePaymentIntent(
                        context: Context,
                        pixNegativeBalancePaymentDTO: PixNegativeBalancePaymentDTO
                    ) = Intent("pix").also { routes += "pix" }
                    override fun getOnboardingIntent(context: Context?) = Intent("onboarding").also { routes += "onboarding" }
                }
            )
        )
    }

    /**
     * A getter, so each read goes to the Koin application the feature holds at that moment.
     */
    val koin get() = FinancialLifeKoinContext.getKoinApplication().koin

    fun close() = server.shutdown()

    companion object {
        // Runs every task queued so far on Robolectric's paused main looper.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Runs the main looper until [done] holds (the services answer on IO threads). */
        fun idleUntil(done: () -> Boolean) {
            // Waits at most 5 seconds; on timeout the loop just ends without failing, so the
            // caller's own assertions report what is missing.
            val end = System.currentTimeMillis() + 5000
            while (!done() && System.currentTimeMillis() < end) {
                idle()
                // The pause gives the IO threads time to post their results before the next check.
                Thread.sleep(10)
            }
            // One last drain, so anything posted after the final check has also run.
            idle()
        }
    }
}
