/*
 * Wraps a value or throwable in the matching StateResponse subtype and pushes it into a
 * MutableLiveData, choosing postValue or direct assignment from the background flag. The overloads
 * for nullable-state LiveData repeat the success and error cases. nonNullObserve wraps a plain
 * observer so it is called only with non-null values.
 */
package br.com.daldadex.iti.sdk.itiktxcore

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

// When background is true the state is posted (safe off the main thread), otherwise set directly
fun <T> MutableLiveData<StateResponse<T>>.successData(data: T, background: Boolean = false) {
    if (background) {
        postValue(StateSuccess(data))
    } else {
        // Direct assignment must happen on the main thread, while postValue defers delivery and
        // keeps only the last of several quick posts.
        value = StateSuccess(data)
    }
}

fun <T> MutableLiveData<StateResponse<T>>.errorData(error: Throwable, background: Boolean = false) {
    if (background) {
        postValue(StateError(error))
    } else {
        value = StateError(error)
    }
}

fun <T> MutableLiveData<StateResponse<T>>.cancelledData(error: Throwable, background: Boolean = false) {
    if (background) {
        postValue(StateCancelled(error))
    } else {
        value = StateCancelled(error)
    }
}

/**
 * Both overloads erase to the same JVM signature, so distinct JvmName values are needed for them
 * to compile side by side.
 */
@JvmName("successDataOfNullableState")
fun <T> MutableLiveData<StateResponse<T>?>.successData(data: T, background: Boolean = false) {
    if (background) {
        postValue(StateSuccess(data))
    } else {
        value = StateSuccess(data)
    }
}

@JvmName("errorDataOfNullableState")
fun <T> MutableLiveData<StateResponse<T>?>.errorData(error: Throwable, background: Boolean = false) {
    if (background) {
        postValue(StateError(error))
    } else {
        value = StateError(error)
    }
}

// Observes the LiveData, skipping null values
fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, Observer<T> { value ->
        if (value != null) {
            observer(value)
        }
    })
}
