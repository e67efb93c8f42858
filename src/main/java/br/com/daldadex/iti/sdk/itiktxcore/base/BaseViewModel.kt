package br.com.daldadex.iti.sdk.itiktxcore.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/** View models whose Rx subscriptions end with them. */
abstract class BaseViewModel : ViewModel() {
    protected val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
