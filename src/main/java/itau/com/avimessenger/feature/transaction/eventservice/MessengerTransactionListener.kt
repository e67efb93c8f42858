/*
 * Receives parsed transaction models. An AuthTransaction arrives alone. A ValidationTransaction
 * arrives with an event name and a ProcessTransactionListener, which the implementer is handed to
 * report further processing.
 */
package itau.com.avimessenger.feature.transaction.eventservice

import itau.com.avimessenger.feature.transaction.model.AuthTransaction
import itau.com.avimessenger.feature.transaction.model.ValidationTransaction

interface MessengerTransactionListener {
    fun onAuthTransaction(authTransaction: AuthTransaction)

    fun onValidateTransaction(
        validationTransaction: ValidationTransaction,
        event: String,
        processTransactionListener: ProcessTransactionListener
    )
}
