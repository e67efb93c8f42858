/*
 * Holds process-wide retry state for the time-out screen. It starts as FirstTimeOutRetry,
 * updateTimeOutRetryViewState marks it AlreadyTimeOutRetried, and resetTimeOutRetryViewState sets
 * it back; only these two methods can write it.
 */
package itau.com.avimessenger.feature.error.util

import itau.com.avimessenger.feature.error.viewstate.TimeOutRetryViewState
import itau.com.avimessenger.feature.error.viewstate.TimeOutRetryViewState.AlreadyTimeOutRetried
import itau.com.avimessenger.feature.error.viewstate.TimeOutRetryViewState.FirstTimeOutRetry

internal object TimeOutRetryUtils {

    /** ViewState of the time out retry screen  */
    var timeOutRetryViewState: TimeOutRetryViewState = FirstTimeOutRetry
        private set

    fun updateTimeOutRetryViewState() {
        timeOutRetryViewState = AlreadyTimeOutRetried
    }

    fun resetTimeOutRetryViewState() {
        timeOutRetryViewState = FirstTimeOutRetry
    }
}
