/*
 * Test fixture that builds the app's ApiRepository through RepositoryModule.provideRepository,
 * with service creation pointed at a local MockWebServer. The server starts when the fixture is
 * constructed. Tests queue responses with answer() before the call that uses them and read what
 * was sent through server. Each test calls shutdown() once it is done.
 */
package br.com.daldadex.it.model.repositories.itau

import br.com.daldadex.it.di.module.RepositoryModule
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.security.securestorage.SecureStorage
import com.google.gson.Gson
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The app's ApiRepository as RepositoryModule builds it, over a ServiceApiBuilder on MockWebServer (this machine). */
class ItauBackend {

    /**
     * The server starts during construction, so server.url is available when builder creates
     * services.
     */
    val server = MockWebServer().apply { start() }
    val gson = Gson()
    val storage = SecureStorage(RuntimeEnvironment.getApplication())
    private val builder = object : ServiceApiBuilder {
        // Each createService call builds a fresh Retrofit with a Gson converter and an RxJava2
        // call adapter, rooted at the server's "/", so request paths seen in tests are absolute
        // paths on that server.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(type.java)
    }
    /**
     * gson and storage are public so tests can build other repositories from the same instances.
     */
    val repository: ApiRepository = RepositoryModule().provideRepository(builder, gson, RuntimeEnvironment.getApplication(), storage)

    /**
     * MockWebServer serves queued responses one per request in queue order, so a test queues one
     * answer for each call it triggers.
     */
    fun answer(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    fun shutdown() = server.shutdown()
}
