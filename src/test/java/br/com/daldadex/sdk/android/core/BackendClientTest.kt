/*
 * Exercises the shared backend client through three paths: a middleware call sent to a local
 * MockWebServer, the storing and clearing of session header values, and the building of HTTP error
 * exceptions from error bodies. BackendClient and SessionManager are process-wide singletons. For
 * that reason setUp builds the client only when getInstance fails. Each test that changes a
 * session value also restores it, the middleware URL in a finally block and the header values
 * through reset.
 */
package br.com.daldadex.sdk.android.core

import br.com.daldadex.sdk.android.core.endpoint.BackendResponse
import br.com.daldadex.sdk.android.core.endpoint.legacy.Middleware
import br.com.daldadex.sdk.android.core.exception.BackendException
import br.com.daldadex.sdk.android.core.model.KeyValue
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackendClientTest {

    /**
     * Interface given to BackendClient.api to build a proxy; its Middleware annotation names the
     * operation that the balance call is tied to.
     */
    interface BalanceApi {
        @Middleware(operation = "consultaSaldo")
        fun balance(formatoEdicao: String): String
    }

    @Before
    fun setUp() {
        // getInstance throws until the Builder's init has run once in this process, so checking
        // first keeps one client across all tests instead of initialising it again.
        if (runCatching { BackendClient.getInstance() }.isFailure) {
            BackendClient.Builder(RuntimeEnvironment.getApplication()).init()
        }
    }

    @Test
    fun `a middleware call pointed at a local server stops at the TLS setup's hidden pin table before sending`() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("SALDO=1520,33"))
            // Points the middleware URL at the mock server; the next assertion reads the same
            // value back through urlMiddleware.
            SessionManager.getInstance().setMiddlewareUrl(server.url("/pcms/middleware.svc/").toString())
            try {
                assertEquals(server.url("/pcms/middleware.svc/").toString(), BackendClient.urlMiddleware())
                // The TLS setup reads its hosts and pins from the resource /rc/a-, which is not in the tree.
                assertThrows(LinkageError::class.java) {
                    BackendClient.api(BalanceApi::class.java).balance("AG=0001;CC=12345")
                }
                // A request count of zero shows that the LinkageError is thrown while the call is
                // set up, before anything reaches the socket, so the enqueued body is never
                // served.
                assertEquals(0, server.requestCount)
            } finally {
                // Clearing in finally keeps a failed assertion from leaving the mock server's URL
                // in the shared session for later tests.
                SessionManager.getInstance().setMiddlewareUrl(null)
            }
        }
    }

    @Test
    fun `the session values of a router answer are kept until the client is reset`() {
        // The checks below read the token, client id and flow id back from the session; the fourth
        // pair, X-Other, has no session field to check.
        BackendClient.setValueHeader(listOf(
            KeyValue(SessionManager.X_AUTH_TOKEN, "token-1"),
            KeyValue("x-client-id", "client-7"),
            KeyValue(SessionManager.X_FLOW_ID, "flow-3"),
            KeyValue("X-Other", "ignored")))
        val session = SessionManager.getInstance()
        assertEquals("token-1", session.authToken)
        assertEquals("client-7", session.clientId)
        assertEquals("flow-3", session.flowId)
        // isSessionValidOrEmpty is true right after the three values are set.
        assertTrue(BackendClient.getInstance().isSessionValidOrEmpty)

        // reset clears all three values at once, so afterwards neither the exists checks nor
        // isValidSession report a session.
        BackendClient.getInstance().reset()

        assertFalse(session.existsAuthToken() || session.existsClientId() || session.existsFlowId())
        assertFalse(BackendClient.isValidSession())
    }

    @Test
    fun `an error answer carries its JSON error body, and a body that is not JSON carries none`() {
        // A bare 422 response built by hand without any network; the request is there only because
        // Response.Builder needs one.
        val raw = Response.Builder().request(Request.Builder().url("http://127.0.0.1/").build())
            .protocol(Protocol.HTTP_1_1).code(422).message("").build()
        val json = ResponseBody.create(SDKUtils.JSON, """{"codigo":"99","mensagem":"Dados invalidos"}""")

        // The status comes from the wrapped response (422), and the error details come from the
        // JSON body passed beside it.
        val error = BackendException.httpError(BackendResponse<Any>(raw, null, null), json)

        assertSame(BackendException.Kind.HTTP, error.kind)
        assertEquals(422, error.statusCode)
        assertEquals("Dados invalidos", error.error.mensagem)
        assertEquals("99", error.error.json["codigo"].asString)
        // A body that is not JSON gives an exception whose error is null, rather than a thrown
        // parse error.
        assertNull(BackendException.httpError(BackendResponse<Any>(raw, null, null),
            ResponseBody.create(SDKUtils.JSON, "<html/>")).error)
    }
}
