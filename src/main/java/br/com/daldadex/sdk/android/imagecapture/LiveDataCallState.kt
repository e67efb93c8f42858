package br.com.daldadex.sdk.android.imagecapture

import androidx.lifecycle.MutableLiveData

/** The state of a call the screen observes: loading, done (with its data, if any) or failed. */
class LiveDataCallState<T> : MutableLiveData<LiveDataCallState.State<T>>() {

    sealed class State<out T> {
        object Loading : State<Nothing>()
        data class Success<T>(val data: T?) : State<T>()
        data class Error(val error: Throwable) : State<Nothing>()
    }

    fun postLoading() = postValue(State.Loading)

    fun postSuccess(data: T? = null) = postValue(State.Success(data))

    fun postError(error: Throwable) = postValue(State.Error(error))
}
