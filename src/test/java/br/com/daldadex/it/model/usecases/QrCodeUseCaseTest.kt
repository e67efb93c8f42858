/*
 * Tests QrCodeUseCase against ItauBackend. requestQrCode sends the amount and the session user's
 * account, and delivers the returned QR code or an HttpException to the live data. load with a
 * link is expected to throw StringIndexOutOfBoundsException. A TransactionErrorType is checked for
 * the camera screen state it maps to. SessionUtil.user is global, so @After resets it.
 */
package br.com.daldadex.it.model.usecases

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.performtransaction.TransactionErrorType
import br.com.daldadex.it.model.domain.qrcode.QrCodeResponse
import br.com.daldadex.it.model.presentation.payment.CameraScreenState
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/** The QR code use case: the QR code a charge asks for the signed-in account, and where reading a link stops. */
@RunWith(RobolectricTestRunner::class)
class QrCodeUseCaseTest {

    private val backend = ItauBackend()
    private val useCase = QrCodeUseCase(backend.repository, Gson(), false)

    @After
    fun signOut() {
        SessionUtil.user = SessionUser()
        backend.shutdown()
    }

    /**
     * Each call uses fresh live data, asks for a QR code of 12.5 and idles the main looper so the
     * result is set before it is read.
     */
    private fun request(): StateResponse<QrCodeResponse>? {
        val data = MutableLiveData<StateResponse<QrCodeResponse>>()
        useCase.requestQrCode(data, 12.5)
        shadowOf(Looper.getMainLooper()).idle()
        return data.value
    }

    @Test
    fun aChargesQrCodeIsAskedForTheSignedInAccount() {
        SessionUtil.user = SessionUser(bankAccount = BankAccountDTO(bankNumber = "341", agency = "0500", accountNumber = "12345", accountDigit = "6"))
        // The queued body is a QrCodeResponse serialized by Gson, so it parses back with the same
        // qrCode value.
        backend.answer(200, Gson().toJson(QrCodeResponse(qrCode = "payload")))

        assertEquals("payload", (request() as StateSuccess).data.qrCode)
        val asked = backend.server.takeRequest()
        val json = asked.body.readUtf8()
        assertEquals("/qrcodes", asked.path)
        // The body is passed as the assert message so a failure shows it; the amount must appear
        // as 12.5 and the account number must come from the session.
        assertTrue(json, json.contains("\"amount\":12.5") && json.contains("\"account_number\":\"12345\""))
    }

    @Test
    fun aFailedQrCodeIsAnError() {
        backend.answer(500, "")
        // A 500 response turns into a StateError carrying Retrofit's HttpException.
        assertTrue((request() as StateError).error is HttpException)
    }

    @Test
    fun readingALinkStopsAtItsHiddenParameterName() {
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            // The expectation is that load throws for this link, with fresh live data and 1 as its
            // last argument.
            useCase.load("https://link/?q=1", MutableLiveData<CameraScreenState>(), 1)
        }
    }

    @Test
    fun aKnownErrorShowsTheReadersGenericError() {
        // INTERNAL_ERROR maps to GenericErrorState carrying the code it was given: 7 in, 7 out.
        assertEquals(7, (TransactionErrorType.INTERNAL_ERROR.getCameraScreen(7) as CameraScreenState.GenericErrorState).code)
    }
}
