package br.com.daldadex.iti.mybusinesschargeback

import android.app.Activity
import android.os.Looper
import br.com.daldadex.iti.mybusinesschargeback.navigation.NavigationActivity
import br.com.daldadex.iti.mybusinesschargeback.navigation.routes.MyBusinessChargebackExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Starts the feature by MyBusinessChargebackInitializer, as the app does; its services answer by [answer]. */
class ChargebackTestFeature(private val answer: (RecordedRequest) -> MockResponse) {

    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        start()
    }

    /** Each app route the feature opened, by name. */
    val routes = mutableListOf<String>()

    init {
        MyBusinessChargebackInitializer.initialize(
            RuntimeEnvironment.getApplication(),
            object : ServiceApiBuilder {
                override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder().baseUrl(server.url("/"))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(type.java)
            },
            Proxy.newProxyInstance(
                MyBusinessChargebackExternalRoutes::class.java.classLoader, arrayOf(MyBusinessChargebackExternalRoutes::class.java)
            ) { _, method, _ -> routes += method.name; null } as MyBusinessChargebackExternalRoutes
        )
    }

    /** A screen of another feature, whose context opens the flow. */
    val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** The activity the last intent started (by the app or by [host]) opens. */
    fun launch(): NavigationActivity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
    }

    fun close() = server.shutdown()

    companion object {
        fun json(body: String) = MockResponse().setBody(body)

        fun NavigationActivity.current() = navHostFragment.childFragmentManager.primaryNavigationFragment

        /** Runs the main looper until [condition] holds (the network runs on its own threads). */
        fun waitUntil(condition: () -> Boolean) {
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(20)
            }
            fail("condition not reached")
        }
    }
}
