/*
 * Registers onChanged as an observer tied to the owner's lifecycle.
 */
package br.com.daldadex.it.model.status

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Unit) {
    liveData.observe(owner) { onChanged(it) }
}
