/*
 * Runs CMS searches against a MockWebServer. setUp points the repository's static GraphQL and REST
 * base URLs at the server, and the search helper waits for the callback to fill result. The
 * GraphQL search asks for a stack by id with the query, environment and token. The REST search
 * asks for one entry of a content type. The callback stores either the parsed data or the error
 * string in the same field, so the tests tell success from failure by type.
 */
package br.com.daldadex.sdk.cms

import android.os.Looper
import br.com.daldadex.sdk.cms.callback.CMSCallback
import br.com.daldadex.sdk.cms.model.CMSParameters
import br.com.daldadex.sdk.cms.model.enums.CMSTypeSearch
import br.com.daldadex.sdk.cms.model.enums.Environment
import br.com.daldadex.sdk.cms.repository.CMSRepositoryImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CMSApplicationTest {

    /**
     * Target type passed in the parameters; the GraphQL test expects the answer's data object to
     * be read into this map of lists.
     */
    data class Faqs(val data: Map<String, List<String>>? = null)

    private val server = MockWebServer()
    private var result: Any? = null
    private val callback = object : CMSCallback {
        override fun <T> onSuccess(data: T) {
            result = data
        }

        override fun onError(error: String) {
            result = error
        }
    }

    @Before
    fun setUp() {
        server.start()
        // The base URLs are static on the repository, so they are set before each search to the
        // new server's port.
        CMSRepositoryImpl.graphQlBaseUrl = server.url("/stacks").toString()
        CMSRepositoryImpl.restBaseUrl = server.url("/v3/content_types").toString()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Of the values passed, api-1 ends up in the GraphQL path, token-2 in the access_token header,
     * faq in the REST path and HOMOL as environment=homol.
     */
    private fun search(typeSearch: CMSTypeSearch, entryId: String? = null) {
        CMSApplication.search<Any>(CMSParameters("faq", "api-1", "token-2", Environment.HOMOL, typeSearch, entryId,
            "{ all_faqs { items { title } } }", Faqs::class.java), callback)
        // The answer arrives asynchronously, so the loop idles the main looper every 10 ms until
        // result is set or 5 seconds pass.
        val deadline = System.currentTimeMillis() + 5_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun `a GraphQL search returns the content read into the asked type`() {
        server.enqueue(MockResponse().setBody("""{"data":{"titles":["Pix","Boleto"]}}"""))

        search(CMSTypeSearch.GRAPHQL)

        assertEquals(Faqs(mapOf("titles" to listOf("Pix", "Boleto"))), result)
        val request = server.takeRequest()
        // The stack path ends with api-1.
        assertEquals("/stacks/api-1", request.requestUrl!!.encodedPath)
        assertEquals("{ all_faqs { items { title } } }", request.requestUrl!!.queryParameter("query"))
        // HOMOL is sent in lower case as environment=homol.
        assertEquals("homol", request.requestUrl!!.queryParameter("environment"))
        assertEquals("token-2", request.getHeader("access_token"))
    }

    @Test
    fun `a REST search asks for the entry of the content type, and a failed answer reaches onError`() {
        // A 404 with a plain-text body is the failing answer.
        server.enqueue(MockResponse().setResponseCode(404).setBody("not found"))

        search(CMSTypeSearch.REST, entryId = "e-9")

        assertEquals("/v3/content_types/faq/entries/e-9", server.takeRequest().requestUrl!!.encodedPath)
        // The string given to onError contains the status code 404; if it does not, the assertion
        // message shows the result.
        assertTrue(result.toString(), (result as String).contains("404"))
    }
}
