/*
 * Starts Tetris against one MockWebServer and checks how services are routed by annotation. A
 * CloudApi marked UNPROTECTED goes through plain Retrofit on the unprotected base URL, a default
 * CloudApi goes through the Charon client, and an interface without CloudApi goes to the
 * middleware client. Each test calls initialize first, which passes configs whose base URLs are
 * path prefixes on the same server. It also passes an error tracker and an afterInitialize
 * callback, whose results land in reports and charonHttpClient. Several tests expect an exception
 * and use the server's request count to show that nothing was sent.
 */
package br.com.daldadex.iti.sdk.tetris2

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.security.securestorage.SecureStorage
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.iti.sdk.tetris2.charon.ErrorTracker
import br.com.daldadex.iti.sdk.tetris2.charon.ReportInfo
import br.com.daldadex.iti.sdk.tetris2.legacy.AuthConfig
import br.com.daldadex.iti.sdk.tetris2.legacy.EnvConfig
import br.com.daldadex.iti.sdk.tetris2.legacy.MiddlewareConfig
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import br.com.daldadex.iti.sdk.tetrissupport.cypher.CypherInfo
import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import br.com.daldadex.sdk.android.cloud.endpoint.request.CallMethod
import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequest
import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequestInfo
import br.com.daldadex.sdk.android.cloud.exception.CloudLinksException
import br.com.daldadex.sdk.android.core.BackendClient
import br.com.daldadex.sdk.android.core.endpoint.legacy.Middleware
import com.google.gson.Gson
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

@RunWith(RobolectricTestRunner::class)
class TetrisTest {

    /**
     * Answer type for every service here; Gson maps the name field of the JSON answer onto it.
     */
    data class Profile(val name: String)

    @CloudApi(awsType = AwsType.UNPROTECTED)
    interface PublicApi {
        @GET("profile")
        fun profile(): Call<Profile>

        /**
         * The value must be shorter than the two-second body delay queued in the timeout test,
         * since that call times out while the undelayed one succeeds.
         */
        @Headers("CUSTOM_TIMEOUT: 300")
        @GET("profile")
        fun quickProfile(): Call<Profile>
    }

    @CloudApi
    interface CharonApi {
        @Operation("profile")
        @GET("profile")
        fun profile(): Call<Profile>
    }

    interface MiddlewareApi {
        /**
         * Without a CloudApi annotation, createService builds this interface on the middleware
         * client, and the operation names the middleware service.
         */
        @Middleware(operation = "consultaSaldo")
        fun balance(formatoEdicao: String): String
    }

    /**
     * Built on first access, which happens inside initialize, and reused by every later initialize
     * call in the same test.
     */
    private val storage by lazy { SecureStorageContractImpl(SecureStorage(RuntimeEnvironment.getApplication()), Gson()) }

    /**
     * Every ReportInfo handed to the ErrorTracker, in order; the refused-call test expects exactly
     * one.
     */
    private val reports = mutableListOf<ReportInfo>()
    /**
     * Set by the afterInitialize callback passed to TetrisConfig; it stays null until initialize
     * runs.
     */
    private var charonHttpClient: OkHttpClient? = null
    /**
     * One server stands in for all three backends, whose base URLs differ only by the
     * /middleware/, /public/ and /charon/ path prefixes.
     */
    private val server = MockWebServer()

    /**
     * A fresh server per test, started before initialize reads its URLs and shut down after the
     * test.
     */
    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds the whole SDK setup for one test; useDefaultCertificates is passed through to
     * CharonConfig, and only the pinning test sets it.
     */
    private fun initialize(useDefaultCertificates: Boolean = false) {
        // BackendClient starts once per process; the tests start the app anew each time.
        BackendClient::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }
            .let { (it.get(null) as AtomicBoolean).set(false) }
        // The cached instance is nulled as well as the flag being reset, so no client from an
        // earlier test remains when Tetris.initialize runs.
        BackendClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

        // BODY logging records full bodies; the ErrorTracker appends to reports, and the
        // afterInitialize callback keeps the Charon OkHttpClient for direct calls.
        Tetris.initialize(
            RuntimeEnvironment.getApplication(),
            TetrisConfig(HttpLoggingLevel.BODY, null, object : ErrorTracker {
                override fun report(info: ReportInfo) {
                    reports += info
                }
            }, { client, _ -> charonHttpClient = client }),
            LegacyConfig(
                AuthConfig("activation", "license.lic", "simility"),
                MiddlewareConfig(server.url("/middleware/").toString(), "iti-test", false),
                EnvConfig()
            ),
            UnprotectedConfig(server.url("/public/").toString()),
            CharonConfig(
                baseUrl = server.url("/charon/").toString(),
                linksPath = "links",
                requestDataPath = "data",
                cypherInfo = CypherInfo("1, 2", "a"),
                storage = storage,
                gson = Gson(),
                appVersion = "1.0",
                useDefaultCertificates = useDefaultCertificates
            )
        )
    }

    @Test
    fun `an unprotected service is plain Retrofit on the unprotected base URL and reads the answer`() {
        initialize()
        server.enqueue(MockResponse().setBody("""{"name":"Ana"}"""))

        // execute runs the call synchronously, so the queued answer has been read before the
        // assertion.
        val profile = Tetris.apiBuilder.createService(PublicApi::class).profile().execute().body()

        assertEquals(Profile("Ana"), profile)
        // The path is the unprotected base URL prefix followed by the relative "profile" path of
        // the GET annotation.
        assertEquals("/public/profile", server.takeRequest().path)
    }

    @Test
    fun `a Charon service call stops at its interceptor's hidden path separator before sending`() {
        initialize()
        server.enqueue(MockResponse().setBody("""{"name":"Ana"}"""))

        val service = Tetris.apiBuilder.createService(CharonApi::class)

        // IndexOutOfBoundsException is expected from execute; the zero request count shows it is
        // raised before the request leaves the client.
        assertThrows(IndexOutOfBoundsException::class.java) { service.profile().execute() }
        assertEquals(0, server.requestCount)
    }

    @Test
    fun `a service without CloudApi is built on the middleware client and stops at its TLS pin table before sending`() {
        initialize()
        server.enqueue(MockResponse().setBody("SALDO=1520,33"))

        // Building the service sets up the middleware client's TLS, which reads the pin table /rc/a- (not in the tree).
        assertThrows(LinkageError::class.java) {
            Tetris.apiBuilder.createService(MiddlewareApi::class).balance("AG=0001;CC=12345")
        }
        // Zero requests: the failure comes while the service is built, before balance sends
        // anything.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun `the default certificate pins are hidden, so initialize stops at the Charon client's pinner`() {
        // With default certificates, setting up the Charon client's pinner is expected to throw
        // IllegalArgumentException inside initialize itself.
        assertThrows(IllegalArgumentException::class.java) { initialize(useDefaultCertificates = true) }
    }

    @Test
    fun `a request's CUSTOM_TIMEOUT header sets its timeout and is not sent`() {
        initialize()
        val service = Tetris.apiBuilder.createService(PublicApi::class)
        server.enqueue(MockResponse().setBody("""{"name":"Ana"}"""))
        // The second answer holds back its body for two seconds, which is longer than the header's
        // timeout.
        server.enqueue(MockResponse().setBody("""{"name":"Bia"}""").setBodyDelay(2, TimeUnit.SECONDS))

        assertEquals(Profile("Ana"), service.quickProfile().execute().body())
        // The header configures the call and is removed before the request goes out.
        assertNull(server.takeRequest().getHeader("CUSTOM_TIMEOUT"))
        // Same method and same header, but the delayed body exceeds the timeout, so execute
        // throws.
        assertThrows(SocketTimeoutException::class.java) { service.quickProfile().execute() }
    }

    @Test
    fun `a refused Charon call is reported to the error tracker and thrown as HttpException`() {
        initialize()

        val error = assertThrows(HttpException::class.java) {
            // No answer is queued, and the call is refused before any request is made, so the
            // failure comes from Charon's links handling.
            Tetris.charon.get("profile", "statement", null, emptyMap())
        }

        // No HTTP response exists, so response is null and the cause is a CloudLinksException.
        assertNull(error.response)
        assertTrue(error.cause is CloudLinksException)
        assertEquals(1, reports.size)
        // The tracker receives the very exception object wrapped in HttpException. It is reported
        // with kind CLOUD and status code 0, since no status was received.
        assertSame(error.cause, reports[0].cause)
        assertEquals("CLOUD", reports[0].kind)
        assertEquals(0, reports[0].statusCode)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun `the Charon client handed to afterInitialize stops at its device-info header, whose name is empty`() {
        initialize()
        server.enqueue(MockResponse().setBody("""{"data":{"name":"Ana"}}"""))
        // The CloudRequestInfo tag tells the Charon client's interceptors which call this is: a
        // GET entry-point call for "profile" that expects a Profile.
        val info = CloudRequestInfo(
            CloudRequest.Builder().method(CallMethod.GET).entryPointCall(true).charonId("profile").build(),
            Profile::class.java
        )
        val request = Request.Builder().url(server.url("/charon/profile")).tag(CloudRequestInfo::class.java, info).build()

        val error = assertThrows(IllegalArgumentException::class.java) { charonHttpClient!!.newCall(request).execute() }

        // OkHttp rejects an empty header name with this message, and zero requests confirm it
        // happens before sending.
        assertEquals("name is empty", error.message)
        assertEquals(0, server.requestCount)
    }
}
