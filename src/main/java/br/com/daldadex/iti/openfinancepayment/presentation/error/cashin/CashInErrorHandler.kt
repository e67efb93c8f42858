/*
 * Routes a cash-in error state object to the error dialog command registered for it. handle looks
 * up the simple name of the object's runtime class in a fixed map. It then forwards the context
 * and callbacks to the matching command's show. Each entry's command instance is created once with
 * the handler and reused on every call.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.cashin

import android.content.Context
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInPaymentConfirmState
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommandIDS
import br.com.daldadex.iti.openfinancepayment.presentation.error.NetworkError

class CashInErrorHandler {
    // Error commands keyed by the simple class name of the received error state
    private val errorCommands: Map<String, ErrorCommandIDS> = mapOf(
        CashInState.CashInUnexpectedError::class.java.simpleName to UnexpectedError(),
        CashInState.CashInNetworkError::class.java.simpleName to NetworkError("IniciadorDePagamentos"),
        CashInState.CashInLoadingFailError::class.java.simpleName to LoadingFailError(),
        CashInState.CashInUnavailableFeatureError::class.java.simpleName to FeatureNotAvailable(),
        CashInPaymentConfirmState.CashInPaymentConfirmError::class.java.simpleName to CashInNotConcluded(),

        "CancelTimedTransactionError" to CancelTimedTransactionError()


    )

    fun handle(
        anyObject: Any,
        context: Context,
        onDismissClickListener: () -> Unit,
        onPrimaryButtonClickListener: () -> Unit,
        function: (() -> Unit)? = null
    ) {
        // Only the simple name is compared, so a class named CashInNetworkError from any package
        // matches its entry. An object whose name has no entry is ignored, with no dialog and no
        // exception.
        errorCommands[anyObject::class.java.simpleName]?.show(
            context = context,
            onDismissClickListener,
            onPrimaryButtonClickListener,
            function
        )
    }

}
