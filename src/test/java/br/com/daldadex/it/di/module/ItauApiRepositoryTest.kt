package br.com.daldadex.it.di.module

import br.com.daldadex.it.model.domain.notification.RegisterTokenRequest
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.security.securestorage.SecureStorage
import com.daldadex.iti.data.session.PreMenuDataSource
import com.google.gson.Gson
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The app's ApiRepository as RepositoryModule builds it, over a ServiceApiBuilder on MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class ItauApiRepositoryTest {

    private val server = MockWebServer().apply { start() }
    private val builder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(type.java)
    }
    private val context = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private val storage = SecureStorage(context)
    private val repository = RepositoryModule().provideRepository(builder, gson, context, storage)

    @After
    fun tearDown() = server.shutdown()

    private fun answer(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun `menus are fetched and kept in the pre-menu data source`() {
        answer(200, """{"nome":"Menu","filhos":[{"nome":"Pix","chaveMobile":"pix"}]}""")
        val menu = repository.fetchMenus().blockingGet()
        assertEquals("/menus", server.takeRequest().path)
        assertEquals(listOf("pix"), menu.filhos.map { it.chaveMobile })
        assertEquals(menu, PreMenuDataSource(gson, storage).get())
    }

    @Test
    fun `contacts search sends the text and reads the contacts`() {
        answer(200, """[{"name":"Ana","phone_area_code":"11","phone_number":"999"}]""")
        val contacts = repository.searchContacts("ana").blockingGet()
        assertEquals("/contacts/search?text=ana", server.takeRequest().path)
        assertEquals(listOf("Ana"), contacts.map { it.name })
    }

    @Test
    fun `push token registration posts the request`() {
        answer(200, "{}")
        repository.register(RegisterTokenRequest("push", "device", "token", "sign", "model", "35")).blockingGet()
        val request = server.takeRequest()
        assertEquals("POST /notifications/token", "${request.method} ${request.path}")
        assertEquals("push", gson.fromJson(request.body.readUtf8(), Map::class.java)["push_token"])
    }

    @Test
    fun `a failing backend reaches the caller as an error`() {
        answer(500, "")
        assertThrows(HttpException::class.java) { repository.fetchBenefits().blockingGet() }
        assertEquals("/benefits", server.takeRequest().path)
    }
}
