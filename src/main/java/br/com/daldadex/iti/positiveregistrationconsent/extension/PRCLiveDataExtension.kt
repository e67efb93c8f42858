/*
 * Short forms of LiveData.observe, bound to the receiving LifecycleOwner. Every one drops null
 * values, so callbacks see only non-null data, and they receive updates only while the owner is at
 * least STARTED.
 */
package br.com.daldadex.iti.positiveregistrationconsent.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import br.com.daldadex.iti.consent.support.result.ConsentFailure

/**
 * With a nullable T, a null value is skipped rather than passed to callback.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, callback: (T) -> Unit) =
    liveData.observe(this) { value -> value?.let(callback) }

fun <T : Any> LifecycleOwner.observeNotNull(liveData: LiveData<T>, callback: (T) -> Unit) =
    liveData.observe(this) { value -> value?.let(callback) }

fun <T : Any> LifecycleOwner.observeData(liveData: LiveData<T>, callback: (T) -> Unit) =
    liveData.observe(this) { value -> value?.let(callback) }

/**
 * A null Boolean is skipped, not treated as false.
 */
fun LifecycleOwner.observeLoading(liveData: LiveData<Boolean>, callback: (Boolean) -> Unit) =
    liveData.observe(this) { value -> value?.let(callback) }

fun LifecycleOwner.observeFailure(liveData: LiveData<ConsentFailure>, callback: (ConsentFailure) -> Unit) =
    liveData.observe(this) { value -> value?.let(callback) }
