/*
 * Checks that ChannelRequester.post, pointed through Configuration at a local MockWebServer,
 * throws ArrayIndexOutOfBoundsException before any HTTP request reaches that server. The base URL
 * is set on the Configuration class itself, so it is shared by every test, and the finally block
 * resets it even when an assertion fails.
 */
package security.channel

import br.com.daldadex.security.middlewarechannel.Configuration
import br.com.daldadex.security.middlewarechannel.RequestProperties
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelRequesterTest {

    @Test
    fun `a post pointed at a local server stops before sending, at its hidden credentials`() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("accepted"))
            Configuration.setBaseUrl(server.url("/").toString())
            try {
                assertThrows(ArrayIndexOutOfBoundsException::class.java) {
                    ChannelRequester.post(RequestProperties("channel", "{}", "client", null, 1000, 1000))
                }
                // A count of zero shows the exception came before any request was sent, not from
                // handling the reply.
                assertEquals(0, server.requestCount)
            } finally {
                Configuration.setBaseUrl(null)
            }
        }
    }
}
