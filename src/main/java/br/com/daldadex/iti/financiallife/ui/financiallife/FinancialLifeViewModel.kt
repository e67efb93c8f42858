/*
 * Drives a financial overview screen by turning use case flows into screen state. Each public
 * action launches a coroutine whose context includes the shared `job`, collects a flow of `Result`
 * values from one use case, and maps success or failure to a state object. Edit, aggregate,
 * refresh and Pix results go out through LiveData, while feedback consent and send status go out
 * through StateFlow. A balance refresh runs in two stages, where a successful refresh request
 * starts a polling coroutine for the same entry. A Pix check also runs in two stages, where the
 * feature toggle is read first and account info is fetched only when Pix is not disabled.
 */
package br.com.daldadex.iti.financiallife.ui.financiallife

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.financiallife.data.model.request.FeedBackOptionsRequest
import br.com.daldadex.iti.financiallife.data.model.request.FeedBackSendOpenField
import br.com.daldadex.iti.financiallife.data.model.request.MarkMessageAsReadRequest
import br.com.daldadex.iti.financiallife.data.model.response.PixAccountInfoResponse
import br.com.daldadex.iti.financiallife.data.model.response.PixToggleDTO
import br.com.daldadex.iti.financiallife.domain.enum_.FeedBackAction
import br.com.daldadex.iti.financiallife.domain.model.AggregateBalanceBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryDefaultItemBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryRefreshBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryUpdatedBO
import br.com.daldadex.iti.financiallife.domain.model.FeedBackConsentBO
import br.com.daldadex.iti.financiallife.domain.model.PixNegativeBalanceBO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDisplayVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryStaleItemVO
import br.com.daldadex.iti.financiallife.domain.state.AggregateBalanceAllState
import br.com.daldadex.iti.financiallife.domain.state.AggregateBalanceEditState
import br.com.daldadex.iti.financiallife.domain.state.BalanceEntryState
import br.com.daldadex.iti.financiallife.domain.state.DisableBindingAccountsState
import br.com.daldadex.iti.financiallife.domain.state.FeedBackSendState
import br.com.daldadex.iti.financiallife.domain.state.RetryBalanceState
import br.com.daldadex.iti.financiallife.domain.state.SendPixNegativeAccountState
import br.com.daldadex.iti.financiallife.domain.usecase.AggregateBalanceAllUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.BalanceVisibilityUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.DisplayBalanceEntryUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.FeedBackSendOpenFieldUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.GetUpdatedBalanceEntryFromPoolingUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.PixAccountInfoUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.PixToggleUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.RefreshBalanceEntryUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.SendFeedBackOptionUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.WarningMarkAsReadUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.WelcomeScreenUseCase
import br.com.daldadex.iti.financiallife.utils.extensions.isUnchangedFeatureError
import br.com.daldadex.iti.financiallife.utils.extensions.isUnexpectedCloudError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.provider.DefaultDispatcherProvider

import com.elrerix.feedbackdialog.domain.model.FeedbackSendOpenField
import com.elrerix.feedbackdialog.domain.model.FeedbackSendVO

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class FinancialLifeViewModel(
    private val balanceVisibilityUseCase: BalanceVisibilityUseCase,
    private val displayBalanceEntryUseCase: DisplayBalanceEntryUseCase,
    private val aggregateBalanceAllUseCase: AggregateBalanceAllUseCase,
    private val getUpdatedBalanceEntryFromPoolingUseCase: GetUpdatedBalanceEntryFromPoolingUseCase,
    private val refreshBalanceEntryUseCase: RefreshBalanceEntryUseCase,
    private val welcomeScreenUseCase: WelcomeScreenUseCase,
    private val warningMarkAsReadUseCase: WarningMarkAsReadUseCase,
    private val pixAccountInfoUseCase: PixAccountInfoUseCase,
    private val pixToggleUseCase: PixToggleUseCase,
    private val sendFeedBackOptionUseCase: SendFeedBackOptionUseCase,
    private val feedBackSendOpenFieldUseCase: FeedBackSendOpenFieldUseCase
) : ViewModel() {

    /**
     * Parent job for every coroutine launched here. Passing a Job in the launch context makes it
     * the parent in place of viewModelScope's own job, so clearing the scope alone would not stop
     * this work. As a plain Job, an uncaught exception in one child cancels it along with every
     * sibling, and any launch made after it is cancelled starts already cancelled.
     */
    val job: CompletableJob = Job()

    /**
     * Cancels the shared job explicitly, because the launched coroutines are children of it rather
     * than of viewModelScope's internal job.
     */
    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    /**
     * Edit financial institution
     */
    private val aggregateBalanceEditData = MutableLiveData<AggregateBalanceEditState>()
    val aggregateBalanceEditLiveData: LiveData<AggregateBalanceEditState> = aggregateBalanceEditData

    fun editFinancialInstitutionInfo(balanceEntry: List<BalanceEntryDisplayVO>) {
        // Collects on the main dispatcher, so each emitted result is handled on the main thread.
        viewModelScope.launch(job + DefaultDispatcherProvider().main()) {
            displayBalanceEntryUseCase.displayBalanceEntries(balanceEntry.map {
                it.toDisplayBO()
            }).collect {
                // The success value is cast with `as?`, so a payload that is not a
                // FeedBackConsentBO still yields SuccessEditState, with a null consent.
                it.fold({
                    postEditSuccessData(it as? FeedBackConsentBO)
                }, {
                    onErrorDisplayBalanceEntry(it, balanceEntry)
                })
            }
        }
    }

    /**
     * Uses setValue, which requires the main thread and updates observers synchronously, unlike
     * the postValue calls in the error path.
     */
    private fun postEditSuccessData(it: FeedBackConsentBO?) {
        aggregateBalanceEditData.value = AggregateBalanceEditState.SuccessEditState(it)
    }

    /**
     * Returns the same list that was submitted, so observers receive the entries that failed to
     * save. Only the network flag differs between the two error states.
     */
    private fun onErrorDisplayBalanceEntry(it: Throwable, balanceEntry: List<BalanceEntryDisplayVO>) {
        if (it.isNetworkError()) aggregateBalanceEditData.postValue(
            AggregateBalanceEditState.ErrorOnRequest(
                balanceEntry, isNetWorkError = true
            )
        )
        else aggregateBalanceEditData.postValue(
            AggregateBalanceEditState.ErrorOnRequest(
                balanceEntry
            )
        )
    }

    /**
     * Get all entries aggregation.
     */
    private val aggregateBalanceAllData = MutableLiveData<AggregateBalanceAllState>()
    val aggregateBalanceAllLiveData: LiveData<AggregateBalanceAllState> = aggregateBalanceAllData

    fun fetchAggregateBalanceAll() {
        viewModelScope.launch(job + DefaultDispatcherProvider().main()) {
            aggregateBalanceAllUseCase.fetchAggregateBalanceAll().collect {
                // A success whose payload is not an AggregateBalanceBO is reported as a generic
                // error, the same as an unclassified failure.
                it.fold({ aggregateBalance ->
                    if (aggregateBalance is AggregateBalanceBO) {
                        aggregateBalanceAllData.postValue(
                            AggregateBalanceAllState.AggregateBalanceAllSuccesses(
                                aggregateBalance.toAggregateBalanceVO()
                            )
                        )
                    } else {
                        aggregateBalanceAllData.postValue(
                            AggregateBalanceAllState.AggregateBalanceGenericError
                        )
                    }
                }, {
                    onErrorFetchAggregateBalanceAll(it)
                })
            }
        }
    }

    /**
     * Inverts the stored flag, so this returns true until setWelcomeScreenShown(true) has been
     * stored through the use case.
     */
    fun shouldShowWelcomeScreen(): Boolean = welcomeScreenUseCase.isWelcomeScreenShown().not()

    fun setWelcomeScreenShown(shown: Boolean) {
        welcomeScreenUseCase.setWelcomeScreenShown(shown)
    }

    /**
     * Order matters. A network error is checked first, then an unchanged-feature error, and
     * anything else falls through to the generic error state.
     */
    private fun onErrorFetchAggregateBalanceAll(it: Throwable) {
        if (it.isNetworkError())
            aggregateBalanceAllData.postValue(AggregateBalanceAllState.AggregateBalanceNetworkError)
        else if (it.isUnchangedFeatureError())
            aggregateBalanceAllData.postValue(AggregateBalanceAllState.AggregateBalanceUnchangedFeatureState)
        else aggregateBalanceAllData.postValue(AggregateBalanceAllState.AggregateBalanceGenericError)
    }

    /**
     * Refresh a balance entry
     */
    val balanceEntryData = MutableLiveData<BalanceEntryState>()
    /**
     * Receives the failed item and its list position when the refresh request itself fails, so a
     * single row can be redrawn.
     */
    val retryBalanceData = MutableLiveData<RetryBalanceState.BalanceRetryRetryError>()
    val disableBindingAccountsData = MutableLiveData<DisableBindingAccountsState>()

    fun refreshEntryBalance(
        balanceEntryStaleItemVO: BalanceEntryStaleItemVO,
        position: Int
    ) {
        // On every successful emission from the refresh use case, a separate polling coroutine is
        // started for the same entry and position.
        viewModelScope.launch(job + DefaultDispatcherProvider().main()) {
            refreshBalanceEntryUseCase.refreshBalanceEntry(
                BalanceEntryRefreshBO(
                    balanceEntryStaleItemVO.externalId, balanceEntryStaleItemVO.accountId
                )
            ).collect {
                when {
                    it.isSuccess -> initBalanceEntryUpdatePooling(balanceEntryStaleItemVO, position)
                    else -> {
                        retryBalanceData.setValue(
                            RetryBalanceState.BalanceRetryRetryError(
                                balanceEntryStaleItemVO.toErrorItem(true),
                                position
                            )
                        )
                    }
                }
            }
        }
    }

    fun initBalanceEntryUpdatePooling(
        balanceEntryStaleItemVO: BalanceEntryStaleItemVO,
        position: Int
    ) {
        // Local countdown of emissions received, kept apart from the use case's own isLastAttempt
        // flag. It is captured by the collector lambda and decremented once per emission, whatever
        // that emission contains. For example, three emissions move it from 3 to 2 to 1 to 0. Only
        // the emission that reaches exactly 0 can post a failure, and later emissions drive it
        // negative and post nothing.
        var attempts = 3
        viewModelScope.launch(job + DefaultDispatcherProvider().main()) {
            getUpdatedBalanceEntryFromPoolingUseCase.pollUpdatedBalanceEntry(
                BalanceEntryRefreshBO(
                    balanceEntryStaleItemVO.externalId, balanceEntryStaleItemVO.accountId
                 ), timeout = 20000L, delay = 3
            ).collect {
                // The decrement happens before the result is inspected, so null results and
                // failures also use up an attempt.
                attempts -= 1
                it
                    .onSuccess { result ->
                        result?.run {
                            when (result) {
                                is BalanceEntryUpdatedBO -> {
                                    // Only a BalanceEntryDefaultItemBO counts as a finished
                                    // update. Any other entry type keeps the polling running.
                                    when (val updatedBalanceEntry = result.updatedBalanceEntry) {
                                        is BalanceEntryDefaultItemBO -> {
                                            // Hands the updated item and its original position to
                                            // observers. Calling cancel() right after this
                                            // resolves to the launched coroutine's scope, because
                                            // the value received by run has no cancel of its own,
                                            // so collection ends.
                                            balanceEntryData.setValue(
                                                BalanceEntryState.BalanceEntrySuccess(
                                                    updatedBalanceEntry.toValueObject(true), position
                                                )
                                            )
                                            // Stops the polling once an updated entry arrives
                                            cancel()
                                        }
                                        else -> if (result.isLastAttempt && updatedBalanceEntry != null) {
                                            balanceEntryData.setValue(
                                                BalanceEntryState.PoolingFailure(
                                                    balanceEntryStaleItemVO.toErrorItem(true), position
                                                )
                                            )
                                        }
                                    }
                                }
                                else -> if (attempts == 0) {
                                    balanceEntryData.setValue(
                                        BalanceEntryState.PoolingFailure(
                                            balanceEntryStaleItemVO.toErrorItem(true), position
                                        )
                                    )
                                }
                            }
                        }
                    }.onFailure {
                        // A failed emission likewise reports PoolingFailure only when the local
                        // counter has just reached 0, so earlier failures are silently retried by
                        // the ongoing flow.
                        if (attempts == 0) {
                            balanceEntryData.setValue(
                                BalanceEntryState.PoolingFailure(
                                    balanceEntryStaleItemVO.toErrorItem(true), position
                                )
                            )
                        }
                    }
            }
        }
    }

    /**
     * Reads the persisted visibility preference through the use case, with no state of its own.
     */
    fun isBalanceVisible(): Boolean {
        return balanceVisibilityUseCase.isBalanceVisible()
    }

    fun setBalanceVisible(isVisible: Boolean) {
        balanceVisibilityUseCase.setBalanceVisibility(isVisible)
    }

    /**
     * Warning services.
     */
    fun markMessageAsRead(messageId: MarkMessageAsReadRequest) {
        // Runs on the IO dispatcher. The empty collect() only drives the flow to completion, so
        // its results and errors are not turned into any state.
        viewModelScope.launch(DefaultDispatcherProvider().io() + job) {
            warningMarkAsReadUseCase.markWarningAsRead(messageId)
                .collect()
        }
    }

    /**
     * Send pix.
     */
    private val sendPixNegativeAccountData = MutableLiveData<SendPixNegativeAccountState>()
    /**
     * The getter returns the backing MutableLiveData typed as read-only LiveData.
     */
    val sendPixNegativeAccountLiveData: LiveData<SendPixNegativeAccountState>
        get() = sendPixNegativeAccountData

    /**
     * The entry point for the Pix check. The toggle is always queried first, and fetchSendPixInfo
     * runs only through handlePixToggle.
     */
    fun checkPixNegativeBalance(pixNegativeBalanceBO: PixNegativeBalanceBO) {
        fetchPixToggle(pixNegativeBalanceBO)
    }

    private fun fetchSendPixInfo(pixNegativeBalanceBO: PixNegativeBalanceBO) {
        viewModelScope.launch(DefaultDispatcherProvider().main() + job) {
            // Loading is posted before the request. Because postValue keeps only the latest
            // pending value, observers may skip Loading if a result is posted before the main
            // thread dispatches it.
            sendPixNegativeAccountData.postValue(
                SendPixNegativeAccountState.LoadingSendPixNegativeAccountState
            )
            pixAccountInfoUseCase.getPixAccountInfo(pixNegativeBalanceBO.toRequest()).collect {
                it.onSuccess { response ->
                    if (response is PixAccountInfoResponse) {
                        postSendPixDataState(
                            SendPixNegativeAccountState.SuccessSendPixNegativeAccountState(response)
                        )
                    } else {
                        onErrorFetchSendPixData(it.exceptionOrNull())
                    }
                }.onFailure {
                    onErrorFetchSendPixData(it)
                }
            }
        }
    }

    /**
     * Same ordering idea as the aggregate errors: network first, then unexpected cloud error, with
     * everything else treated as generic.
     */
    private fun onErrorFetchSendPixData(it: Throwable?) {
        if (it.isNetworkError())
            postSendPixDataState(SendPixNegativeAccountState.NetworkErrorSendPixNegativeAccountState)
        else if (it.isUnexpectedCloudError())
            postSendPixDataState(SendPixNegativeAccountState.UnexpectedErrorSendPixNegativeAccountState)
        else postSendPixDataState(SendPixNegativeAccountState.GenericErrorSendPixNegativeAccountState)
    }

    private fun postSendPixDataState(state: SendPixNegativeAccountState) {
        sendPixNegativeAccountData.postValue(state)
    }

    private fun fetchPixToggle(pixNegativeBalanceBO: PixNegativeBalanceBO) {
        viewModelScope.launch(DefaultDispatcherProvider().main() + job) {
            pixToggleUseCase.togglePix().collect {
                it
                    .onSuccess { pixData ->
                        if (pixData is PixToggleDTO) {
                            // Only an explicit enabled == false blocks the flow. For example,
                            // enabled = null or true leads to fetchSendPixInfo, while false posts
                            // the disabled-feature state.
                            handlePixToggle(pixData.enabled == null || pixData.enabled == true, pixNegativeBalanceBO)
                        } else {
                            // A payload of another type and a failed toggle request both count as
                            // enabled, so the account info request still runs.
                            handlePixToggle(true, pixNegativeBalanceBO)
                        }
                    }.onFailure {
                        handlePixToggle(true, pixNegativeBalanceBO)
                    }
            }
        }
    }

    /**
     * Branches between the disabled-feature state and the second request. It is the only caller of
     * fetchSendPixInfo.
     */
    private fun handlePixToggle(enabled: Boolean, pixNegativeBalanceBO: PixNegativeBalanceBO) {
        if (enabled.not()) {
            postSendPixDataState(SendPixNegativeAccountState.DisabledFeatureErrorSendPixNegativeAccountState)
        } else {
            fetchSendPixInfo(pixNegativeBalanceBO)
        }
    }

    /**
     * Send FeedBack.
     */
    private val feedBackConsentFlow = MutableStateFlow<FeedBackConsentBO?>(null)
    val feedBackConsentState: StateFlow<FeedBackConsentBO?> = feedBackConsentFlow

    /**
     * Emits through a coroutine so callers need not be suspending. The value, including null,
     * replaces the current consent.
     */
    fun updateFeedBackState(feedBackConsentBO: FeedBackConsentBO?) {
        viewModelScope.launch(DefaultDispatcherProvider().main() + job) {
            feedBackConsentFlow.emit(feedBackConsentBO)
        }
    }

    /**
     * Shared by both feedback sends. It starts at SendFeedBack and ends in a success or failure
     * state, which tells observers which call produced it.
     */
    private val feedBackSendFlow = MutableStateFlow<FeedBackSendState>(FeedBackSendState.SendFeedBack)
    val feedBackSendState: MutableStateFlow<FeedBackSendState> = feedBackSendFlow

    fun sendFeedBackOptions(
        isPossitivo: Boolean = false,
        feedBackConsentBO: FeedBackConsentBO,
        feedbackSendVO: FeedbackSendVO
    ) {
        viewModelScope.launch(DefaultDispatcherProvider().io() + job) {
            // Resets the state before sending. If the flow already holds SendFeedBack, StateFlow
            // treats this as unchanged and collectors receive nothing new.
            feedBackSendFlow.emit(FeedBackSendState.SendFeedBack)
            // fromAnswer may return null, and in that case the request is sent with a null action.
            val action = FeedBackAction.fromAnswer(isPossitivo)
            sendFeedBackOptionUseCase.sendFeedBackOption(
                FeedBackOptionsRequest(
                    id = feedBackConsentBO.id,
                    code = feedBackConsentBO.code,
                    action = action?.name,
                    category = feedbackSendVO.category,
                    categoryOption = feedbackSendVO.categoryOption
                )
            ).collect {
                // On success, the state carries the consent's hasExtraAnswer value. On failure,
                // only a non-null exception is forwarded to the error mapping.
                if (it.isSuccess)
                    feedBackSendFlow.emit(
                        FeedBackSendState.SuccessSendFeedBack(
                            feedBackConsentBO.hasExtraAnswer
                        )
                    )
                else it.exceptionOrNull()?.let { error -> onSendFeedBackError(error) }
            }
        }
    }

    /**
     * Unlike sendFeedBackOptions, this does not reset the state to SendFeedBack before sending.
     * Observers go straight from the previous state to the open-field success or failure.
     */
    fun sendFeedBackOpenField(feedBackConsentBO: FeedBackConsentBO, openField: FeedbackSendOpenField) {
        viewModelScope.launch(DefaultDispatcherProvider().io() + job) {
            feedBackSendOpenFieldUseCase.sendOpenField(
                FeedBackSendOpenField(
                    id = feedBackConsentBO.id,
                    code = feedBackConsentBO.code,
                    extraMessage = openField.openField
                )
            ).collect {
                if (it.isSuccess)
                    feedBackSendFlow.emit(FeedBackSendState.SuccessSendFeedBackOpenField)
                else it.exceptionOrNull()?.let { error ->
                    onSendFeedBackError(error, true)
                }
            }
        }
    }

    /**
     * The isOpenField flag is copied into the failure state so observers can tell an open-field
     * failure (true) from an options failure (false). Network errors get their own state, and
     * everything else is generic.
     */
    private suspend fun onSendFeedBackError(error: Throwable, isOpenField: Boolean = false) {
        if (error.isNetworkError()) feedBackSendFlow.emit(FeedBackSendState.FailureNetworkSendFeeBack(isOpenField))
        else feedBackSendFlow.emit(FeedBackSendState.FailureGenericSendFeeBack(isOpenField))
    }

    companion object
}
