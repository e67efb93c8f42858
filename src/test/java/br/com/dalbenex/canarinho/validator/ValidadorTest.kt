/*
 * Runs Validador.boleto.ehValido over bank lines, over collection lines built by
 * Formatador.linhaDigitavel, and over wrong lengths and null.
 */
package br.com.dalbenex.canarinho.validator

import br.com.dalbenex.canarinho.formatador.Formatador
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidadorTest {

    /**
     * This is the 47-digit line that FormatadorTest derives from a bank barcode; its third block's
     * check digit sits at index 31.
     */
    private val bankLine = "00190500954014481606906809350314337370000000100"

    @Test
    fun `bank boleto line is valid formatted or not, and a wrong block check digit fails it`() {
        assertTrue(Validador.boleto.ehValido(bankLine))
        assertTrue(Validador.boleto.ehValido("00190.50095 40144.816069 06809.350314 3 37370000000100"))
        // third block's check digit 4 -> 5
        assertFalse(Validador.boleto.ehValido(bankLine.replaceRange(31, 32, "5")))
    }

    @Test
    fun `collection line uses module 10 for identification 6 or 7 and module 11 otherwise`() {
        // The third digit, 6 here and 8 below, selects the module, and each line carries check
        // digits computed under its own module.
        val module10Line = Formatador.linhaDigitavel.format("83640000001234567890123456789012345678901234")
        val module11Line = Formatador.linhaDigitavel.format("84890000001234567890123456789012345678901234")
        assertTrue(Validador.boleto.ehValido(module10Line))
        assertTrue(Validador.boleto.ehValido(module11Line))
        // the same digits checked under the other identification's module
        assertFalse(Validador.boleto.ehValido(module11Line.replaceRange(2, 3, "6")))
    }

    @Test
    fun `other lengths are invalid and null is refused`() {
        // A bare 44-digit barcode and a 46-digit line both fail on length instead of throwing;
        // only null throws.
        assertFalse(Validador.boleto.ehValido("83640000001234567890123456789012345678901234"))
        assertFalse(Validador.boleto.ehValido(bankLine.dropLast(1)))
        assertThrows(IllegalArgumentException::class.java) { Validador.boleto.ehValido(null) }
    }
}
