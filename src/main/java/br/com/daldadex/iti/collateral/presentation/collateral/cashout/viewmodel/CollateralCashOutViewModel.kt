package br.com.daldadex.iti.collateral.presentation.collateral.cashout.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.collateral.data.dto.body.CollateralCashOutData
import br.com.daldadex.iti.collateral.data.source.remote.toError
import br.com.daldadex.iti.collateral.domain.usecase.cashout.CollateralCashOutUseCase
import br.com.daldadex.iti.collateral.domain.vo.CollateralCashOutVO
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

/**
 * ViewModel responsible for managing the CashOut creation process.
 *
 * It allows developers to specify the amount to be redeemed and provides
 * functionality to de facto execute the resgate transaction.
 *
 * @param useCase [CollateralCashOutUseCase] used to execute the CashOut
 * @property amount Amount to be redeemed by the customer
 * @property details Collateral details used to build the CashOut request
 * @property cashOut CashOut result held by this ViewModel
 * @property requestId Identifier sent along with the CashOut request
 * @property state Immutable State Flow, used to notify the caller about the current CashOut State
 */
internal class CollateralCashOutViewModel(
    private val useCase: CollateralCashOutUseCase
) : ViewModel(), RetryDelegate by RetryDelegateImpl() {

    var amount: BigDecimal = BigDecimal.ZERO

    private val detailsLiveData: MutableLiveData<CollateralDetailsVO> = MutableLiveData()
    private val cashOutLiveData: MutableLiveData<CollateralCashOutVO> = MutableLiveData()

    private val stateFlow: MutableStateFlow<CollateralState<CollateralCashOutVO>> = MutableStateFlow(StateLoading())

    val state: StateFlow<CollateralState<CollateralCashOutVO>> get() = stateFlow

    var details: CollateralDetailsVO?
        get() = detailsLiveData.value
        set(value) { detailsLiveData.value = value }

    var cashOut: CollateralCashOutVO?
        get() = cashOutLiveData.value
        set(value) { cashOutLiveData.value = value }

    var requestId: String = UUID.randomUUID().toString()

    private fun buildCashOutData(): CollateralCashOutData? {
        return details?.collateralId?.let { collateralId ->
            CollateralCashOutData(
                collateralId = collateralId,
                amount = amount,
                trackingId = requestId
            )
        }
    }

    /**
     * Requests to execute CashOut using the provided amount
     */
    fun requestCashOut(): Job = viewModelScope.launch {
        buildCashOutData()?.let { data ->
            useCase.execute(data)
                .onStart { stateFlow.value = StateLoading() }
                .catch { throwable -> stateFlow.value = StateError(throwable.toError()) }
                .collect { cashOut -> stateFlow.value = StateSuccess(cashOut) }
        }
    }
}
