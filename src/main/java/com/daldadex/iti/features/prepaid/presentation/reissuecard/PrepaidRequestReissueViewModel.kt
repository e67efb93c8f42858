/*
 * Publishes the outcome of a prepaid card reissue request through one LiveData of StateResponse.
 * requestReissue subscribes to the use case's get(), marks the LiveData as loading when the
 * subscription starts, and then stores either the success value or the error. reissueBO reads back
 * whatever data the current state carries.
 */
package com.daldadex.iti.features.prepaid.presentation.reissuecard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.getData
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.features.prepaid.domain.business.PrepaidReissueBO
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidRequestReissueListUseCase
import com.daldadex.iti.features.prepaid.util.setLoading

class PrepaidRequestReissueViewModel(
    private val reissueListUseCase: PrepaidRequestReissueListUseCase
) : BaseViewModel() {

    private val reissueLiveData = MutableLiveData<StateResponse<PrepaidReissueBO>>()
    fun getReissueLiveData(): LiveData<StateResponse<PrepaidReissueBO>> = reissueLiveData
    /**
     * Null while the LiveData holds no value; otherwise it is whatever getData returns for the
     * current state.
     */
    val reissueBO: PrepaidReissueBO?
        get() = getReissueLiveData().value?.getData()

    fun requestReissue() {
        val disposable = reissueListUseCase.get()
            .doOnSubscribe { reissueLiveData.setLoading() }
            .subscribe({ bo -> postSuccess(bo) }, { e -> postError(e) })
        // Kept in the base class's composite disposable so this subscription is tracked with the
        // view model's other work.
        compositeDisposable.add(disposable)
    }

    private fun postSuccess(bo: PrepaidReissueBO) = reissueLiveData.setSuccess(bo, true)
    private fun postError(e: Throwable) = reissueLiveData.setError(e, true)
}
