/*
 * Builds a RedirectionCameraViewModel over a QR code use case and a transaction use case, both
 * wired to one ItauBackend repository. It then checks that camera payment is enabled and that
 * processing a link throws StringIndexOutOfBoundsException. The request counter still reads one
 * afterwards.
 */
package br.com.daldadex.it.features.nativecamera

import br.com.daldadex.it.model.repositories.itau.ItauBackend
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.TransactionUseCase
import br.com.daldadex.it.model.usecases.modules.QrCodeModule
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The camera redirection view model counts each code it reads; reading stops at the link's hidden parameter name. */
@RunWith(RobolectricTestRunner::class)
class RedirectionCameraViewModelTest {

    /**
     * Returns a dynamic proxy of the given interface whose every method returns null; type.cast
     * gives back the requested type with a runtime check.
     */
    private fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    @Test
    fun aReadCodeIsCountedThenStopsAtTheHiddenParameterName() {
        val backend = ItauBackend()
        val api = backend.repository
        // The last argument is true, and the assertion that follows expects camera payment to be
        // enabled.
        val viewModel = RedirectionCameraViewModel(QrCodeModule().provideQrCodeUseCase(api, Gson(), false),
            TransactionUseCase(api, none(LocalRepository::class.java), Gson()), true)

        assertTrue(viewModel.isCameraPaymentEnabled())
        assertThrows(StringIndexOutOfBoundsException::class.java) { viewModel.processQrCode("https://link/?q=1") }
        // The counter is read after the throw and is already 1, so the count is raised before the
        // link is parsed.
        assertEquals(1, viewModel.getRequestCounter())
        // Reached only when every assertion above has passed.
        backend.shutdown()
    }
}
