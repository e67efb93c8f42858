/*
 * Picks which advantages content to show and checks a minimum balance, exposing each result
 * through read-only LiveData. updateAdvantages runs one of three use cases synchronously, chosen
 * by the card flags, and posts the returned model. loadMinBalance runs the balance use case in a
 * coroutine on the injected dispatcher and wraps the outcome in a ViewState. The two flows share
 * no state and can be called in any order.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.advantages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.debitcardmigration.domain.model.AdvantagesModel
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetAdvantagesWithActiveCardUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetAdvantagesWithBlockedCardUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetAdvantagesWithoutActiveCardUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.HasMinBalanceUseCase
import br.com.daldadex.iti.debitcardmigration.presentation.base.viewstate.ViewState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class MigrationAdvantagesViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val getAdvantagesWithActiveCardUseCase: GetAdvantagesWithActiveCardUseCase,
    private val getAdvantagesWithoutActiveCardUseCase: GetAdvantagesWithoutActiveCardUseCase,
    private val getAdvantagesWithBlockedCardUseCase: GetAdvantagesWithBlockedCardUseCase,
    val hasMinBalanceUseCase: HasMinBalanceUseCase
) : ViewModel() {

    /**
     * Stays empty until updateAdvantages is first called, and afterwards holds the last model
     * posted.
     */
    private val _advantagesLiveData = MutableLiveData<AdvantagesModel>()
    val advantagesLiveData: LiveData<AdvantagesModel>
        get() = _advantagesLiveData

    private val _minBalanceLiveData = MutableLiveData<ViewState<Boolean>>()
    val minBalanceLiveData: LiveData<ViewState<Boolean>>
        get() = _minBalanceLiveData

    /**
     * isBlocked is checked first, and when it is true hasActiveCard is ignored. For example,
     * hasActiveCard=false, isBlocked=true, hasBlockedCard=false still gives the active-card model.
     * postValue allows calls from any thread, but observers receive the value later, on the main
     * thread.
     */
    fun updateAdvantages(hasActiveCard: Boolean, isBlocked: Boolean, hasBlockedCard: Boolean) {
        _advantagesLiveData.postValue(
            if (isBlocked) {
                selectAdvantagesByBlockedCard(hasBlockedCard)
            } else {
                selectAdvantagesByActiveCard(hasActiveCard)
            }
        )
    }

    private fun selectAdvantagesByActiveCard(hasActiveCard: Boolean): AdvantagesModel {
        return if (hasActiveCard) {
            getAdvantagesWithActiveCardUseCase.execute()
        } else {
            getAdvantagesWithoutActiveCardUseCase.execute()
        }
    }

    /**
     * A blocked state without a blocked card falls back to the active-card advantages, not to the
     * without-active-card ones.
     */
    private fun selectAdvantagesByBlockedCard(hasBlockedCard: Boolean): AdvantagesModel {
        return if (hasBlockedCard) {
            getAdvantagesWithBlockedCardUseCase.execute()
        } else {
            getAdvantagesWithActiveCardUseCase.execute()
        }
    }

    /**
     * Each call launches a new coroutine, so overlapping calls each post a result, and the value
     * posted last is the one left in the LiveData.
     */
    fun loadMinBalance() {
        viewModelScope.launch(context = dispatcher) {
            // Exceptions from the use case are caught and posted as ViewState.OnError instead of
            // being thrown. postValue is used because the coroutine runs on the injected
            // dispatcher, which need not be the main thread.
            viewModelScope.runCatching { hasMinBalanceUseCase.execute(true) }
                .onSuccess { hasMinBalance -> _minBalanceLiveData.postValue(ViewState.OnSuccess(hasMinBalance)) }
                .onFailure { throwable -> _minBalanceLiveData.postValue(ViewState.OnError(throwable)) }
        }
    }
}
