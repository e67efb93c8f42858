/*
 * Drives a cash-in payment flow. It loads a simplified list, builds a confirmation model from the
 * item and amount the user picks, starts the payment, and then either confirms it or cancels a
 * timed transaction. Each public action launches a coroutine whose parent is the shared job,
 * collects a use case flow and turns each Result into a sealed state. That state is pushed into a
 * private MutableStateFlow that the screen observes through a read-only StateFlow. The calls
 * depend on each other: setConfirmationInfo has an effect only after the list has loaded, and
 * initCashInPaymentConfirm reads whatever intent params were last set through setCurrentIntent.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.bo.CashInPaymentConfirmBO
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request.CancelTimedCashInRequest
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response.CashInInitPaymentResponse
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInConfirmationVO
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInIntentParams
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInSimplifiedListVO
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.RedirectUrl
import br.com.daldadex.iti.openfinancepayment.domain.enum_.CashInErrors
import br.com.daldadex.iti.openfinancepayment.domain.state.CancelTimedTransactionState.CancelTimedTransactionError
import br.com.daldadex.iti.openfinancepayment.domain.state.CancelTimedTransactionState.CancelTimedTransactionLoading
import br.com.daldadex.iti.openfinancepayment.domain.state.CancelTimedTransactionState.CancelTimedTransactionSuccess
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInPaymentConfirmState
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInPaymentConfirmState.CashInPaymentConfirmError
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInPaymentConfirmState.CashInPaymentConfirmLoading
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInPaymentConfirmState.CashInPaymentConfirmSuccess
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInPaymentConfirmState.CashInPaymentConfirmTimedTransaction
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState.CashInInitPaymentLoading
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState.CashInInitPaymentSuccess
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState.CashInLoadingFailError
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState.CashInNetworkError
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState.CashInNotInAllowListError
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState.CashInSimplifiedListLoading
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState.CashInSimplifiedListSuccess
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState.CashInUnavailableFeatureError
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState.CashInUnexpectedError
import br.com.daldadex.iti.openfinancepayment.domain.usecase.cashin.CashInCancelTimedTransactionUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.cashin.CashInInitPaymentUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.cashin.CashInPaymentConfirmUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.cashin.CashInSimplifiedListUseCase
import br.com.daldadex.iti.openfinancepayment.utils.extensions.isConnectionError
import br.com.daldadex.iti.openfinancepayment.utils.extensions.isHttpException
import br.com.daldadex.iti.openfinancepayment.utils.extensions.isNetworkError
import br.com.daldadex.iti.openfinancepayment.utils.extensions.isRequestError
import br.com.daldadex.iti.sdk.itiktxcore.provider.DefaultDispatcherProvider
import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CashInOpenFinanceViewModel(
        private val cashInSimplifiedListUseCase: CashInSimplifiedListUseCase,
        private val cashInInitPaymentUseCase: CashInInitPaymentUseCase,
        private val cashInPaymentConfirmUseCase: CashInPaymentConfirmUseCase,
        private val cashInCancelTimedTransactionUseCase: CashInCancelTimedTransactionUseCase
) : ViewModel() {

    /**
     * Added to every launch context, so it replaces viewModelScope's own Job as the parent of each
     * coroutine. For that reason, cancelRunningJobs and onCleared must cancel through this job.
     */
    private val job = Job()

    /**
     * Holds default params until setCurrentIntent replaces them. The confirm request is built from
     * whatever value is present at that moment.
     */
    private val _intentParams = MutableStateFlow(CashInIntentParams())
    val intentParams: StateFlow<CashInIntentParams> get() = _intentParams

    /**
     * Starts in the loading state, so observers show loading even before fetchSimplifiedList runs.
     */
    private val _simplifiedListState = MutableStateFlow<CashInState>(CashInSimplifiedListLoading)
    val simplifiedListState: StateFlow<CashInState> get() = _simplifiedListState

    /**
     * Stays null until the user clicks a list item. While it is null, updateConfirmationInfoValue
     * keeps emitting null.
     */
    private val _confirmationInfo = MutableStateFlow<CashInConfirmationVO?>(null)
    val confirmationInfo: StateFlow<CashInConfirmationVO?> get() = _confirmationInfo

    private val _initPaymentState = MutableStateFlow<CashInState>(CashInInitPaymentLoading)
    val initPaymentState: StateFlow<CashInState> get() = _initPaymentState

    private val _paymentConfirmState =
        MutableStateFlow<CashInPaymentConfirmState>(CashInPaymentConfirmLoading)
    val paymentConfirmState: StateFlow<CashInPaymentConfirmState> get() = _paymentConfirmState

    /**
     * Typed as Any so it can carry the CancelTimedTransaction states. The initial value is a bare
     * placeholder object.
     */
    private val _refreshSignal = MutableStateFlow<Any>(Any())
    val refreshSignal: StateFlow<Any> get() = _refreshSignal

    fun fetchSimplifiedList() {
        // Network work runs on the IO dispatcher. The job keeps this coroutine cancellable through
        // cancelRunningJobs.
        viewModelScope.launch(DefaultDispatcherProvider().io() + job) {
            _simplifiedListState.emit(CashInSimplifiedListLoading)
            // collectLatest cancels handling of an earlier emission as soon as a newer one
            // arrives, so only the latest result finishes updating the state.
            cashInSimplifiedListUseCase.simplifiedList().collectLatest { result ->
                val cashInSimplifiedListVO = result.getOrNull()
                // The branch order matters. A success that carries a CashInSimplifiedListVO is
                // loaded. A success with null or another type becomes CashInUnexpectedError. A
                // failure with an exception is mapped by toCashInState.
                when {
                    // Sucesso ao recuperar a listagem simplificada
                    result.isSuccess &&
                            cashInSimplifiedListVO is CashInSimplifiedListVO -> onSimplifiedListLoaded(
                            cashInSimplifiedListVO
                    )

                    // Erro ao recuperar a listagem simplificada
                    result.isSuccess -> {
                        _simplifiedListState.emit(CashInUnexpectedError)
                    }

                    // Erro ao recuperar a listagem simplificada
                    result.isFailure && result.exceptionOrNull() != null -> {
                        // toCashInState checks network, connection, request and HTTP errors in
                        // that order, and the first check that matches wins. For example, a
                        // throwable that counts as both a network error and an HTTP exception
                        // becomes CashInNetworkError. An HTTP exception is routed to
                        // toHttpErrorState, which always yields CashInNotInAllowListError with
                        // some redirect URI.
                        _simplifiedListState.emit(
                                result.exceptionOrNull()!!.toCashInState()
                        )
                    }

                    else -> _simplifiedListState.emit(CashInUnexpectedError)
                }
            }
        }
    }

    /**
     * Sucesso ao recuperar a listagem simplificada
     */
    private suspend fun onSimplifiedListLoaded(vo: CashInSimplifiedListVO?) {

        // Verifica se há um erro no response de sucesso
        val error = vo?.errorVO ?: return _simplifiedListState.emit(
                CashInSimplifiedListSuccess(vo)
        )

        // Se for um response de sucesso mas com o campo 'error' preenchido significa que houve um erro de fluxo
        handlerSimplifiedListErrors(error.errorCode)
    }

    /**
     * Mapeando o erro de fluxo recebido na listagem simplificada
     */
    private suspend fun handlerSimplifiedListErrors(errorCode: String) {
        // A code known to CashInErrors maps to its own error state. An unknown or unmatched code
        // falls through to CashInUnexpectedError below.
        CashInErrors.fromErrorCode(errorCode)?.let {
            return _simplifiedListState.emit(it.getCashInErrorState())
        }
        _simplifiedListState.emit(CashInUnexpectedError)
    }

    /**
     * Conversor de erro para estados que o fluxo do Cash In consegue lidar.
     */
    private fun Throwable.toCashInState() = when {

        // Erro de rede geral
        this.isNetworkError() -> CashInNetworkError(
                "IniciadorDePagamentos"
        )

        // Funcionalidade indisponível
        this.isConnectionError() -> CashInUnavailableFeatureError

        // Erro de request. Informando ao usuário que houve um erro ao carregar o fluxo
        this.isRequestError() -> CashInLoadingFailError

        // Requisição não permitida
        this.isHttpException() -> toHttpErrorState()

        else -> CashInUnexpectedError
    }

    /**
     * Resgata a URI de retorno pelo header 'location' ou pelo corpo da resposta de erro.
     */
    private fun Throwable.toHttpErrorState() = (this as? HttpException)?.response?.headers?.get("location")
            ?.takeIf { it.isNotEmpty() }
            ?.let { CashInNotInAllowListError(it) }
            ?: CashInNotInAllowListError(
                    runCatching {
                        // This is reached only when the 'location' header is missing or empty. The
                        // error body is parsed as RedirectUrl, and any parse exception, null body,
                        // null url or empty url falls back to the fixed URI at the end. A
                        // non-empty header always takes precedence over the body.
                        Gson().fromJson(
                                (this as? HttpException)?.response?.body?.string(),
                                RedirectUrl::class.java
                        )
                    }.getOrNull()?.url?.takeIf { url -> url.isNotEmpty() } ?: "app://pix-select-key.example"
            )

    fun initCashInPayment(cashInConfirmationVO: CashInConfirmationVO) {
        viewModelScope.launch(DefaultDispatcherProvider().io() + job) {
            _initPaymentState.emit(CashInInitPaymentLoading)
            // Uses collect rather than collectLatest, so every emission of the init flow is
            // handled in full and in order.
            cashInInitPaymentUseCase.initPayment(cashInConfirmationVO).collect { result ->
                val cashin = result.getOrNull()

                // Follows the same branch order as the simplified list: a typed success, then an
                // untyped success, then a failure with an exception, then anything else.
                when {

                    // Sucesso ao iniciar o pagamento
                    result.isSuccess &&
                            cashin is CashInInitPaymentResponse -> {
                        onInitPaymentResponse(cashin)
                    }

                    // Erro ao iniciar o pagamento
                    result.isSuccess -> {
                        _initPaymentState.emit(CashInUnexpectedError)
                    }

                    // Erro ao iniciar o pagamento
                    result.isFailure && result.exceptionOrNull() != null -> {
                        _initPaymentState.emit(
                                result.exceptionOrNull()!!.toCashInState()
                        )
                    }
                    else -> _initPaymentState.emit(CashInUnexpectedError)
                }
            }
        }
    }

    /**
     * With no error code, the result depends on redirectUrl. A non-null URL emits
     * CashInInitPaymentSuccess with that URL, and a null URL emits CashInUnexpectedError. With an
     * error code, the code is mapped through CashInErrors.
     */
    private suspend fun onInitPaymentResponse(cashInInitPaymentResponse: CashInInitPaymentResponse) {

        // Verifica se há um erro no response de sucesso
        val error = cashInInitPaymentResponse.error?.errorCode ?: return _initPaymentState.emit(
                cashInInitPaymentResponse.redirectUrl.let {
                    if (it != null) {
                        CashInInitPaymentSuccess(it)
                    } else {
                        CashInUnexpectedError
                    }
                }
        )
        // Se for um response de sucesso mas com o campo 'error' preenchido significa que houve um erro de fluxo
        handlerInitPaymentErrors(error)
    }

    /**
     * Mapeando o erro de fluxo recebido ao iniciar o pagamento
     */
    private suspend fun handlerInitPaymentErrors(errorCode: String) {
        // Known codes emit their mapped state, and anything else emits CashInUnexpectedError.
        CashInErrors.fromErrorCode(errorCode)?.let {
            return _initPaymentState.emit(it.getCashInErrorState())
        }
        _initPaymentState.emit(CashInUnexpectedError)
    }

    /**
     * Emite o modelo de confirmação do CashIn após o clique na lista
     */
    fun setConfirmationInfo(indexClicked: Int) {
        viewModelScope.launch(DefaultDispatcherProvider().io() + job) {
            // Reads the list only when the current list state is CashInSimplifiedListSuccess. Any
            // other state, such as loading or an error, leaves confirmationInfo unchanged.
            val vo = (_simplifiedListState.value as? CashInSimplifiedListSuccess)?.cashInSimplifiedListVO
            vo?.let {
                // The clicked index is passed to createConfirmation, which builds the confirmation
                // model for that item.
                _confirmationInfo.emit(it.createConfirmation(index = indexClicked))
            }
        }
    }

    /**
     * Informa o valor escolhido pelo usuário
     */
    fun updateConfirmationInfoValue(newValue: Double?) {
        // A null value is ignored and nothing is launched.
        newValue?.toDouble()?.let {
            viewModelScope.launch(DefaultDispatcherProvider().io() + job) {
                // Copies the current model with the new value. If no item was selected yet, the
                // copy is null and null is emitted again.
                _confirmationInfo.emit(_confirmationInfo.value?.copy(value = it))
            }
        }
    }

    fun initCashInPaymentConfirm() {
        // Runs on Main rather than IO. The use case flow decides on its own where its network work
        // executes.
        viewModelScope.launch(Dispatchers.Main + job) {
            _paymentConfirmState.emit(CashInPaymentConfirmLoading)
            // Built from the last intent params set by setCurrentIntent, or from the defaults if
            // none were set.
            val cashInPaymentConfirmRequest = _intentParams.value.buildConfirmRequest()
            cashInPaymentConfirmUseCase.confirmPayment(cashInPaymentConfirmRequest).collect {
                when {
                    // Emits a confirm state only when the result succeeded and holds a
                    // CashInPaymentConfirmBO. The BO is then passed to toPaymentConfirmState.
                    it.isSuccess && it.getOrNull() as? CashInPaymentConfirmBO != null -> {
                        val cashInPaymentConfirm = it.getOrNull() as CashInPaymentConfirmBO
                        _paymentConfirmState.emit(
                                toPaymentConfirmState(cashInPaymentConfirm)
                        )
                    }
                    // Any failure becomes CashInPaymentConfirmError without looking at the
                    // exception, unlike the list and init flows.
                    it.isFailure -> {
                        _paymentConfirmState.emit(CashInPaymentConfirmError)
                    }
                }
            }
        }
    }

    fun initCancelTimedTransaction(cancelTimedTransactionRequest: CancelTimedCashInRequest) {
        viewModelScope.launch(Dispatchers.Main + job) {
            // The cancel flow reports through refreshSignal instead of a dedicated state flow,
            // starting with the loading state.
            _refreshSignal.emit(CancelTimedTransactionLoading)
            cashInCancelTimedTransactionUseCase.cancelTimedTransaction(cancelTimedTransactionRequest).collect {
                when {
                    it.isSuccess -> {
                        // The success state wraps the whole Result rather than its unwrapped
                        // value.
                        _refreshSignal.emit(CancelTimedTransactionSuccess(it))
                    }
                    it.isFailure -> {
                        _refreshSignal.emit(CancelTimedTransactionError)
                    }
                }

            }
        }
    }

    /**
     * Only the exact status "PENDING" yields a timed transaction. Any other status, for example
     * "DONE", yields CashInPaymentConfirmSuccess. Both wrap the same toVO conversion.
     */
    private fun toPaymentConfirmState(cashInPaymentConfirm: CashInPaymentConfirmBO)
            : CashInPaymentConfirmState =
            if (cashInPaymentConfirm.status == "PENDING") {
                CashInPaymentConfirmTimedTransaction(cashInPaymentConfirm.toVO())
            } else {
                CashInPaymentConfirmSuccess(cashInPaymentConfirm.toVO())
            }

    fun setCurrentIntent(cashInIntentParams: CashInIntentParams) {
        // The update happens asynchronously on Main, so intentParams changes only once this
        // coroutine runs.
        viewModelScope.launch(Dispatchers.Main + job) {
            _intentParams.emit(cashInIntentParams)
        }
    }

    fun cancelRunningJobs() {
        // cancelChildren stops every running launch but leaves the job active, so later calls can
        // still launch new work on it.
        job.cancelChildren()
    }

    override fun onCleared() {
        // The coroutines are children of this job rather than of viewModelScope's Job, so it must
        // be cancelled here explicitly when the ViewModel is cleared.
        job.cancel()
        super.onCleared()
    }

    companion object {
    }
}
