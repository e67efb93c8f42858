package com.meltatec.client.android.sdk.backend

/**
 * Dispatches data of type T, once every dispatchRate milliseconds.
 */
class DataDispatcher<T> {

    @Volatile
    private var dispatchRate = 0L

    fun setDispatchRate(rate: Long) {
        dispatchRate = rate
    }
}
