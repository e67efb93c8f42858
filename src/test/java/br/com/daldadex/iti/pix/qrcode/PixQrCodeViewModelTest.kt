/*
 * Drives PixQrCodeViewModel with real use cases over an in-memory repository and toggle source,
 * then checks what reaches its transfer and error live data. The repository records every code it
 * is asked for in codes. fetchInstructions returns a fixed instruction, and fetchPjHolder never
 * returns: it throws the given failure or an IllegalStateException. handleDisplayValue does its
 * work asynchronously, so each test idles the main looper before reading the results.
 */
package br.com.daldadex.iti.pix.qrcode

import br.com.daldadex.iti.pix.core.data.dto.PJHolderResponse
import br.com.daldadex.iti.pix.core.domain.entity.DestinationHolderVO
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeInstructionsResponse
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeQrCodeP2P
import br.com.daldadex.iti.pix.qrcode.presentation.PixQrCodeViewModel
import br.com.daldadex.iti.pix.qrcode.usecase.PixQrCodeFlowToggleUseCase
import br.com.daldadex.iti.pix.qrcode.usecase.QrCodeAutomationUseCase
import br.com.daldadex.iti.pix.qrcode.usecase.QrCodeItiUseCase
import br.com.daldadex.iti.pix.qrcode.usecase.QrCodeRepository
import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Reading a pix QR code: the code's instructions become the transfer, read with the pix flow toggle. */
@RunWith(RobolectricTestRunner::class)
class PixQrCodeViewModelTest {

    /**
     * Codes passed to either repository method, in call order; shared by every repository this
     * test instance builds.
     */
    private val codes = mutableListOf<String>()

    /** The QR code service as its answers come back (no implementation is in the tree yet). */
    private fun repository(failure: Exception? = null) = object : QrCodeRepository {
        override suspend fun fetchInstructions(code: String): QrCodeInstructionsResponse {
            codes += code
            // A given failure is thrown only after the code has been recorded, so failing reads
            // still show up in codes.
            failure?.let { throw it }
            return QrCodeInstructionsResponse(12.5, DestinationHolderVO(name = "Loja da Ana"))
        }

        override suspend fun fetchPjHolder(code: String): PJHolderResponse {
            codes += code
            throw failure ?: IllegalStateException()
        }
    }

    /**
     * storedToggle is what the toggle repository returns, with null meaning that no value is
     * stored; requestType picks the iti or the automation flow.
     */
    private fun viewModel(repository: QrCodeRepository, storedToggle: Boolean?, requestType: Int) = PixQrCodeViewModel(
        QrCodeItiUseCase(repository),
        QrCodeAutomationUseCase(repository),
        PixQrCodeFlowToggleUseCase(object : FetchPixCacheFlowToggleRepository {
            override suspend fun fetch(): Boolean? = storedToggle
        }),
        requestType
    )

    @Test
    fun `a scanned iti code becomes a P2P transfer, with the stored pix flow toggle (on when never stored)`() {
        val viewModel = viewModel(repository(), storedToggle = false, requestType = PixQrCodeViewModel.REQUEST_TYPE_ITI)

        // On a fresh model scanCount + 1 is 1, and scanCount is then checked to equal 1, so the
        // model takes on the scan number it is handed.
        viewModel.handleDisplayValue("00020126580014br.gov.bcb.pix", viewModel.scanCount + 1)
        ShadowLooper.idleMainLooper()

        val transfer = viewModel.transfer.value!!
        assertEquals(listOf("00020126580014br.gov.bcb.pix"), codes)
        assertTrue(transfer.transferTypeState is TransferTypeQrCodeP2P)
        assertEquals("Loja da Ana", transfer.transferTypeState.paymentDTO.recipientName)
        assertEquals(12.5, transfer.transferTypeState.paymentDTO.amount!!, 0.0)
        // A stored false is passed through as is.
        assertFalse(transfer.isPixFlowEnabled)
        assertEquals(1, viewModel.scanCount)

        // A second model with no stored toggle; its transfer comes out with the pix flow enabled,
        // so null is read as on.
        val unset = viewModel(repository(), storedToggle = null, requestType = PixQrCodeViewModel.REQUEST_TYPE_ITI)
        unset.handleDisplayValue("000201", 1)
        ShadowLooper.idleMainLooper()
        assertTrue(unset.transfer.value!!.isPixFlowEnabled)
    }

    @Test
    fun `a failed automation code read is reported with its request type and no transfer`() {
        val failure = IOException("offline")
        val viewModel = viewModel(repository(failure), storedToggle = true, requestType = PixQrCodeViewModel.REQUEST_TYPE_AUTOMATION)

        viewModel.handleDisplayValue("000201-merchant", 1)
        ShadowLooper.idleMainLooper()

        // The exception thrown by the repository reaches error unchanged, tagged with the request
        // type the model was built with.
        assertEquals(failure, viewModel.error.value!!.throwable)
        assertEquals(PixQrCodeViewModel.REQUEST_TYPE_AUTOMATION, viewModel.error.value!!.requestType)
        assertEquals(null, viewModel.transfer.value)
    }
}
