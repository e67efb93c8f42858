/*
 * Wraps func in an Observer held by an already-initialized Lazy, created immediately.
 */
package com.daldadex.iti.features.openbankinguserconsent.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

fun <T : Any> LifecycleOwner.createLazyObserver(func: (T) -> Unit): Lazy<Observer<T>> =
    lazyOf(Observer<T>(func))
