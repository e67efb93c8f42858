/*
 * Observes LiveData from a LifecycleOwner and calls back only with non-null values, with typed
 * shortcuts for flags, consent changes and failures.
 */
package br.com.daldadex.iti.geolocationconsent.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import br.com.daldadex.iti.consent.support.result.ConsentFailure

/**
 * LiveData can still hold null despite T : Any, so each value is checked first and a null one is
 * dropped without calling back.
 */
fun <T : Any> LifecycleOwner.observeValue(liveData: LiveData<T>, callback: (T) -> Unit) =
    liveData.observe(this) { value -> value?.let(callback) }

/**
 * The three shortcuts only fix the type; their behaviour is observeValue's.
 */
fun LifecycleOwner.observeFlag(liveData: LiveData<Boolean>, callback: (Boolean) -> Unit) =
    observeValue(liveData, callback)

fun LifecycleOwner.observeConsentChange(liveData: LiveData<Boolean>, callback: (Boolean) -> Unit) =
    observeValue(liveData, callback)

fun LifecycleOwner.observeFailure(liveData: LiveData<ConsentFailure>, callback: (ConsentFailure) -> Unit) =
    observeValue(liveData, callback)
