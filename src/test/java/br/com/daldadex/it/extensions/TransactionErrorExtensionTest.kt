/*
 * Turns backend refusals into transaction error types and screen states. backendError builds a
 * failure that carries a JSON body, and toTransactionErrorType reads its error_code with Gson and
 * maps it to a type. getTransactionErrorState then maps that type to the state the payment screens
 * show. This is a plain JVM test, with no Robolectric runner.
 */
package br.com.daldadex.it.extensions

import br.com.daldadex.it.model.domain.performtransaction.TransactionErrorType
import br.com.daldadex.it.model.presentation.transaction.PerformTransactionState
import com.daldadex.iti.flows.paymentconfirmation.backendError
import com.google.gson.Gson
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** A backend refusal's error code picks the transaction error and the state the payment screens show. */
class TransactionErrorExtensionTest {

    private val gson = Gson()

    @Test
    fun theBackendsCodePicksTheErrorAndItsState() {
        // The ETRG50111 code maps to INSUFFICIENT_BALANCE, and that type's state is the card
        // insufficient-balance one. assertSame checks that the very same objects are returned.
        val type = backendError("""{"error_code":"ETRG50111"}""").toTransactionErrorType(gson)
        assertSame(TransactionErrorType.INSUFFICIENT_BALANCE, type)
        assertSame(PerformTransactionState.CardTransactionErrorInsufficientBalance, type!!.getTransactionErrorState())
    }

    @Test
    fun aPixPaymentRefusedWithEpixam04ShowsThePixPaymentFailedState() {
        val type = backendError("""{"error_code":"EPIXAM04"}""").toTransactionErrorType(gson)
        assertSame(PerformTransactionState.PixPaymentFailed, type!!.getTransactionErrorState())
    }

    @Test
    fun unknownCodesAndOtherFailuresHaveNoError() {
        // An unknown code and an exception with no backend body both give null rather than some
        // default type.
        assertNull(backendError("""{"error_code":"NOPE"}""").toTransactionErrorType(gson))
        assertNull(IllegalStateException().toTransactionErrorType(gson))
    }
}
