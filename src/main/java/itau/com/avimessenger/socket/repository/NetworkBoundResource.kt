/*
 * Mirrors the non-null values of the LiveData a subclass returns from loadFromDb into a mediator,
 * dropping values equal to the current one.
 */
package itau.com.avimessenger.socket.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

abstract class NetworkBoundResource<ResultType, RequestType> {
    private val result = MediatorLiveData<ResultType>()

    init {
        this.loadFromDb()?.let { dbSource ->
            // After the first emission, re-attach the source so that later values update the result
            result.addSource(dbSource) { _ ->
                result.removeSource(dbSource)
                result.addSource(dbSource) { newData ->
                    if (newData != null) {
                        setValue(newData)
                    }
                }
            }
        }
    }

    private fun setValue(newValue: ResultType?) {
        // This compares with equals, so a new but equal object reaches no observer.
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    fun asLiveData(): LiveData<ResultType> = result

    /**
     * Returning null attaches no source, so the result never emits.
     */
    protected abstract fun loadFromDb(): LiveData<ResultType>?

}
