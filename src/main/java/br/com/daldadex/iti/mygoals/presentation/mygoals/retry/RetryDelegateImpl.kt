/*
 * Keeps an in-memory retry counter owned by one instance.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.retry

class RetryDelegateImpl : RetryDelegate {
    private var retryCount = 0
    private val maxRetries = 3

    override fun clear() {
        retryCount = 0
    }

    override fun incrementRetry() {
        retryCount++
    }

    /**
     * Counts 0, 1 and 2 allow a retry; after the third incrementRetry this returns false until
     * clear runs.
     */
    override fun canRetry(): Boolean = retryCount < maxRetries
}
