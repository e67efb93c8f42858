package br.com.daldadex.iti.reinsertion.util.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes the live data for as long as the owner lives, skipping null values.
 */
fun <T> LiveData<T>.observeData(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { value -> value?.let(observer) }
}
