/*
 * Tests the receive feature's QR code, link and share screens. Screen classes built on the app
 * graph are expected to stop during injection. The view models behind those screens are built
 * through ReceiveBelow and run against its answering API, which records each request as JSON and
 * then returns the answer or throws the failure set for that operation. The data() helper drains
 * the main looper and unwraps a StateSuccess, so most tests read their result in one call, while
 * the error cases read StateError directly.
 */
package com.daldadex.iti.features.receive

import android.content.Intent
import androidx.lifecycle.LiveData
import br.com.daldadex.it.AppGraph
import br.com.daldadex.sdk.android.core.SignedInSession
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.toErrorCode
import com.daldadex.iti.features.receive.domain.model.QRCodeExportFileParams
import com.daldadex.iti.features.receive.domain.model.QRCodeInfoBO
import com.daldadex.iti.features.receive.domain.model.QRCodeLinkParams
import com.daldadex.iti.features.receive.domain.model.QRCodeParams
import com.daldadex.iti.features.receive.domain.model.QRCodePixItemKeyBO
import com.daldadex.iti.features.receive.domain.model.QRCodePixKeyBO
import com.daldadex.iti.features.receive.domain.types.GeneratedQRCodeErrors
import com.daldadex.iti.features.receive.domain.types.PixKeyDocumentType
import com.daldadex.iti.features.receive.domain.types.QRCodeExportType
import com.daldadex.iti.features.receive.domain.types.QRCodeLinkType
import com.daldadex.iti.features.receive.domain.types.QRCodeType
import com.daldadex.iti.features.receive.presentation.ShareQRCodePixActivity
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQrCodePixActivity
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GeneratedQRCodeItiActivity
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodeItiLinkActivity
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodePixLinkActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ReceiveQrCodeScreensTest {

    @get:Rule
    val session = SignedInSession()

    /**
     * A plain Lazy, so tearDown can call isInitialized() and shut down only a graph that a test
     * built.
     */
    private val graph = lazy { AppGraph() }
    private val below by lazy { ReceiveBelow(RuntimeEnvironment.getApplication()) }
    /**
     * Two Pix keys, one of type CPF and one of type EVP; pixInfo marks the EVP key as the default.
     */
    private val cpf = QRCodePixItemKeyBO("11144477735", PixKeyDocumentType.CPF)
    private val evp = QRCodePixItemKeyBO("5f2e9c1a-7b1d", PixKeyDocumentType.EVP)
    private val pixInfo = QRCodeInfoBO(QRCodeType.PIX, listOf(QRCodePixKeyBO(cpf, default = false), QRCodePixKeyBO(evp, default = true)))
    /**
     * The session account as the QR code request is expected to carry it, matching what
     * ReceiveBelow.signIn() sets.
     */
    private val account = """"bank_account":{"bank":"341","branch":"0500","account_number":"12345","check_digit":"6"}"""

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ReceiveBelow.signIn()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        if (graph.isInitialized()) graph.value.shutdown()
    }

    /**
     * Drains the looper first so that posted values have landed, then casts the value; a
     * StateError or a null value fails the cast and so fails the test.
     */
    private fun <T> LiveData<StateResponse<T>>.data(): T {
        ShadowLooper.idleMainLooper()
        return (value as StateSuccess<T>).data
    }

    @Test
    fun `the QR code, link and share screens stop in their injection, where the receive middleware's service meets sdk-core's TLS pin table`() {
        listOf(
            GenerateQrCodePixActivity::class.java, GeneratedQRCodeItiActivity::class.java, QRCodeItiLinkActivity::class.java,
            QRCodePixLinkActivity::class.java, ShareQRCodePixActivity::class.java
        ).forEach { screen ->
            val intent = Intent().putExtra("keyQRCodeInfo", pixInfo).putExtra("keyTransferValue", "R$ 10,50")
            // Every screen gets the same QR info and transfer value extras, and each must stop
            // inside its own subcomponent.
            assertStopsAtTlsPin("${screen.simpleName}SubcomponentImpl") { graph.value.onGraph(Robolectric.buildActivity(screen, intent)).create() }
        }
    }

    @Test
    fun `the Pix QR code is made for the chosen key, the amount and the session's account`() {
        below.api.answers["qrcode"] = """{"qrcode":"00020126580014br.gov.bcb.pix0136"}"""
        val model = below.generatedQRCodeViewModel()

        // The EVP key with an amount of 10.5. The expected request names the key by value and
        // type, then the session account, then the amount.
        model.generateQrCode(QRCodeParams(QRCodeType.PIX, evp, amount = 10.5))

        assertEquals("""{"type":"PIX","key":{"value":"5f2e9c1a-7b1d","type":"EVP"},$account,"amount":10.5}""", below.api.requestsOf("qrcode").single())
        // The answered qrcode string reaches qrCodeState unchanged.
        assertEquals("00020126580014br.gov.bcb.pix0136", model.qrCodeState.data())
    }

    @Test
    fun `a key the middleware no longer knows answers the invalid key error`() {
        // The code in this body is what fromCode is expected to map to PIX_KEY_INVALID_ERROR.
        below.api.failures["qrcode"] = middlewareError("""{"codigo":"PIX_KEY_INVALID","mensagem":"chave inválida"}""")
        val model = below.generatedQRCodeViewModel()

        model.generateQrCode(QRCodeParams(QRCodeType.PIX, cpf))
        ShadowLooper.idleMainLooper()

        val error = (model.qrCodeState.value as StateError).error
        // toErrorCode pulls the code out of the failure so that fromCode can choose the matching
        // enum value.
        assertEquals(GeneratedQRCodeErrors.PIX_KEY_INVALID_ERROR, GeneratedQRCodeErrors.fromCode(error.toErrorCode().errorCode))
    }

    @Test
    fun `the Pix QR code tips sheet is allowed on the first two visits only`() {
        // Each visit uses a new view model over the same local repository, so the stored count
        // carries over: the first two visits get true and the third gets false.
        val shown = (1..3).map { below.generatedQRCodeViewModel().run { checkPixSheetAllowed(); pixSheetAllowedState.data() } }

        assertEquals(listOf(true, true, false), shown)
    }

    @Test
    fun `the iti QR code is made from the session's account and the person is asked as a PF`() {
        below.api.answers["iti"] = """{"qrcode":"iti://pay/abc","hash":"abc"}"""
        val model = below.generatedQRCodeViewModel()

        // An amount of 1250.0 is sent with the session account as the destination holder.
        model.generateItiQrCode(1250.0)
        model.loadPerson()

        assertEquals(
            """{"amount":1250.0,"destination_holder":{"bankaccount":{"bank":"341","branch":"0500",""" +
                """"account_number":"12345","check_digit":"6","account_type":"","account_type_description":""}}}""",
            below.api.requestsOf("iti").single()
        )
        assertEquals("iti://pay/abc", model.itiQrCodeState.data())
        // The answering person repository records the character it was asked with, and exactly one
        // request was made, with "F".
        assertEquals(listOf("F"), below.person.asked)
        // The social name comes from the fixed person that the answering repository returns.
        assertEquals("Ana", model.personState.data().socialName)
    }

    @Test
    fun `the iti and Pix links are asked as typed, and a failed one can be asked again`() {
        val model = below.module.let { it.provideQRCodeLinkViewModel(it.provideGenerateQRCodeLinkUseCase(below.receiveRepository)) }
        // The first link call fails, which leaves linkState holding a StateError.
        below.api.failures["link"] = middlewareError("""{"codigo":"500","mensagem":"erro"}""")
        model.generateLink(QRCodeLinkParams(amount = 20.0, enableOtherBanks = true))
        ShadowLooper.idleMainLooper()
        assertEquals(StateError::class.java, model.linkState.value!!.javaClass)

        below.api.failures.clear()
        below.api.answers["link"] = """{"link":"https://pix.link/9"}"""
        // The second call asks for a Pix link with the EVP key and no amount; enable_other_banks
        // is not set and is sent as false.
        model.generateLink(QRCodeLinkParams(QRCodeLinkType.PIX, evp))

        // Both requests are recorded in call order, including the one that failed. A link made
        // without a type is sent as P2P.
        assertEquals(
            listOf(
                """{"type":"P2P","amount":20.0,"enable_other_banks":true}""",
                """{"type":"PIX","key":{"value":"5f2e9c1a-7b1d","type":"EVP"},"enable_other_banks":false}"""
            ),
            below.api.requestsOf("link")
        )
        assertEquals("https://pix.link/9", model.linkState.data())
    }

    @Test
    fun `sharing the Pix QR code offers the active known formats and exports the chosen one`() {
        // Three formats: pdf active, png inactive and svg active. Only PDF comes back, so an
        // inactive type is dropped and so is svg, which is active.
        below.api.answers["types"] = """{"types":[{"type":"pdf","active":true},{"type":"png","active":false},{"type":"svg","active":true}]}"""
        below.api.answers["file"] = """{"data":"JVBERi0=","media_type":"application/pdf"}"""
        val model = below.module.let {
            it.provideShareQRCodePixViewModel(it.provideGetQRCodeExportTypesUseCase(below.receiveRepository), it.provideGetQRCodeExportFileUseCase(below.receiveRepository))
        }

        model.loadTypes()
        assertEquals(listOf(QRCodeExportType.PDF), model.typesState.data())
        // Exporting as PDF makes the request's format field "pdf".
        model.exportFile(QRCodeExportFileParams(key = cpf, name = "Ana", qrcode = "000201"), QRCodeExportType.PDF)

        assertEquals(
            """{"format":"pdf","key":{"value":"11144477735","type":"CPF"},"name":"Ana","message":"","qrcode":"000201"}""",
            below.api.requestsOf("file").single()
        )
        // The answer's media_type field is surfaced as mediaType.
        assertEquals("application/pdf", model.fileState.data().mediaType)
    }
}
