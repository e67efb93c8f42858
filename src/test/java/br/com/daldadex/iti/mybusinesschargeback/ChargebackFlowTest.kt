package br.com.daldadex.iti.mybusinesschargeback

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.navigation.NavigationActivity
import br.com.daldadex.iti.mybusinesschargeback.navigation.routes.MyBusinessChargebackExternalRoutes
import br.com.daldadex.iti.mybusinesschargeback.navigation.routes.MyBusinessChargebackInternalRoutesImpl
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.ChargebackFragment
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.detail.ChargeBackDetailFragment
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The feature started by MyBusinessChargebackInitializer, its services on MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class ChargebackFlowTest {

    private var intro = MockResponse().setBody("""{"title":"Contestacoes","description":"Entenda","button":{"enabled":true,"call_to_action":{"text":"Ver contestacoes"}}}""")

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    path.contains("/intro") -> intro
                    path.contains("/detail") -> MockResponse().setBody("""{"title":{"main":"Contestacao 9","timestamp":"01/03"},"button":{"enabled":true,"call_to_action":{"label":"Defender"}}}""")
                    else -> MockResponse().setBody("""{"start_key":null,"chargebacks":[{"chargeback_id":"9","title":"Venda 9","value":"R$ 10","timestamp":"2024-03-01T10:00:00","description":"Cartao"}]}""")
                }
            }
        }
        start()
    }

    private val routes = Proxy.newProxyInstance(
        MyBusinessChargebackExternalRoutes::class.java.classLoader, arrayOf(MyBusinessChargebackExternalRoutes::class.java)
    ) { _, _, _ -> null } as MyBusinessChargebackExternalRoutes

    init {
        MyBusinessChargebackInitializer.initialize(
            RuntimeEnvironment.getApplication(),
            object : ServiceApiBuilder {
                override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder().baseUrl(server.url("/"))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(type.java)
            },
            routes
        )
    }

    @After
    fun tearDown() = server.shutdown()

    private fun start(): NavigationActivity {
        val app = RuntimeEnvironment.getApplication()
        MyBusinessChargebackInternalRoutesImpl().startMyBusinessChargebackFlow(app, Intent.FLAG_ACTIVITY_NEW_TASK)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
    }

    private fun NavigationActivity.current() = navHostFragment.childFragmentManager.primaryNavigationFragment

    private fun NavigationActivity.chargebackRow() = findViewById<RecyclerView>(R.id.rvChargebacks)?.let { list ->
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvPaymentDescription) != null }
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    @Test
    fun `the explanation leads to the chargebacks and a chargeback opens its detail`() {
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("MY_BUSINESS_SHARED_PREFERENCE_KEY", Context.MODE_PRIVATE)
        preferences.edit().putBoolean("SHOW_CONTESTATION", false).commit()
        val activity = start()
        waitUntil { activity.findViewById<TextView>(R.id.tvTitleExplain).text.toString() == "Contestacoes" }
        activity.findViewById<Button>(R.id.buttonContestation).performClick()
        assertTrue(preferences.getBoolean("SHOW_CONTESTATION", false))
        waitUntil { activity.current() is ChargebackFragment && activity.chargebackRow() != null }
        val row = activity.chargebackRow()!!
        assertEquals("Venda 9", row.findViewById<TextView>(R.id.tvPaymentDescription).text.toString())
        assertEquals("01/03/2024", row.findViewById<TextView>(R.id.tvPaymentOccurrence).text.toString())
        row.performClick()
        waitUntil { activity.current() is ChargeBackDetailFragment && activity.findViewById<Button>(R.id.bt_detail_chargeback_detail).text.toString() == "Defender" }
    }

    @Test
    fun `without an explanation to show the flow goes straight to the chargebacks`() {
        intro = MockResponse().setResponseCode(204)
        val activity = start()
        waitUntil { activity.current() is ChargebackFragment }
    }
}
