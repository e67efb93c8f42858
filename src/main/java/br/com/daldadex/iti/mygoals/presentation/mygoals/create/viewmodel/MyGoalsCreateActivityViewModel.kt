package br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsBalanceUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsCurrentDateUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsSimuToSaveMonthlyUseCase
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsBalanceVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalDataVO
import br.com.daldadex.iti.mygoals.domain.vo.SimuVO
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The goal being created, shared by the screens of the create flow, with the account balance that
 * limits the first deposit and the simulation behind the monthly saving tip.
 */
class MyGoalsCreateActivityViewModel(
    private val myGoalsBalanceUseCase: MyGoalsBalanceUseCase,
    private val myGoalsSimuToSaveMonthlyUseCase: MyGoalsSimuToSaveMonthlyUseCase,
    private val myGoalsCurrentDateUseCase: MyGoalsCurrentDateUseCase
) : ViewModel() {

    var goalData: MyGoalsGoalDataVO = MyGoalsGoalDataVO()

    private val balanceLimit = MutableStateFlow(BigDecimal.ZERO)

    /** The most the first deposit may be: the account balance. */
    val limits: StateFlow<BigDecimal> = balanceLimit

    private var balance: MyGoalsBalanceVO? = null

    var simulation: SimuVO? = null
        private set

    private var editMode = false

    val monthlyDate: String
        get() = myGoalsCurrentDateUseCase.getCurrentDate()

    /** Whether the goal has a scheduler switched on. */
    val isSchedules: Boolean
        get() = goalData.goalScheduler?.isSchedules == true

    fun loadBalance() = viewModelScope.launch {
        myGoalsBalanceUseCase.getBalance()
            .catch { balanceLimit.value = BigDecimal.ZERO }
            .collect {
                balance = it
                balanceLimit.value = it.balance
            }
    }

    fun loadSimulation() = viewModelScope.launch {
        myGoalsSimuToSaveMonthlyUseCase.calculationToSaveMonthlySimu()
            .catch { simulation = null }
            .collect { simulation = it }
    }

    /** Whether the account offers a first deposit into the goal. */
    fun isDepositEnabled(): Boolean = balance?.enableInitialDeposit == true

    /** Whether money can be saved now: the first deposit is offered and there is balance for it. */
    fun isSaveNow(): Boolean = isDepositEnabled() && balanceLimit.value > BigDecimal.ZERO

    fun setEditMode(enabled: Boolean) {
        editMode = enabled
    }

    fun isEditFlow(): Boolean = editMode
}
