/*
 * Drives the recharge-type screen. fetchCellphoneLimits shows loading, subscribes to the
 * cellphone-recharge limits use case and turns the result or error into one
 * RechargeTypeResponseState, exposed to the view as read-only LiveData. Success saves the limits
 * only for an active product that has them. clearSavedData separately wipes the saved number,
 * limits and contact.
 */
package com.daldadex.iti.features.recharge.rechargetypelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.domain.models.business.RechargeCellphoneBO
import com.daldadex.iti.domain.models.data.limits.LimitType
import com.daldadex.iti.domain.models.data.recharge.RechargeType
import com.daldadex.iti.domain.recharge.usecases.ClearSavedCellphoneNumberUseCase
import com.daldadex.iti.domain.recharge.usecases.ClearSavedContactUseCase
import com.daldadex.iti.domain.recharge.usecases.ClearSavedRechargeLimitsUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchProductsCellPhoneLimitsUseCase
import com.daldadex.iti.domain.recharge.usecases.SaveCurrentRechargeLimitsUseCase
import com.daldadex.iti.features.recharge.toRechargeErrorTypeCode
import com.daldadex.iti.features.recharge.router.RechargeTypeResponseState

import javax.inject.Singleton

@Singleton
class RechargeTypeListViewModel(
        private val fetchProductsCellPhoneLimitsUseCase: FetchProductsCellPhoneLimitsUseCase,
        private val saveCurrentRechargeLimitUseCase: SaveCurrentRechargeLimitsUseCase,
        private val clearSavedCellphoneNumberUseCase: ClearSavedCellphoneNumberUseCase,
        private val clearSavedRechargeLimitsUseCase: ClearSavedRechargeLimitsUseCase,
        private val clearSavedContactUseCase: ClearSavedContactUseCase
) : BaseViewModel() {

    companion object {

        private val limitTypes = listOf(LimitType.MaxValueForP2PPeerDay,
                LimitType.MaxValueForItauCardPeerDaySingle, LimitType.MaxValueCardTransactions,
                LimitType.MaxValueForOthersCardPeerDaySingle)
    }

    /**
     * The only writable handle on the screen state. `state` returns it typed as LiveData so
     * observers cannot set values themselves.
     */
    private val responseState: MutableLiveData<RechargeTypeResponseState> = MutableLiveData()

    val state: LiveData<RechargeTypeResponseState>
        get() = responseState

    fun fetchCellphoneLimits() {

        // Set synchronously before subscribing, so the loading state is emitted before any result
        // or error.
        responseState.value = RechargeTypeResponseState.StateLoading

        val disposable = fetchProductsCellPhoneLimitsUseCase.execute(
                FetchProductsCellPhoneLimitsUseCase.Params(RechargeType.RECHARGE_CELLPHONE))
                .subscribe(
                        { handleCellPhoneFetchSuccess(it) },
                        { handleFetchError(it) })

        // Keeps the subscription in the inherited compositeDisposable so it can be disposed later.
        compositeDisposable.add(disposable)
    }

    /**
     * Runs three independent clears with a Unit parameter. It does not touch responseState.
     */
    fun clearSavedData () {
        clearSavedCellphoneNumberUseCase.clear(Unit)
        clearSavedRechargeLimitsUseCase.clear(Unit)
        clearSavedContactUseCase.clear(Unit)
    }

    private fun handleFetchError(exception: Throwable) {
        postError(exception, responseState)
    }

    /**
     * The target LiveData is a parameter, but the only caller passes responseState. postValue may
     * be called from any thread, unlike the `value` assignments in the success path.
     */
    private fun postError(throwable: Throwable, data: MutableLiveData<RechargeTypeResponseState>) {
        data.postValue(throwable.toRechargeErrorTypeCode().errorState)
    }

    private fun handleCellPhoneFetchSuccess(responseBO: RechargeCellphoneBO) {
        val limits = responseBO.limits

        // Branch order matters. With active=false, the state is Disabled even if limits are
        // non-null, and nothing is saved. With active=true and limits=null, the state is Generic.
        when {
            !responseBO.active -> responseState.value = RechargeTypeResponseState.Disabled

            limits != null -> {
                // Limits are saved before the success state is set.
                saveCurrentRechargeLimitUseCase.execute(limits)
                responseState.value = RechargeTypeResponseState.PhoneRechargeSuccess(responseBO)
            }

            else -> responseState.value = RechargeTypeResponseState.Generic

        }
    }
}
