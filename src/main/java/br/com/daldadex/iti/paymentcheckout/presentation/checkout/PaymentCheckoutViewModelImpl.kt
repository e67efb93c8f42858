/*
 * Keeps the checkout's screen state in StateFlows and sends one-shot navigation and error events
 * through unlimited channels. initialize stores the parameters and launches fetchCredentials. That
 * call loads the credentials through the use case and rebuilds the parameters from any QR code
 * data the server returns. It then picks the default credential and emits either a navigation
 * event or an error event. For a due-date QR code, setDuePaymentQrCodeDate asks the server for an
 * updated QR code and credentials, and it replaces the entity in the same way. Tracking calls go
 * to the tracker passed in, which the base class delegates to.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout

import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.paymentcheckout.core.Failure
import br.com.daldadex.iti.paymentcheckout.core.Success
import br.com.daldadex.iti.paymentcheckout.domain.entity.Credential
import br.com.daldadex.iti.paymentcheckout.domain.entity.ListCredentialsEntity
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixCredentialsErrorEntity
import br.com.daldadex.iti.paymentcheckout.domain.entity.QRCodeDataDetails
import br.com.daldadex.iti.paymentcheckout.domain.usecase.ListCredentialsUseCase
import br.com.daldadex.iti.paymentcheckout.domain.usecase.UpdateDuePaymentQRCodeAndCredentialsUseCase
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.CredentialsErrorEvent
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.CredentialsViewEvent
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.PaymentCheckoutErrorEvent
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.PaymentCheckoutViewEvent
import br.com.daldadex.iti.paymentcheckout.presentation.common.extensions.toCheckoutErrorModel
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutTracker
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.trackError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class PaymentCheckoutViewModelImpl(
    private val listCredentialsUseCase: ListCredentialsUseCase,
    private val updateDuePaymentQRCodeAndCredentialsUseCase: UpdateDuePaymentQRCodeAndCredentialsUseCase,
    tracker: PaymentCheckoutTracker
) : PaymentCheckoutViewModel(tracker) {

    /**
     * Set to true around each use case call and set back to false on both success and failure,
     * before any error event is sent.
     */
    private val _loadingState = MutableStateFlow(false)
    private val _checkoutData = MutableStateFlow(CheckoutData())
    /**
     * -1 means that nothing is selected yet. Every lookup goes through getOrNull, so -1 or an
     * index past the list gives a null credential instead of throwing.
     */
    private val _selectedPaymentMethodIndex = MutableStateFlow(-1)
    private val _paymentDate = MutableStateFlow(PaymentDateModel())
    private val _currentMessage = MutableStateFlow("")
    /**
     * The capacity is unlimited, so trySend never fails for lack of room. Events queue until the
     * screen collects them, and receiveAsFlow hands each event to exactly one collector.
     */
    private val _viewEvents = Channel<PaymentCheckoutViewEvent>(Channel.UNLIMITED)
    private val _errorEvents = Channel<PaymentCheckoutErrorEvent>(Channel.UNLIMITED)
    /**
     * Internal and mutable, so other code in the module can set the due date directly; reset
     * clears it.
     */
    internal val _dueDate = MutableStateFlow(DateModel())
    private val _scheduleDate = MutableStateFlow(DateModel())
    /**
     * Set only by saveLocale and left untouched by reset.
     */
    private var locale: Pair<Locale, TimeZone>? = null

    override val loadingState: StateFlow<Boolean> get() = _loadingState
    override val checkoutData: StateFlow<CheckoutData> get() = _checkoutData
    override val selectedPaymentMethodIndex: StateFlow<Int> get() = _selectedPaymentMethodIndex
    override val paymentDateModel: StateFlow<PaymentDateModel> get() = _paymentDate
    override val currentMessage: StateFlow<String> get() = _currentMessage
    /**
     * Assigned once rather than through a getter, so every collector reads from the same flow over
     * the channel.
     */
    override val viewEvents: Flow<PaymentCheckoutViewEvent> = _viewEvents.receiveAsFlow()
    override val errorEvents: Flow<PaymentCheckoutErrorEvent> = _errorEvents.receiveAsFlow()

    /** The due date the server set for a due-date QR code, empty when none. */
    internal val dueDate: StateFlow<DateModel> get() = _dueDate

    /** The date the payment is scheduled for, empty for today. */
    internal val scheduleDate: StateFlow<DateModel> get() = _scheduleDate

    /** The credential the user picked, null before the list arrives. */
    internal val selectedCredential: Credential?
        get() = _checkoutData.value.entity?.credentials?.list?.getOrNull(_selectedPaymentMethodIndex.value)

    /** Only due-date QR codes let the payment date be chosen against the server. */
    internal val isDatePaymentEnabled: Boolean
        get() = _checkoutData.value.entity?.qrCodeData?.qrcodeDetails is QRCodeDataDetails.DynamicDueDateChargeQRCodeDetails

    /**
     * Null parameters go straight to the error screen, without loading and without storing
     * anything.
     */
    override fun initialize(parameters: PaymentCheckoutParameters?) {
        if (parameters == null) {
            showError(PixCredentialsErrorEntity.UnexpectedError())
            return
        }
        // The parameters are stored before the fetch starts, so screens can read them while the
        // credentials load.
        _checkoutData.value = CheckoutData(parameters = parameters)
        // Launched in viewModelScope, so the fetch is cancelled when this view model is cleared.
        viewModelScope.launch { fetchCredentials(parameters) }
    }

    /**
     * With forceUpdate true, the data is refreshed but no navigation event is sent, so the current
     * screen stays.
     */
    internal suspend fun fetchCredentials(parameters: PaymentCheckoutParameters, forceUpdate: Boolean = false) {
        _loadingState.value = true
        when (val outcome = listCredentialsUseCase.execute(parameters)) {
            is Success -> {
                val entity = outcome.value
                // A QR code read by the server rebuilds the parameters the payment goes on with
                val checkoutParameters = entity.qrCodeData?.buildCheckoutParameters(parameters) ?: parameters
                // Replaces the entity and the parameters together, and this also resets the
                // selected credential.
                setEntity(entity, checkoutParameters)
                _loadingState.value = false
                // When directToReviewScreen is set, the review opens directly; otherwise the
                // credentials list opens.
                if (!forceUpdate) {
                    sendEvent(
                        if (entity.directToReviewScreen) CredentialsViewEvent.OpenReviewFragment
                        else PaymentCheckoutViewEvent.OpenCredentialsFragment
                    )
                }
            }
            is Failure -> {
                _loadingState.value = false
                // The error is shown only after loading is set to false, so the loader is gone
                // before the error screen opens.
                showError(outcome.error)
            }
        }
    }

    private fun setEntity(entity: ListCredentialsEntity, parameters: PaymentCheckoutParameters) {
        _checkoutData.value = CheckoutData(entity = entity, parameters = parameters)
        // Example: [Card(selected = false), Account(isDefault = true)] gives index 1. When no
        // entry is flagged, the index is 0. An empty list also gives 0, which getOrNull then turns
        // into a null credential.
        val selected = entity.credentials.list.indexOfFirst { it.isDefaultSelection() }
        _selectedPaymentMethodIndex.value = if (selected >= 0) selected else 0
    }

    /**
     * The when has no else, so every new Credential subtype must be handled here before the code
     * compiles.
     */
    private fun Credential.isDefaultSelection(): Boolean = when (this) {
        is br.com.daldadex.iti.paymentcheckout.domain.entity.Account -> isDefault
        is br.com.daldadex.iti.paymentcheckout.domain.entity.Card -> selected
    }

    /**
     * Tracks the error, builds its screen model and attaches a listener that maps the screen's
     * actions back to this view model. It then queues the model as an error event.
     */
    private fun showError(error: PixCredentialsErrorEntity) {
        trackError(error)
        val model = error.toCheckoutErrorModel().apply {
            listener = MapToErrorEventListener(error, this@PaymentCheckoutViewModelImpl)
        }
        _errorEvents.trySend(CredentialsErrorEvent.OpenCredentialsErrorScreen(model))
    }

    internal suspend fun setDuePaymentQrCodeDate(newDate: DateModel) {
        // Without an entity or without a payment order id, this returns at once, with no loading
        // state and no error.
        val paymentOrderId = _checkoutData.value.entity?.qrCodeData?.paymentOrderId ?: return
        _loadingState.value = true
        when (val outcome = updateDuePaymentQRCodeAndCredentialsUseCase.execute(paymentOrderId, newDate.formatDate())) {
            is Success -> {
                // When no parameters are stored yet, default parameters are used as the base.
                val current = _checkoutData.value.parameters ?: PaymentCheckoutParameters()
                val updated = outcome.value
                // The new QR code data is copied into the credentials, so paymentOrderId and
                // isDatePaymentEnabled reflect the updated code. The selection is worked out again
                // from the default flags, and no navigation event is sent.
                setEntity(
                    updated.credentials.copy(qrCodeData = updated.qrCodeData),
                    updated.qrCodeData.buildCheckoutParameters(current)
                )
                _loadingState.value = false
            }
            is Failure -> {
                _loadingState.value = false
                showError(outcome.error)
            }
        }
    }

    /**
     * Compares against the current payment date using DateModel's equals.
     */
    internal fun isDateChanged(newDate: DateModel): Boolean = _paymentDate.value.currentDate != newDate

    internal fun sendScheduleFromDate(newDate: DateModel) {
        _scheduleDate.value = newDate
    }

    internal fun applyPaymentDate(newDate: DateModel) {
        _paymentDate.value = _paymentDate.value.copy(currentDate = newDate)
    }

    /** The date picker opens on the payment date, from today to a year ahead. */
    internal fun openDatePicker(event: PaymentCheckoutViewEvent) {
        // minDate is the current time of the calendar. Adding one year gives maxDate, which falls
        // on the same day and month in the following year.
        val calendar = CalendarFactory()
        val minDate = calendar.timeInMillis
        calendar.add(Calendar.YEAR, 1)
        // An empty payment date falls back to today. Calendar.MONTH is zero-based, so January is
        // stored as 0.
        val current = _paymentDate.value.currentDate.takeUnless { it.isEmpty } ?: CalendarFactory().let {
            DateModel(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH))
        }
        // The whole model is replaced, so the bounds are recomputed each time the picker opens.
        // The event is sent afterwards, so the picker reads the new bounds.
        _paymentDate.value = PaymentDateModel(minDate, calendar.timeInMillis, current)
        sendEvent(event)
    }

    override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        viewModelScope.launch {
            // The date update runs in viewModelScope, passing this view model to the task.
            UpdatePaymentDateTask(dayOfMonth, month, year, this@PaymentCheckoutViewModelImpl).runUpdate()
        }
    }

    /**
     * Returns every state to its default, but leaves the saved locale alone. Pending error events
     * are never drained here.
     */
    override fun reset(replaceViewEvents: Boolean) {
        _loadingState.value = false
        _checkoutData.value = CheckoutData()
        _selectedPaymentMethodIndex.value = -1
        _paymentDate.value = PaymentDateModel()
        _dueDate.value = DateModel()
        _scheduleDate.value = DateModel()
        _currentMessage.value = ""
        // When requested, pending view events are drained until the channel is empty, so no stale
        // navigation fires after a reset.
        if (replaceViewEvents) {
            // Events still waiting for the screen are dropped
            while (_viewEvents.tryReceive().isSuccess) Unit
        }
    }

    override fun sendEvent(event: PaymentCheckoutViewEvent) {
        // The result is ignored; with unlimited capacity, sending fails only if the channel is
        // closed.
        _viewEvents.trySend(event)
    }

    override fun selectPaymentMethod(index: Int) {
        // No bounds check is made; an out-of-range index simply yields a null selected credential.
        _selectedPaymentMethodIndex.value = index
    }

    override fun saveMessage(message: String) {
        _currentMessage.value = message
    }

    /**
     * Does nothing in this implementation.
     */
    override fun onBackPressed() = Unit

    override fun saveLocale(locale: Pair<Locale, TimeZone>) {
        this.locale = locale
    }

    override fun savedLocale(): Pair<Locale, TimeZone>? = locale
}
