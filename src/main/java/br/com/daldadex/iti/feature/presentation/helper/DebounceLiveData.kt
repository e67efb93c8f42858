/*
 * Re-emits values from a source LiveData only after they have stayed unchanged for debounceMs. The
 * source is observed only while this LiveData is active. Each source value starts a delayed
 * coroutine on the given dispatcher. Any still-pending coroutine is cancelled first. postValue is
 * used because that coroutine runs off the main thread by default.
 */
package br.com.daldadex.iti.feature.presentation.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DebounceLiveData<T>(
    private val source: LiveData<T>,
    private val debounceMs: Long,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : LiveData<T>(), CoroutineScope {

    private var job: Job? = null
    private val supervisorJob = SupervisorJob()
    private val observer = Observer<T> { onSourceChanged(it) }

    override val coroutineContext: CoroutineContext
        get() = dispatcher + supervisorJob

    // Restarts the wait on every new source value; only the last one within the window is posted.
    private fun onSourceChanged(o: T) {
        job?.cancel()
        job = launch {
            delay(debounceMs)
            postValue(o)
        }
    }

    public override fun onActive() = source.observeForever(observer)

    /**
     * Cancelling here drops a value still waiting out its delay, so it is never posted after
     * observers leave.
     */
    public override fun onInactive() {
        job?.cancel()
        source.removeObserver(observer)
    }
}
