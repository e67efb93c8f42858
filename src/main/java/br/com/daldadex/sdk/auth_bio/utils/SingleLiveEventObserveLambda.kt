/*
 * Wraps an Observer so a SingleLiveEvent value is passed on only while the event's pending flag is
 * set, and clears that flag atomically.
 */
package br.com.daldadex.sdk.auth_bio.utils

import androidx.lifecycle.Observer

internal class SingleLiveEventObserveLambda<T>(
    private val event: SingleLiveEvent<T>,
    private val observer: Observer<in T>
) : (T) -> Unit {

    override fun invoke(t: T) {
        // Only one caller can win each set flag, so if several observers share one event, just the
        // first to arrive gets the value.
        if (event.pending.compareAndSet(/* expectedValue = */ true, /* newValue = */ false)) {
            observer.onChanged(t)
        }
    }
}
