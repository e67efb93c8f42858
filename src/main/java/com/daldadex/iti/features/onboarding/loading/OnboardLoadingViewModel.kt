/*
 * Drives the onboarding loading screen by publishing view states and one-time actions through
 * LiveData. onViewReady starts a coroutine that emits a timed sequence from the mapper: first the
 * Load state, then the second argument after 20 seconds, then the third after another 10.
 * cancelJob stops that sequence. showSuccess and onSuccessAnimationEnd push the closing states,
 * and onRetry posts a Retry action for the view to handle.
 */
package com.daldadex.iti.features.onboarding.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daldadex.iti.core.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class OnboardLoadingViewModel(private val onboardLoadingViewStateMapper: OnboardLoadingViewStateMapper): BaseViewModel() {

    /**
     * Holds only the most recently launched sequence, so cancelJob stops that one.
     */
    private var job: Job? = null

    private val viewState = MutableLiveData<OnboardLoadingViewState>()
    val viewStateLiveData: LiveData<OnboardLoadingViewState> get() = viewState

    private val action = MutableLiveData<OnboardLoadingAction>()
    val actionLiveData: LiveData<OnboardLoadingAction> get() = action

    fun onViewReady(mockedTips: ArrayList<String>?, isWayout: Boolean) {
        // A null tips list throws IllegalArgumentException here, before any coroutine starts.
        requireNotNull(mockedTips) { "Failed: tips list cannot be null" }
        job = viewModelScope.launch {
            val stateFlow = flow {
                emit(onboardLoadingViewStateMapper.mapLoad(mockedTips, isWayout))
                delay(20000)
                emit(onboardLoadingViewStateMapper.mapSecondArgument())
                delay(10000)
                emit(onboardLoadingViewStateMapper.mapThirdArgument())
            }.cancellable()
            stateFlow.collect {
                viewState.value = it
            }
        }
    }

    fun cancelJob(){
        job?.cancel()
    }

    fun onRetry(){
        action.value = OnboardLoadingAction.Retry
    }

    fun onSuccessAnimationEnd() {
        viewState.value = OnboardLoadingViewState.SuccessAnimationEnd
    }

    fun showSuccess() {
        viewState.value = onboardLoadingViewStateMapper.mapSuccess()
    }

    companion object
}
