/*
 * Produces the start screen's decision as MyGoalsStart states in a LiveData that only this class
 * writes and the activity observes. initHub first asks the introduction data source whether this
 * is the first run; if so it emits FirstAccess without calling the start use case. Otherwise it
 * runs the use case and maps its Either result to Error or Success. Retry handling is delegated to
 * RetryDelegateImpl.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.mygoals.data.db.MyGoalsIntroductionDataSource
import br.com.daldadex.iti.mygoals.data.source.remote.MyGoalsFailure
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsCurrentDateUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsStartUseCase
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsHubV0
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegateImpl
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsStart
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class MyGoalsStartViewModel(
    private val useCase: MyGoalsStartUseCase,
    private val dataSource: MyGoalsIntroductionDataSource,
    private val currentDateUseCase: MyGoalsCurrentDateUseCase
) : ViewModel(), RetryDelegate by RetryDelegateImpl() {
    private val stateLiveData = MutableLiveData<MyGoalsStart>()

    val state: LiveData<MyGoalsStart>
        get() = stateLiveData

    /**
     * Returns the launched Job; each call repeats the first-run check, so a retry after the
     * introduction reaches the use case.
     */
    fun initHub(): Job = viewModelScope.launch {
        if (dataSource.isFirstRun()) {
            // Setting value directly rather than posting relies on viewModelScope running on the
            // main thread.
            stateLiveData.value = MyGoalsStart.FirstAccess
        } else {
            when (val result = useCase.start()) {
                is Either.Left -> postError(result.value)
                is Either.Right -> postHub(result.value)
            }
        }
    }

    private fun postError(error: MyGoalsFailure) {
        stateLiveData.value = MyGoalsStart.Error(error)
    }

    private fun postHub(data: MyGoalsHubV0) {
        // The date is stored before Success is emitted, so it is already set when the observer
        // reacts to Success.
        currentDateUseCase.setCurrentDate(data.goalsCurrentDate)
        stateLiveData.value = MyGoalsStart.Success(data)
    }
}
