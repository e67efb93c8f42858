/*
 * Holds the value screen's state. loadLimits fetches every LimitType into limitList, and the
 * limits mediator maps each state: success goes through LimitsPurchaseMapper, an error is kept,
 * and anything else shows as loading. continueTransfer sets loading and asks the transaction use
 * case for payment info, written into transactionInfo. Loading turns false on the next
 * transactionInfo value, whatever it holds. finishTransaction then validates the chosen transfer
 * type with that payment info, writing the result into validation.
 */
package br.com.daldadex.it.features.transfer.value

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.usecases.LimitUseCase
import br.com.daldadex.it.model.usecases.TransactionUseCase
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.domain.models.data.limits.LimitType
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.daldadex.iti.flows.limits.mapper.LimitsPurchaseMapper
import com.daldadex.iti.flows.limits.model.LimitsPurchaseViewData
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationState
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionPaymentVO

/**
 * The transfer value screen's state: the account's purchase limits, the payment info the typed value gets, and the
 * validation of the transfer once the payment info is in.
 */
class TransferValueViewModel(
    private val limitUseCase: LimitUseCase,
    private val transactionUseCase: TransactionUseCase,
    private val limitsMapper: LimitsPurchaseMapper,
    private val fetchPixFlowCacheToggleUseCase: FetchPixFlowCacheToggleUseCase
) : BaseViewModel() {

    private val limitList = MutableLiveData<StateResponse<List<LimitsResponse>>>()
    private val limits = MediatorLiveData<StateResponse<LimitsPurchaseViewData?>>().apply {
        addSource(limitList) { state ->
            value = when (state) {
                is StateSuccess -> StateSuccess(limitsMapper.buildPurchaseData(state.data))
                is StateError -> StateError(state.error)
                else -> StateLoading()
            }
        }
    }
    private val transactionInfo = MutableLiveData<TransactionInfoState>()
    private val validation = MutableLiveData<TransferValidationState>()
    private val loading = MediatorLiveData<Boolean>().apply {
        // Any transactionInfo value, success or failure, ends loading.
        addSource(transactionInfo) { value = false }
    }
    private var transferType: TransferTypeState? = null

    fun limitsState(): LiveData<StateResponse<LimitsPurchaseViewData?>> = limits

    fun paymentTransactionInfo(): LiveData<TransactionInfoState> = transactionInfo

    /**
     * It is returned as MutableLiveData, so callers can also set values on it.
     */
    fun transferValidationState(): MutableLiveData<TransferValidationState> = validation

    fun loadingState(): LiveData<Boolean> = loading

    /** Asks the account's limits. */
    fun loadLimits() {
        // The spread passes every enum constant, so all limit kinds are asked for in one call.
        disposables.add(limitUseCase.fetchLimitList(limitList, *LimitType.values()))
    }

    /** Whether [limits] leave anything to transfer today. */
    fun applyLimits(limits: LimitsPurchaseViewData?): Boolean =
        limits != null && limits.maxPurchasePeerDay - limits.usedPurchaseLimit > 0

    /** Asks how the typed payment can be paid. */
    fun continueTransfer(payment: PaymentDTO) {
        loading.value = true
        disposables.add(transactionUseCase.makeTransactionPayment(transactionInfo, payment))
    }

    /** Validates [transferType] with the payment info it got. */
    fun finishTransaction(transferType: TransferTypeState, payment: TransactionPaymentVO) {
        // The use case writes its result into validation, which transferValidationState exposes.
        transactionUseCase.validateTransfer(validation, payment, transferType)
    }

    fun setTransferState(transferType: TransferTypeState) {
        this.transferType = transferType
    }
}
