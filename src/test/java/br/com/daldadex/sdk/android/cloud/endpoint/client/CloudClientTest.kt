/*
 * Tests CloudClient against a local MockWebServer. The client is built on the server's /charon URL
 * with retryOnFailure(true) and cast to CloudClientImpl to reach its base URL and OkHttp client.
 * Two tests call client.api and check it stops before anything is sent. The others bypass api:
 * answer sends a request for a CloudRequestInfo through the client's own OkHttp client, and
 * BaseCloudAdapter.readResponse turns that response into the call's type or a cloud exception.
 * tearDown shuts the server down after each test.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.client

import br.com.daldadex.sdk.android.cloud.endpoint.request.CallMethod
import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequest
import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequestInfo
import br.com.daldadex.sdk.android.cloud.endpoint.response.CloudResponse
import br.com.daldadex.sdk.android.cloud.exception.AbstractCloudException
import br.com.daldadex.sdk.android.cloud.exception.CloudConversionException
import br.com.daldadex.sdk.android.cloud.exception.CloudHttpException
import br.com.daldadex.sdk.android.cloud.exception.CloudLinksException
import br.com.daldadex.sdk.android.cloud.utils.canRetry
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import okhttp3.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudClientTest {

    /**
     * A data class, so the parsed result can be compared by value with assertEquals.
     */
    data class Profile(val name: String, val level: Int)

    private val server = MockWebServer()
    private val client = CloudClient.Builder()
        .baseUrl(server.url("/charon").toString())
        .retryOnFailure(true)
        .build() as CloudClientImpl

    @After
    fun tearDown() = server.shutdown()

    /**
     * An empty rel makes an entry point call. Any other rel makes a link call, which the client
     * refuses until its entry point has answered.
     */
    private fun request(rel: String = "") = CloudRequest.Builder().method(CallMethod.GET)
        .entryPointCall(rel.isEmpty()).charonId("profile").rel(rel).build()

    /** The answer of the local server to a request of [info], as the client's own OkHttp client gets it. */
    private fun answer(info: CloudRequestInfo, response: MockResponse): Response {
        server.enqueue(response)
        // entryPointUrl is built from the base URL set here. With /charon and charonId "profile"
        // it resolves to /charon/profile, as checked below.
        info.baseUrl = client.baseUrl
        // The request carries the info as a tag under its own class key, so code in the client's
        // OkHttp chain can read it.
        return client.httpClient.newCall(
            Request.Builder().url(info.entryPointUrl).tag(CloudRequestInfo::class.java, info).build()
        ).execute()
    }

    @Test
    fun `an entry point call pointed at a local server stops in the hidden names of its log form before sending`() {
        // A response is queued, but requestCount staying at 0 shows it is never taken.
        server.enqueue(MockResponse().setBody("""{"data":{"name":"Ana","level":2}}"""))

        // The request's log form (CloudRequestInfoAdapter) names its fields with strings the files hold empty.
        assertThrows(IndexOutOfBoundsException::class.java) {
            client.api(request(), Profile::class.java)
        }
        assertEquals(0, server.requestCount)
    }

    @Test
    fun `a link call before its entry point has answered is refused, and nothing is sent`() {
        val error = assertThrows(CloudLinksException::class.java) {
            // The exception names the rel that had no link to follow.
            client.api(request(rel = "statement"), Profile::class.java)
        }
        assertEquals("statement", error.rel)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun `a good answer's data is read into the call's type, alone or with its code and headers`() {
        val body = """{"data":{"name":"Ana","level":2},"links":[]}"""
        val plain = CloudRequestInfo(request(), Profile::class.java)
        // With a plain class as the type, only the data object is read. The CloudResponse type
        // below also keeps the status code and headers.
        val profile: Profile = BaseCloudAdapter(client).readResponse(answer(plain, MockResponse().setBody(body)), plain)
        assertEquals(Profile("Ana", 2), profile)
        assertEquals("/charon/profile", server.takeRequest().path)

        val wrapped = CloudRequestInfo(request(), object : TypeToken<CloudResponse<Profile>>() {}.type)
        val response: CloudResponse<Profile> = BaseCloudAdapter(client)
            .readResponse(answer(wrapped, MockResponse().setBody(body).addHeader("X-Step", "2")), wrapped)
        assertEquals(Profile("Ana", 2), response.data)
        assertEquals(200, response.code)
        // Headers come back as name and value pairs, so the custom X-Step header is looked up
        // among them.
        assertTrue(response.headers.any { it.name == "X-Step" && it.value == "2" })
    }

    @Test
    fun `an error status and a broken JSON answer are mapped to the cloud errors`() {
        val info = CloudRequestInfo(request(), Profile::class.java)
        val http = assertThrows(CloudHttpException::class.java) {
            BaseCloudAdapter(client).readResponse<Profile>(
                answer(info, MockResponse().setResponseCode(503).setBody("""{"erro":"indisponivel"}""")), info)
        }
        assertEquals(AbstractCloudException.Kind.HTTP, http.kind)
        // The exception keeps the raw response, so the status and the error body can still be
        // read.
        assertEquals(503, http.response?.code)
        assertEquals("""{"erro":"indisponivel"}""", http.response?.body?.toString(Charsets.UTF_8))
        // A 503 counts as retryable by canRetry.
        assertTrue(http.canRetry())

        val conversion = assertThrows(CloudConversionException::class.java) {
            // The truncated JSON cannot be parsed, and readResponse reports this as a
            // CloudConversionException of kind CLOUD, not HTTP.
            BaseCloudAdapter(client).readResponse<Profile>(answer(info, MockResponse().setBody("""{"data":{"name":""")), info)
        }
        assertEquals(AbstractCloudException.Kind.CLOUD, conversion.kind)
    }
}
