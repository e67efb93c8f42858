/*
 * Lists the time-out screen states as singletons, so they compare by identity and a when
 * expression can cover all three.
 */
package itau.com.avimessenger.feature.error.viewstate

sealed class TimeOutRetryViewState {
    object FirstTimeOutRetry: TimeOutRetryViewState()
    object AlreadyTimeOutRetried: TimeOutRetryViewState()
    object ConnectionTimeOut: TimeOutRetryViewState()
}
