/*
 * Drives the withdrawal camera step through two LiveData streams fed by RxJava use cases.
 * loadFlowData publishes a loading, success or error StateResponse for the flow data.
 * loadPossibilities resolves a scanned QR code either into a PossibilitiesVO that carries the code
 * along, or into an error state chosen by toWithdrawalErrorTypeCode. Each subscription is added to
 * the inherited compositeDisposable, and each load call starts a new subscription without touching
 * earlier ones.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.features.digitalwithdrawal.data.models.LimitsVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.RangeTimeVO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.PossibilitiesBO
import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalFlowDataBO
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchFlowDataUseCase
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchPossibilitiesUseCase
import com.daldadex.iti.features.digitalwithdrawal.extensions.toWithdrawalErrorTypeCode
import com.daldadex.iti.features.digitalwithdrawal.router.DigitalWithdrawalTypeResponseState

import io.reactivex.disposables.Disposable

import javax.inject.Singleton

@Singleton
class DigitalWithdrawalViewModel(
        private val flowDataUseCase: FetchFlowDataUseCase,
        private val possibilitiesUseCase: FetchPossibilitiesUseCase
) : BaseViewModel() {

    /**
     * Backing store for getFlowDataState; only this class writes it, while observers get the
     * read-only LiveData view.
     */
    private val flowDataState = MutableLiveData<StateResponse<WithdrawalFlowDataBO>>()
    fun getFlowDataState(): LiveData<StateResponse<WithdrawalFlowDataBO>> = flowDataState

    private val possibilitiesState = MutableLiveData<DigitalWithdrawalTypeResponseState>()
    fun getPossibilitiesState(): LiveData<DigitalWithdrawalTypeResponseState> = possibilitiesState

    /**
     * Emits StateLoading when the subscription starts, then StateSuccess for an emitted item or
     * StateError on failure. These writes assign value, which LiveData accepts only on the main
     * thread, so the use case's callbacks must arrive there.
     */
    fun loadFlowData() {
        val disposable = flowDataUseCase.fetchFlowData()
                .doOnSubscribe { showFlowDataLoading(it) }
                .subscribe({ publishFlowData(it) }, { publishFlowDataError(it) })
        compositeDisposable.add(disposable)
    }

    private fun showFlowDataLoading(disposable: Disposable) {
        flowDataState.value = StateLoading()
    }

    private fun publishFlowData(bo: WithdrawalFlowDataBO) {
        flowDataState.value = StateSuccess(bo)
    }

    private fun publishFlowDataError(e: Throwable) {
        flowDataState.value = StateError(e)
    }

    fun loadPossibilities(qrCode: String) {
        // Loading is set synchronously before subscribing, so observers see it even if the request
        // fails at once. The results below use postValue and may come from any thread.
        possibilitiesState.value = DigitalWithdrawalTypeResponseState.StateLoading
        // The QR code goes both into the request and into the mapping, so the published VO holds
        // the code it was resolved from.
        val disposable = possibilitiesUseCase.fetchPossibilities(FetchPossibilitiesUseCase.Params(qrCode))
                .map { bo -> bo.toPossibilitiesVO(qrCode) }
                .subscribe({ publishPossibilities(it) }, { publishPossibilitiesError(it) })
        compositeDisposable.add(disposable)
    }

    private fun publishPossibilities(vo: PossibilitiesVO) {
        possibilitiesState.postValue(DigitalWithdrawalTypeResponseState.PossibilitiesSuccess(vo))
    }

    private fun publishPossibilitiesError(e: Throwable) {
        postErrorState(e, possibilitiesState)
    }

    /**
     * Shared error path: the throwable is converted by toWithdrawalErrorTypeCode and only that
     * type's errorState reaches observers, so the exception itself is not published.
     */
    private fun postErrorState(e: Throwable, data: MutableLiveData<DigitalWithdrawalTypeResponseState>) {
        data.postValue(e.toWithdrawalErrorTypeCode().errorState)
    }
}

/**
 * Field-by-field copy of the BO into VOs.
 */
fun PossibilitiesBO.toPossibilitiesVO(qrCode: String) = PossibilitiesVO(
        balance, banknotesAvailable.toMutableList(), limits.let {
    // toMutableList builds new lists, so the VO's banknotes and multiple values do not share a
    // list with the BO. A null possibleMultipleValues stays null, and the limits and their time
    // range are rebuilt as LimitsVO and RangeTimeVO.
    LimitsVO(maxAmount = it.maxAmount, amountInUse = it.amountInUse, amountAvailable = it.amountAvailable, isDayTimePeriod = it.isDayTimePeriod,
            rangeTimeVO = it.rangeTime.let { RangeTimeVO(startPeriod = it.startPeriod, endPeriod = it.endPeriod) })
}, possibleMultipleValues?.toMutableList(), qrCode, taxes
)
