/*
 * Turns a pasted clipboard string into Pix payment navigation. handleClip parses the text, keeps
 * the result in clipboardContent and emits an action sheet event chosen by its type. The action
 * sheet listener reads that same field, marks it selected on user actions and, on primary click,
 * starts key validation or a QR code lookup. Results go out as navigation events on viewEvent, or
 * as error events on the Pix key or QR code error flows, with tracking calls alongside. On
 * dismiss, the running lookup is cancelled and a selected clip is stored as a session, which later
 * makes handleClip cancel its own coroutine for that same value.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard

import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.paymentclipboard.core.Failure
import br.com.daldadex.iti.paymentclipboard.core.Success
import br.com.daldadex.iti.paymentclipboard.domain.entity.GetQRCodeDataError
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodePixPaymentData
import br.com.daldadex.iti.paymentclipboard.domain.entity.ValidatePixKeyError
import br.com.daldadex.iti.paymentclipboard.domain.usecase.GetQRCodePixDataUseCase
import br.com.daldadex.iti.paymentclipboard.domain.usecase.ValidatePixKeyUseCase
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.CloseClipboardActionSheet
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.OpenCredentialsScreen
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.OpenPixKeyClipboardActionSheet
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.OpenPixQRCodeClipboardActionSheet
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.OpenQrCodeDetailsActivity
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.OpenTransferConfirmationActivity
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.OpenTransferValueActivity
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.PaymentClipboardViewEvent
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.PixKeyErrorEvent
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.QRCodePixErrorEvent
import br.com.daldadex.iti.paymentclipboard.presentation.tracker.PaymentClipboardTracker
import br.com.daldadex.iti.paymentclipboard.presentation.utils.PaymentClipboardSessionProvider
import br.com.daldadex.iti.paymentclipboard.presentation.utils.actionsheet.ClipboardActionSheetListener
import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.ClipContentHandler
import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.ClipboardContent
import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.PixKey
import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.QRCodePix
import br.com.daldadex.iti.paymentclipboard.presentation.utils.extensions.toPixKeyErrorEvent
import br.com.daldadex.iti.paymentclipboard.presentation.utils.extensions.toQRCodePixErrorEvent
import br.com.daldadex.iti.paymentclipboard.presentation.utils.extensions.trackPixKeyErrorEvent
import br.com.daldadex.iti.paymentclipboard.presentation.utils.extensions.trackQrCodeErrorEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class PaymentClipboardViewModelImpl(
    private val getQRCodePixDataUseCase: GetQRCodePixDataUseCase,
    private val validatePixKeyUseCase: ValidatePixKeyUseCase,
    private val clipHandler: ClipContentHandler,
    private val sessionProvider: PaymentClipboardSessionProvider,
    tracker: PaymentClipboardTracker,
) : PaymentClipboardViewModel(tracker) {

    /**
     * Holds only the most recent job from validatePixKey or getQRCodePixData. A new call
     * overwrites it without cancelling the earlier job, so cancelAndPersistClip can stop only the
     * latest one.
     */
    private var launchedJob: Job? = null
    /**
     * Shared between handleClip and every listener callback; each listener callback does nothing
     * while it is still null.
     */
    private var clipboardContent: ClipboardContent? = null
    /**
     * Created with no replay and no extra buffer, so emit suspends until current subscribers take
     * the event, and an event emitted while nobody collects is dropped. The same holds for the two
     * error flows below.
     */
    private val viewEventFlow = MutableSharedFlow<PaymentClipboardViewEvent>()
    override val viewEvent: SharedFlow<PaymentClipboardViewEvent> get() = viewEventFlow.asSharedFlow()
    private val qrCodeErrorFlow: MutableSharedFlow<QRCodePixErrorEvent> = MutableSharedFlow()
    override val qrCodeErrorEvent: SharedFlow<QRCodePixErrorEvent> get() = qrCodeErrorFlow.asSharedFlow()
    private val pixKeyErrorFlow: MutableSharedFlow<PixKeyErrorEvent> = MutableSharedFlow()
    override val pixKeyErrorEvent: SharedFlow<PixKeyErrorEvent> get() = pixKeyErrorFlow.asSharedFlow()

    override fun handleClip(content: String) {
        viewModelScope.launch {
            val clip = clipHandler.parse(content)
            // A value stored earlier by cancelAndPersistClip counts as an active session here, and
            // the coroutine then cancels itself.
            val sessionExists = sessionProvider.isSessionActive(clip.value)
            if (sessionExists) {
                cancel()
            }
            clipboardContent = clip
            // PIX KEY
            if (clipboardContent is PixKey) {
                // clipboardContent is a mutable property, so Kotlin cannot smart-cast it after the
                // is check; the explicit cast is needed.
                viewEventFlow.emit(
                    OpenPixKeyClipboardActionSheet(clipboardContent as PixKey)
                )
            // QRCODE
            } else if (clipboardContent is QRCodePix) {
                viewEventFlow.emit(
                    OpenPixQRCodeClipboardActionSheet(clipboardContent as QRCodePix)
                )
            // NOT HANDLED
            } else {
                viewEventFlow.emit(CloseClipboardActionSheet)
            }
        }
    }

    /**
     * Runs only after onPrimaryClick has marked the clip selected. Content that is neither a
     * PixKey nor a QRCodePix starts no work.
     */
    private fun processClipboardContent() {
        clipboardContent?.let {
            when (it) {
                is PixKey -> validatePixKey(it.value)
                is QRCodePix -> getQRCodePixData(it.value)
                else -> Unit
            }
        }
    }

    fun validatePixKey(key: String) {
        // On success the validated value opens the transfer value screen; on failure an error
        // event is built, tracked and emitted on pixKeyErrorFlow instead.
        launchedJob = viewModelScope.launch {
            when (val result = validatePixKeyUseCase(key)) {
                is Success -> viewEventFlow.emit(
                    OpenTransferValueActivity(result.value)
                )
                is Failure -> {
                    // The cast requires this use case to fail only with a ValidatePixKeyError; any
                    // other error type would throw here.
                    val errorEvent = (result.error as ValidatePixKeyError).toPixKeyErrorEvent()
                    trackPixKeyErrorEvent(errorEvent)
                    pixKeyErrorFlow.emit(errorEvent)
                }
            }
        }
    }

    fun getQRCodePixData(qrCode: String) {
        // A successful lookup is routed by handleQrCode, while a failure is mapped, tracked and
        // emitted on qrCodeErrorFlow.
        launchedJob = viewModelScope.launch {
            when (val result = getQRCodePixDataUseCase(qrCode)) {
                is Success -> handleQrCode(result.value)
                is Failure -> {
                    // The cast requires the use case to fail only with a GetQRCodeDataError.
                    val errorEvent = (result.error as GetQRCodeDataError).toQRCodePixErrorEvent()
                    trackQrCodeErrorEvent(errorEvent)
                    qrCodeErrorFlow.emit(errorEvent)
                }
            }
        }
    }

    fun cancelAndPersistClip() {
        // The job is cancelled before the session is stored, so a dismissed sheet stops any
        // pending validation or lookup.
        launchedJob?.cancel()
        clipboardContent?.let {
            // Only clips the user acted on (primary, secondary or content-ready callbacks) are
            // persisted. A sheet dismissed without interaction stores nothing.
            if (it.selected) sessionProvider.storeSession(it.value)
        }
    }

    override val actionSheetListener: ClipboardActionSheetListener =
        object : ClipboardActionSheetListener {
            // Each callback returns Unit through the elvis fallback when no clip has been handled
            // yet.
            override fun onShow() = clipboardContent?.let {
                when (it) {
                    is PixKey -> trackPaymentStarted()
                    is QRCodePix -> trackBack()
                    else -> Unit
                }
            } ?: Unit
            override fun onDismiss() = if (clipboardContent != null) cancelAndPersistClip() else Unit
            // The selected flag is set before processing starts, so a later dismiss persists this
            // clip even if its lookup is then cancelled.
            override fun onPrimaryClick() = clipboardContent?.let {
                it.selected = true
                processClipboardContent()
                when (it) {
                    is PixKey -> trackPixKeyCopied()
                    is QRCodePix -> trackRetry()
                    else -> Unit
                }
            } ?: Unit
            override fun onSecondaryClick() = clipboardContent?.let {
                it.selected = true
                when (it) {
                    is PixKey -> trackFailure()
                    is QRCodePix -> trackHelp()
                    else -> Unit
                }
            } ?: Unit
            override fun onContentReady() = clipboardContent?.let {
                it.selected = true
                when (it) {
                    is PixKey -> trackConfirm()
                    is QRCodePix -> trackOpenSettings()
                    else -> Unit
                }
            } ?: Unit
        }

    override fun handleErrorScreen(errorType: String) = trackError(errorType)

    private suspend fun handleQrCode(qrCodePixPaymentData: QRCodePixPaymentData) {
        // The branches are checked in order, and the credentials check comes first. For example, a
        // confirmation-flow code that is not authorized opens OpenCredentialsScreen when
        // checkoutToggleEnabled is true. With the toggle false or null it falls through to
        // OpenTransferConfirmationActivity.
        val event: PaymentClipboardViewEvent = when {
            shouldRequestCredentials(qrCodePixPaymentData) ->
                OpenCredentialsScreen(qrCodePixPaymentData)
            qrCodePixPaymentData.qrCodeDetails.isDetailsFlow() ->
                OpenQrCodeDetailsActivity(qrCodePixPaymentData)
            qrCodePixPaymentData.qrCodeDetails.isConfirmationFlow() ->
                OpenTransferConfirmationActivity(qrCodePixPaymentData)
            else -> OpenTransferValueActivity(qrCodePixPaymentData)
        }

        // A non-null notification replaces navigation: the chosen event only feeds
        // createErrorEvent, and the early return skips the viewEvent emission.
        with(qrCodePixPaymentData.notification) {
            if (this != null) {
                val errorEvent = createErrorEvent(event)
                // Here the error is emitted before it is tracked, the reverse of the order used in
                // the failure branches above.
                qrCodeErrorFlow.emit(errorEvent)
                trackQrCodeErrorEvent(errorEvent)
                return
            }
        }

        // This is reached only when the payment data carries no notification.
        viewEventFlow.emit(event)
    }

    // Credentials are asked for confirmation-flow QR codes that have the flag set and are not yet authorized
    private fun shouldRequestCredentials(qrCodePixPaymentData: QRCodePixPaymentData): Boolean =
        qrCodePixPaymentData.checkoutToggleEnabled == true &&
            qrCodePixPaymentData.qrCodeDetails.isConfirmationFlow() &&
            !qrCodePixPaymentData.qrCodeDetails.isAuthorized()
}
