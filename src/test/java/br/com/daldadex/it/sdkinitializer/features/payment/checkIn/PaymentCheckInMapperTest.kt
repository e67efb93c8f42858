/*
 * Checks how PaymentCheckInMapper turns a Pix PaymentDTO into value information, QR code info,
 * transfer types and checkout parameters, plus the Pix QR code extension
 * toPaymentCheckoutParameters. One base payment with an EVP key is copied with different
 * withdrawal data or amount for each case. Tests that set SessionUtil.user depend on tearDown
 * logging out, so the user does not carry over into other tests.
 */
package br.com.daldadex.it.sdkinitializer.features.payment.checkIn

import br.com.daldadex.it.sdkinitializer.features.pix.qrcode.toPaymentCheckoutParameters
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO
import br.com.daldadex.iti.paymentcheckout.domain.entity.QrCodeDetails as CheckoutQrCodeDetails
import br.com.daldadex.iti.pix.core.data.dto.AmountDTO
import br.com.daldadex.iti.pix.core.data.dto.ChangeOrWithdraw
import br.com.daldadex.iti.pix.core.data.dto.ChargeDTO
import br.com.daldadex.iti.pix.core.data.dto.DocumentKey
import br.com.daldadex.iti.pix.core.data.dto.DocumentKeyType
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.data.dto.Withdrawal
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeDetails
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The check-in's payment mapping (and the Pix QR code's checkout mapping) rules. */
class PaymentCheckInMapperTest {

    /**
     * The recipient document equals the one the ownership test sets as the session user's
     * document.
     */
    private val payment = PaymentDTO(
        amount = 5.0, recipientName = "Ana", recipientDocument = "12345678900", id = "p1",
        documentKey = DocumentKey(DocumentKeyType.EVP, "key")
    )

    /**
     * Nests change and withdraw values down to the charge's withdrawal; a null argument leaves
     * that part null.
     */
    private fun withWithdrawal(change: Double?, withdraw: Double?) = payment.copy(
        paymentDetails = PaymentDetailsDTO(
            qrCode = QrCodeDetails(
                charge = ChargeDTO(
                    amount = AmountDTO(withdrawal = Withdrawal(change?.let { ChangeOrWithdraw(it) }, withdraw?.let { ChangeOrWithdraw(it) }))
                )
            )
        )
    )

    @After
    fun tearDown() = SessionUtil.logout()

    @Test
    fun `the order id wins, else the payment's own id`() {
        val info = PaymentCheckInMapper.mapToValueInformation(payment, null)
        // With no order id, paymentOrderId falls back to the payment's own id "p1" and no payment
        // object is built.
        assertEquals("p1", info.paymentOrderId)
        assertNull(info.payment)
        // The key type arrives as the enum's name, "EVP".
        assertEquals("EVP" to "key", info.pixKeyType to info.pixKeyValue)

        val ordered = PaymentCheckInMapper.mapToValueInformation(payment, "o1")
        assertEquals("o1", ordered.paymentOrderId)
        // A given order id is used both as paymentOrderId and on the built payment.
        assertEquals("o1", ordered.payment?.orderId)
    }

    @Test
    fun `the QR amount prefers the change, then the withdrawal, then the payment's amount`() {
        fun amount(dto: PaymentDTO) = PaymentCheckInMapper.mapToQrCodeInfo(dto, false, false, false).qrCodeAmount
        // With change 20 and withdrawal 30 the change wins; with only a withdrawal of 30 it is
        // used; with neither the payment's 5.0 is taken.
        assertEquals(20.0, amount(withWithdrawal(20.0, 30.0)))
        assertEquals(30.0, amount(withWithdrawal(null, 30.0)))
        assertEquals(5.0, amount(payment))
    }

    @Test
    fun `a key payment needs the key's type and value, a static QR code takes the payment's amount`() {
        val info = PaymentCheckInMapper.mapToValueInformation(payment, null)
        assertEquals(PaymentEntryMode.DIGI_PIX_KEY, PaymentCheckInMapper.buildTransferType(info).paymentDTO.entryMode)
        val noKey = info.copy(pixKeyValue = "")
        // Blanking only the key value is enough to move from key entry to participant entry.
        assertEquals(PaymentEntryMode.DIGI_PIX_PARTICIPANT, PaymentCheckInMapper.buildTransferType(noKey).paymentDTO.entryMode)

        val qrCode = QrCodeInfoDTO(modalityType = "estatico")
        val transfer = PaymentCheckInMapper.buildTransferType(noKey, qrCode)
        // The modality "estatico" selects QRCODE_PIX_E.
        assertEquals(PaymentEntryMode.QRCODE_PIX_E, transfer.paymentDTO.entryMode)
        // buildTransferType writes the payment's amount into the QrCodeInfoDTO it receives, so the
        // change is seen on the caller's object.
        assertEquals(5.0, qrCode.amount)
    }

    @Test
    fun `the checkout sees a payment to the user's own document as the same owner`() {
        SessionUtil.user = SessionUser(document = "12345678900")
        val info = PaymentCheckInMapper.mapToValueInformation(payment, null)
        val parameters = PaymentCheckInMapper.mapToCheckoutParameters(info, null)
        // The session user's document matches the recipient document "12345678900", so the payment
        // counts as the same owner.
        assertTrue(parameters.paymentDetails.isSameOwnership)
        assertEquals("key", parameters.destinationHolder.key?.value)
        // No QR code info was passed, so the checkout gets no QR details.
        assertNull(parameters.qrCodeDetails)
    }

    @Test
    fun `a Pix QR code payment without amount or QR data reaches the checkout as zero with default QR details`() {
        val parameters = payment.copy(amount = null).toPaymentCheckoutParameters()
        // A null amount becomes 0.0, and missing QR data becomes a default CheckoutQrCodeDetails.
        assertEquals(0.0, parameters.amount, 0.0)
        assertEquals(CheckoutQrCodeDetails(), parameters.qrCodeDetails)
        assertEquals("Ana", parameters.destinationHolder.name)
    }
}
