/*
 * Checks pix core rules held by DTO and entity types. These are: mapping backend QR error codes to
 * camera screens, reading the QR entry mode from text, carrying a PixTransferType through a
 * Parcel, showing change figures by modality, and spotting a QR code answer with missing parts.
 * Robolectric is needed because Parcel comes from the Android framework. Each test builds its own
 * values and shares no state.
 */
package br.com.daldadex.iti.pix.core

import android.os.Parcel
import br.com.daldadex.iti.pix.core.data.dto.DocumentKey
import br.com.daldadex.iti.pix.core.data.dto.DocumentKeyType
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.data.dto.PixQrCodeResponse
import br.com.daldadex.iti.pix.core.domain.entity.CameraScreenState
import br.com.daldadex.iti.pix.core.domain.entity.ConfirmationWithdrawOrChange
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeDetails
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PixCoreRulesTest {

    @Test
    fun `backend QR code errors lead to their camera screen, at the read's position`() {
        // findByErrorCode returns a nullable value, so !! marks this code as one expected to be
        // known. The resulting screen keeps the read position it was given, here 3.
        val expired = QrCodeErrorType.findByErrorCode("APIX2004")!!.getCameraScreen(3)
        assertTrue(expired is CameraScreenState.QrCodePixExpired)
        assertEquals(3, expired.qrCodeReadPosition)

        // A feature-toggle error maps to PaymentOnMachineDown, which carries BUYER_REDE as its
        // buyer.
        val down = QrCodeErrorType.FEATURE_TOGGLE_REDE_DISABLE.getCameraScreen(1)
        assertEquals(QrCodeErrorType.BUYER_REDE, (down as CameraScreenState.PaymentOnMachineDown).buyer)

        // An unknown code gives null rather than an exception.
        assertNull(QrCodeErrorType.findByErrorCode("XYZ"))
    }

    @Test
    fun `QR code mode is read without regard to case or spaces`() {
        // Leading and trailing spaces and mixed case are both accepted. Null gives UNKNOWN instead
        // of failing.
        assertEquals(PaymentEntryMode.QRCODE_PIX_E, PaymentEntryMode.parseQrCodeMode(" Estatico "))
        assertEquals(PaymentEntryMode.QRCODE_PIX_D, PaymentEntryMode.parseQrCodeMode("DINAMICO"))
        assertEquals(PaymentEntryMode.UNKNOWN, PaymentEntryMode.parseQrCodeMode(null))
    }

    @Test
    fun `a pix transfer passes between screens with its payment`() {
        val transfer = PixTransferType(
            PaymentDTO(
                transactionType = PaymentTransactionType.PIX,
                amount = 12.5,
                recipientName = "Ana",
                documentKey = DocumentKey(DocumentKeyType.EMAIL, "ana@example.com"),
                entryMode = PaymentEntryMode.DIGI_PIX_KEY
            ),
            isScheduleDate = true
        )
        // The Parcel must be rewound to position 0 after writing, or reading starts at the end of
        // the data. recycle hands it back when done.
        val parcel = Parcel.obtain()
        transfer.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val read = PixTransferType.CREATOR.createFromParcel(parcel)

        // The copy read back must equal the original. Its transactionType and document key must be
        // the ones set on the PaymentDTO inside it.
        assertEquals(transfer, read)
        assertEquals(PaymentTransactionType.PIX, read.transactionType)
        assertEquals("ana@example.com", read.paymentDTO.documentKey?.value)
        parcel.recycle()
    }

    @Test
    fun `change figures show only for the dynamic change modality`() {
        val change = ConfirmationWithdrawOrChange(amount = 20.0, limit = 100.0)
        // The same change data is given to both modalities. Both count as pix modalities, but only
        // "dinamico_troco" formats the change.
        val dynamicChange = QrCodeDetails(modalityType = "dinamico_troco", change = change)
        val withdraw = QrCodeDetails(modalityType = "estatico_saque", change = change)

        assertTrue(dynamicChange.isPixModality)
        // Only the comma-decimal digits are checked, so any currency symbol or spacing around them
        // does not matter.
        assertTrue(dynamicChange.formattedChangeAmount!!.contains("20,00"))
        assertTrue(dynamicChange.formattedChangeLimit!!.contains("100,00"))
        assertTrue(withdraw.isPixModality)
        assertNull(withdraw.formattedChangeAmount)
    }

    @Test
    fun `a QR code answer without its holders or details is not valid`() {
        // Both holder arguments are null while details are present, so exactly the two holder
        // names are reported missing.
        val answer = PixQrCodeResponse(
            "E2E", null, null, QrCodeDetails(), null, false, false, null, null, false, null
        )
        assertFalse(answer.isValid())
        // The missing names come back in this order: destination first, then source.
        assertEquals(listOf("destinationHolderDTO", "sourceHolderDTO"), answer.getMissingFields())
    }
}
