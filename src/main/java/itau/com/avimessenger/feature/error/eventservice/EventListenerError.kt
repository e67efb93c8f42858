/*
 * Error callbacks with empty default bodies, so implementers override only what they need.
 * getErrorImage defaults to a mipmap resource.
 */
package itau.com.avimessenger.feature.error.eventservice

import itau.com.avimessenger.R
import itau.com.avimessenger.feature.error.viewstate.TimeOutRetryViewState

interface EventListenerError {
    fun onTimeOutJoin(timeOutRetryViewState: TimeOutRetryViewState) {}
    fun onUnknownError() {}
    fun onInvalidSession() {}
    
    fun getErrorImage(): Int = R.mipmap.ilustra_farol
}
