/*
 * Holds the inputs for a collateral cash-in and runs it, publishing each result as a state.
 * Callers set the details and `amount` first. `requestCashIn` then builds the request body from
 * the collateral id, amount and request id, and runs the use case flow. Loading, error and success
 * states go into `stateFlow`. Retry behaviour comes from `RetryDelegateImpl` through interface
 * delegation.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cashIn.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.collateral.data.dto.body.CollateralCashInData
import br.com.daldadex.iti.collateral.data.source.remote.toError
import br.com.daldadex.iti.collateral.domain.usecase.cashIn.CollateralCashInUseCase
import br.com.daldadex.iti.collateral.domain.vo.CollateralCashInVO
import br.com.daldadex.iti.collateral.domain.vo.CollateralDetailsVO
import br.com.daldadex.iti.collateral.retry.RetryDelegate
import br.com.daldadex.iti.collateral.retry.RetryDelegateImpl
import br.com.daldadex.iti.collateral.utils.CollateralState
import br.com.daldadex.iti.collateral.utils.StateError
import br.com.daldadex.iti.collateral.utils.StateLoading
import br.com.daldadex.iti.collateral.utils.StateSuccess
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CollateralCashInViewModel(private val collateralCashInUserCase: CollateralCashInUseCase) :
    ViewModel(), RetryDelegate by RetryDelegateImpl() {

    /**
     * LiveData `setValue` must run on the main thread, so `setDetails` and `setCashIn` must be
     * called from it; the getters read the current value synchronously.
     */
    private val detailsLiveData = MutableLiveData<CollateralDetailsVO>()
    val details: CollateralDetailsVO? get() = detailsLiveData.value
    fun setDetails(vo: CollateralDetailsVO?) {
        detailsLiveData.value = vo
    }

    private val cashInLiveData = MutableLiveData<CollateralCashInVO>()
    val cashIn: CollateralCashInVO? get() = cashInLiveData.value
    fun setCashIn(vo: CollateralCashInVO?) {
        cashInLiveData.value = vo
    }

    /**
     * Converted through `toString` so that 10.1 becomes `BigDecimal("10.1")` rather than the
     * binary expansion of the double.
     */
    var amount: Double = 0.0
    /**
     * Created once per view model, so repeated `requestCashIn` calls send the same id unless
     * `setRequestId` replaces it.
     */
    private var requestId: String = UUID.randomUUID().toString()
    fun setRequestId(id: String) {
        requestId = id
    }

    fun getRequestId(): String = requestId

    // Returns null when no details or no collateral id are available yet
    private fun buildCashInData(): CollateralCashInData? {
        return details?.collateralId?.let {
            return CollateralCashInData(it, BigDecimal(amount.toString()), requestId)
        }
    }

    private val mutableStateFlow =
        MutableStateFlow<CollateralState<CollateralCashInVO>>(StateLoading())
    val stateFlow: StateFlow<CollateralState<CollateralCashInVO>> get() = mutableStateFlow

    fun requestCashIn(): Job = viewModelScope.launch {
        // Without a collateral id the launch ends here and the state stays as it was.
        val data = buildCashInData() ?: return@launch
        collateralCashInUserCase.execute(data)
            .onStart { mutableStateFlow.value = StateLoading() }
            .catch { throwable -> mutableStateFlow.value = StateError(throwable.toError()) }
            .collect { vo -> mutableStateFlow.value = StateSuccess(vo) }
    }
}
