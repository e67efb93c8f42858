/*
 * Runs a goal cash-out and tracks which goals have been rescued. The screen sets amount and
 * rescue, then cashOutMyGoals builds a request from the rescue id, the amount and requestId, and
 * runs the use case flow in viewModelScope. Its progress and result are published through state as
 * loading, success or error. Rescued flags are read and written straight through the data source,
 * and retry handling is delegated to RetryDelegateImpl.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.rescue.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mygoals.data.db.MyGoalsRescueDataSource
import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsCashOutData
import br.com.daldadex.iti.mygoals.data.mapper.toCashOutVO
import br.com.daldadex.iti.mygoals.data.source.remote.toFailure
import br.com.daldadex.iti.mygoals.domain.usecase.cashout.MyGoalsCashOutUseCase
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsCashOutV0
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsRescueV0
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegateImpl
import br.com.daldadex.iti.mygoals.utils.MyGoalsState
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.UUID

class MyGoalsRescueViewModel(
    private val cashOutUseCase: MyGoalsCashOutUseCase,
    firstTargetRescue: MyGoalsRescueDataSource
) : ViewModel(), RetryDelegate by RetryDelegateImpl() {

    private val rescueDataSource: MyGoalsRescueDataSource = firstTargetRescue
    /**
     * Starts as loading, so collectors see loading even before any cash-out is launched.
     */
    private val stateFlow = MutableStateFlow<MyGoalsState<MyGoalsCashOutV0>>(StateLoading())
    public val state: StateFlow<MyGoalsState<MyGoalsCashOutV0>>
        get() = this.stateFlow

    /**
     * The amount and rescue fields must be set before cashOutMyGoals; by default the request
     * carries a zero amount and an empty rescue id.
     */
    var amount: BigDecimal = BigDecimal.ZERO
    var rescue: MyGoalsRescueV0 = MyGoalsRescueV0(
        emptyString(),
        emptyString(),
        emptyString(),
        emptyString(),
        BigDecimal.ZERO,
        false
    )
    /**
     * Set once in init, so repeated cash-outs from this instance send the same id unless it is
     * reassigned.
     */
    var requestId: String = ""

    init {
        // Each view model instance gets its own request identifier
        requestId = UUID.randomUUID().toString()
    }

    private fun buildCashOutData(): MyGoalsCashOutData {
        // Fields are read when this runs, so editing them later does not change a request already
        // built.
        return MyGoalsCashOutData(this.rescue.id, this.amount, this.requestId)
    }

    // Emits loading on start, then the mapped result or the mapped failure
    fun cashOutMyGoals(): Job {
        // The returned Job lets the caller cancel, and the work is also cancelled when the view
        // model is cleared.
        return viewModelScope.launch {
            cashOutUseCase.cashOutMyGoal(buildCashOutData())
                .onStart {
                    stateFlow.value = StateLoading()
                }
                .catch {
                    // Catches failures from the use case flow and onStart only; exceptions thrown
                    // inside collect are not handled here.
                    stateFlow.value = StateError(it.toFailure())
                }
                .collect { response ->
                    stateFlow.value = StateSuccess(response.toCashOutVO())
                }
        }
    }

    fun isGoalRescued(goalId: String): Boolean {
        return this.rescueDataSource.isRescued(goalId)
    }

    fun updateGoalRescue(rescued: Boolean, goalId: String) {
        this.rescueDataSource.setRescued(rescued, goalId)
    }
}
