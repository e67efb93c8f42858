/*
 * Requests higher maximum Pix limits and publishes the outcome as a StateResponse stream for the
 * screen to observe. saveMaxLimits first emits loading, then builds a request from the two amounts
 * through the mapper, runs the use case in viewModelScope and maps its Either result to a state.
 * Failures go through handleError, which picks a cancelled, disabled or error state.
 */
package com.daldadex.iti.features.pixkey.ui.increasepixlimits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.usecase.IncreaseLimitUseCase
import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateDisabled
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.functional.Either
import kotlinx.coroutines.launch

class IncreasePixLimitsViewModel(
    private val increaseLimitUseCase: IncreaseLimitUseCase,
    private val mapper: PixLimitsMapper
) : BaseViewModel() {

    private val mutableState: MutableLiveData<StateResponse<LimitsResponseBO>> = MutableLiveData()
    val state: LiveData<StateResponse<LimitsResponseBO>> = mutableState

    fun saveMaxLimits(intraYstLimit: Double, interYstLimit: Double) {
        // setValue must run on the main thread, so this call expects saveMaxLimits to be called on
        // it; the results that follow are sent with postValue from the coroutine.
        mutableState.value = StateLoading()

        viewModelScope.launch {
            val result = increaseLimitUseCase.execute(
                mapper.createLimitsMaxRequestBO(
                    sameOwnership = intraYstLimit,
                    differentOwnership = interYstLimit
                )
            )
            when (result) {
                is Either.Left -> mutableState.postValue(handleError(result.value))
                is Either.Right -> mutableState.postValue(StateSuccess(result.value))
            }
        }
    }

    private fun handleError(throwable: Throwable): StateResponse<LimitsResponseBO> {
        // A backend status code of -1 is reported as a cancellation
        val stateObject: StateResponse<LimitsResponseBO> =
            if (throwable is BackendException && throwable.statusCode == -1) {
                StateCancelled(throwable)
            } else {
                when {
                    // This is reached only when the status code is not -1. A BackendException
                    // whose error code equals "400" yields StateDisabled without the throwable,
                    // and any other exception, backend or not, yields StateError.
                    throwable is BackendException && throwable.error?.codigo == "400" -> StateDisabled()
                    else -> StateError(throwable)
                }
            }
        return stateObject
    }
}
