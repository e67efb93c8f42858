package com.daldadex.ids.components.base.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal object CoroutinesUtil {
    /** Returns a function that cancels any pending call and runs [destinationFunction] after [time] ms. */
    fun debounce(
        time: Long,
        coroutineScope: CoroutineScope,
        destinationFunction: () -> Unit
    ): () -> Unit {
        // Shared by every call of the returned function, so each call replaces the previous call's
        // job.
        var job: Job? = null
        return {
            // Cancelling the pending job means only the last call in a burst runs: with time 300,
            // calls at 0 and 100 ms give one run at 400 ms.
            job?.cancel()
            job = coroutineScope.launch {
                delay(time)
                // Never runs if the scope is cancelled before the delay ends.
                destinationFunction()
            }
        }
    }
}
