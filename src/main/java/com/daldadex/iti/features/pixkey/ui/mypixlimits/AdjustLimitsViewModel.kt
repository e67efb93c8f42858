/*
 * Runs two independent RxJava requests, one that adjusts limits and one that fetches them, and
 * reports each through its own LiveData pair. Each flow publishes StateLoading when subscribed and
 * then StateSuccess or an error state, so observers of either LiveData see loading before the
 * result. adjustLimits builds its request from four Double amounts through the mapper, while
 * fetchLimits sends no input. Every subscription is held in the base class's compositeDisposable.
 * The callbacks set `value` directly, which LiveData accepts only on the main thread.
 */
package com.daldadex.iti.features.pixkey.ui.mypixlimits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.daldadex.sdk.android.core.exception.BackendException

import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.usecase.AdjustLimitUseCase
import com.daldadex.iti.common.domain.pixkey.usecase.FetchLimitsUseCase
import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseViewModel

class AdjustLimitsViewModel(
    private val adjustLimitUseCase: AdjustLimitUseCase,
    private val fetchLimitsUseCase: FetchLimitsUseCase,
    private val mapper: PixLimitsMapper
) : BaseViewModel() {

    /**
     * Only this class writes the mutable holder; observers get the read-only LiveData view on the
     * next line.
     */
    private val mutableAdjustState = MutableLiveData<StateResponse<Any>>()
    val adjustState: LiveData<StateResponse<Any>> = mutableAdjustState

    private val mutableFetchState = MutableLiveData<StateResponse<LimitsResponseBO>>()
    val fetchState: LiveData<StateResponse<LimitsResponseBO>> = mutableFetchState

    fun adjustLimits(
        daytimeLimit: Double,
        nighttimeLimit: Double,
        daytimeEmailLimit: Double,
        nighttimeEmailLimit: Double
    ) {
        // All four amounts are Double, so the named arguments are the only thing pairing each
        // input with its request field; swapping them at the call site would still compile but
        // send the wrong amounts.
        compositeDisposable.add(
            adjustLimitUseCase.execute(
                mapper.createLimitsRequestBO(
                    sameOwnership = daytimeLimit,
                    differentOwnership = nighttimeLimit,
                    withdrawChangeDay = daytimeEmailLimit,
                    withdrawChangeEvening = nighttimeEmailLimit
                )
            )
                .doOnSubscribe {
                    // Runs before the request goes out, so Loading always comes before Success or
                    // the error state.
                    mutableAdjustState.value = StateLoading()
                }
                .subscribe(
                    { response ->
                        mutableAdjustState.value = StateSuccess(response)
                    },
                    { error ->
                        mutableAdjustState.value = error.toErrorState()
                    }
                )
        )
    }

    // A backend status code of -1 means the request was cancelled
    private fun Throwable.toErrorState(): StateResponse<Any> = when (this) {
        is BackendException -> {
            // Only BackendException is inspected. A statusCode of 500 becomes StateError, and any
            // other Throwable type is also StateError.
            if (this.statusCode == -1) {
                StateCancelled(this)
            } else {
                StateError(this)
            }
        }
        else -> StateError(this)
    }

    fun fetchLimits() {
        compositeDisposable.add(
            fetchLimitsUseCase.execute()
                .doOnSubscribe {
                    // Unlike adjustLimits, a fetch error is never turned into StateCancelled,
                    // whatever its status code.
                    mutableFetchState.value = StateLoading()
                }
                .subscribe(
                    { response ->
                        mutableFetchState.value = StateSuccess(response)
                    },
                    { error ->
                        mutableFetchState.value = StateError(error)
                    }
                )
        )
    }

    companion object {
    }
}
