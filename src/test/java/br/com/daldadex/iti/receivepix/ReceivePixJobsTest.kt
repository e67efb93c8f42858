/*
 * Runs the receive-pix view models on real use cases and repositories, whose API services come
 * from ReceivePixTestFeature's apiBuilder and whose requests go to the feature's MockWebServer.
 * Each test enqueues the server's answers in the order the job asks for them, starts the job,
 * waits for the view model's StateFlow to reach SUCCESS or ERROR, and then reads the recorded
 * requests back to check method, path and JSON body. The repositories use Dispatchers.IO, and
 * awaitEnd keeps advancing the main looper so that work posted there can run.
 */
package br.com.daldadex.iti.receivepix

import android.os.Looper
import br.com.daldadex.iti.receivepix.data.PixKeyRepositoryImpl
import br.com.daldadex.iti.receivepix.data.ReceivePixRepositoryImpl
import br.com.daldadex.iti.receivepix.data.source.remote.PixKeyApi
import br.com.daldadex.iti.receivepix.data.source.remote.ReceivePixApi
import br.com.daldadex.iti.receivepix.domain.errors.ReceivePixFailure
import br.com.daldadex.iti.receivepix.domain.models.GenerateQrCodePdfParam
import br.com.daldadex.iti.receivepix.domain.models.QrCode
import br.com.daldadex.iti.receivepix.domain.models.ReceivePix
import br.com.daldadex.iti.receivepix.domain.models.Resource
import br.com.daldadex.iti.receivepix.domain.models.UserPixKey
import br.com.daldadex.iti.receivepix.domain.usecases.CreatePixKeyUseCase
import br.com.daldadex.iti.receivepix.domain.usecases.FetchServiceToggleUseCase
import br.com.daldadex.iti.receivepix.domain.usecases.FetchUserPixKeysUseCase
import br.com.daldadex.iti.receivepix.domain.usecases.GenerateQrCodePdfUseCase
import br.com.daldadex.iti.receivepix.domain.usecases.GenerateQrCodeUseCase
import br.com.daldadex.iti.receivepix.enums.PixKeyTypeEnum
import br.com.daldadex.iti.receivepix.enums.StatusEnum
import br.com.daldadex.iti.receivepix.ui.pixkey.ReceivePixCreatePixKeyViewModel
import br.com.daldadex.iti.receivepix.ui.receiveflow.review.ReceivePixReviewViewModel
import br.com.daldadex.iti.receivepix.ui.receiveflow.success.ReceivePixSuccessViewModel
import br.com.daldadex.iti.receivepix.ui.receiveflow.value.ReceivePixValueViewModel
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The jobs behind the screens' buttons (which stop at the hidden analytics names), on the server's answers. */
@RunWith(RobolectricTestRunner::class)
class ReceivePixJobsTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own feature and server, closed in
     * tearDown.
     */
    private val feature = ReceivePixTestFeature()
    private val receivePixRepository =
        ReceivePixRepositoryImpl(feature.apiBuilder.createService(ReceivePixApi::class), Dispatchers.IO)
    private val pixKeyRepository =
        PixKeyRepositoryImpl(feature.apiBuilder.createService(PixKeyApi::class), Dispatchers.IO)

    @After
    fun tearDown() = feature.close()

    /**
     * Tries up to 100 rounds, each advancing the main looper's clock by 100 ms and sleeping 20 ms;
     * it returns the first SUCCESS or ERROR it sees, skips states such as loading, and otherwise
     * fails naming the last status.
     */
    private fun <T> StateFlow<Resource<T>>.awaitEnd(): Resource<T> {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value.takeIf { it.status == StatusEnum.SUCCESS || it.status == StatusEnum.ERROR }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("still ${value.status}")
    }

    @Test
    fun `the review's QR code request sends the receive pix and hands back the charge`() {
        // The answer is enqueued before the call, since MockWebServer serves answers in enqueue
        // order.
        feature.server.enqueue(MockResponse().setBody(
            """{"charge_id": "charge-1", "qr_code": "aGk=", "pix_code": "00020126pix", "receiver_name": "Maria", "key": "11144477735"}"""
        ))
        val viewModel = ReceivePixReviewViewModel(GenerateQrCodeUseCase(receivePixRepository))
        val key = UserPixKey(default = true, key = "11144477735", type = PixKeyTypeEnum.CPF)

        // valueText "12.5" becomes the number 12.5 in the request body below.
        viewModel.generateQrCode(ReceivePix(valueText = "12.5", description = "Bolo", pixKey = key))

        assertEquals(QrCode("charge-1", "aGk=", "00020126pix", "Maria", "11144477735"), viewModel.state.awaitEnd().data)
        val request = feature.server.takeRequest()
        assertEquals("POST /pix/receive/qrcode", "${request.method} ${request.path}")
        // The body carries only the key's text, not its type or default flag.
        assertEquals("""{"amount":12.5,"description":"Bolo","key":"11144477735"}""", request.body.readUtf8())
    }

    @Test
    fun `creating a key registers it, reads it back and then fetches the user's keys`() {
        // Three answers for three calls, in order: the registration's empty body, the created key,
        // then the user's key list.
        feature.server.enqueue(MockResponse().setBody("{}"))
        feature.server.enqueue(MockResponse().setBody("""{"key": "3f2a-evp", "type": "EVP"}"""))
        feature.server.enqueue(MockResponse().setBody(
            """{"keys": [{"key": "3f2a-evp", "type": "EVP", "default": true}, {"key": "maria@example.com", "type": "EMAIL"}]}"""
        ))
        val viewModel = ReceivePixCreatePixKeyViewModel(
            CreatePixKeyUseCase(pixKeyRepository),
            FetchUserPixKeysUseCase(pixKeyRepository)
        )

        viewModel.createPixKey()

        // The expected list comes from the third answer; the second key has no "default" field and
        // is compared against a UserPixKey built without it.
        assertEquals(
            listOf(
                UserPixKey(default = true, key = "3f2a-evp", type = PixKeyTypeEnum.EVP),
                UserPixKey(key = "maria@example.com", type = PixKeyTypeEnum.EMAIL)
            ),
            viewModel.state.awaitEnd().data
        )
        // takeRequest returns requests in arrival order, which proves the sequence register, read
        // back, then fetch.
        assertEquals(
            listOf("POST /pix/keys", "GET /pix/keys/created", "GET /pix/keys"),
            List(3) { feature.server.takeRequest().let { "${it.method} ${it.path}" } }
        )
    }

    @Test
    fun `the charge's PDF is asked in the chosen template, saved for the viewer, and a retry asks again`() {
        val directory = RuntimeEnvironment.getApplication().cacheDir
        // The use case writes the PDF under the app's cache directory.
        val viewModel = ReceivePixSuccessViewModel(GenerateQrCodePdfUseCase(receivePixRepository, directory))
        // The first request gets a 500 and the second a body, so the first submit fails and the
        // retry succeeds.
        feature.server.enqueue(MockResponse().setResponseCode(500))
        feature.server.enqueue(MockResponse().setBody("""{"createdAt": "2026-12-15", "data": "JVBERi0xLjQ="}"""))

        viewModel.generatePdf(GenerateQrCodePdfParam(chargeId = "charge-1", template = "colored"))
        viewModel.submitPdfRequest()
        // awaitEnd returns the first terminal state, this error, before the retry replaces it.
        assertEquals(ReceivePixFailure.InternalFailure, viewModel.pdfResult.awaitEnd().error)
        viewModel.submitPdfRequest()

        // The success result points at a file the repository wrote, whose content is checked.
        val pdf = viewModel.pdfResult.awaitEnd().data!!
        assertEquals("%PDF-1.4", File(pdf.filePath!!).readText())
        // Both requests, the failed one and the retry, carry the same charge and template, so the
        // retry reuses the chosen parameters.
        repeat(2) {
            val request = feature.server.takeRequest()
            assertEquals("/pix/receive/qrcode/pdf", request.path)
            assertEquals("""{"chargeId":"charge-1","template":"colored"}""", request.body.readUtf8())
        }
    }

    @Test
    fun `the service toggle is read from the server, and a server out of reach is a connection failure`() {
        val viewModel = ReceivePixValueViewModel(FetchServiceToggleUseCase(receivePixRepository))
        feature.server.enqueue(MockResponse().setBody("""{"pix_enabled": true}"""))

        viewModel.fetchServiceToggle()
        // pix_enabled true surfaces as isEnabled on the result.
        assertEquals(true, viewModel.state.awaitEnd().data?.isEnabled)

        // With the server shut down, the connection fails and the repository reports
        // NoInternetConnection.
        feature.server.shutdown()
        viewModel.fetchServiceToggle()
        // The state still holds the earlier SUCCESS, so the looper is idled to let the new fetch
        // start before awaitEnd looks for a terminal state.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ReceivePixFailure.NoInternetConnection, viewModel.state.awaitEnd().error)
    }
}
