/*
 * Runs the card unlock request and publishes its progress in one LiveData of StateResponse<Any>,
 * which the unlock screen observes. When the subscription starts the state is set to StateLoading
 * directly. Success then goes through setSuccess, a cancellation error becomes StateCancelled, and
 * any other error goes through setError.
 */
package com.daldadex.iti.features.prepaid.presentation.unlockcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isCancellation
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateUnlockCardUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidUnlockCardUseCase

class PrepaidUnlockCardViewModel(private val unlockCardUseCase: PrepaidUnlockCardUseCase) : BaseViewModel() {

    private val unlockCardLiveData = MutableLiveData<StateResponse<Any>>()

    fun getUnlockCardLiveData(): LiveData<StateResponse<Any>> = unlockCardLiveData

    fun unlockCard(cardId: Long) {
        // Kept in the base class's composite disposable with the view model's other subscriptions.
        compositeDisposable.add(
            unlockCardUseCase
                .unlockCard(PrepaidSimulateUnlockCardUseCase.Params(cardId))
                .doOnSubscribe {
                    // Set through value rather than postValue, so this must run on the main
                    // thread. doOnSubscribe runs on the thread that subscribes.
                    unlockCardLiveData.value = StateLoading()
                }.subscribe(
                    {
                        unlockCardLiveData.setSuccess(it, false)
                    }, {
                        when {
                            // Cancellation is kept apart from other errors so that observers can
                            // tell the two cases apart.
                            it.isCancellation() -> unlockCardLiveData.value = StateCancelled(it)
                            else -> unlockCardLiveData.setError(it, true)
                        }
                    }
                )
        )
    }
}
