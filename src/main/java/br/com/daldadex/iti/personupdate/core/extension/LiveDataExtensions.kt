/*
 * Thin LifecycleOwner wrappers over LiveData.observe. Every variant ends in either observe, which
 * drops null values, or observeEvent, which passes on only what getContentIfNotHandled returns.
 * The named variants only give call sites readable names.
 */
package br.com.daldadex.iti.personupdate.core.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.sdk.itiktxcore.util.Event

// The screens' observers: plain values are handed on as they come; events once.

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) =
    liveData.observe(this) { it?.let(block) }

fun LifecycleOwner.observeLoading(liveData: LiveData<Boolean>, block: (Boolean) -> Unit) = observe(liveData, block)

fun LifecycleOwner.observeBoolean(liveData: LiveData<Boolean>, block: (Boolean) -> Unit) = observe(liveData, block)

fun LifecycleOwner.observeUpdating(liveData: LiveData<Boolean>, block: (Boolean) -> Unit) = observe(liveData, block)

fun LifecycleOwner.observePhoneEnabled(liveData: LiveData<Boolean>, block: (Boolean) -> Unit) = observe(liveData, block)

fun <T> LifecycleOwner.observeData(liveData: LiveData<T>, block: (T) -> Unit) = observe(liveData, block)

fun <T> LifecycleOwner.observeValue(liveData: LiveData<T>, block: (T) -> Unit) = observe(liveData, block)

fun LifecycleOwner.observeFailure(liveData: LiveData<Failure>, block: (Failure) -> Unit) = observe(liveData, block)

/**
 * Both observeFailure overloads erase to the same JVM signature (LiveData, Function1), so one
 * needs its own JVM name to compile.
 */
@JvmName("observeFailureEvent")
fun LifecycleOwner.observeFailure(liveData: LiveData<Event<Failure>>, block: (Failure) -> Unit) =
    observeEvent(liveData, block)

fun <T> LifecycleOwner.observeEvent(liveData: LiveData<Event<T>>, block: (T) -> Unit) =
    liveData.observe(this) { it?.getContentIfNotHandled()?.let(block) }

/**
 * This clashes the same way with the generic observeEvent, so the Boolean version is renamed for
 * the JVM. Kotlin callers still pick it by its LiveData<Boolean> argument.
 */
@JvmName("observeFlag")
fun LifecycleOwner.observeEvent(liveData: LiveData<Boolean>, block: (Boolean) -> Unit) = observe(liveData, block)

fun <T> LifecycleOwner.observeNavigation(liveData: LiveData<Event<T>>, block: (T) -> Unit) = observeEvent(liveData, block)

fun <T> LifecycleOwner.observeSuccess(liveData: LiveData<Event<T>>, block: (T) -> Unit) = observeEvent(liveData, block)
