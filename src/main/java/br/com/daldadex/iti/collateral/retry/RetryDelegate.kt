/*
 * Retry bookkeeping: record an attempt, reset, and ask whether another is allowed.
 */
package br.com.daldadex.iti.collateral.retry

interface RetryDelegate {
  fun retry()
  fun clear()
  fun canRetry(): Boolean
}
