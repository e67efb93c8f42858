/*
 * Drives the loading screen through two LiveData streams: view states for progress, success and
 * errors, built by LoadingViewStateMapper or chosen directly, and actions such as Retry. Every
 * setter assigns value, so calls must come from the main thread.
 */
package com.daldadex.iti.features.wayout.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNetworkError

class LoadingViewModel(
    private val onboardLoadingViewStateMapper: LoadingViewStateMapper
) : BaseViewModel() {

    private val _viewState = MutableLiveData<LoadingViewState>()

    val viewState: LiveData<LoadingViewState>
        get() = _viewState

    private val _action = MutableLiveData<LoadingAction>()

    val action: LiveData<LoadingAction>
        get() = _action

    fun showLoadingState(tipsList: ArrayList<String>) {
        _viewState.value = onboardLoadingViewStateMapper.buildLoadState(tipsList)
    }

    fun retry() {
        _action.value = LoadingAction.Retry
    }

    fun onSuccessAnimationEnd() {
        _viewState.value = LoadingViewState.SuccessAnimationEnd
    }

    fun showSuccess() {
        _viewState.value = onboardLoadingViewStateMapper.buildSuccessState()
    }

    /**
     * Failures that isNetworkError reports as network errors map to NetworkError; any other
     * throwable becomes SystemFailure.
     */
    fun showError(cause: Throwable) {
        _viewState.value =
            if (cause.isNetworkError()) LoadingViewState.NetworkError else LoadingViewState.SystemFailure
    }

}
