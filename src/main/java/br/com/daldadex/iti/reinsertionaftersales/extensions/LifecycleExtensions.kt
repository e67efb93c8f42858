package br.com.daldadex.iti.reinsertionaftersales.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes this LiveData and hands on each value that is not null.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { value -> value?.let(observer) }
}

/**
 * Observes this LiveData with a Kotlin function.
 */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, androidx.lifecycle.Observer<T> { value -> observer(value) })
}
