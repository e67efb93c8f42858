/*
 * Pure JVM tests of the core extension functions, covering text and number defaults, Brazilian
 * Portuguese money formatting, document masks and check digits, date pattern conversion and
 * network error detection. No Android runtime is involved, so no Robolectric runner is used.
 */
package br.com.daldadex.iti.sdk.itiktxcore.extensions

import java.math.BigDecimal
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ExtensionRulesTest {

    /**
     * Null and whitespace-only strings count as blank, and a null Double becomes 0.0 through
     * orZero and counts as null-or-zero. 0.5 is not treated as zero.
     */
    @Test
    fun `text defaults are empty and null or blank input falls back to them`() {
        assertEquals("", emptyString())
        assertEquals("", defaultString())
        val missing: String? = null
        assertEquals("", missing ?: defaultString())
        assertTrue(missing.isBlankOrNull())
        assertTrue("  ".isBlankOrNull())
        assertTrue(missing.isEmptyText())
        assertTrue("a".isNotNullOrEmpty())
        val noAmount: Double? = null
        assertEquals(0.0, noAmount.orZero(), 0.0)
        assertTrue(noAmount.isNullOrZero())
        assertFalse(0.5.isNullOrZero())
    }

    /**
     * formatMoney reads digits as cents, so "12345" becomes "R$ 123,45". removeCurrencyFormat
     * drops the symbol and the thousands dot and turns the decimal comma into a dot.
     * positiveMonetary formats the absolute value, so -5 shows as "R$ 5,00".
     */
    @Test
    fun `money reads in Brazilian Portuguese`() {
        assertEquals("R$ 1.234,56", 1234.56.formatCurrency())
        assertEquals("R$ 0,10", BigDecimal("0.1").formatValueToMonetary())
        assertEquals("-R$ 5,00", (-5).formatCurrency())
        assertEquals("R$ 5,00", (-5).positiveMonetary())
        assertEquals("1.234,50", 1234.5.formatAmount())
        assertEquals("R$ 123,45", "12345".formatMoney())
        assertEquals("1234.56", "R$ 1.234,56".removeCurrencyFormat())
        assertEquals("1234 reais e 56 centavos", "R$ 1.234,56".valueToAccessibility())
    }

    /**
     * Changing the last check digit, "-35" to "-36", makes the CPF invalid, and a CPF of one
     * repeated digit is rejected too. For CNPJ, both the masked and the bare forms are checked.
     */
    @Test
    fun `documents are masked and their check digits checked`() {
        assertEquals("111.444.777-35", "11144477735".formatCpf())
        assertEquals("11.222.333/0001-81", "11222333000181".formatDocument())
        assertEquals("(11) 98765-4321", "11987654321".applyMask("(##) #####-####"))
        assertEquals("11987654321", "(11) 98765-4321".removeMask())
        assertTrue("111.444.777-35".isValidCpf())
        assertFalse("111.444.777-36".isValidCpf())
        assertFalse("11111111111".isValidCpf())
        assertTrue("11.222.333/0001-81".isValidCnpj())
        assertFalse("11222333000182".isValidCnpj())
        assertTrue(ZipCodeValidator.isValid("01310-100"))
        assertFalse("0131010".isValid())
    }

    /**
     * A string that does not match the source pattern comes back unchanged instead of failing.
     * "2024-02-30" is invalid, so date parsing rejects out-of-range days. formatTimestamp includes
     * the time, joined with " às ", unless it is passed false.
     */
    @Test
    fun `dates convert between the server's and the screen's patterns`() {
        assertEquals("05/03/2024", "2024-03-05".formatDate("yyyy-MM-dd", "dd/MM/yyyy"))
        assertEquals("05 de março de 2024", "2024-03-05".convertDateFormat("yyyy-MM-dd", "dd 'de' MMMM 'de' yyyy"))
        assertEquals("not a date", "not a date".formatDate("yyyy-MM-dd", "dd/MM/yyyy"))
        assertEquals(5, "2024-03-05".toCalendar().get(java.util.Calendar.DAY_OF_MONTH))
        assertFalse("2024-02-30".isValidDate())
        assertEquals("05/03/2024 às 14:07", "2024-03-05T14:07:00".formatTimestamp())
        assertEquals("05/03/2024", "2024-03-05T14:07:00".formatTimestamp(false))
    }

    /**
     * isNetworkError looks through the cause chain, so an UnknownHostException wrapped in a
     * RuntimeException counts. An unrelated exception does not, and a null receiver gives false.
     */
    @Test
    fun `connection failures are told apart from other errors, through their causes`() {
        assertTrue(RuntimeException(UnknownHostException()).isNetworkError())
        assertFalse(IllegalStateException().isNetworkError())
        assertFalse((null as Throwable?).isNetworkError())
    }
}
