/*
 * Checks the extensions that format Brazilian money, documents, phones, postal codes and dates,
 * and the helpers that classify failed calls and read the backend's error body. Currency results
 * pass through plainSpaces because the locale formatter may put a no-break space after R$.
 */
package com.daldadex.iti.core.extensions

import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class FormatExtensionsTest {

    /**
     * U+00A0 is turned into an ordinary space, so the expected strings can be written with plain
     * spaces.
     */
    private fun String.plainSpaces() = replace('\u00A0', ' ')

    @Test
    fun `amounts show in reais, and no amount as zero reais`() {
        assertEquals("R$ 1.234,56", 1234.56.formatCurrency().plainSpaces())
        assertEquals("R$ 0,00", (null as Double?).formatCurrency().plainSpaces())
        // The string input uses a dot decimal and comes out as 10,50. unmaskMonetary goes the
        // other way, dropping the symbol and thousands dots and giving a dot decimal.
        assertEquals("R$ 10,50", "10.5".formatCurrency().plainSpaces())
        assertEquals("1234.56", "R$ 1.234,56".unmaskMonetary())
        assertEquals(0.0, (null as String?).moneyToDouble(), 0.0)
    }

    @Test
    fun `documents, phones and postal codes get their masks`() {
        // Eleven digits get the CPF mask and fourteen the CNPJ mask; text that is neither comes
        // back unchanged.
        assertEquals("529.982.247-25", "52998224725".formatDocument())
        assertEquals("11.222.333/0001-81", "11222333000181".formatDocument())
        assertEquals("abc", "abc".formatDocument())
        // The mask hides the first three and the last two digits, keeping the middle groups.
        assertEquals("***.982.247-**", "52998224725".maskDocument())
        // The +55 country code is dropped, the area code goes in parentheses, and the nine-digit
        // number is split 5-4.
        assertEquals("(11) 98765-4321", "+5511987654321".formatPhone())
        assertEquals("01234-567", "01234567".formatZipCode())
        assertTrue("529.982.247-25".isValidDocument())
        // Its check digits match the usual CPF sums (both work out to 1), so the rejection comes
        // from the digits all being the same.
        assertFalse("111.111.111-11".isValidDocument())
    }

    @Test
    fun `timestamps show as day and time, other text falls back or empties`() {
        // A local ISO timestamp becomes dd/MM/yyyy às HH:mm; with showTime false only the date is
        // kept.
        assertEquals("12/03/2023 às 14:30", "2023-03-12T14:30:00".formatTimestamp())
        assertEquals("12/03/2023", "2023-03-12T14:30:00".formatTimestamp(showTime = false))
        // Text that does not parse gives an empty string, unless fallback is asked for, in which
        // case the input comes back unchanged.
        assertEquals("", "soon".formatTimestamp())
        assertEquals("soon", "soon".formatTimestamp(shouldFallbackToPreviousFormat = true))
        assertEquals("", emptyString())
    }

    @Test
    fun `a typed date goes to the server as ISO, a date that does not exist comes back unchanged`() {
        assertEquals("2024-02-29", "29/02/2024".convertDate(toIso = true))
        // 2024 is a leap year, so 29/02 converts; 31/02 does not exist and the input is returned
        // unchanged instead of rolling over into March.
        assertEquals("31/02/2024", "31/02/2024".convertDate(toIso = true))
    }

    @Test
    fun `failures tell a missing connection from the server's refusal and read its error body`() {
        // One failure is a 422 with a JSON error body, the other a 503 with an empty body.
        val refused = HttpException(Response.error<Any>(422, """{"codigo":"LIMIT","mensagem":"Over the limit"}""".toResponseBody()))
        val broken = HttpException(Response.error<Any>(503, "".toResponseBody()))

        // An UnknownHostException counts as a network error and an HTTP failure does not; a 422 is
        // a business error, a 503 a server error, and the body's codigo and mensagem become
        // errorCode and errorMessage.
        assertTrue(UnknownHostException().isNetworkError())
        assertFalse(refused.isNetworkError())
        assertTrue(refused.isBusinessError())
        assertTrue(broken.isServerError())
        assertEquals("LIMIT", refused.toBackendExceptionVO().errorCode)
        assertEquals("Over the limit", refused.toBackendExceptionVO().errorMessage)
    }
}
