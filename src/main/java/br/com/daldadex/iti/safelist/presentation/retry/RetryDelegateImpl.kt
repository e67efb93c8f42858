/*
 * Runs a use case that returns Either and reports each failure with a flag saying whether another
 * retry is allowed. The two overloads share the failure counter and the in-progress flag, so one
 * instance tracks a single retry sequence whichever overload is called. A success resets the
 * counter, and a failure with no retries left also resets it, which starts a new sequence.
 */
package br.com.daldadex.iti.safelist.presentation.retry

import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class RetryDelegateImpl : RetryDelegate {
  /**
   * Consecutive failures since the last success or reset.
   */
  private var retryCount: Int = 0
  private var inProgress: Boolean = false
  private val maxRetries: Int = 2

  override suspend fun <Response, Params> launchUseCaseWithRetryRule(
    function: suspend (Params) -> Either<Exception, Response>,
    params: Params,
    onSuccess: (Response) -> Unit,
    onError: (Exception, Boolean) -> Unit
  ) {
    // Calls made while a previous one is still running are ignored
    if (inProgress) return

    inProgress = true
    val response = function(params)
    inProgress = false

    when (response) {
      is Either.Left -> {
        // canRetry is read before the counter changes. With maxRetries 2, three failures in a row
        // report true, true, then false, and the third one resets the count to 0.
        onError(response.value, canRetry())
        if (canRetry()) {
          incrementRetryCount()
        } else {
          resetRetryCount()
        }
      }
      is Either.Right -> {
        resetRetryCount()
        onSuccess(response.value)
      }
    }
  }

  override suspend fun <Response> launchUseCaseWithRetryRule(
    function: suspend () -> Either<Exception, Response>,
    onSuccess: (Response) -> Unit,
    onError: (Exception, Boolean) -> Unit
  ) {
    // Calls made while a previous one is still running are ignored
    if (inProgress) return

    inProgress = true
    val response = function()
    inProgress = false

    when (response) {
      is Either.Left -> {
        // Same counting as the overload above, on the shared counter.
        onError(response.value, canRetry())
        if (canRetry()) {
          incrementRetryCount()
        } else {
          resetRetryCount()
        }
      }
      is Either.Right -> {
        resetRetryCount()
        onSuccess(response.value)
      }
    }
  }

  private fun resetRetryCount() {
    retryCount = 0
  }

  private fun incrementRetryCount() {
    retryCount += 1
  }

  private fun canRetry(): Boolean {
    return retryCount < maxRetries
  }
}
