/*
 * Feeds the Formatador presets raw, already formatted and bad input: CEP, CPF or CNPJ, boleto
 * barcode to digitable line, and money values. Bad input must throw IllegalArgumentException.
 */
package br.com.dalbenex.canarinho.formatador

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormatadorTest {

    @Test
    fun `CEP is formatted, left when formatted and refused when short`() {
        assertEquals("01310-100", Formatador.cep.format("01310100"))
        // Text already in the mask comes back unchanged, rather than being refused or masked
        // twice.
        assertEquals("01310-100", Formatador.cep.format("01310-100"))
        assertThrows(IllegalArgumentException::class.java) { Formatador.cep.format("0131") }
    }

    @Test
    fun `CPF or CNPJ is chosen by the number of digits`() {
        // Eleven digits take the CPF mask and fourteen take the CNPJ mask; three digits fit
        // neither.
        assertEquals("111.444.777-35", Formatador.cpfCnpj.format("11144477735"))
        assertEquals("11.222.333/0001-81", Formatador.cpfCnpj.format("11222333000181"))
        assertEquals("11.222.333/0001-81", Formatador.cpfCnpj.format("11.222.333/0001-81"))
        assertThrows(IllegalArgumentException::class.java) { Formatador.cpfCnpj.format("123") }
        assertThrows(IllegalArgumentException::class.java) { Formatador.cpfCnpj.format(null) }
    }

    @Test
    fun `boleto barcode becomes its digitable line with the block check digits`() {
        // The barcode blocks 001905009, 4014481606 and 0680935031 each gain a modulo 10 digit (5,
        // 9 and 4). After them come the barcode's check digit 3 and 37370000000100.
        assertEquals(
            "00190500954014481606906809350314337370000000100",
            Formatador.linhaDigitavel.format("00193373700000001000500940144816060680935031")
        )
        assertThrows(IllegalArgumentException::class.java) { Formatador.linhaDigitavel.format("0019337370") }
    }

    @Test
    fun `money value gets two decimals and grouping, and a non-number is refused`() {
        assertEquals("1,234.50", Formatador.valor.format("1234.5"))
        assertThrows(IllegalArgumentException::class.java) { Formatador.valor.format("abc") }
    }
}
