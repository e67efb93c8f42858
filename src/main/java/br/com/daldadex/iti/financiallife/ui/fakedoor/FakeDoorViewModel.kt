/*
 * Fetches a result from the use case and maps each emitted value to one of three states, exposed
 * as read-only LiveData. All collections run under one shared Job, so a new fetch cancels the
 * previous one and clearing the ViewModel stops everything.
 */
package br.com.daldadex.iti.financiallife.ui.fakedoor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.financiallife.domain.state.FakeDoorState
import br.com.daldadex.iti.financiallife.domain.usecase.GetFakeDoorUseCase
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class FakeDoorViewModel(
    private val getFakeDoorUseCase: GetFakeDoorUseCase
) : ViewModel() {

    private val stateLiveData = MutableLiveData<FakeDoorState>()

    private val job = Job()

    val state: LiveData<FakeDoorState>
        get() = stateLiveData

    fun fetchFakeDoorScheduleNotify() {
        cancelJobs()
        // Adding job makes it the parent of this coroutine, which lets cancelJobs and onCleared
        // reach it.
        viewModelScope.launch(job + Dispatchers.Main) {
            getFakeDoorUseCase.getFakeDoor().collect {
                if (it.isSuccess) {
                    stateLiveData.postValue(FakeDoorState.FakeDoorSuccess)
                } else {
                    // A failure with no exception compares as null rather than true and falls to
                    // the generic error.
                    if (it.exceptionOrNull()?.isNetworkError() == true) {
                        stateLiveData.postValue(FakeDoorState.FakeDoorNetWorkError)
                    } else {
                        stateLiveData.postValue(FakeDoorState.FakeDoorError)
                    }
                }
            }
        }
    }

    fun cancelJobs() {
        // cancelChildren leaves job active, so later fetches can still launch under it.
        job.cancelChildren()
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
