/*
 * A single entry point that starts handling a ValidationTransaction for a given event. It passes
 * along the ProcessTransactionListener to notify as processing continues.
 */
package itau.com.avimessenger.feature.transaction.eventservice

import itau.com.avimessenger.feature.transaction.model.ValidationTransaction

interface StartTransactionListener {
    fun onStartTransaction(
        validationTransaction: ValidationTransaction,
        event: String,
        processTransactionListener: ProcessTransactionListener
    )
}
