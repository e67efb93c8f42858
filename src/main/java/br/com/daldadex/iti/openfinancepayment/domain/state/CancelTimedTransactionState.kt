/*
 * The outcomes of cancelling a timed transaction, including a loading step. Success holds an
 * untyped Any payload that consumers must cast themselves.
 */
package br.com.daldadex.iti.openfinancepayment.domain.state

sealed class CancelTimedTransactionState {
    object CancelTimedTransactionNetworkError : CancelTimedTransactionState()
    data class CancelTimedTransactionSuccess(val success: Any) : CancelTimedTransactionState()
    object CancelTimedTransactionError : CancelTimedTransactionState()
    object CancelTimedTransactionLoading : CancelTimedTransactionState()
}
