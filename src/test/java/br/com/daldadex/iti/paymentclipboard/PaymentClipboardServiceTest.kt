/*
 * Checks how the payment clipboard's two use cases, Pix key validation and QR code reading, turn
 * server answers into results. Each test first starts the feature with a
 * PaymentClipboardTestFeature, then resolves the use case from the feature's Koin context. One
 * test builds the services through Tetris's api builder; the others use plain Retrofit on a
 * MockWebServer. Those tests queue one status per call and compare the Failure that comes back.
 * The feature is kept in a field so tearDown can shut its server even when an assertion fails
 * partway through.
 */
package br.com.daldadex.iti.paymentclipboard

import br.com.daldadex.iti.paymentclipboard.core.Failure
import br.com.daldadex.iti.paymentclipboard.di.PaymentClipboardKoinContext
import br.com.daldadex.iti.paymentclipboard.domain.entity.GetQRCodeDataError
import br.com.daldadex.iti.paymentclipboard.domain.entity.ValidatePixKeyError
import br.com.daldadex.iti.paymentclipboard.domain.usecase.GetQRCodePixDataUseCase
import br.com.daldadex.iti.paymentclipboard.domain.usecase.ValidatePixKeyUseCase
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.security.securestorage.SecureStorage
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.iti.sdk.tetris2.CharonConfig
import br.com.daldadex.iti.sdk.tetris2.HttpLoggingLevel
import br.com.daldadex.iti.sdk.tetris2.LegacyConfig
import br.com.daldadex.iti.sdk.tetris2.Tetris
import br.com.daldadex.iti.sdk.tetris2.TetrisConfig
import br.com.daldadex.iti.sdk.tetris2.UnprotectedConfig
import br.com.daldadex.iti.sdk.tetris2.charon.ErrorTracker
import br.com.daldadex.iti.sdk.tetris2.charon.ReportInfo
import br.com.daldadex.iti.sdk.tetris2.legacy.AuthConfig
import br.com.daldadex.iti.sdk.tetris2.legacy.EnvConfig
import br.com.daldadex.iti.sdk.tetris2.legacy.MiddlewareConfig
import br.com.daldadex.iti.sdk.tetrissupport.cypher.CypherInfo
import br.com.daldadex.sdk.android.core.BackendClient
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentClipboardServiceTest {

    /**
     * Null until a test starts a feature. tearDown closes whatever is held here, so a test must
     * assign it before anything that can fail.
     */
    private var feature: PaymentClipboardTestFeature? = null

    @After
    fun tearDown() {
        feature?.close()
    }

    /**
     * Read again on every call, so it returns the context of the most recently initialized feature
     * rather than one captured earlier.
     */
    private fun koin() = PaymentClipboardKoinContext.getKoinApplication().koin

    /**
     * Configures Tetris with throwaway settings on a local server, then expects both use cases to
     * fail as InternetConnectionError with no request reaching that server.
     */
    @Test
    fun `with the app's Tetris the key and QR code calls stop at Charon's hidden path separator before sending, read as a lost connection`() {
        val server = okhttp3.mockwebserver.MockWebServer().apply { start() }
        // Clears BackendClient's static INITIALIZED flag and cached instance through reflection,
        // so state left by an earlier test in the same JVM does not carry into this one.
        BackendClient::class.java.getDeclaredField("INITIALIZED").apply { isAccessible = true }
            .let { (it.get(null) as AtomicBoolean).set(false) }
        BackendClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Every base URL points at the same local MockWebServer under a different path, so any
        // request that got out would raise server.requestCount.
        Tetris.initialize(
            RuntimeEnvironment.getApplication(),
            TetrisConfig(HttpLoggingLevel.BODY, null, object : ErrorTracker {
                // Reports are dropped, so errors raised inside Tetris reach no tracker in this
                // test.
                override fun report(info: ReportInfo) = Unit
            }, { _, _ -> }),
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
                storage = SecureStorageContractImpl(SecureStorage(RuntimeEnvironment.getApplication()), Gson()),
                gson = Gson(),
                appVersion = "1.0",
                useDefaultCertificates = false
            )
        )
        // Passing Tetris.apiBuilder makes the feature build its services through Tetris instead of
        // its Retrofit fallback. The feature's own server then stays idle until close.
        feature = PaymentClipboardTestFeature(Tetris.apiBuilder)
        // One body is queued for two calls. The zero request count below shows that neither call
        // consumed it.
        server.enqueue(MockResponse().setBody("{}"))

        // runBlocking waits for the suspend invoke, so key holds the final result before the next
        // call starts.
        val key = runBlocking { koin().get<ValidatePixKeyUseCase>()("ana@iti.com") }
        val qrCode = runBlocking { koin().get<GetQRCodePixDataUseCase>()("000201") }

        // OkHttp hands the interceptor's failure to the suspended call as an IOException.
        assertEquals(Failure(ValidatePixKeyError.InternetConnectionError), key)
        assertEquals(Failure(GetQRCodeDataError.InternetConnectionError), qrCode)
        // Zero requests proves both failures arose before anything was sent, so neither result
        // comes from a server answer.
        assertEquals(0, server.requestCount)
        // This server belongs to the test, not to the feature, so tearDown does not close it.
        server.shutdown()
    }

    @Test
    fun `the key service's refusals map to their errors`() {
        // Also stored in the field, so tearDown closes the server if an assertion fails before the
        // explicit shutdown.
        val feature = PaymentClipboardTestFeature().also { feature = it }
        val validate = koin().get<ValidatePixKeyUseCase>()
        // Status 418 is included to show that a status outside the mapped ones falls back to
        // UnexpectedError.
        val answers = listOf(
            404 to ValidatePixKeyError.PixKeyNotFoundError,
            409 to ValidatePixKeyError.SameOwnershipError,
            429 to ValidatePixKeyError.TooManyRequestsError,
            503 to ValidatePixKeyError.CommunicationError,
            418 to ValidatePixKeyError.UnexpectedError,
        )
        // Each pass queues exactly one answer and makes exactly one call, so answers pair with
        // calls in order. The status is used as the assertion message to name the failing case.
        for ((code, error) in answers) {
            feature.server.enqueue(MockResponse().setResponseCode(code))
            assertEquals("$code", Failure(error), runBlocking { validate("ana@iti.com") })
        }
        // With the server down the connection is refused. The use case reports that as
        // InternetConnectionError rather than as a status error.
        feature.server.shutdown()
        assertEquals(Failure(ValidatePixKeyError.InternetConnectionError), runBlocking { validate("ana@iti.com") })
    }

    @Test
    fun `the QR code service's refusals map to their errors`() {
        val feature = PaymentClipboardTestFeature().also { feature = it }
        val read = koin().get<GetQRCodePixDataUseCase>()
        // Only three statuses are checked for the QR code service, and none of them falls through
        // to a default.
        val answers = listOf(
            404 to GetQRCodeDataError.PixKeyNotFoundError,
            409 to GetQRCodeDataError.SameOwnershipQRCodeError,
            422 to GetQRCodeDataError.NotAPixQRCodeError,
        )
        // Each pass pairs one queued status with one read, in order, and labels a failure with its
        // status code.
        for ((code, error) in answers) {
            feature.server.enqueue(MockResponse().setResponseCode(code))
            assertEquals("$code", Failure(error), runBlocking { read("000201") })
        }
        // Shutting the server down makes the next read fail to connect, which maps to
        // InternetConnectionError.
        feature.server.shutdown()
        assertEquals(Failure(GetQRCodeDataError.InternetConnectionError), runBlocking { read("000201") })
    }
}
