/*
 * Holds what the timeline details screens ask for: their toggles, the chat session, the chat
 * intent and the charge cancelling. The toggles arrive as constructor flags, and the getters
 * return them. The session request fills response through the attendance use case. cancelCharge
 * lets its use case fill a private state, and an observer kept for the view model's lifetime turns
 * that state into true or false in cancelChargeLiveData.
 */
package br.com.daldadex.it.features.timeline.details

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import br.com.daldadex.it.model.domain.attendance.messenger.RequestMessengerSessionVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsCancelCharge
import br.com.daldadex.it.model.usecases.AttendanceUseCase
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.addmoney.domain.usecase.DownloadPdfBankSlipUseCase
import br.com.daldadex.iti.feature.ui.activity.ChatMessengerActivity
import com.daldadex.iti.common.domain.paymentbarcode.usecase.PaymentBarcodeCancelScheduleUseCase
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseViewModel

/**
 * The timeline details screens' view model: the feature toggles they check (help, receipt,
 * receipt share, cancellation receipt, biometry carousel), the chat session the help buttons open
 * and the charge cancelling.
 */
class TimeLineItemDetailsViewModel(
    private val downloadPdfBankSlipUseCase: DownloadPdfBankSlipUseCase,
    private val paymentBarcodeCancelScheduleUseCase: PaymentBarcodeCancelScheduleUseCase,
    private val attendanceUseCase: AttendanceUseCase,
    private val isHelpEnabled: Boolean,
    private val isReceiptEnabled: Boolean,
    private val isReceiptShareEnabled: Boolean,
    private val isCancellationReceiptEnabled: Boolean,
    private val timeLineDetailsUseCase: TimeLineDetailsUseCase,
    private val isBiometryCarouselEnabled: Boolean
) : BaseViewModel() {

    /** The chat (messenger) session asked for by the help buttons. */
    val response = MutableLiveData<StateResponse<RequestMessengerSessionVO>>()

    /**
     * Private and mutable; screens see it only through chatLiveData.
     */
    private val chatIntent = MutableLiveData<Intent>()
    val chatLiveData: LiveData<Intent> = chatIntent

    /**
     * The raw cancel state, read only by cancelObserver; screens see the Boolean in
     * cancelChargeLiveData.
     */
    private val cancelChargeState = MutableLiveData<StateResponse<Any>>()
    private val cancelled = MutableLiveData<Boolean>()
    val cancelChargeLiveData: LiveData<Boolean> = cancelled

    /**
     * Success gives true and error gives false; any other state leaves the last value in place.
     */
    private val cancelObserver = Observer<StateResponse<Any>> { state ->
        when (state) {
            is StateSuccess -> cancelled.value = true
            is StateError -> cancelled.value = false
            else -> Unit
        }
    }

    /**
     * observeForever has no lifecycle owner, so this observer stays attached until onCleared
     * removes it.
     */
    init {
        cancelChargeState.observeForever(cancelObserver)
    }

    /**
     * Detaches the observer added in init; nothing else removes it.
     */
    override fun onCleared() {
        cancelChargeState.removeObserver(cancelObserver)
        super.onCleared()
    }

    // Feature toggles
    fun isFeatureEnabled(): Boolean = isHelpEnabled
    /**
     * Like isFeatureEnabled, this and isWithdrawalTaxShown return the help flag; each toggle
     * getter returns its flag unchanged.
     */
    fun isEnabled(): Boolean = isHelpEnabled
    fun isWithdrawalTaxShown(): Boolean = isHelpEnabled
    fun isReversible(): Boolean = isReceiptEnabled
    fun isReceiptShareEnabled(): Boolean = isReceiptShareEnabled
    fun isEligible(): Boolean = isCancellationReceiptEnabled
    fun isBiometryCarouselEnabled(): Boolean = isBiometryCarouselEnabled

    // Chat session
    fun requestMessengerSession() {
        // The use case posts the session's states into response, which all three session getters
        // below return.
        disposables.add(attendanceUseCase.requestMessengerSession(response))
    }

    fun startSession() = requestMessengerSession()

    fun messengerSession(): LiveData<StateResponse<RequestMessengerSessionVO>> = response
    fun getMessengerSession(): LiveData<StateResponse<RequestMessengerSessionVO>> = response
    fun getMessengerSessionState(): LiveData<StateResponse<RequestMessengerSessionVO>> = response

    /** The chat screen, opened with [message] as its guidance message. */
    fun createIntent(message: String?, context: Context): Intent =
        Intent(context, ChatMessengerActivity::class.java).putExtra(ModularizationRouterImpl.KEY_MESSAGE, message)

    /**
     * These three pass their single argument to createIntent as the chat message.
     */
    fun createMessengerIntent(phone: String?, context: Context): Intent = createIntent(phone, context)
    fun intentMessengerActivity(origin: String?, context: Context): Intent = createIntent(origin, context)
    fun createChatIntent(code: String?, context: Context): Intent = createIntent(code, context)

    /** Posts the chat screen's intent (in the app's package) to [chatLiveData]. */
    fun getChatData() {
        // An explicit component set by package and class name, so it opens this app's chat screen
        // and carries no extras.
        chatIntent.value = Intent().setClassName(APP_PACKAGE, ChatMessengerActivity::class.java.name)
    }

    // Charges
    fun cancelCharge(charge: TimelineItemDetailsCancelCharge) {
        // The use case posts into cancelChargeState, and cancelObserver turns the result into
        // cancelChargeLiveData.
        disposables.add(timeLineDetailsUseCase.requestCancelCharge(cancelChargeState, charge))
    }

    private companion object {
        const val APP_PACKAGE = "br.com.daldadex.it"
    }
}
