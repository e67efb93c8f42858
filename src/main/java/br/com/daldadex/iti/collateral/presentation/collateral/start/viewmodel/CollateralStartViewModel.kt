/*
 * Drives the collateral start screen's state. loadCollateralStart runs the use case's flow in
 * viewModelScope and writes loading, error or success into a StateFlow, which the UI reads through
 * stateFlowOutput. A CollateralStartVO can also be stored and read back on its own. containsKey
 * asks the data source whether a key is pending, and retry behaviour is delegated to
 * RetryDelegateImpl.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.start.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.collateral.data.db.CollateralIntroductionDataSource
import br.com.daldadex.iti.collateral.data.source.remote.toError
import br.com.daldadex.iti.collateral.domain.usecase.start.CollateralStartUseCase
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

internal class CollateralStartViewModel(
    private val dataSource: CollateralIntroductionDataSource,
    private val collateralStartUseCase: CollateralStartUseCase,
) : ViewModel(), RetryDelegate by RetryDelegateImpl() {

    /**
     * The VO is reached only through safe calls, so if this holder were null, setVo would drop
     * writes and getVo would return null; LiveData's value setter must run on the main thread.
     */
    private var vo: MutableLiveData<CollateralStartVO>? = MutableLiveData<CollateralStartVO>()

    /**
     * Starts as StateLoading, so collectors see loading before any load has run.
     */
    private val stateFlow: MutableStateFlow<CollateralState<CollateralStartVO>> = MutableStateFlow(StateLoading())
    val stateFlowOutput: StateFlow<CollateralState<CollateralStartVO>> get() = stateFlow

    fun setVo(vo: CollateralStartVO?) {
        this.vo?.value = vo
    }

    fun getVo() = this.vo?.value

    fun containsKey(key: String): Boolean = dataSource.isPending(key)

    /**
     * Each call starts a new collection and returns its Job. onStart resets the state to loading,
     * catch turns an upstream failure into StateError and ends the flow, and each emitted VO
     * replaces the state as StateSuccess.
     */
    fun loadCollateralStart(): Job =
        viewModelScope.launch {
            collateralStartUseCase
                .execute()
                .onStart { stateFlow.value = StateLoading() }
                .catch { stateFlow.value = StateError(it.toError()) }
                .collect { stateFlow.value = StateSuccess(it) }
        }
}
