/*
 * Runs QrCodeItiUseCase directly on an in-memory repository and checks the single state its flow
 * emits. The repository logs each code it is asked for and answers fetchInstructions with a fixed
 * amount and holder. fetchPjHolder throws, so the test fails if the use case takes that path.
 */
package br.com.daldadex.iti.pix.qrcode

import br.com.daldadex.iti.pix.core.data.dto.PJHolderResponse
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.domain.entity.DestinationHolderVO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeInstructionsResponse
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeQrCodeP2P
import br.com.daldadex.iti.pix.qrcode.usecase.QrCodeItiUseCase
import br.com.daldadex.iti.pix.qrcode.usecase.QrCodeRepository
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QrCodeItiUseCaseTest {

    private val asked = mutableListOf<String>()
    private val repository = object : QrCodeRepository {
        override suspend fun fetchInstructions(code: String): QrCodeInstructionsResponse {
            asked += code
            return QrCodeInstructionsResponse(12.5, DestinationHolderVO(name = "Loja Ana", documentNumber = "123"))
        }

        override suspend fun fetchPjHolder(code: String): PJHolderResponse = error("not a merchant code")
    }

    @Test
    fun `a read code becomes a person-to-person payment entered by QR code`() = runBlocking {
        // single() throws unless the flow emits exactly one value; runBlocking collects the
        // suspending flow on the test thread.
        val state = QrCodeItiUseCase(repository)
            .execute(QrCodeItiUseCase.Params("iti-code-1", 1, shouldGetQueryParameter = false))
            .single()

        // fetchInstructions was asked exactly once, with the code given in Params.
        assertEquals(listOf("iti-code-1"), asked)
        assertTrue(state is TransferTypeQrCodeP2P)
        // The entry mode and transaction type are set by the use case itself, since the
        // repository's answer carries neither.
        assertEquals(PaymentEntryMode.QRCODE, state.paymentDTO.entryMode)
        assertEquals(PaymentTransactionType.P2P, state.paymentDTO.transactionType)
        assertEquals("Loja Ana", state.paymentDTO.recipientName)
        assertEquals(12.5, state.paymentDTO.amount!!, 0.0)
    }
}
