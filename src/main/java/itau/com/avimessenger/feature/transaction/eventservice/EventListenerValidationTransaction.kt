/*
 * A callback that receives the raw socket response string for a validation transaction.
 */
package itau.com.avimessenger.feature.transaction.eventservice

interface EventListenerValidationTransaction {
    fun onValidationTransaction(responseSocket: String)
}
