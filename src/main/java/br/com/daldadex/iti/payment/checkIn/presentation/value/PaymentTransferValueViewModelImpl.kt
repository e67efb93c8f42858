/*
 * Drives the payment value screen from one PaymentValueInformationBO, which holds the amount,
 * limit texts, payment key and optional QR code data set by loadPaymentData. Screen actions read
 * or change that object and publish results on three flows: a state flow for screen state, a
 * shared flow for one-off navigation events, and a shared flow for balance visibility. Submitting
 * fetches limit and balance and updates the amount from the response. Going back either opens the
 * credentials screen or requests payment methods. A payment-methods failure is refined by
 * IdentifyErrorByDocNumbersUseCase into a tracker call plus an error screen.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.value

import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.payment.checkIn.core.Failure
import br.com.daldadex.iti.payment.checkIn.core.Success
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodsResponseDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.EnumTogglesNewJourney
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.PaymentValueInformationBO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.AccountInfoExternalDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.PaymentMethodsError
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetPaymentLimitAndBalanceUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetPaymentMethodsUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.IdentifyErrorByDocNumbersUseCase
import br.com.daldadex.iti.payment.checkIn.init.routes.PaymentCheckInExternalRoutes
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.PaymentTransferValueTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * sessionAccountInfo is used twice: to build the payment-methods request and, through its
 * documentNumber, to classify payment-methods errors.
 */
class PaymentTransferValueViewModelImpl(
    private val tracker: PaymentTransferValueTracker,
    private val sessionAccountInfo: AccountInfoExternalDTO,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getPaymentLimitAndBalanceUseCase: GetPaymentLimitAndBalanceUseCase,
    private val identifyErrorByDocNumbersUseCase: IdentifyErrorByDocNumbersUseCase,
    private val externalRoutes: PaymentCheckInExternalRoutes
) : PaymentTransferValueViewModel() {

    /**
     * Every request, state and event is built from this single mutable object, so each call sees
     * whatever loadPaymentData, paymentValue and setScreenAmount last wrote into it.
     */
    private val paymentValueInformation = PaymentValueInformationBO()
    /**
     * Only setKeyboardOpened writes this, and getPaymentLimitAndBalance sends its negation; for
     * example, setKeyboardOpened(true) leads to PaymentLimitReturned(false, amount).
     */
    private var initialLoad = true

    /**
     * The getter wraps the backing flow on each read, so collectors get a read-only view and
     * cannot emit into it.
     */
    override val uiState: StateFlow<PaymentValueUiState> get() {
        return uiStateFlow.asStateFlow()
    }

    override val uiEventFlow: SharedFlow<PaymentValueUiEvent> get() {
        return uiEvents.asSharedFlow()
    }

    override val accountBalanceFlow: SharedFlow<AccountBalanceState> get() {
        return balanceState
    }

    override val limitMessage: String get() {
        return paymentValueInformation.limitText
    }

    /**
     * Reads and writes go straight to the business object, so a new value here changes the next
     * limit check and the next request built from it.
     */
    override var paymentValue: Double
        get() {
            return paymentValueInformation.amount
        }
        set(it) {
            paymentValueInformation.amount = it
        }

    override fun setKeyboardOpened(it: Boolean) {
        initialLoad = it
    }

    override fun loadPaymentData(
        paymentValueInfo: PaymentValueInformationDTO,
        qrCodeInfoDTO: QrCodeInfoDTO?
    ) {
        this.paymentValueInformation.setPaymentValueInfo(paymentValueInfo, qrCodeInfoDTO)
    }

    /**
     * The state is computed inside the coroutine, so it reflects the amount at the time the
     * coroutine runs.
     */
    override fun checkLimitRule() {
        viewModelScope.launch {
            uiStateFlow.emit(buildPaymentValueUiState())
        }
    }

    override fun onPaymentSubmitted() {
        tracker.trackValueConfirm()
        getPaymentLimitAndBalance()
    }

    override fun onCloseClicked() {
        tracker.trackValueError()
    }

    override fun onLimitRequested() {
        tracker.trackValueLoaded()
    }

    /**
     * The tracker call happens before either branch, so it is recorded whether the credentials
     * screen opens or payment methods are requested.
     */
    override fun onBackClicked() {
        tracker.trackValueCancel()
        if (shouldOpenCredentialsScreen()) {
            emitOpenCredentialsScreen()
        } else {
            getPaymentMethods()
        }
    }

    private fun shouldOpenCredentialsScreen(): Boolean {
        // Both parts must hold: the toggle route must be available, and the key must be a digital
        // Pix key or the QR code must be valid; for example, an available route with neither falls
        // through to getPaymentMethods.
        return externalRoutes.isRouteAvailable(EnumTogglesNewJourney.CREDENTIALS_REVIEW_SCREEN_DISABLE.value) &&
            (paymentValueInformation.isDigitalPixKey() || paymentValueInformation.isQrCodeValid)
    }

    private fun emitOpenCredentialsScreen() {
        viewModelScope.launch {
            uiEvents.emit(
                PaymentValueUiEvent.OpenCredentialsScreen(
                    paymentValueInformation.buildPaymentValueInfo(),
                    paymentValueInformation.qrCodeInfo
                )
            )
        }
    }

    override fun onAddMoney() {
        viewModelScope.launch {
            uiEvents.emit(PaymentValueUiEvent.OpenAddMoneyScreen)
        }
    }

    override fun onAddItauCard() {
        viewModelScope.launch {
            uiEvents.emit(PaymentValueUiEvent.OpenAddItauCardScreen)
        }
    }

    private fun getPaymentLimitAndBalance() {
        // The request is built before launching, so it captures the business object's state at
        // call time rather than when the coroutine resumes.
        val request = paymentValueInformation.buildDestinationRequest()
        viewModelScope.launch {
            when (val response = getPaymentLimitAndBalanceUseCase(request)) {
                is Failure -> {
                    tracker.trackValueCleared()
                    uiStateFlow.emit(PaymentValueUiState.PaymentLimitErrorReturned)
                    uiEvents.emit(OpenErrorScreen.OpenGenericFinishOnCloseScreen)
                }
                is Success -> {
                    // The amount is updated from the response before it is read for the emitted
                    // state, so PaymentLimitReturned carries the post-update value.
                    paymentValueInformation.setScreenAmount(response.value)
                    uiStateFlow.emit(PaymentValueUiState.PaymentLimitReturned(!initialLoad, paymentValueInformation.amount))
                }
            }
            // The balance state is emitted after both the failure and success branches, using
            // isPartialPayment as it stands after any setScreenAmount update.
            balanceState.emit(buildAccountBalanceState())
        }
    }

    private fun buildAccountBalanceState(): AccountBalanceState {
        return if (paymentValueInformation.isPartialPayment) {
            AccountBalanceState.Visible(paymentValueInformation.titleText)
        } else {
            AccountBalanceState.Invisible
        }
    }

    private fun buildPaymentValueUiState(): PaymentValueUiState {
        // Order matters: the over-limit check runs first, so it wins if both predicates hold;
        // UnderLimitRule is used only when neither holds.
        return if (paymentValueInformation.isExceedingLimit()) {
            PaymentValueUiState.PaymentAmountOverLimit(paymentValueInformation.limitText, paymentValueInformation.amount)
        } else if (paymentValueInformation.isWithinLimit()) {
            PaymentValueUiState.ValidPaymentAmount(paymentValueInformation.amount)
        } else {
            PaymentValueUiState.UnderLimitRule(paymentValueInformation.amount)
        }
    }

    private fun getPaymentMethods() {
        val request = paymentValueInformation.buildPaymentMethodsInfo(sessionAccountInfo)
        viewModelScope.launch {
            // RequestingPaymentMethods is published before the call, and both handlers publish
            // PaymentMethodsReturned before sending any navigation event.
            uiStateFlow.emit(PaymentValueUiState.RequestingPaymentMethods)
            when (val response = getPaymentMethodsUseCase(request)) {
                is Success -> handlePaymentMethodsSuccessResponse(response.value)
                is Failure -> handlePaymentMethodsFailureResponse(response.value)
            }
        }
    }

    private suspend fun handlePaymentMethodsSuccessResponse(responseDTO: PaymentMethodsResponseDTO) {
        // The response is mapped into an updated DTO first; that DTO becomes the payload of
        // whichever screen event buildPaymentEvent picks.
        val paymentUpdatedInfo = paymentValueInformation.mapPaymentValueInfo(responseDTO)
        uiStateFlow.emit(PaymentValueUiState.PaymentMethodsReturned)
        uiEvents.emit(buildPaymentEvent(paymentUpdatedInfo))
    }

    private suspend fun handlePaymentMethodsFailureResponse(error: PaymentMethodsError) {
        uiStateFlow.emit(PaymentValueUiState.PaymentMethodsReturned)
        // The use case turns the raw error into a specific case using the session document number
        // and the payment key. Each listed case pairs one tracker call with one error screen. Any
        // other result reaches the empty else branch, so only PaymentMethodsReturned is emitted
        // and no screen opens.
        when (identifyErrorByDocNumbersUseCase.identifyError(
            error,
            sessionAccountInfo.documentNumber,
            paymentValueInformation.paymentKey
        )) {
            PaymentMethodsError.InsufficientBalance.AddMoneyOrItauCard -> {
                tracker.trackValueCleared()
                uiEvents.emit(OpenErrorScreen.OpenInsufficientBalanceAddMoneyOrItauCardScreen)
            }
            PaymentMethodsError.InsufficientBalance.AddMoney -> {
                tracker.trackValueCleared()
                uiEvents.emit(OpenErrorScreen.OpenInsufficientBalanceAddMoneyScreen)
            }
            PaymentMethodsError.Installment.Amount -> {
                tracker.trackValueChanged()
                uiEvents.emit(OpenErrorScreen.OpenRetryScreen)
            }
            PaymentMethodsError.Installment.Cards -> {
                tracker.trackValueStart()
                uiEvents.emit(OpenErrorScreen.OpenRetryScreen)
            }
            PaymentMethodsError.Installment.Limits -> {
                tracker.trackValueShown()
                uiEvents.emit(OpenErrorScreen.OpenRetryScreen)
            }
            PaymentMethodsError.Installment.StatusAccount -> {
                tracker.trackValueFinish()
                uiEvents.emit(OpenErrorScreen.OpenRetryScreen)
            }
            PaymentMethodsError.Installment.Unidentifiable -> {
                tracker.trackValueKeypad()
                uiEvents.emit(OpenErrorScreen.OpenRetryScreen)
            }
            PaymentMethodsError.Installment.LimitToRuleIdNotFound -> {
                tracker.trackValueContinue()
                uiEvents.emit(OpenErrorScreen.OpenGenericScreen)
            }
            PaymentMethodsError.Installment.RuleIdToRuleKeyNotFound -> {
                tracker.trackValueBack()
                uiEvents.emit(OpenErrorScreen.OpenGenericScreen)
            }
            PaymentMethodsError.Installment.TransactionTypeNotFound -> {
                tracker.trackValueEdit()
                uiEvents.emit(OpenErrorScreen.OpenGenericScreen)
            }
            PaymentMethodsError.Unidentifiable,
            PaymentMethodsError.InsufficientBalance.Unidentifiable -> {
                tracker.trackValueCleared()
                uiEvents.emit(OpenErrorScreen.OpenGenericScreen)
            }
            else -> {}
        }
    }

    private fun buildPaymentEvent(paymentUpdatedInfo: PaymentValueInformationDTO): PaymentValueUiEvent {
        // With no QR code, the plain confirmation event is used. Otherwise the current amount is
        // written into qrCodeAmount on the object returned by qrCodeInfo, and isFromQrCodeDetail
        // chooses between the QR details event and the confirmation-with-QR event.
        return paymentValueInformation.qrCodeInfo.let { qrCodeInfo ->
            if (qrCodeInfo == null) {
                PaymentValueUiEvent.OpenConfirmationScreen(paymentUpdatedInfo)
            } else if (qrCodeInfo.isFromQrCodeDetail) {
                qrCodeInfo.qrCodeAmount = paymentValueInformation.amount
                PaymentValueUiEvent.OpenQrCodeDetailsScreen(paymentUpdatedInfo, qrCodeInfo)
            } else {
                qrCodeInfo.qrCodeAmount = paymentValueInformation.amount
                PaymentValueUiEvent.OpenConfirmationScreenWithQrCode(paymentUpdatedInfo, qrCodeInfo)
            }
        }
    }

    /**
     * Collectors see RequestingPaymentLimit until the first emission, and as a StateFlow it
     * replays only the latest state to new collectors.
     */
    private val uiStateFlow = MutableStateFlow<PaymentValueUiState>(PaymentValueUiState.RequestingPaymentLimit)

    /**
     * This flow has no replay or buffer: emit waits for current subscribers, and an event sent
     * while nobody collects is lost.
     */
    private val uiEvents = MutableSharedFlow<PaymentValueUiEvent>()

    /**
     * Like uiEvents, this flow has no replay, so a balance state emitted before the screen
     * collects is not delivered later.
     */
    private val balanceState = MutableSharedFlow<AccountBalanceState>()
}
