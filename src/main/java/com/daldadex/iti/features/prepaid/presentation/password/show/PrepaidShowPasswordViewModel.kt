/*
 * Loads a card password through the use case and publishes its progress to the activity as
 * StateResponse values in LiveData. A load sets a loading state on subscribe. A result is then
 * mapped to a success that holds the view object, and a failure is classed as either a
 * cancellation or an error.
 */
package com.daldadex.iti.features.prepaid.presentation.password.show

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.daldadex.iti.core.setCancelled
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isCancellation
import com.daldadex.iti.features.prepaid.domain.business.PrepaidCardPasswordBO
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidGetCardPasswordUseCase
import com.daldadex.iti.features.prepaid.model.domain.PrepaidCardPasswordVO
import com.daldadex.iti.features.prepaid.model.mapper.PrepaidCardPasswordMapper

class PrepaidShowPasswordViewModel(
    private val getCardPasswordUseCase: PrepaidGetCardPasswordUseCase
) : BaseViewModel() {

    private val state = MutableLiveData<StateResponse<PrepaidCardPasswordVO>>()
    fun getState(): LiveData<StateResponse<PrepaidCardPasswordVO>> = state

    /**
     * Each call starts a new subscription, tracked in disposables. The loading state is set as
     * soon as it subscribes, before the use case emits anything.
     */
    fun loadCardPassword(cardId: Long) {
        getCardPasswordUseCase.execute(cardId)
            .doOnSubscribe { markLoading() }
            .subscribe(::onPasswordReceived, ::onPasswordFailed)
            .let { disposables.add(it) }
    }

    private fun markLoading() {
        state.value = StateLoading()
    }

    private fun onPasswordReceived(password: PrepaidCardPasswordBO) {
        postPassword(password)
    }

    private fun onPasswordFailed(error: Throwable) {
        postError(error)
    }

    private fun postPassword(password: PrepaidCardPasswordBO) {
        state.setSuccess(
            PrepaidCardPasswordMapper.toVO(password), true
        )
    }

    /**
     * Failures recognised by isCancellation become a cancelled state, which the activity answers
     * by finishing; all others become an error state.
     */
    private fun postError(error: Throwable) {
        if (error.isCancellation())
            state.setCancelled(error, true)
        else
            state.setError(error, true)
    }

}
