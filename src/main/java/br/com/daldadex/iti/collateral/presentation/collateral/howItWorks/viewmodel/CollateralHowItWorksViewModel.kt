/*
 * Loads how-it-works content and exposes it as a state flow that begins in loading.
 * fetchCollateralHowItWorks collects the use case's flow in viewModelScope, setting loading when
 * collection starts, success for each emitted value, and an error state built from any thrown
 * exception. Separately, setData and getData keep a data object in a LiveData, and retry behaviour
 * is delegated to RetryDelegateImpl.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.howItWorks.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.collateral.data.source.remote.toError
import br.com.daldadex.iti.collateral.domain.usecase.howItWorks.CollateralHowItWorksUseCase
import br.com.daldadex.iti.collateral.domain.vo.CollateralHowItWorksDataVO
import br.com.daldadex.iti.collateral.retry.RetryDelegate
import br.com.daldadex.iti.collateral.retry.RetryDelegateImpl
import br.com.daldadex.iti.collateral.utils.CollateralState
import br.com.daldadex.iti.collateral.utils.StateError
import br.com.daldadex.iti.collateral.utils.StateLoading
import br.com.daldadex.iti.collateral.utils.StateSuccess

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CollateralHowItWorksViewModel(
    private val useCase: CollateralHowItWorksUseCase
) : ViewModel(),
    RetryDelegate by RetryDelegateImpl() {

    /**
     * Assigning a MutableLiveData value directly must happen on the main thread, so setData
     * belongs on it.
     */
    private var data: MutableLiveData<CollateralHowItWorksDataVO>? = MutableLiveData()
    var isLoaded: Boolean = false
    private val stateFlow =
        MutableStateFlow<CollateralState<CollateralHowItWorksDataVO>>(StateLoading())

    /**
     * Callers get a read-only view, so only this view model can change the state.
     */
    val state: StateFlow<CollateralState<CollateralHowItWorksDataVO>> = stateFlow

    fun setData(data: CollateralHowItWorksDataVO?) {
        this.data?.value = data
    }

    fun getData(): CollateralHowItWorksDataVO? {
        return this.data?.value
    }

    /**
     * Each call starts a new collection, and the returned Job lets the caller cancel or await it.
     */
    fun fetchCollateralHowItWorks(): Job = viewModelScope.launch {
        useCase.fetchHowItWorks()
            .onStart { stateFlow.value = StateLoading() }
            .catch { stateFlow.value = StateError(it.toError()) }
            .collect { stateFlow.value = StateSuccess(it) }
    }
}
