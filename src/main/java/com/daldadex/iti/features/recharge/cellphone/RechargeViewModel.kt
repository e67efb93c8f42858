/*
 * Holds the cellphone recharge screen state: each fetch method runs one use case, keeps its
 * subscription in the inherited disposables and reports the outcome through one of four LiveData
 * fields, which screens observe through the read-only getters. The carrier list and carrier offers
 * set a loading state on subscribe, then post a success or an error. Offers are converted to a
 * view object whose limit data comes from the offer's payment limit and the purchase mapper.
 * Limits and the stored phone number post results without a loading step, and saving a number
 * reports nothing.
 */
package com.daldadex.iti.features.recharge.cellphone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.domain.models.business.RechargeCarrierOfferRulesBO
import com.daldadex.iti.domain.models.business.RechargeCarriersListBO
import com.daldadex.iti.domain.models.business.RechargeLimitBO
import com.daldadex.iti.domain.recharge.usecases.ClearSavedContactUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchCarrierOffersUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchCarriersUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchCellphoneNumberUseCase
import com.daldadex.iti.domain.recharge.usecases.FetchCurrentRechargeLimitsUseCase
import com.daldadex.iti.domain.recharge.usecases.SaveCellphoneNumberUseCase
import com.daldadex.iti.features.recharge.model.RechargeCarrierOffersRulesVO
import com.daldadex.iti.features.recharge.router.RechargeTypeResponseState
import com.daldadex.iti.features.recharge.toRechargeErrorTypeCode
import com.daldadex.iti.flows.limits.mapper.LimitsPurchaseMapper

import javax.inject.Singleton

@Singleton
class RechargeViewModel(
    private val carriersUseCase: FetchCarriersUseCase,
    private val carrierOffersUseCase: FetchCarrierOffersUseCase,
    private val limitsPurchaseMapper: LimitsPurchaseMapper,
    private val currentRechargeLimitsUseCase: FetchCurrentRechargeLimitsUseCase,
    private val cellphoneNumberUseCase: FetchCellphoneNumberUseCase,
    private val saveCellphoneNumberUseCase: SaveCellphoneNumberUseCase,
    private val clearSavedContactUseCase: ClearSavedContactUseCase
) : BaseViewModel() {

    /**
     * Each field backs one getter below, and callers only see the LiveData type, so values are
     * written only from this class.
     */
    private val carriersState = MutableLiveData<StateResponse<RechargeCarriersListBO>>()
    /**
     * Unlike the other fields, this one is not a StateResponse: loading, carrier offer success and
     * mapped errors are all cases of RechargeTypeResponseState.
     */
    private val rechargeTypeState = MutableLiveData<RechargeTypeResponseState>()
    private val limitState = MutableLiveData<StateResponse<RechargeLimitBO>>()
    private val cellphoneNumberState = MutableLiveData<StateResponse<String>>()

    fun getCarriersState(): LiveData<StateResponse<RechargeCarriersListBO>> = carriersState

    fun getRechargeTypeState(): LiveData<RechargeTypeResponseState> = rechargeTypeState

    fun getLimitState(): LiveData<StateResponse<RechargeLimitBO>> = limitState

    fun getCellphoneNumberState(): LiveData<StateResponse<String>> = cellphoneNumberState

    fun fetchCarrierOffers(ddd: String, segmentId: String) {
        // Loading is set with value, synchronously on the subscribing thread, which LiveData
        // requires to be the main thread. Results use postValue, so the loading state lands before
        // any posted result.
        disposables.add(carrierOffersUseCase.execute(FetchCarrierOffersUseCase.Params(ddd, segmentId))
            .doOnSubscribe { rechargeTypeState.value = RechargeTypeResponseState.StateLoading }
            .subscribe({ processSuccess(it) }, { processError(it) }))
    }

    fun fetchCurrentLimits() {
        disposables.add(
            currentRechargeLimitsUseCase.execute(Unit)
                .subscribe(
                    {
                        // A null limit result is reported as an IllegalArgumentException error, so
                        // a missing value still ends the call in an error state.
                        it?.run { limitState.postSuccess(this) }
                            ?: limitState.postError(IllegalArgumentException())
                    },
                    { limitState.postError(it) }
                )
        )
    }

    fun saveCellphoneNumber(cellphoneNumber: String) {
        // The empty error consumer keeps a failed save from reaching RxJava's global error
        // handler; no state is posted for either outcome.
        disposables.add(
            saveCellphoneNumberUseCase.execute(cellphoneNumber)
                .subscribe({ }, { })
        )
    }

    fun fetchCellphoneNumber() {
        // A null number posts nothing and errors are ignored, so cellphoneNumberState keeps its
        // previous value in both cases.
        disposables.add(
            cellphoneNumberUseCase.execute(Unit)
                .subscribe({ it?.run { cellphoneNumberState.postSuccess(this) } }, { })
        )
    }

    fun fetchCarriers() {
        // execute receives null as its parameter; as in fetchCarrierOffers, loading is set on
        // subscribe before the posted result.
        disposables.add(
            carriersUseCase.execute(null)
                .doOnSubscribe { carriersState.value = StateLoading() }
                .subscribe(
                    { carriersState.postSuccess(it) },
                    { carriersState.postError(it) }
                )
        )
    }

    private fun processError(it: Throwable) {
        // Failures are translated by toRechargeErrorTypeCode into the matching error state of
        // RechargeTypeResponseState instead of being wrapped in a StateResponse.
        rechargeTypeState.postValue(it.toRechargeErrorTypeCode().errorState)
    }

    private fun processSuccess(rechargeCarrierOfferRulesBO: RechargeCarrierOfferRulesBO) {
        rechargeTypeState.postValue(RechargeTypeResponseState.CarrierOfferSuccess(rechargeCarrierOfferRulesBO.toCarrierOffersRulesVO()))
    }

    /**
     * showLimit and limitAmount come from paymentLimit. The purchase data for the limits screen is
     * built from paymentLimit.rules.
     */
    private fun RechargeCarrierOfferRulesBO.toCarrierOffersRulesVO(): RechargeCarrierOffersRulesVO =
        RechargeCarrierOffersRulesVO(
            offerList = this.offerList,
            showLimit = this.paymentLimit.showLimit,
            limitAmount = this.paymentLimit.limitAmount,
            limitPurchase = limitsPurchaseMapper.buildPurchaseData(this.paymentLimit.rules)
        )
}
