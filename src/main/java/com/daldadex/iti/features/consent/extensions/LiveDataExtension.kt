package com.daldadex.iti.features.consent.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Hands each value of [liveData] to [onValue] while [owner] is started. */
fun <T> observeValues(owner: LifecycleOwner, liveData: LiveData<T>, onValue: (T) -> Unit) =
    liveData.observe(owner) { onValue(it) }
