package com.daldadex.iti.core.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Base of the view models: the Rx subscriptions added to [compositeDisposable] (also reachable as
 * [disposables]) are disposed and the coroutines launched in this scope are cancelled when the view
 * model is cleared. Subclasses may run their coroutines elsewhere by overriding [coroutineContext].
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    val compositeDisposable = CompositeDisposable()

    val disposables: CompositeDisposable
        get() = compositeDisposable

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
