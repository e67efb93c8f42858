/*
 * Holds the goal being edited on the scheduler screen and sends its scheduler change to the update
 * use case. Two goal copies coexist: the cached one, read again on every loadGoal call and written
 * by cacheGoal, and the in-memory goal property, which getSchedulerType and setSchedulerType use.
 * The menu and loadSchedulerType read the cached copy, so a change made through setSchedulerType
 * shows there only after cacheGoal stores it. The update reports progress through state, while the
 * monthly saving simulation lands in simu without notifying anyone.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import br.com.daldadex.iti.mygoals.data.source.remote.toFailure
import br.com.daldadex.iti.mygoals.domain.usecase.editscheduler.EditSchedulerMenuUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsCurrentDateUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsSimuToSaveMonthlyUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.EditSchedulersCacheUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.MyGoalsSchedulersEditSchedulerUseCase
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.domain.vo.SimuVO
import br.com.daldadex.iti.mygoals.presentation.extensions.firstScheduler
import br.com.daldadex.iti.mygoals.presentation.mapper.toGoalBO
import br.com.daldadex.iti.mygoals.presentation.mapper.toGoalV0
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegateImpl
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.adpter.EditSchedulerAdapterModel
import br.com.daldadex.iti.mygoals.utils.MyGoalsState
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MyGoalsEditSchedulerViewModel(
    private val schedulerMenuUserCase: EditSchedulerMenuUserCase,
    private val updateScheduler: MyGoalsSchedulersEditSchedulerUseCase,
    private val toSaveMonthlyUseCase: MyGoalsSimuToSaveMonthlyUseCase,
    private val currentDateUseCase: MyGoalsCurrentDateUseCase,
    private val editSchedulersCacheUseCase: EditSchedulersCacheUseCase,
) : ViewModel(), RetryDelegate by RetryDelegateImpl() {

    /**
     * Set only by fetchMyGoalsToSimulationSaveMonthly; it stays null until that flow emits and
     * goes back to null if the flow fails, so readers should wait for the returned Job.
     */
    var simu: SimuVO? = null
        private set
    /**
     * Working copy changed in place; requestUpdateScheduler sends whatever this holds when its
     * coroutine runs.
     */
    var goal: MyGoalsGoalV0? = null
    /**
     * Starts as StateEmptyData and keeps it until requestUpdateScheduler runs with a non-null
     * goal.
     */
    private var mutableState: MutableStateFlow<MyGoalsState<MyGoalsGoalV0>> =
        MutableStateFlow(StateEmptyData())
    val state: StateFlow<MyGoalsState<MyGoalsGoalV0>>
        get() = mutableState

    fun loadGoal(): MyGoalsGoalV0? =
        editSchedulersCacheUseCase.getCachedGoal()?.toGoalV0()

    /**
     * A null goal stores nothing and leaves the previously cached goal in place.
     */
    fun cacheGoal(goal: MyGoalsGoalV0?) {
        goal?.toGoalBO()?.let { editSchedulersCacheUseCase.setCachedGoal(it) }
    }

    fun buildSchedulerMenu(): List<EditSchedulerAdapterModel> =
        schedulerMenuUserCase.buildMenuModels(loadGoal()?.goalSchedulers.firstScheduler())

    fun loadSchedulerType(): SchedulerType? =
        loadGoal()?.goalSchedulers.firstScheduler()?.schedulerType

    fun getSchedulerType(): SchedulerType? =
        goal?.goalSchedulers.firstScheduler()?.schedulerType

    /**
     * Writes into the scheduler object inside goal itself; when goal is null or firstScheduler
     * gives null, the call does nothing.
     */
    fun setSchedulerType(schedulerType: SchedulerType?) {
        goal?.goalSchedulers.firstScheduler()?.schedulerType = schedulerType
    }

    fun getCurrentDate(): String = currentDateUseCase.getCurrentDate()

    fun fetchMyGoalsToSimulationSaveMonthly(): Job = viewModelScope.launch {
        toSaveMonthlyUseCase.calculationToSaveMonthlySimu()
            .onStart {
            }.catch {
                simu = null
            }.collect {
                simu = it
            }
    }

    /**
     * Emits StateLoading when collection starts, then StateSuccess for each emitted goal or
     * StateError with the mapped failure; with a null goal the job ends at once and state is
     * unchanged.
     */
    fun requestUpdateScheduler(): Job = viewModelScope.launch {
        goal?.run {
            updateScheduler.editScheduler(this)
                .onStart {
                    mutableState.value = StateLoading()
                }.catch { error ->
                    mutableState.value = StateError(error.toFailure())
                }.collect {
                    mutableState.value = StateSuccess(it)
                }
        }
    }
}
