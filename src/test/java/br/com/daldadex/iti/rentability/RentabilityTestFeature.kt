/*
 * Installs the rentability feature for tests through its real initializer. Its services run on
 * Retrofit against a MockWebServer, through an OkHttp client that turns any non-2xx answer into
 * BackendCallException. Preferences are cleared and seeded with the first-run carousel flag before
 * the initializer receives them, so screens and routing see the chosen flag from the start.
 * Feature toggles are all off and the session id is fixed. Tests queue answers with `answer`, poll
 * for results with `waitFor`, and call `close` to shut the server down.
 */
package br.com.daldadex.iti.rentability

import android.content.Context
import android.os.Looper
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.sdk.android.core.exception.BackendCallException
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the rentability by its entry call, with its services on MockWebServer; like the app's
 * client, the services raise BackendCallException for an error answer.
 */
class RentabilityTestFeature(firstRunDone: Boolean = false) {

    /**
     * Started at construction, because every service's base URL comes from it.
     */
    val server = MockWebServer().apply { start() }
    /**
     * `commit` writes synchronously. The cleared preferences and the flag are therefore in place
     * before `initialize` runs below.
     */
    val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("rentability_test", Context.MODE_PRIVATE)
        .also { it.edit().clear().putBoolean("FIRST_RUN_CAROUSEL", firstRunDone).commit() }

    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val response = chain.proceed(chain.request())
        // Any non-2xx status throws before Retrofit sees the answer. A refused connection is not
        // turned into this exception, so it reaches the caller as a connection failure.
        if (!response.isSuccessful) throw BackendCallException("answer ${response.code}", null)
        response
    }.build()

    private val apiBuilder = object : ServiceApiBuilder {
        // Every service shares the one client, so the error-status rule applies to all calls.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    init {
        RentabilityInitializer.initialize(
            app = RuntimeEnvironment.getApplication(),
            apiBuilder = apiBuilder,
            sharedPreferences = preferences,
            toggleRepository = object : FeatureToggleRepository {
                // Every toggle id answers false.
                override fun isFeatureEnabled(featureId: String) = false
            },
            sessionProvider = object : RentabilitySessionProvider {
                override fun getSessionId() = "session"
            }
        )
    }

    /**
     * Queues one answer with the default status 200 for the next request not yet served.
     */
    fun answer(body: String) = server.enqueue(MockResponse().setBody(body))

    fun close() = server.shutdown()

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Idles the main looper until [done] holds; the repositories answer on Dispatchers.IO. */
        fun waitFor(done: () -> Boolean) {
            // The deadline is 10 s of wall-clock time. After it, `check` throws
            // IllegalStateException with the message "timed out".
            val end = System.currentTimeMillis() + 10_000
            while (true) {
                idle()
                if (done()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(10)
            }
        }

        // The first month has no `start_month` key and the second sets it to true. There is one
        // tree entry, and the total income is 12.5.
        const val HUB_JSON = """{"title_total_income":"seus rendimentos","total_income":12.5,"balance_available":1000.0,
            "applied_index_percentage":100,"tax_title_information":"imposto","tax_message_information":"sobre o imposto",
            "monthly_incomes":[{"order":1,"year_month":"2024-01","gross_amount":10.0,"taxes_amount":2.0,"credited_amount":8.0,
            "has_previous":false,"has_next":true},{"order":2,"year_month":"2024-02","gross_amount":5.0,"taxes_amount":1.0,
            "credited_amount":4.0,"start_month":true,"has_previous":true,"has_next":false}],
            "tree_info":[{"order":1,"period":"3 meses","message":"em 3 meses R$ 10","amount":"R$ 10"}],
            "warning_message":"projecao","faq_keyword":"rendimento"}"""

        // The defaults the simulator copies are an initial value of 1000, a deposit of 100, 2 as
        // the time value, and years as the unit. The formula inputs sit under `formula_variables`.
        const val SIMULATOR_JSON = """{"balance_available":500.0,"feature_toogle_simulator":true,"title":"simulador",
            "sub_title":"quanto rende","warning_title":"arvore","warning_message":"aviso","yield_box_title":"em",
            "yield_balance_box_title":"voce teria","cashin_button_label":"colocar dinheiro","default_how_long_checkbox":"YEAR",
            "formula_variables":{"default_initial_value":1000.0,"default_deposit_value":100.0,"default_how_long_value":2,
            "applied_index":0.0004,"working_days":21,"months_year":12,"deduct_tax":0.775},
            "tree_info":[{"period":"3 meses","message":"em 3 meses R$ 10","amount":"R$ 10"},
            {"period":"6 meses","message":"em 6 meses R$ 20","amount":"R$ 20"},
            {"period":"1 ano","message":"em 1 ano R$ 40","amount":"R$ 40"}]}"""
    }
}
