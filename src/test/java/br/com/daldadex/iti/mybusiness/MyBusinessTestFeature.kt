package br.com.daldadex.iti.mybusiness

import android.content.Context
import android.os.Looper
import br.com.daldadex.iti.mybusiness.di.MyBusinessKoinComponent
import br.com.daldadex.iti.mybusiness.navigation.routes.MyBusinessExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Starts the feature by MyBusinessInitializer, as the app does: its services on MockWebServer
 * (answers by the call's query: [answer] picks the body), the app's routes as a recorder.
 */
class MyBusinessTestFeature(private val answer: (RecordedRequest) -> MockResponse) {

    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        start()
    }

    /** Each route the feature opened, as "method:arguments". */
    val routes = mutableListOf<String>()

    private val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    private val externalRoutes = Proxy.newProxyInstance(
        MyBusinessExternalRoutes::class.java.classLoader,
        arrayOf(MyBusinessExternalRoutes::class.java)
    ) { _, method, args ->
        routes += method.name + ":" + args.orEmpty().filterNot { it is Context }.joinToString(",")
        null
    } as MyBusinessExternalRoutes

    init {
        MyBusinessInitializer.initialize(
            application = RuntimeEnvironment.getApplication(),
            apiBuilder = apiBuilder,
            externalRoutes = externalRoutes,
            sessionProvider = object : MyBusinessSessionProvider {
                override val name: () -> String = { "session" }
            }
        )
        // The feature keeps the first application it was given, and its preferences with it.
        object : MyBusinessKoinComponent {}.getKoin().get<Context>()
            .getSharedPreferences("MY_BUSINESS_SHARED_PREFERENCE_KEY", Context.MODE_PRIVATE).edit().clear().commit()
    }

    fun close() = server.shutdown()

    companion object {
        fun json(body: String) = MockResponse().setBody(body)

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
