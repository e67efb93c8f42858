/*
 * Checks how ClipContentHandlerImpl classifies clipboard text. Each kind of Pix key must come back
 * as a PixKey with its type and formatted value, one BR code string as QRCodePix, and every other
 * listed string as UnknownContent. The handler needs no Android state, so this is a plain JUnit
 * test.
 */
package br.com.daldadex.iti.paymentclipboard

import br.com.daldadex.iti.paymentclipboard.presentation.utils.PixKeyType
import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.ClipContentHandlerImpl
import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.PixKey
import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.QRCodePix
import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.UnknownContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ClipContentHandlerTest {

    private val handler = ClipContentHandlerImpl()

    @Test
    fun `each kind of pix key is recognised and shown in its own format`() {
        // Maps each input to its expected type and display value. Surrounding whitespace is
        // trimmed from the email, and the 32-character EVP gains hyphens in 8-4-4-4-12 groups. The
        // 11-digit CPF gains dots and a dash, while the phone and CNPJ, already formatted, stay as
        // given.
        val keys = mapOf(
            " ana@iti.com\n" to (PixKeyType.EMAIL to "ana@iti.com"),
            "123e4567e89b12d3a456426614174000" to (PixKeyType.EVP to "123e4567-e89b-12d3-a456-426614174000"),
            "+5511912345678" to (PixKeyType.PHONE to "+5511912345678"),
            "52998224725" to (PixKeyType.CPF to "529.982.247-25"),
            "11.222.333/0001-81" to (PixKeyType.CNPJ to "11.222.333/0001-81"),
        )
        for ((text, expected) in keys) {
            val key = handler.parse(text) as PixKey
            // The input text is passed as the assertion message, so a failure names the key that
            // broke.
            assertEquals(text, expected, key.type to key.formattedValue)
        }
    }

    @Test
    fun `a Pix BR code is a QR code, and wrong check digits, other EMV codes and boleto lines are no payment`() {
        assertTrue(handler.parse("00020126360014BR.GOV.BCB.PIX0114+55119123456785204000053039865802BR6304") is QRCodePix)
        // Each of these strings must parse to UnknownContent. The test name groups them as wrong
        // check digits, other EMV codes and boleto lines, and the last is an email without a
        // domain suffix.
        for (text in listOf("52998224724", "11.222.333/0001-80", "00020101021226", "23793381286000000000300000000401184340000012345", "ana@iti")) {
            assertTrue(text, handler.parse(text) is UnknownContent)
        }
    }
}
