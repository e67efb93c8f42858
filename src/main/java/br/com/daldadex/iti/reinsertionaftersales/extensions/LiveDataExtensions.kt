package br.com.daldadex.iti.reinsertionaftersales.extensions

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.reinsertionaftersales.domain.StateError
import br.com.daldadex.iti.reinsertionaftersales.domain.StateNetworkError
import br.com.daldadex.iti.reinsertionaftersales.domain.StateResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.StateSuccess
import br.com.daldadex.iti.reinsertionaftersales.domain.error.Failure

/**
 * Posts the answer as a success (postValue: safe from any thread).
 */
fun <T> MutableLiveData<StateResponse<T>>.postSuccess(data: T) = postValue(StateSuccess(data))

/**
 * Posts a failure: a connection failure as StateNetworkError, any other as StateError.
 */
fun <T> MutableLiveData<StateResponse<T>>.postFailure(failure: Failure) = postValue(
    when (failure) {
        is Failure.NetworkConnectionFailure -> StateNetworkError()
        else -> StateError(failure)
    }
)
