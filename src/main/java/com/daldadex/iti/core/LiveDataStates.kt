package com.daldadex.iti.core

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/*
 * Publishing a StateResponse into a MutableLiveData.
 *
 * The post* helpers hand the state over with postValue (safe from any thread; several posts made
 * before the main thread runs deliver only the last). The set* helpers set it directly and so must
 * run on the main thread. Where a helper takes `background`, true posts and false sets.
 * The receivers are `in`-projected, so one helper serves MutableLiveData<StateResponse<X>> as well
 * as MutableLiveData<StateResponse<*>>.
 */

private fun <T> MutableLiveData<in StateResponse<T>>.publish(state: StateResponse<T>, background: Boolean) {
    if (background) postValue(state) else value = state
}

/** Sets on the main thread, posts from any other. */
private fun <T> MutableLiveData<in StateResponse<T>>.publishSafely(state: StateResponse<T>) =
    publish(state, Looper.myLooper() != Looper.getMainLooper())

// ---- success

fun <T> MutableLiveData<in StateResponse<T>>.postSuccess(result: T, background: Boolean = true) =
    publish(StateSuccess(result), background)

fun <T> postSuccess(liveData: MutableLiveData<in StateResponse<T>>, result: T) = liveData.postSuccess(result)

fun <T> MutableLiveData<in StateResponse<T>>.postTypedSuccess(result: T) = postSuccess(result)

fun postSuccessAny(liveData: MutableLiveData<in StateResponse<Any>>, result: Any) = liveData.postSuccess(result)

fun <T> MutableLiveData<in StateResponse<T>>.postResponse(result: T) = postSuccess(result)

fun <T> MutableLiveData<in StateResponse<T>>.postResult(result: T, background: Boolean = true) =
    postSuccess(result, background)

fun <T> MutableLiveData<in StateResponse<T>>.postState(result: T) = postSuccess(result)

fun <T> MutableLiveData<in StateResponse<T>>.postStateResponse(result: T) = postSuccess(result)

fun <T> MutableLiveData<in StateResponse<T>>.postStateSuccess(result: T) = postSuccess(result)

fun <T> MutableLiveData<in StateResponse<T>>.postList(result: T) = postSuccess(result)

fun <T> MutableLiveData<in StateResponse<T>>.postLiveValue(result: T) = postSuccess(result)

fun <T> postLiveData(liveData: MutableLiveData<in StateResponse<T>>, result: T) = liveData.postSuccess(result)

fun <T> publishSuccess(liveData: MutableLiveData<in StateResponse<T>>, result: T) = liveData.postSuccess(result)

fun <T> MutableLiveData<in StateResponse<T>>.emitSuccess(result: T) = postSuccess(result)

/** Posts the result as a success (the caller holds a StateResponse stream, not a plain one). */
fun <T> MutableLiveData<in StateResponse<T>>.postValue(result: T) = postSuccess(result)

fun <T> MutableLiveData<in StateResponse<T>>.analytics(result: T) = postSuccess(result)

fun <T> MutableLiveData<in StateResponse<T>>.liveDataValue(result: T, background: Boolean = false) =
    publish(StateSuccess(result), background)

fun <T> MutableLiveData<in StateResponse<T>>.setSuccess(result: T, background: Boolean = false) =
    publish(StateSuccess(result), background)

fun <T> MutableLiveData<in StateResponse<T>>.setResponse(result: T) = setSuccess(result)

fun <T> MutableLiveData<in StateResponse<T>>.set(result: T) = setSuccess(result)

fun <T> MutableLiveData<in StateResponse<T>>.setValueSafely(result: T) = publishSafely(StateSuccess(result))

// ---- error

fun <T> MutableLiveData<in StateResponse<T>>.postError(throwable: Throwable, background: Boolean = true) =
    publish(StateError<T>(throwable), background)

fun <T> postError(liveData: MutableLiveData<in StateResponse<T>>, throwable: Throwable) = liveData.postError(throwable)

fun <T> MutableLiveData<in StateResponse<T>>.postTypedError(throwable: Throwable, background: Boolean = true) =
    postError(throwable, background)

fun postErrorAny(liveData: MutableLiveData<in StateResponse<Any>>, throwable: Throwable) = liveData.postError(throwable)

fun <T> MutableLiveData<in StateResponse<T>>.postErrorState(throwable: Throwable) = postError(throwable)

fun <T> MutableLiveData<in StateResponse<T>>.postStateError(throwable: Throwable) = postError(throwable)

fun <T> MutableLiveData<in StateResponse<T>>.postHttpError(throwable: Throwable) = postError(throwable)

fun <T> MutableLiveData<in StateResponse<T>>.postServerError(throwable: Throwable) = postError(throwable)

fun <T> MutableLiveData<in StateResponse<T>>.postTimeoutError(throwable: Throwable) = postError(throwable)

fun <T> MutableLiveData<in StateResponse<T>>.postLiveError(throwable: Throwable) = postError(throwable)

fun <T> postLiveDataError(liveData: MutableLiveData<in StateResponse<T>>, throwable: Throwable) =
    liveData.postError(throwable)

fun <T> publishFailure(liveData: MutableLiveData<in StateResponse<T>>, throwable: Throwable) = liveData.postError(throwable)

fun <T> MutableLiveData<in StateResponse<T>>.emitError(throwable: Throwable) = postError(throwable)

fun <T> MutableLiveData<in StateResponse<T>>.creatorStateA(throwable: Throwable) = postError(throwable)

/** A failure with a throwable is an error; without one, the request never reached the server. */
fun <T> MutableLiveData<in StateResponse<T>>.postFailure(throwable: Throwable? = null) =
    if (throwable == null) postNetworkError() else postError(throwable)

fun <T> MutableLiveData<in StateResponse<T>>.liveDataError(throwable: Throwable, background: Boolean = false) =
    publish(StateError<T>(throwable), background)

fun <T> MutableLiveData<in StateResponse<T>>.setError(throwable: Throwable, background: Boolean = false) =
    publish(StateError<T>(throwable), background)

fun <T> MutableLiveData<in StateResponse<T>>.setErrorState(throwable: Throwable) = setError(throwable)

fun <T> MutableLiveData<in StateResponse<T>>.setFailure(throwable: Throwable) = setError(throwable)

fun <T> MutableLiveData<in StateResponse<T>>.setBusinessError(throwable: Throwable) = setError(throwable)

fun <T> MutableLiveData<in StateResponse<T>>.setErrorSafely(throwable: Throwable) = publishSafely(StateError<T>(throwable))

// ---- no connection: a state without payload

fun <T> MutableLiveData<in StateResponse<T>>.postNetworkError() = publish(StateNetworkError<T>(), true)

fun <T> MutableLiveData<in StateResponse<T>>.postEmpty() = postNetworkError()

@JvmName("postEmptyTo")
fun <T> postEmpty(liveData: MutableLiveData<in StateResponse<T>>) = liveData.postEmpty()

fun <T> MutableLiveData<in StateResponse<T>>.setEmpty() = publish(StateNetworkError<T>(), false)

/** Ends a pending load after a connection failure: observers get the network-error state. */
fun <T> MutableLiveData<in StateResponse<T>>.clearLoading() = setEmpty()

// ---- retryable / cancelled: the user can try again

fun <T> MutableLiveData<in StateResponse<T>>.postRetryableError(throwable: Throwable, background: Boolean = true) =
    publish(StateCancelled<T>(throwable), background)

fun <T> MutableLiveData<in StateResponse<T>>.postTypedRetryableError(throwable: Throwable, background: Boolean = true) =
    postRetryableError(throwable, background)

fun <T> MutableLiveData<in StateResponse<T>>.setCancelled(throwable: Throwable, background: Boolean = false) =
    publish(StateCancelled<T>(throwable), background)

// ---- a StateResponse<*> stream (the result's type is not known to the stream)

@JvmName("postSuccessStar")
fun MutableLiveData<StateResponse<*>>.postSuccess(result: Any?, background: Boolean = true) =
    publish(StateSuccess(result), background)

@JvmName("setSuccessStar")
fun MutableLiveData<StateResponse<*>>.setSuccess(result: Any?, background: Boolean = false) =
    publish(StateSuccess(result), background)

@JvmName("postErrorStar")
fun MutableLiveData<StateResponse<*>>.postError(throwable: Throwable, background: Boolean = true) =
    publish(StateError<Any?>(throwable), background)

@JvmName("setErrorStar")
fun MutableLiveData<StateResponse<*>>.setError(throwable: Throwable, background: Boolean = false) =
    publish(StateError<Any?>(throwable), background)

@JvmName("postRetryableErrorStar")
fun MutableLiveData<StateResponse<*>>.postRetryableError(throwable: Throwable, background: Boolean = true) =
    publish(StateCancelled<Any?>(throwable), background)
