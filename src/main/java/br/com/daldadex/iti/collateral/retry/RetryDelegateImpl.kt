/*
 * Counts retries in memory; canRetry holds for counts 0, 1 and 2, turns false at 3, and clear
 * resets it.
 */
package br.com.daldadex.iti.collateral.retry

class RetryDelegateImpl : RetryDelegate {

  private var retryCount: Int = 0

  companion object {
    private const val MAX_RETRIES = 3
  }

  override fun clear() {
    retryCount = 0
  }

  override fun retry() {
    retryCount += 1
  }

  override fun canRetry(): Boolean = retryCount < MAX_RETRIES

}
