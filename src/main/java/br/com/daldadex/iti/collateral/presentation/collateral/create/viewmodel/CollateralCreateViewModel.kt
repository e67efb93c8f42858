/*
 * Publishes the result of a collateral creation request to the UI as a StateFlow, and holds create
 * and start values that callers set and read back through LiveData. requestCollateralCreate
 * collects the use case's flow and maps it onto that state: loading when collection starts,
 * success for each emitted value, and an error if the flow throws. The state holds loading from
 * construction, so observers see loading until a request finishes. RetryDelegate members are
 * forwarded to a RetryDelegateImpl created for each instance.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.create.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.collateral.data.source.remote.toError
import br.com.daldadex.iti.collateral.domain.usecase.create.CollateralCreateUseCase
import br.com.daldadex.iti.collateral.domain.vo.CollateralCreateVO
import br.com.daldadex.iti.collateral.domain.vo.CollateralStartVO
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

class CollateralCreateViewModel(private val useCase: CollateralCreateUseCase) : ViewModel(),
    RetryDelegate by RetryDelegateImpl() {

    private var createResult: MutableLiveData<CollateralCreateVO> = MutableLiveData()

    private val stateFlow: MutableStateFlow<CollateralState<CollateralCreateVO>> =
        MutableStateFlow(StateLoading())

    val state: StateFlow<CollateralState<CollateralCreateVO>>
        get() {
            return stateFlow
        }

    /**
     * Public and mutable, and nothing in this class reads or writes it.
     */
    var enabled: Boolean = false

    private var startVo: MutableLiveData<CollateralStartVO> = MutableLiveData()

    fun setCreateResult(value: CollateralCreateVO?) {
        createResult.value = value
    }

    fun setStartVo(value: CollateralStartVO?) {
        startVo.value = value
    }

    fun getStartVo(): CollateralStartVO? {
        return startVo.value
    }

    /**
     * The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared; the
     * returned Job lets callers cancel or await it.
     */
    fun requestCollateralCreate(): Job = viewModelScope.launch {
        // catch only sees failures from the use case flow and onStart, not from collect, and it
        // converts them with toError before wrapping them in StateError.
        useCase.create()
            .onStart {
                stateFlow.value = StateLoading()
            }
            .catch { error ->
                stateFlow.value = StateError(error.toError())
            }
            .collect { data ->
                stateFlow.value = StateSuccess(data)
            }
    }
}
