/*
 * A callback pair for a running transaction. The first reports an action step with its
 * transaction, event and message status. The second reports a final result string.
 */
package itau.com.avimessenger.feature.transaction.eventservice

import itau.com.avimessenger.feature.transaction.model.ValidationTransaction

interface ProcessTransactionListener {
    fun onActionTransaction(validationTransaction: ValidationTransaction, event: String, messageStatus:String)
    fun onFinishTransaction(result: String)
}
