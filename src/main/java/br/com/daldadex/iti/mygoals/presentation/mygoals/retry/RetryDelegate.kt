/*
 * A retry budget that can be incremented, reset and checked.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.retry

interface RetryDelegate {
    fun clear()
    fun incrementRetry()
    fun canRetry(): Boolean
}
