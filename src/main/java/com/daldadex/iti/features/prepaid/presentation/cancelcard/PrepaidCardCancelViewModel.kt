/*
 * Cancels a prepaid card by running the delete use case for one card id and reporting its progress
 * through one LiveData. Loading is posted when the subscription starts. Success, cancellation or
 * error then replaces it. Observers read this only through getState.
 */
package com.daldadex.iti.features.prepaid.presentation.cancelcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isCancelled
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidDeleteCardUseCase

class PrepaidCardCancelViewModel(
    private val deleteCardUseCase: PrepaidDeleteCardUseCase
) : BaseViewModel() {

    private val state = MutableLiveData<StateResponse<*>>()
    fun getState(): LiveData<StateResponse<*>> = state

    fun cancelCard(cardId: Long) {
        // Each call starts its own subscription, so repeated calls can interleave their states.
        val disposable = deleteCardUseCase.execute(cardId)
            .doOnSubscribe { state.postValue(StateLoading<Any>()) }
            .subscribe({ response ->
                state.setSuccess(response, true)
            }, { error ->
                if (error.isCancelled) {
                    // Cancelled errors get their own state instead of going through setError.
                    state.value = StateCancelled<Any>(error)
                } else {
                    state.setError(error, true)
                }
            })
        // The subscription is kept in the base class's disposables rather than left unreferenced.
        disposables.add(disposable)
    }
}
