/*
 * Fetches the Pix limits once for each fetchLimits call and publishes loading, success or error on
 * limits, which the cash-out error screen observes.
 */
package com.daldadex.iti.features.payment.presentation.cashouterror

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.usecase.FetchLimitsUseCase
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess

/**
 * Fetches the Pix limits that the cash-out error screen opens when the user chose to set them.
 */
class CashOutErrorViewModel(private val fetchLimitsUseCase: FetchLimitsUseCase) : BaseViewModel() {

    /**
     * Only this class posts states; the activity sees the read-only limits view.
     */
    private val mutableLimits = MutableLiveData<StateResponse<LimitsResponseBO>>()
    val limits: LiveData<StateResponse<LimitsResponseBO>> = mutableLimits

    fun fetchLimits() {
        // Each call adds a new subscription, so a second call while one runs fetches twice and the
        // last posted state is what observers keep; postValue lets the callbacks run off the main
        // thread.
        disposables.add(
            fetchLimitsUseCase.execute()
                .doOnSubscribe { mutableLimits.postValue(StateLoading()) }
                .subscribe({ mutableLimits.postSuccess(it) }, { mutableLimits.postError(it) })
        )
    }
}
