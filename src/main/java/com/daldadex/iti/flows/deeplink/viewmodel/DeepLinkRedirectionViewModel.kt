/*
 * Runs the deeplink lookup in the view model's scope and publishes the result on one of two
 * LiveData: an intent to start, or a failure to show.
 */
package com.daldadex.iti.flows.deeplink.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.flows.deeplink.domain.failure.DeepLinkFailure
import com.daldadex.iti.flows.deeplink.domain.usecase.GetDeeplinkIntentUseCase
import kotlinx.coroutines.launch

/** Turns a deeplink into the intent of the screen to open, or the failure when no screen handles it. */
class DeepLinkRedirectionViewModel(private val getDeeplinkIntentUseCase: GetDeeplinkIntentUseCase) : ViewModel() {

    private val _redirection = MutableLiveData<Intent>()
    val redirection: LiveData<Intent> = _redirection

    private val _failure = MutableLiveData<DeepLinkFailure>()
    val failure: LiveData<DeepLinkFailure> = _failure

    fun redirect(deeplink: String) {
        viewModelScope.launch {
            // Left carries the failure and Right the intent, so each call changes only one of the
            // two LiveData. The launch is cancelled with the view model.
            when (val result = getDeeplinkIntentUseCase(deeplink)) {
                is Either.Left -> _failure.value = result.a
                is Either.Right -> _redirection.value = result.b
            }
        }
    }
}
