/*
 * Checks how PaymentClipboardMapper turns clipboard Pix key and Pix QR code data into transfer
 * DTOs and checkout parameters. Two builders fix every field except the key type and value and the
 * QR details, so each test varies only what decides the entry mode or the amount. tearDown logs
 * out because the key test sets a session user whose document is compared with the payee's.
 */
package br.com.daldadex.it.sdkinitializer.features.payment.clipboard

import br.com.daldadex.iti.paymentcheckout.domain.entity.EntryMode
import br.com.daldadex.iti.paymentclipboard.domain.entity.AddressData
import br.com.daldadex.iti.paymentclipboard.domain.entity.Amount
import br.com.daldadex.iti.paymentclipboard.domain.entity.BankAccount
import br.com.daldadex.iti.paymentclipboard.domain.entity.Charge
import br.com.daldadex.iti.paymentclipboard.domain.entity.PixKey
import br.com.daldadex.iti.paymentclipboard.domain.entity.PixKeyPaymentData
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodeDetails
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodePixPaymentData
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The clipboard's payment mapping rules: Pix keys and Pix QR codes to transfers and to the checkout. */
class PaymentClipboardMapperTest {

    /**
     * The payee document is the same one the key test sets as the session user's document.
     */
    private fun keyPayment(type: String, value: String) = PixKeyPaymentData(
        "client", "12345678900", PixKey(type, value), BankAccount(bank = "341", branch = "0001"), false, "Ana", null, null
    )

    /**
     * Fields are positional; the address city "SP" is what the checkout test reads back, and only
     * the QR details change between cases.
     */
    private fun qrCode(details: QRCodeDetails) = QRCodePixPaymentData(
        "Loja", "12345678000199", PixKey("EVP", "key"), BankAccount(bank = "341"), false, "000201", details,
        AddressData(city = "SP"), "", true, false, "E2E", "o1", "J", "F", "3550308", true, null
    )

    @After
    fun tearDown() = SessionUtil.logout()

    @Test
    fun `a pix key payment needs the key's type and value, and sees the user's own document`() {
        SessionUtil.user = SessionUser(document = "12345678900")
        val byKey = PaymentClipboardMapper.fromPixKey(keyPayment("EVP", "key")).paymentDTO
        assertEquals(PaymentEntryMode.DIGI_PIX_KEY, byKey.entryMode)
        assertEquals("key", byKey.documentKey?.value)
        // The session user's document matches the payee's, so the transfer is marked as a self
        // transfer.
        assertTrue(byKey.isSelfTransfer)

        // An empty key type switches to participant entry and drops the document key, even though
        // the value is still set.
        val byAccount = PaymentClipboardMapper.fromPixKey(keyPayment("", "key")).paymentDTO
        assertEquals(PaymentEntryMode.DIGI_PIX_PARTICIPANT, byAccount.entryMode)
        assertNull(byAccount.documentKey)
    }

    @Test
    fun `a static QR code is paid as a charge, with the charge's total, and keeps no empty debtor`() {
        // Total 9.0 and charge total 12.0 differ, so the asserts show which one each QR type uses.
        val details = QRCodeDetails(type = "estatico", totalAmount = 9.0, charge = Charge(amount = Amount(total = 12.0)))
        val payment = PaymentClipboardMapper.fromQrCodePix(qrCode(details)).paymentDTO
        // A static QR code maps to QRCODE_PIX_D and takes the charge's 12.0, not the total.
        assertEquals(PaymentEntryMode.QRCODE_PIX_D, payment.entryMode)
        assertEquals(12.0, payment.amount)
        // The debtor is left null on the charge.
        assertNull(payment.paymentDetails?.qrCode?.charge?.debtor)

        val direct = PaymentClipboardMapper.fromQrCodePix(qrCode(details.copy(type = "dinamico"))).paymentDTO
        // The type "dinamico" maps to QRCODE_PIX_E and takes the 9.0 total.
        assertEquals(PaymentEntryMode.QRCODE_PIX_E, direct.entryMode)
        assertEquals(9.0, direct.amount)
    }

    @Test
    fun `the checkout takes a QR code with a txid as dynamic, and zero when it has no amount`() {
        val withTxId = PaymentClipboardMapper.buildCheckoutParameters(qrCode(QRCodeDetails(txid = "tx")))
        // Having a txid alone gives QRCODE_PIX_D; with no amounts set, the amount is 0.0.
        assertEquals(EntryMode.QRCODE_PIX_D, withTxId.entryMode)
        assertEquals(0.0, withTxId.amount, 0.0)
        assertEquals("SP", withTxId.destinationHolder.address?.city)

        val static = PaymentClipboardMapper.buildCheckoutParameters(qrCode(QRCodeDetails(totalAmount = 7.0)))
        // With no txid, the entry mode is QRCODE_PIX_E and the amount is the total, 7.0.
        assertEquals(EntryMode.QRCODE_PIX_E, static.entryMode)
        assertEquals(7.0, static.amount, 0.0)
    }
}
