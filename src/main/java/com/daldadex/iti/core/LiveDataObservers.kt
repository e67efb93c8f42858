/*
 * Attaches a Kotlin lambda to a LiveData as an Observer bound to a LifecycleOwner, so observation
 * ends when that owner is destroyed. Most names lead to observeChanges, which passes every value
 * on as it is. observeNonNull drops nulls, and combineLiveData merges two sources into one
 * MediatorLiveData of pairs.
 */
package com.daldadex.iti.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/*
 * Observing a LiveData with a plain Kotlin function, bound to a lifecycle owner. The *NonNull,
 * *NotNull and *Safe forms skip null values; the others hand every value through.
 */

fun <T> LiveData<T>.observeChanges(owner: LifecycleOwner, block: (T) -> Unit) = observe(owner, Observer { block(it) })

fun <T> LiveData<T>.observeData(owner: LifecycleOwner, block: (T) -> Unit) = observeChanges(owner, block)

fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, block: (T) -> Unit) = observeChanges(owner, block)

fun <T> LiveData<T>.observeState(owner: LifecycleOwner, block: (T) -> Unit) = observeChanges(owner, block)

/**
 * Takes a ready Observer instead of a lambda, so the caller keeps the instance and can remove it
 * later.
 */
fun <T> LiveData<T>.observeState(owner: LifecycleOwner, observer: Observer<T>) = observe(owner, observer)

fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, block: (T) -> Unit) = observeChanges(owner, block)

fun <T> LiveData<T>.observeWithLifecycle(owner: LifecycleOwner, block: (T) -> Unit) = observeChanges(owner, block)

fun <T> LiveData<T>.observeResponse(owner: LifecycleOwner, block: (T) -> Unit) = observeChanges(owner, block)

fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, block: (T) -> Unit) = observeChanges(owner, block)

fun <T> LiveData<T>.observeLive(owner: LifecycleOwner, block: (T) -> Unit) = observeChanges(owner, block)

fun <T> LiveData<T>.subscribe(owner: LifecycleOwner, block: (T) -> Unit) = observeChanges(owner, block)

fun <T> LiveData<T>.onChange(owner: LifecycleOwner, block: (T) -> Unit) = observeChanges(owner, block)

fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) = liveData.observeChanges(owner, block)

/**
 * The JvmName keeps this top-level form from clashing on the JVM with the observeLiveData
 * extension, whose receiver compiles to the same first parameter.
 */
@JvmName("observeLiveDataOf")
fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) = liveData.observeChanges(owner, block)

/**
 * The JvmName avoids the same JVM signature clash with the observeState extension that takes a
 * lambda.
 */
@JvmName("observeStateOf")
fun <T> observeState(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) = liveData.observeChanges(owner, block)

fun <T> state(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) = liveData.observeChanges(owner, block)

/**
 * Null values are dropped before the block runs, so the block gets a non-null T. Setting the
 * LiveData to null calls nothing.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T & Any) -> Unit) =
    observe(owner, Observer { value -> if (value != null) block(value) })

fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, block: (T & Any) -> Unit) = observeNonNull(owner, block)

fun <T> LiveData<T>.observeSafe(owner: LifecycleOwner, block: (T & Any) -> Unit) = observeNonNull(owner, block)

/**
 * The latest value of each source as a pair; it emits on every change of either, with null for a
 * source that has not emitted yet.
 */
fun <A, B> combineLiveData(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> =
    MediatorLiveData<Pair<A?, B?>>().apply {
        // A change of first is paired with second's current value, which is null until second has
        // one. For example, first emitting 1 before second emits gives (1, null).
        addSource(first) { value = Pair(it, second.value) }
        // The sources are observed only while the mediator has an active observer, so no pair is
        // built before then.
        addSource(second) { value = Pair(first.value, it) }
    }
