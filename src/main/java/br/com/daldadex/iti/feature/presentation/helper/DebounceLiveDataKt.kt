/*
 * Extension that wraps any LiveData in DebounceLiveData using the IO dispatcher.
 */
@file:JvmName("DebounceLiveDataKt")

package br.com.daldadex.iti.feature.presentation.helper

import androidx.lifecycle.LiveData

fun <T> LiveData<T>.debounce(ms: Long): LiveData<T> {
    return DebounceLiveData(this, ms)
}
