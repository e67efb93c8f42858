/*
 * Runs the contract-info use case for a protocol and exposes each call's loading, success and
 * error states to observers through two LiveData streams. loadContractInfo drives infoState and
 * loadAltContractInfo drives altInfoState. The two paths share only the use case and
 * compositeDisposable, so a screen can watch two lookups independently. Each subscription first
 * sets StateLoading in doOnSubscribe, then replaces it with success or error data from the
 * matching private callback.
 */
package br.com.daldadex.iti.feature.features.contract.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContractInfoResponse
import br.com.daldadex.iti.feature.domain.usecases.contract.LoanOriginationContractInfoUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

import io.reactivex.disposables.Disposable

internal class LoanOriginationContractInfoViewModel(
    private val contractInfoUserCase: LoanOriginationContractInfoUseCase
) : BaseViewModel() {

    /**
     * Only these private backing fields are written; observers get read-only views through
     * infoState and altInfoState.
     */
    private val infoStateMutableLiveData =
        MutableLiveData<StateResponse<LoanOriginationContractInfoResponse>>()

    private val altInfoStateMutableLiveData =
        MutableLiveData<StateResponse<LoanOriginationContractInfoResponse>>()

    val infoState: LiveData<StateResponse<LoanOriginationContractInfoResponse>>
        get() = infoStateMutableLiveData

    val altInfoState: LiveData<StateResponse<LoanOriginationContractInfoResponse>>
        get() = altInfoStateMutableLiveData

    fun loadContractInfo(protocol: String) {
        // Every call starts a new subscription, so two calls for the same protocol issue two
        // requests, and whichever finishes last sets infoState.
        val disposable = contractInfoUserCase
            .execute(protocol)
            .doOnSubscribe(::setLoadingState)
            .subscribe({ postSuccess(it) }, { postError(it) })

        // Tracked in the base class's compositeDisposable together with the view model's other
        // subscriptions.
        compositeDisposable.add(disposable)
    }

    private fun setLoadingState(disposable: Disposable) {
        // Uses value rather than a post, so the loading state is set synchronously on the thread
        // that subscribes, which LiveData requires to be the main thread.
        infoStateMutableLiveData.value = StateLoading()
    }

    private fun postSuccess(response: LoanOriginationContractInfoResponse) {
        infoStateMutableLiveData.postSuccessData(response)
    }

    private fun postError(throwable: Throwable) {
        infoStateMutableLiveData.postErrorData(throwable)
    }

    // Same request as loadContractInfo, published to altInfoState
    fun loadAltContractInfo(protocol: String) {
        // Neither this call nor loadContractInfo cancels or waits for the other.
        val disposable = contractInfoUserCase
            .execute(protocol)
            .doOnSubscribe(::setAltLoadingState)
            .subscribe({ postAltSuccess(it) }, { postAltError(it) })

        compositeDisposable.add(disposable)
    }

    private fun setAltLoadingState(disposable: Disposable) {
        altInfoStateMutableLiveData.value = StateLoading()
    }

    private fun postAltSuccess(response: LoanOriginationContractInfoResponse) {
        altInfoStateMutableLiveData.postSuccessData(response)
    }

    private fun postAltError(throwable: Throwable) {
        altInfoStateMutableLiveData.postErrorData(throwable)
    }
}
