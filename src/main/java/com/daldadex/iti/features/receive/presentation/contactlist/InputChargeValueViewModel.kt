/*
 * Fetches a per-day request limit that depends on the receiver's entity type. It exposes loading,
 * success or error states through a read-only LiveData. requestLimit maps the type string to a
 * LimitType, and the use case callbacks post the result.
 */
package com.daldadex.iti.features.receive.presentation.contactlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.domain.models.data.limits.LimitType
import com.daldadex.iti.features.receive.domain.model.contacts.ChargeLimitBO
import com.daldadex.iti.features.receive.domain.usecase.GetChargeLimitUseCase

class InputChargeValueViewModel(
    private val chargeLimitUseCase: GetChargeLimitUseCase
): BaseViewModel() {

    private val _limitData = MutableLiveData<StateResponse<ChargeLimitBO>>()
    val limitData: LiveData<StateResponse<ChargeLimitBO>>
        get() = _limitData

    fun requestLimit(receiverEntityType: String){
        // Set synchronously so observers see loading at once. This requires the main thread.
        _limitData.value = StateLoading()

        // Only an exact match on EntityType.PF.name picks the PF limit. Any other string,
        // including an unknown one, picks the PJ limit.
        val limitType = if (receiverEntityType == EntityType.PF.name) {
            LimitType.MaxValueForRequestPFPaymentPeerDay
        } else {
            LimitType.MaxValueForRequestPJPaymentPeerDay
        }

        // The subscription is kept in BaseViewModel's disposables.
        disposables.add(
            chargeLimitUseCase.execute(limitType)
                .subscribe(::onLimitLoaded, ::onLimitError)
        )
    }

    private fun onLimitLoaded(limit: ChargeLimitBO){
        postSuccess(_limitData, limit)
    }

    private fun onLimitError(throwable: Throwable){
        postError(_limitData, throwable)
    }
}
