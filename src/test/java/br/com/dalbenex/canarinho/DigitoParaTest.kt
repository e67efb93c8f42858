/*
 * Checks DigitoPara against known answers, through a CPF configuration built here and the two
 * boleto calculators that ValidadorBoleto exposes.
 */
package br.com.dalbenex.canarinho

import br.com.dalbenex.canarinho.validator.ValidadorBoleto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DigitoParaTest {

    private fun cpfDigit(weightEnd: Int) = DigitoPara.Builder()
        .weightRange(2, weightEnd)
        .enableComplement()
        .exceptionFor("0", 10, 11)
        .build()

    @Test
    fun `modulo 11 gives the CPF check digits and a changed digit changes them`() {
        // 111444777, weighted 10 down to 2 from the left, sums to 162; 162 mod 11 is 8, and 11 − 8
        // gives 3.
        assertEquals("3", cpfDigit(10).compute("111444777"))
        assertEquals("5", cpfDigit(11).compute("1114447773"))
        assertNotEquals("3", cpfDigit(10).compute("111444778"))
    }

    @Test
    fun `modulo 10 doubles, sums the digits and complements`() {
        // From the right the weights alternate 2 and 1, and a doubled 9 counts as 1 + 8; the sum
        // is 25, and 10 − 5 gives 5.
        assertEquals("5", ValidadorBoleto.modulo10.compute("001905009"))
        assertEquals("9", ValidadorBoleto.modulo10.compute("4014481606"))
        // a multiple of ten complements to 10, which the exception turns into 0
        assertEquals("0", ValidadorBoleto.modulo10.compute("0"))
    }

    @Test
    fun `modulo 11 of the boletos turns the remainders 0 and 1 into 0`() {
        assertEquals("0", ValidadorBoleto.modulo11.compute("0"))
        // 6 × 2 is 12, which leaves remainder 1, whose complement 10 becomes 0; for 1 the
        // remainder 2 complements to 9.
        assertEquals("0", ValidadorBoleto.modulo11.compute("6"))
        assertEquals("9", ValidadorBoleto.modulo11.compute("1"))
    }
}
