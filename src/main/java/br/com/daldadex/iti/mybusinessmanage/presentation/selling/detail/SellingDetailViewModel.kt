/*
 * Turns six use-case flows for one sale statement into six UI state streams, one per detail card
 * plus the main data. Each fetch method launches a coroutine in viewModelScope, collects its use
 * case's Result flow and maps every Success, Loading or Error emission onto its own private
 * MutableStateFlow, which callers read through a StateFlow view. Success data goes through
 * mapWithDefault with a freshly built VO as the default. Only the main fetch retries on
 * exceptions, and only the receivement card has a separate state for null data.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.model.SimpleInlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailPaymentVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailReceivementVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailStatusVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailVO
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailMainUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailPayerInformationUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailPaymentUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailPixUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailReceivementUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailStatusUseCase
import br.com.daldadex.iti.mybusinessmanage.result.Result
import com.elrerix.core.extensions.mapWithDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

class SellingDetailViewModel(
    useMainCase: SellingDetailMainUseCase,
    usePaymentCase: SellingDetailPaymentUseCase,
    useStatusCase: SellingDetailStatusUseCase,
    useReceivementCase: SellingDetailReceivementUseCase,
    payerInformationUseCase: SellingDetailPayerInformationUseCase,
    sellingDetailPixUseCase: SellingDetailPixUseCase,
) : ViewModel() {

    /**
     * Each stored use case is called by exactly one fetch method, keyed by the same statementId
     * string.
     */
    private val mainUseCase = useMainCase
    private val paymentUseCase = usePaymentCase
    private val statusUseCase = useStatusCase
    private val receivementUseCase = useReceivementCase
    private val payerInformationUseCase = payerInformationUseCase
    private val pixUseCase = sellingDetailPixUseCase

    /**
     * Every state starts at InitialState and changes only when its fetch method's collector emits
     * or resetStates runs.
     */
    private val mutableMainState =
        MutableStateFlow<SellingDetailUiState<SellingDetailVO?>>(SellingDetailUiState.InitialState)
    val mainState: StateFlow<SellingDetailUiState<SellingDetailVO?>> = mutableMainState

    private val mutablePaymentState =
        MutableStateFlow<SellingDetailUiState<SellingDetailPaymentVO>>(SellingDetailUiState.InitialState)
    val paymentState: StateFlow<SellingDetailUiState<SellingDetailPaymentVO>> = mutablePaymentState

    private val mutableStatusState =
        MutableStateFlow<SellingDetailUiState<SellingDetailStatusVO>>(SellingDetailUiState.InitialState)
    val statusState: StateFlow<SellingDetailUiState<SellingDetailStatusVO>> = mutableStatusState

    private val mutablePayerInformationState =
        MutableStateFlow<SellingDetailUiState<SimpleInlineListVO>>(SellingDetailUiState.InitialState)
    val payerInformationState: StateFlow<SellingDetailUiState<SimpleInlineListVO>> = mutablePayerInformationState

    /**
     * The receivement card uses its own state type because, besides Success, Loading and Error, it
     * needs SuccessHideCard for a success that carries no data.
     */
    private val mutableReceivementState =
        MutableStateFlow<SellingDetailReceivementUiState>(SellingDetailReceivementUiState.InitialState)
    val receivementState: StateFlow<SellingDetailReceivementUiState> = mutableReceivementState

    private val mutablePixState =
        MutableStateFlow<SellingDetailUiState<InlineListVO>>(SellingDetailUiState.InitialState)
    val pixState: StateFlow<SellingDetailUiState<InlineListVO>> = mutablePixState

    /**
     * Each call launches a new collector, so calling it twice runs two collectors that both write
     * mainState, and the later emission wins.
     */
    fun fetchMainData(statementId: String) {
        viewModelScope.launch {
            // retryWhen returns true while attempts is 0 or 1, so an exception thrown by the flow
            // makes it be collected again up to twice, three runs in all. A third exception
            // escapes collect and ends the coroutine, and mainState keeps the last value set.
            // Result.Error is an emitted value, not an exception, so it never triggers a retry. A
            // retried run may emit Loading again after an earlier Success or Error.
            mainUseCase.execute(statementId)
                .retryWhen{ _, attempts ->
                    attempts < 2
                }.collect { result ->
                    mutableMainState.value = when (result) {
                        is Result.Success -> SellingDetailUiState.Success(result.data.mapWithDefault(SellingDetailVO()))
                        is Result.Loading -> SellingDetailUiState.Loading
                        is Result.Error -> SellingDetailUiState.Error(result.exception)
                    }
                }
        }
    }

    /**
     * Has no retry, so an exception thrown by the flow ends this coroutine and statusState keeps
     * whatever value it held.
     */
    fun fetchStatusCardData(statementId: String) {
        viewModelScope.launch {
            statusUseCase.execute(statementId).collect { result ->
                mutableStatusState.value = when (result) {
                    is Result.Success -> SellingDetailUiState.Success(
                        result.data.mapWithDefault(SellingDetailStatusVO())
                    )
                    is Result.Loading -> SellingDetailUiState.Loading
                    is Result.Error -> SellingDetailUiState.Error(result.exception)
                }
            }
        }
    }

    /**
     * Follows the same pattern as the status card, with no retry and SellingDetailPaymentVO as the
     * mapWithDefault default.
     */
    fun fetchPaymentCardData(statementId: String) {
        viewModelScope.launch {
            paymentUseCase.execute(statementId).collect { result ->
                mutablePaymentState.value = when (result) {
                    is Result.Success -> SellingDetailUiState.Success(result.data
                        .mapWithDefault(SellingDetailPaymentVO()))
                    is Result.Loading -> SellingDetailUiState.Loading
                    is Result.Error -> SellingDetailUiState.Error(result.exception)
                }
            }
        }
    }

    fun fetchReceivementCardData(statementId: String) {
        viewModelScope.launch {
            receivementUseCase.execute(statementId).collect { result ->
                mutableReceivementState.value = when (result) {
                    is Result.Success -> {
                        // A null data value skips the mapping and falls through the elvis operator
                        // to SuccessHideCard. A non-null value is mapped and wrapped in Success.
                        result.data?.let {
                            val vo = it.mapWithDefault(SellingDetailReceivementVO())
                            SellingDetailReceivementUiState.Success(vo)
                        } ?: SellingDetailReceivementUiState.SuccessHideCard
                        }
                    is Result.Loading -> SellingDetailReceivementUiState.Loading
                    is Result.Error -> SellingDetailReceivementUiState.Error(result.exception)
                }
            }
        }
    }

    /**
     * Has no retry. The payer data is shown as a SimpleInlineListVO, mapped with an empty
     * SimpleInlineListVO as the default.
     */
    fun fetchPayerInformationCardData(statementId: String) {
        viewModelScope.launch {
            payerInformationUseCase.execute(statementId).collect { result ->
                mutablePayerInformationState.value = when (result) {
                    is Result.Success -> SellingDetailUiState.Success(
                        result.data.mapWithDefault(SimpleInlineListVO())
                    )
                    is Result.Loading -> SellingDetailUiState.Loading
                    is Result.Error -> SellingDetailUiState.Error(result.exception)
                }
            }
        }
    }

    /**
     * Has no retry. The Pix data is exposed as an InlineListVO, with an empty InlineListVO as the
     * mapWithDefault default.
     */
    fun fetchPixCardData(statementId: String) {
        viewModelScope.launch {
            pixUseCase.execute(statementId).collect { result ->
                mutablePixState.value = when (result) {
                    is Result.Success -> SellingDetailUiState.Success(
                        result.data.mapWithDefault(InlineListVO())
                    )
                    is Result.Loading -> SellingDetailUiState.Loading
                    is Result.Error -> SellingDetailUiState.Error(result.exception)
                }
            }
        }
    }

    /**
     * Only sets the six values back to their initial states. It does not cancel collectors already
     * launched, so any later emission from them will overwrite the reset state.
     */
    fun resetStates() {
        mutableMainState.value = SellingDetailUiState.InitialState
        mutablePaymentState.value = SellingDetailUiState.InitialState
        mutableStatusState.value = SellingDetailUiState.InitialState
        mutableReceivementState.value = SellingDetailReceivementUiState.InitialState
        mutablePayerInformationState.value = SellingDetailUiState.InitialState
        mutablePixState.value = SellingDetailUiState.InitialState
    }
}
