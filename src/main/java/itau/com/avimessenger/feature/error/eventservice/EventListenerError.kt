package itau.com.avimessenger.feature.error.eventservice

import itau.com.avimessenger.R
import itau.com.avimessenger.feature.error.viewstate.TimeOutRetryViewState

interface EventListenerError {
    fun onTimeOutJoin(timeOutRetryViewState: TimeOutRetryViewState) {}
    fun onUnknownError() {}
    fun onInvalidSession() {}
    
    val errorImage: Int get() = R.mipmap.ilustra_farol
}
