package br.com.daldadex.iti.cardonfile.helpers.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/** Collects a flow calling onStart first, then onSuccess for each value, or onError when it fails. */
class FlowDslBuilder<T> {

    private var start: () -> Unit = {}
    private var error: (Throwable) -> Unit = {}
    private var success: (T) -> Unit = {}

    fun onStart(block: () -> Unit) {
        start = block
    }

    fun onError(block: (Throwable) -> Unit) {
        error = block
    }

    fun onSuccess(block: (T) -> Unit) {
        success = block
    }

    suspend fun collect(flow: Flow<T>) {
        flow.onStart { start() }
            .catch { error(it) }
            .collect { success(it) }
    }
}
