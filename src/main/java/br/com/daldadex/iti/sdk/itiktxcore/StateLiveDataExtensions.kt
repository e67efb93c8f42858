package br.com.daldadex.iti.sdk.itiktxcore

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.WeakHashMap

// Screen states (StateResponse) sent through LiveData. The post* forms may be called from any
// thread (postValue); the set* forms set the value on the main thread.

fun <T> LiveData<T>.observeNonNull(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) =
    nonNullObserve(lifecycleOwner, observer)
@JvmName("observeNonNullOf")
fun <T> observeNonNull(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) =
    liveData.nonNullObserve(lifecycleOwner, observer)
fun <T> LiveData<StateResponse<T>>.observeStateResponse(lifecycleOwner: LifecycleOwner, observer: (StateResponse<T>) -> Unit) =
    nonNullObserve(lifecycleOwner, observer)

/** A loading state is shown at least this long when asked for, so it does not flash. */
const val MINIMUM_LOADING_PERIOD = 1000L

private val loadingStartedAt = WeakHashMap<LiveData<*>, Long>()
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun <T> postLoadingData(liveData: MutableLiveData<StateResponse<T>>, useMinimumLoadingPeriod: Boolean = true) {
    synchronized(loadingStartedAt) {
        if (useMinimumLoadingPeriod) loadingStartedAt[liveData] = SystemClock.elapsedRealtime()
        else loadingStartedAt.remove(liveData)
    }
    liveData.postValue(StateLoading())
}

fun <T> MutableLiveData<StateResponse<T>>.postSuccessData(data: T) = postValue(StateSuccess(data))
/**
 * With [afterMinimumLoadingPeriod], a loading posted with the minimum period is kept on screen
 * for the rest of that period before the success replaces it.
 */
@JvmName("postSuccessDataOf")
fun <T> postSuccessData(liveData: MutableLiveData<StateResponse<T>>, data: T, afterMinimumLoadingPeriod: Boolean = false) {
    val startedAt = synchronized(loadingStartedAt) { loadingStartedAt.remove(liveData) }
    val remaining = if (afterMinimumLoadingPeriod && startedAt != null) {
        MINIMUM_LOADING_PERIOD - (SystemClock.elapsedRealtime() - startedAt)
    } else 0L
    if (remaining > 0) mainHandler.postDelayed({ liveData.value = StateSuccess(data) }, remaining)
    else liveData.postSuccessData(data)
}

fun <T> MutableLiveData<StateResponse<T>>.postErrorData(error: Throwable) = postValue(StateError(error))
@JvmName("postErrorDataOf")
fun <T> postErrorData(liveData: MutableLiveData<StateResponse<T>>, error: Throwable) = liveData.postErrorData(error)
/** The network error state keeps no throwable (see StateNetworkError). */
fun <T> postNetworkErrorData(liveData: MutableLiveData<StateResponse<T>>, error: Throwable) =
    liveData.postValue(StateNetworkError())

/** [preventCopy] leaves the value alone when it is already a success with equal data. */
fun <T> MutableLiveData<StateResponse<T>>.setSuccessData(data: T, preventCopy: Boolean = false) {
    if (preventCopy && (value as? StateSuccess<T>)?.data == data) return
    value = StateSuccess(data)
}
/** [preventCopy] leaves the value alone when it is already an error with the same throwable. */
fun <T> MutableLiveData<StateResponse<T>>.setErrorData(error: Throwable, preventCopy: Boolean = false) {
    if (preventCopy && (value as? StateError<T>)?.error === error) return
    value = StateError(error)
}
@JvmName("setErrorDataOf")
fun <T> setErrorData(liveData: MutableLiveData<StateResponse<T>>, error: Throwable) = liveData.setErrorData(error)
/** [preventCopy] leaves the value alone when the screen already shows a cancellation. */
fun <T> MutableLiveData<StateResponse<T>>.setCancelledData(error: Throwable, preventCopy: Boolean = false) {
    if (preventCopy && value is StateCancelled<*>) return
    value = StateCancelled(error)
}
