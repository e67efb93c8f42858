/*
 * Holds the hub's LiveData states and fills them in load(). The show-balance flag is set at once.
 * The balance and the card list are fetched by two independent subscriptions kept in disposables,
 * and each sets loading and then posts success or error. toggleBalance flips the stored preference
 * and recomputes the same flag.
 */
package com.daldadex.iti.features.prepaid.presentation.hub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.account.usecase.GetBalanceUseCase
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.prepaid.domain.business.PrepaidCardBO
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidCardShownAdvantagesUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidIsBalanceVisibleUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidListCardsUseCase
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidToggleBalanceVisibleUseCase

/**
 * The prepaid card hub's data: the balance (shown only where the balance feature is on and the
 * user did not hide it), the customer's cards and whether the card's advantages were shown.
 */
class PrepaidHubViewModel(
    private val getBalanceUseCase: GetBalanceUseCase,
    private val listCardsUseCase: PrepaidListCardsUseCase,
    private val balanceVisible: Boolean,
    private val cardShownAdvantagesUseCase: PrepaidCardShownAdvantagesUseCase,
    private val isBalanceVisibleUseCase: PrepaidIsBalanceVisibleUseCase,
    private val toggleBalanceVisibleUseCase: PrepaidToggleBalanceVisibleUseCase
) : BaseViewModel() {

    private val balanceState = MutableLiveData<StateResponse<Double>>()
    private val cardsState = MutableLiveData<StateResponse<List<PrepaidCardBO>>>()
    /**
     * Both the constructor's balanceVisible and the stored preference must be true for this to be
     * true. If balanceVisible is false, the balance stays hidden whatever the user chose.
     */
    private val showBalance = MutableLiveData<Boolean>()

    fun getBalanceState(): LiveData<StateResponse<Double>> = balanceState
    fun getCardsState(): LiveData<StateResponse<List<PrepaidCardBO>>> = cardsState
    fun getShowBalance(): LiveData<Boolean> = showBalance

    fun load() {
        showBalance.value = balanceVisible && isBalanceVisibleUseCase.isVisible()
        disposables.add(
            getBalanceUseCase.execute()
                .doOnSubscribe { balanceState.value = StateLoading() }
                .subscribe({ balanceState.postSuccess(it) }, { balanceState.postError(it) })
        )
        // The card request does not wait for the balance. Either one can fail alone, and its error
        // goes only to its own state.
        disposables.add(
            listCardsUseCase.execute()
                .doOnSubscribe { cardsState.value = StateLoading() }
                .subscribe({ cardsState.postSuccess(it) }, { cardsState.postError(it) })
        )
    }

    fun toggleBalance() {
        toggleBalanceVisibleUseCase.toggle()
        // Re-reading the stored value after the toggle keeps the flag in line with what was saved,
        // still gated by balanceVisible.
        showBalance.value = balanceVisible && isBalanceVisibleUseCase.isVisible()
    }

    /**
     * True until the use case reports the advantages as shown.
     */
    fun shouldShowAdvantages(): Boolean = !cardShownAdvantagesUseCase.isShown()
}
