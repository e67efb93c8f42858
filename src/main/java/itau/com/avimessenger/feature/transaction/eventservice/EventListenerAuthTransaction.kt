/*
 * A callback that receives the raw socket response string for an authorization transaction.
 */
package itau.com.avimessenger.feature.transaction.eventservice

interface EventListenerAuthTransaction {
    fun onAuthTransaction(responseSocket: String)
}
