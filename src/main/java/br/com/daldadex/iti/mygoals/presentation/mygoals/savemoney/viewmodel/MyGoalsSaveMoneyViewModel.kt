/*
 * Drives a save-money screen with two independent requests, a goal cash-in and a balance lookup.
 * Each result is published through its own StateFlow, which starts empty and moves to loading and
 * then to success or error as the use case flow emits or throws. The requestId is created once in
 * init and sent with each cash-in this instance makes. Retry handling is delegated to
 * RetryDelegateImpl.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.savemoney.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mygoals.data.source.remote.toFailure
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsBalanceUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsGoalCashInUseCase
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsBalanceVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegateImpl
import br.com.daldadex.iti.mygoals.utils.MyGoalsState
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MyGoalsSaveMoneyViewModel(
    private val cashInUserCase: MyGoalsGoalCashInUseCase,
    private val goalsBalanceUseCase: MyGoalsBalanceUseCase,
) : ViewModel(), RetryDelegate by RetryDelegateImpl() {

    private var goalLiveData: MutableLiveData<MyGoalsGoalV0>? = MutableLiveData()
    /**
     * Both flows begin as StateEmptyData, so collectors get a value before any request runs.
     */
    private val balanceFlow = MutableStateFlow<MyGoalsState<MyGoalsBalanceVO>>(StateEmptyData())
    private val goalFlow = MutableStateFlow<MyGoalsState<MyGoalsGoalV0>>(StateEmptyData())

    val balanceState: StateFlow<MyGoalsState<MyGoalsBalanceVO>>
        get() = balanceFlow

    val goalState: StateFlow<MyGoalsState<MyGoalsGoalV0>>
        get() = goalFlow

    var requestId: String = ""
    var currentAmount: Double = 0.0
    var balance: MyGoalsBalanceVO? = null

    init {
        requestId = UUID.randomUUID().toString()
    }

    /**
     * Backed by goalLiveData: while that is null, reads give null and writes are dropped;
     * LiveData.value writes must happen on the main thread.
     */
    var goal: MyGoalsGoalV0?
        get() = goalLiveData?.value
        set(value) {
            goalLiveData?.value = value
        }

    /**
     * Returns the launched Job at once instead of waiting for the result; catch turns any upstream
     * exception into StateError through toFailure.
     */
    suspend fun cashInGoal(id: String, amount: BigDecimal) = viewModelScope.launch {
        cashInUserCase.cashIn(id, amount, requestId).onStart {
            goalFlow.value = StateLoading()
        }.catch {
            goalFlow.value = StateError(it.toFailure())
        }.collect {
            goalFlow.value = StateSuccess(it)
        }
    }

    /**
     * Each call starts a new collection that resets balanceFlow to StateLoading before the first
     * emission.
     */
    fun requestItiBalance() = viewModelScope.launch {
        goalsBalanceUseCase.getBalance().onStart {
            balanceFlow.value = StateLoading()
        }.catch {
            balanceFlow.value = StateError(it.toFailure())
        }.collect {
            balanceFlow.value = StateSuccess(it)
        }
    }
}
