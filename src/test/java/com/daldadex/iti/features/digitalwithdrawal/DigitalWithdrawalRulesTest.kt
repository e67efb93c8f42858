/*
 * Checks how error answers from the middleware become withdrawal error codes and the screen states
 * those codes carry. Each case builds a middleware error from a JSON body with "codigo" and
 * "mensagem" and maps it through toWithdrawalErrorTypeCode.
 */
package com.daldadex.iti.features.digitalwithdrawal

import com.daldadex.iti.features.digitalwithdrawal.extensions.DigitalWithdrawalErrorTypeCode
import com.daldadex.iti.features.digitalwithdrawal.extensions.toWithdrawalErrorTypeCode
import com.daldadex.iti.features.digitalwithdrawal.router.DigitalWithdrawalTypeResponseState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DigitalWithdrawalRulesTest {

    /**
     * The message defaults to "msg" for cases that only test the code. Both values are spliced
     * into the JSON unescaped, so they must not contain quotes.
     */
    private fun error(code: String, message: String = "msg") =
        middlewareError("""{"codigo":"$code","mensagem":"$message"}""").toWithdrawalErrorTypeCode()

    @Test
    fun `the middleware's error codes map to the withdrawal's error states`() {
        assertSame(DigitalWithdrawalErrorTypeCode.MINIMUM_AMOUNT_LIMIT_EXCEEDED, error("DWCP011"))
        assertSame(DigitalWithdrawalTypeResponseState.MinimumAmountLimitExceeded, error("DWCP011").errorState)
        assertSame(DigitalWithdrawalTypeResponseState.NoMoney, error("BALANCE_TAXES_MISMATCH").errorState)

        // The business code carries the middleware's message into the state's title, so the title
        // is read back from the BusinessError data.
        val limit = error("LIMIT_REACHED", "Limite diário atingido")
        assertSame(DigitalWithdrawalErrorTypeCode.BUSINESS, limit)
        assertEquals("Limite diário atingido", (limit.errorState as DigitalWithdrawalTypeResponseState.BusinessError).data.title)

        // An unknown code, and an exception that is not a middleware error, both fall back to
        // GENERIC.
        assertSame(DigitalWithdrawalErrorTypeCode.GENERIC, error("UNKNOWN"))
        assertSame(DigitalWithdrawalErrorTypeCode.GENERIC, IllegalStateException("not from the middleware").toWithdrawalErrorTypeCode())
    }
}
