/*
 * Tests the repository that ItauBackend wires, against a recording test server. Each test queues
 * one canned answer, makes one repository call and blocks on its result. It then takes the
 * recorded request to check its path, method or body. Server, Gson, storage and repository all
 * come from one ItauBackend per test instance, and tearDown shuts that backend down after every
 * test.
 */
package br.com.daldadex.it.di.module

import br.com.daldadex.it.model.domain.notification.RegisterTokenRequest
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import com.daldadex.iti.data.session.PreMenuDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The app's ApiRepository as RepositoryModule builds it ([ItauBackend]). */
@RunWith(RobolectricTestRunner::class)
class ItauApiRepositoryTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own backend, and
     * queued answers and recorded requests do not carry over between tests.
     */
    private val backend = ItauBackend()
    private val server = backend.server
    private val gson = backend.gson
    private val storage = backend.storage
    private val repository = backend.repository

    @After
    fun tearDown() = backend.shutdown()

    /**
     * Each test queues exactly one reply before its single repository call.
     */
    private fun answer(code: Int, body: String) = backend.answer(code, body)

    @Test
    fun `menus are fetched and kept in the pre-menu data source`() {
        answer(200, """{"nome":"Menu","filhos":[{"nome":"Pix","chaveMobile":"pix"}]}""")
        val menu = repository.fetchMenus().blockingGet()
        assertEquals("/menus", server.takeRequest().path)
        assertEquals(listOf("pix"), menu.filhos.map { it.chaveMobile })
        // A second PreMenuDataSource over the same Gson and storage reads back the menu that
        // fetchMenus returned, which shows the fetch also writes the menu to storage.
        assertEquals(menu, PreMenuDataSource(gson, storage).get())
    }

    @Test
    fun `contacts search sends the text and reads the contacts`() {
        answer(200, """[{"name":"Ana","phone_area_code":"11","phone_number":"999"}]""")
        val contacts = repository.searchContacts("ana").blockingGet()
        // The search text goes out as the text query parameter, so "ana" gives
        // /contacts/search?text=ana.
        assertEquals("/contacts/search?text=ana", server.takeRequest().path)
        assertEquals(listOf("Ana"), contacts.map { it.name })
    }

    @Test
    fun `push token registration posts the request`() {
        answer(200, "{}")
        repository.register(RegisterTokenRequest("push", "device", "token", "sign", "model", "35")).blockingGet()
        val request = server.takeRequest()
        assertEquals("POST /notifications/token", "${request.method} ${request.path}")
        // The body is parsed back into a map to check that the request's first constructor
        // argument is serialized under the push_token key.
        assertEquals("push", gson.fromJson(request.body.readUtf8(), Map::class.java)["push_token"])
    }

    @Test
    fun `a failing backend reaches the caller as an error`() {
        answer(500, "")
        // The 500 answer fails the reactive call, and blockingGet rethrows that failure as
        // HttpException.
        assertThrows(HttpException::class.java) { repository.fetchBenefits().blockingGet() }
        // The request is still recorded, so the call did reach the server and the failure came
        // from its response.
        assertEquals("/benefits", server.takeRequest().path)
    }
}
