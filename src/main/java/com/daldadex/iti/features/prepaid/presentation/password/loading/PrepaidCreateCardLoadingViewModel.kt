/*
 * Runs one of two server effects, reissue or new card, then fetches the card list. The outcome
 * goes out through one LiveData of loading, success or error states, which the loading screen
 * observes.
 */
package com.daldadex.iti.features.prepaid.presentation.password.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.prepaid.domain.business.PrepaidCardBO
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidEffectCreateCardUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidEffectRequestReissueUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidListCardsUseCase

/**
 * Confirms the card creation (or the reissue) the password screens simulated, then loads the
 * customer's cards for the success screen.
 */
class PrepaidCreateCardLoadingViewModel(
    private val effectCreateCardUseCase: PrepaidEffectCreateCardUseCase,
    private val listCardsUseCase: PrepaidListCardsUseCase,
    private val effectRequestReissueUseCase: PrepaidEffectRequestReissueUseCase
) : BaseViewModel() {

    /**
     * Exposed only as read-only LiveData, so the screen cannot push states.
     */
    private val cardsState = MutableLiveData<StateResponse<List<PrepaidCardBO>>>()
    fun getCardsState(): LiveData<StateResponse<List<PrepaidCardBO>>> = cardsState

    fun createCard(isReissue: Boolean) {
        // Both branches are mapped to Unit so they share one type. For example, isReissue = true
        // runs the reissue effect and discards its result.
        val effect = if (isReissue) {
            effectRequestReissueUseCase.execute().map { Unit }
        } else {
            effectCreateCardUseCase.execute().map { Unit }
        }
        // flatMap asks for the cards only after the effect succeeds, so an effect failure skips
        // the list and ends as an error state. Loading is set when the chain is subscribed, before
        // either call answers.
        disposables.add(
            effect.flatMap { listCardsUseCase.execute() }
                .doOnSubscribe { cardsState.value = StateLoading() }
                .subscribe({ cardsState.postSuccess(it) }, { cardsState.postError(it) })
        )
    }
}
