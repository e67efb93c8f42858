/*
 * Drives the payment hub screen: user actions arrive as override calls, many of which send an
 * analytics event through the tracker and many of which push a one-shot navigation event into
 * activityEvents for the activity to collect. Screen state lives in private MutableStateFlows that
 * are exposed read-only through the overridden properties. updateRecentPayments fills those flows
 * from GetRecentPaymentsUseCase and sets four visibility flags through emitVisibilityValues.
 * Repeating a recent payment runs validateKeyPix, which looks up the destination by transaction id
 * and routes the result to an action sheet, the transfer value screen or an error screen. All work
 * is launched in viewModelScope, so pending emissions stop when the view model is cleared.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.payment.checkIn.core.Failure
import br.com.daldadex.iti.payment.checkIn.core.Success
import br.com.daldadex.iti.payment.checkIn.core.extensions.toBitmap
import br.com.daldadex.iti.payment.checkIn.core.mapper.PixDestinationInfoExternalDTOMapper
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.MyAccountsBO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.PixDestinationInfoBO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.toPixKeyChangeInstitutionVO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.toPixKeyChangeOwnerVO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PixDestinationInfoExternalDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.RecentContactsPixError
import br.com.daldadex.iti.payment.checkIn.domain.model.error.ValidateRecentPixError
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetIsFirstAccessFeatureUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetPixDestinationInfoByTransactionIdUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetRecentPaymentsUseCase
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentVO
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.PaymentHubTracker
import br.com.daldadex.iti.payment.checkIn.presentation.util.error.ErrorScreenFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Implements PaymentHubViewModel with its use cases and tracker injected through the constructor;
 * apart from these dependencies, all of its state is held in the flows declared below.
 */
internal class PaymentHubViewModelImpl(
    private val tracker: PaymentHubTracker,
    private val getRecentPaymentsUseCase: GetRecentPaymentsUseCase,
    private val getPixDestinationInfoByTransactionIdUseCase: GetPixDestinationInfoByTransactionIdUseCase,
    private val getIsFirstAccessFeatureUseCase: GetIsFirstAccessFeatureUseCase,
) : PaymentHubViewModel() {

    //region Flows
    private val actionStartFlow = MutableSharedFlow<PaymentHubActivityActionStartState>()
    /**
     * activityEvents and actionStartFlow are created with no replay and no buffer, so an emit
     * suspends until every active collector has taken the event, and the event is lost if nothing
     * is collecting at that moment. activityEvents is internal, so other code in the module can
     * emit into it or collect it directly.
     */
    internal val activityEvents = MutableSharedFlow<PaymentHubActivityEvents>()
    /**
     * Backs errorVisible; validateKeyPix sets it true for the length of a destination lookup and
     * false afterwards.
     */
    private val loadingFlow = MutableStateFlow(false)
    /**
     * Banner, header, list and placeholder flags are normally written together through
     * emitVisibilityValues; updatePaymentsHeaderAndListVisibility can also clear the header and
     * list flags on its own.
     */
    private val bannerVisibilityFlow = MutableStateFlow(true)
    private val recentPaymentsFlow = MutableStateFlow(listOf<RecentPaymentVO>())
    /**
     * Holds the accounts block. searchPixKey replaces only its recents through copy, while
     * updateRecentPayments replaces the whole value on success.
     */
    internal val myAccountsFlow = MutableStateFlow(MyAccountsBO())
    private val headerVisibilityFlow = MutableStateFlow(true)
    private val listVisibilityFlow = MutableStateFlow(false)
    private val placeholderFlow = MutableStateFlow(false)
    /**
     * Starts as null and is only ever replaced by a decoded image, never reset to null, so a later
     * failed decode leaves the last bitmap in place.
     */
    private val qrCodeBitmapFlow = MutableStateFlow<Bitmap?>(null)

    //endregion
    //region Overridden variables
    override val events: SharedFlow<PaymentHubActivityEvents>
        get() = activityEvents.asSharedFlow()

    override val actionStartEvents: SharedFlow<PaymentHubActivityActionStartState>
        get() = actionStartFlow.asSharedFlow()

    override val qrCodeBitmap: StateFlow<Bitmap?>
        get() = qrCodeBitmapFlow.asStateFlow()

    /**
     * Re-emits the current recent list whenever recentPaymentsFlow or myAccountsFlow changes; the
     * accounts value itself is ignored, and the second element of the pair is always an empty
     * string. SharingStarted.Eagerly begins collecting at once in viewModelScope, with an empty
     * list and an empty string as the value until the first combination.
     */
    override val recentPayments: StateFlow<Pair<List<RecentPaymentVO>, String>>
        get() = combine(
            recentPaymentsFlow,
            myAccountsFlow
        ) { recents, _ ->
            Pair(recents, "")
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            Pair(emptyList(), "")
        )

    override val myAccounts: StateFlow<MyAccountsBO>
        get() = myAccountsFlow.asStateFlow()

    /**
     * Reports loadingFlow, so it is true while validateKeyPix is running a lookup.
     */
    override val errorVisible: StateFlow<Boolean>
        get() = loadingFlow.asStateFlow()

    /**
     * Reports listVisibilityFlow, which is the first argument of emitVisibilityValues.
     */
    override val recentPaymentsVisible: StateFlow<Boolean>
        get() = listVisibilityFlow.asStateFlow()

    /**
     * Reports placeholderFlow, the third argument of emitVisibilityValues; it becomes true only
     * after a Generic or Unidentified recents failure.
     */
    override val loadingState: StateFlow<Boolean>
        get() = placeholderFlow.asStateFlow()

    /**
     * Reports bannerVisibilityFlow. It starts true, stays true during loading and after a Generic
     * or Unidentified failure, and turns false on success or NotFound.
     */
    override val myAccountsVisible: StateFlow<Boolean>
        get() = bannerVisibilityFlow.asStateFlow()

    /**
     * Reports headerVisibilityFlow. It is true during loading and after success, and false after
     * any handled failure or once both recent lists become empty.
     */
    override val recentPaymentsLoading: StateFlow<Boolean>
        get() = headerVisibilityFlow.asStateFlow()
    //endregion

    override fun onBackClicked() {
        // Starts a reload of the recents, QR code and accounts inside a coroutine, so the event is
        // tracked without waiting for the reload to finish.
        updateRecentPayments()
        tracker.trackEvent23()
    }

    override fun onRetryClicked() {
        // emit suspends until collectors receive the event, so it has to run inside a coroutine;
        // tracking happens right after the launch call.
        viewModelScope.launch {
            activityEvents.emit(PaymentHubActivityEvents.OpenPaymentContactsScreen)
        }
        tracker.trackEvent30()
    }

    override fun onPixKeyInputClicked() {
        emitToggleMyAccountsScreen()
        tracker.trackEvent24()
    }

    /**
     * Checks whether it is the user's first access to the feature: if so, it emits the
     * feature launch modal, otherwise the clipboard modal.
     */
    override fun onScanQrCodeClicked() {
        // The first-access check runs inside the coroutine. Its result goes to actionStartFlow,
        // which is a separate stream from activityEvents and is exposed as actionStartEvents.
        viewModelScope.launch {
            if (getIsFirstAccessFeatureUseCase()) {
                actionStartFlow.emit(PaymentActionStartFeatureLaunchModal)
            } else {
                actionStartFlow.emit(PaymentActionStartClipBoardModal)
            }
        }
    }

    override fun onContactsClicked() {
        emitToggleMyAccountsScreen()
        tracker.trackEvent20()
    }

    override fun onNewPaymentClicked() {
        viewModelScope.launch {
            activityEvents.emit(PaymentHubActivityEvents.OpenBarcodePaymentScreen)
        }
        tracker.trackEvent13()
    }

    /**
     * LOADING_ERROR and LOADING_ERROR_DO_NOT_RETRY share trackEvent05; any other template type
     * falls through to the else branch and tracks nothing.
     */
    override fun showErrorScreen(type: ErrorScreenFactory.ErrorScreenTemplateType) {
        when (type) {
            ErrorScreenFactory.ErrorScreenTemplateType.COMMUNICATION_ERROR -> {
                tracker.trackEvent04()
            }
            ErrorScreenFactory.ErrorScreenTemplateType.NO_INTERNET_CONNECTION -> {
                tracker.trackEvent07()
            }
            ErrorScreenFactory.ErrorScreenTemplateType.LOADING_ERROR -> {
                tracker.trackEvent05()
            }
            ErrorScreenFactory.ErrorScreenTemplateType.LOADING_ERROR_DO_NOT_RETRY -> {
                tracker.trackEvent05()
            }
            ErrorScreenFactory.ErrorScreenTemplateType.KEY_NOT_FOUND -> {
                tracker.trackEvent15()
            }
            ErrorScreenFactory.ErrorScreenTemplateType.UNEXPECTED_ERROR -> {
                tracker.trackEvent01()
            }
            ErrorScreenFactory.ErrorScreenTemplateType.TOO_MANY_REQUESTS -> {
                tracker.trackEvent29()
            }
            ErrorScreenFactory.ErrorScreenTemplateType.SAME_OWNERSHIP -> {
                tracker.trackEvent31()
            }
            else -> {}
        }
    }

    override fun onMyAccountsToggled() {
        tracker.trackEvent21()
    }

    override fun onBarcodeClicked() {
        emitOpenInputPixKeyScreen()
        tracker.trackEvent11()
    }

    override fun onRecentPaymentsToggled() {
        emitToggleRecentPaymentsManagementScreen()
        tracker.trackEvent12()
    }

    /**
     * Sends the same toggle event as onRecentPaymentsToggled but without tracking.
     */
    override fun onRefresh() {
        emitToggleRecentPaymentsManagementScreen()
    }

    override fun onHelpClicked() {
        emitOpenInputPixKeyScreen()
        tracker.trackEvent26()
    }

    override fun onCloseClicked() {
        viewModelScope.launch {
            activityEvents.emit(PaymentHubActivityEvents.OpenReadQRCodeScreen)
        }
        tracker.trackEvent19()
    }

    override fun onPaymentContactsClicked() {
        tracker.trackEvent03()
    }

    override fun onAgencyTransferClicked() {
        tracker.trackEvent14()
    }

    override fun onScreenResumed() {
        tracker.trackEvent02()
    }

    override fun onFeatureLaunched() {
        tracker.trackEvent09()
    }

    override fun onViewDestroyed() {
        tracker.trackEvent27()
    }

    override fun onPixKeyChangeClicked() {
        tracker.trackEvent22()
    }

    override fun onTransferClicked() {
        tracker.trackEvent25()
    }

    override fun onNoInternetRetry() {
        tracker.trackEvent28()
    }

    override fun onUnexpectedErrorDismissed() {
        tracker.trackEvent16()
    }

    override fun onLimitExceeded() {
        tracker.trackEvent10()
    }

    override fun onPixKeyNotFound() {
        updateRecentPayments()
        tracker.trackEvent18()
    }

    override fun onPixKeyValidated() {
        viewModelScope.launch {
            activityEvents.emit(PaymentHubActivityEvents.OpenAgencyAccountTransferScreen)
        }
        tracker.trackEvent17()
    }

    /**
     * validateKeyPix launches its own coroutine, so the outer launch only starts it. tagAnalytics
     * is invoked directly by this method after the launch call returns, not inside either
     * coroutine.
     */
    override fun repeatRecentPayment(payment: RecentPaymentVO, tagAnalytics: () -> Unit) {
        viewModelScope.launch {
            validateKeyPix(payment.transactionId)
        }
        tagAnalytics()
    }

    /**
     * Sends the given destination straight to the transfer value screen, skipping the owner and
     * institution checks in handlePixDestinationInfo.
     */
    override fun onDestinationSelected(destination: PixDestinationInfoExternalDTO) {
        viewModelScope.launch {
            activityEvents.emit(PaymentHubActivityEvents.OpenTransferValueScreen(destination))
        }
    }

    /**
     * The filtered list is computed synchronously from the current value, then emitted in a
     * coroutine, followed by the emptiness check. Removal is cumulative: with recents whose ids
     * are a, b and c, a call with b leaves a and c, and a later call with a leaves only c. Entries
     * are never restored here.
     */
    override fun onTextFilterChanged(transactionId: String) {
        filterRecentPaymentsByTransaction(transactionId).let { recentFilter ->
            viewModelScope.launch {
                recentPaymentsFlow.emit(recentFilter)
                updatePaymentsHeaderAndListVisibility()
            }
        }
    }

    /**
     * Removes the matching transaction from the accounts recents, not from recentPaymentsFlow. For
     * example, recents with ids x and y and the input y leave only x.
     */
    override fun searchPixKey(transactionId: String) {
        excludeRecentPaymentsByTransaction(transactionId).let { myAccountsFilter ->
            updateMyAccountsRecentPayments(myAccountsFilter)
        }
    }

    /**
     * Selected items are tracked at their own position and deselected items at the next one:
     * position 3 gives trackEventAt(3) when selected and trackEventAt(4) when deselected.
     */
    override fun setItemSelected(itemPosition: Int, isSelected: Boolean) {
        if (isSelected) {
            tracker.trackEventAt(itemPosition)
        } else {
            tracker.trackEventAt(itemPosition + 1)
        }
    }

    private fun emitToggleMyAccountsScreen() {
        viewModelScope.launch {
            activityEvents.emit(PaymentHubActivityEvents.ToggleMyAccountsScreen)
        }
    }

    private fun emitOpenInputPixKeyScreen() {
        viewModelScope.launch {
            activityEvents.emit(PaymentHubActivityEvents.OpenInputPixKeyScreen)
        }
    }

    private fun emitToggleRecentPaymentsManagementScreen() {
        viewModelScope.launch {
            activityEvents.emit(PaymentHubActivityEvents.ToggleRecentPaymentsManagementScreen)
        }
    }

    /**
     * Applies the loading layout first, so the screen shows its loading flags while the use case
     * runs.
     */
    private fun updateRecentPayments() {
        viewModelScope.launch {
            emitLoadingState()
            when (val result = getRecentPaymentsUseCase()) {
                is Success -> {
                    result.value.let { contacts ->
                        emitQrCodeBitmap(contacts.itiCon)
                        recentPaymentsFlow.emit(contacts.recents)
                        myAccountsFlow.emit(contacts.myAccounts)
                        // The QR code, recents and accounts are stored before the success layout
                        // is applied, so the data is in place by the time the list is shown.
                        emitVisibilityOnSuccess()
                    }
                }
                is Failure -> {
                    // NotFound tracks event 06 and clears all four flags. Generic and Unidentified
                    // both track event 08 and show the failure layout. Any other error changes
                    // nothing, which leaves the loading layout in place.
                    when (val error: RecentContactsPixError = result.value) {
                        is RecentContactsPixError.NotFound -> {
                            tracker.trackEvent06()
                            emitQrCodeBitmap(error.itiCon)
                            emitVisibilityReset()
                        }
                        is RecentContactsPixError.Generic -> {
                            tracker.trackEvent08()
                            emitQrCodeBitmap(error.itiCon)
                            emitVisibilityOnFailure()
                        }
                        is RecentContactsPixError.Unidentified -> {
                            tracker.trackEvent08()
                            emitQrCodeBitmap(error.itiCon)
                            emitVisibilityOnFailure()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Emits only when the string is non-null and toBitmap returns a non-null image; otherwise the
     * flow keeps its previous bitmap.
     */
    private suspend fun emitQrCodeBitmap(qrCodeImage: String?) {
        qrCodeImage?.let { qrCode ->
            qrCode.toBitmap()?.let { image ->
                qrCodeBitmapFlow.emit(image)
            }
        }
    }

    /**
     * Maps the destination to the external DTO once and attaches that DTO to whichever event is
     * sent. The owner check comes first, so a destination with both hasNewOwner and
     * hasNewParticipantAccount opens only the owner change sheet. A destination with neither flag
     * goes straight to the transfer value screen.
     */
    private suspend fun handlePixDestinationInfo(pixDestinationInfo: PixDestinationInfoBO) {
        PixDestinationInfoExternalDTOMapper.map(pixDestinationInfo).let { externalDto ->
            if (pixDestinationInfo.hasNewOwner) {
                pixDestinationInfo.toPixKeyChangeOwnerVO().let { pixKeyInfoVO ->
                    activityEvents.emit(
                        PaymentHubActivityEvents.OpenActionSheetPixKeyChangeOwner(
                            pixKeyInfoVO,
                            externalDto
                        )
                    )
                }
            } else if (pixDestinationInfo.hasNewParticipantAccount) {
                pixDestinationInfo.toPixKeyChangeInstitutionVO().let { pixKeyInfoVO ->
                    activityEvents.emit(
                        PaymentHubActivityEvents.OpenActionSheetPixKeyChangeInstitution(
                            pixKeyInfoVO,
                            externalDto
                        )
                    )
                }
            } else {
                activityEvents.emit(
                    PaymentHubActivityEvents.OpenTransferValueScreen(
                        externalDto
                    )
                )
            }
        }
    }

    /**
     * Brackets the lookup with loadingFlow true and then false. The false value is emitted only
     * after the resulting navigation event has been emitted, and that emit itself waits for
     * collectors.
     */
    private fun validateKeyPix(transactionId: String) {
        viewModelScope.launch {
            loadingFlow.emit(true)

            when (val result = getPixDestinationInfoByTransactionIdUseCase(transactionId)) {
                is Success -> {
                    handlePixDestinationInfo(result.value)
                }
                is Failure -> {
                    // Generic, TransactionNotFound and Unidentified share the unexpected error
                    // screen; every other error has its own screen.
                    when (result.value as ValidateRecentPixError) {
                        ValidateRecentPixError.Generic,
                        ValidateRecentPixError.TransactionNotFound,
                        ValidateRecentPixError.Unidentified -> {
                            activityEvents.emit(PaymentHubActivityEvents.OpenUnexpectedErrorScreen)
                        }
                        ValidateRecentPixError.KeyNotFound -> {
                            activityEvents.emit(PaymentHubActivityEvents.OpenPixKeyNotFoundScreen)
                        }
                        ValidateRecentPixError.Communication -> {
                            activityEvents.emit(PaymentHubActivityEvents.OpenGenericPixErrorScreen)
                        }
                        ValidateRecentPixError.TooManyRequests -> {
                            activityEvents.emit(PaymentHubActivityEvents.OpenPixKeyValidateLimitExceededScreen)
                        }
                        ValidateRecentPixError.SameOwnership -> {
                            activityEvents.emit(PaymentHubActivityEvents.OpenPixKeySameOwnerScreen)
                        }
                        ValidateRecentPixError.NoInternet -> {
                            activityEvents.emit(PaymentHubActivityEvents.OpenNoInternetConnectionScreen)
                        }
                        ValidateRecentPixError.KeyValidationFailed -> {
                            activityEvents.emit(PaymentHubActivityEvents.OpenPixKeyValidationFailedScreen)
                        }
                    }
                }
            }
            loadingFlow.emit(false)
        }
    }

    /**
     * Keeps each entry whose transactionId differs. An id with no match yields a list equal to the
     * current one, and an empty list stays empty.
     */
    private fun filterRecentPaymentsByTransaction(transactionId: String): List<RecentPaymentVO> = recentPaymentsFlow.value.filter { it.transactionId != transactionId }

    /**
     * Same filtering as above, but applied to the accounts recents instead of recentPaymentsFlow.
     */
    private fun excludeRecentPaymentsByTransaction(transactionId: String): List<RecentPaymentVO> = myAccountsFlow.value.recents.filter { it.transactionId != transactionId }

    private fun updateMyAccountsRecentPayments(feature: List<RecentPaymentVO>) {
        viewModelScope.launch {
            // copy swaps only recents, so the other MyAccountsBO fields survive the edit. The
            // emptiness check runs after the new value is set, so it sees the shortened list.
            myAccountsFlow.emit(myAccountsFlow.value.copy(recents = feature))
            updatePaymentsHeaderAndListVisibility()
        }
    }

    /**
     * Only ever hides: when both lists are empty, the header and list flags go false; otherwise
     * nothing is emitted. For example, with one item left in recentPaymentsFlow and none in the
     * accounts recents, nothing changes.
     */
    internal suspend fun updatePaymentsHeaderAndListVisibility() {
        if (isRecentPaymentsEmpty()) {
            headerVisibilityFlow.emit(false)
            listVisibilityFlow.emit(false)
        }
    }

    /**
     * True only when both the main recents and the accounts recents are empty.
     */
    private fun isRecentPaymentsEmpty(): Boolean = recentPaymentsFlow.value.isEmpty() && myAccountsFlow.value.recents.isEmpty()

    /**
     * Success layout: list and header shown, placeholder and banner hidden.
     */
    private suspend fun emitVisibilityOnSuccess() {
        emitVisibilityValues(true, true, false, false)
    }

    /**
     * NotFound layout: all four flags false.
     */
    private suspend fun emitVisibilityReset() {
        emitVisibilityValues(false, false, false, false)
    }

    /**
     * Failure layout: list, placeholder and banner shown, header hidden.
     */
    private suspend fun emitVisibilityOnFailure() {
        emitVisibilityValues(true, false, true, true)
    }

    /**
     * Loading layout: header and banner shown, list and placeholder hidden.
     */
    private suspend fun emitLoadingState() {
        emitVisibilityValues(false, true, false, true)
    }

    /**
     * Emits in a fixed order (list, header, placeholder, banner), each to its own StateFlow. The
     * four updates are separate, so a collector reading between them can see some old and some new
     * flags.
     */
    private suspend fun emitVisibilityValues(listVisible: Boolean, headerVisible: Boolean, contentVisible: Boolean, bannerVisible: Boolean) {
        listVisibilityFlow.emit(listVisible)
        headerVisibilityFlow.emit(headerVisible)
        placeholderFlow.emit(contentVisible)
        bannerVisibilityFlow.emit(bannerVisible)
    }
}
