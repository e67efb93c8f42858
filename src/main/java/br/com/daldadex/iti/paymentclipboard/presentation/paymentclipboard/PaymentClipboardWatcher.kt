/*
 * Reacts to events from an activity-scoped PaymentClipboardViewModel. watch hands it the text of
 * the clipboard's first item and makes sure its three event flows are being collected. View events
 * show or replace the single action sheet this class holds, close it, or close it and open a
 * route. Pix key and QR code error events close it and show an error screen under the current
 * error tag, and that screen's buttons report back to the view model. The sheet reference is the
 * only state the handlers share; onDestroy dismisses it and stops observing.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard

import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import br.com.daldadex.iti.paymentclipboard.presentation.FeatureComponent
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
import br.com.daldadex.iti.paymentclipboard.presentation.routes.PaymentClipboardExternalRoutes
import br.com.daldadex.iti.paymentclipboard.presentation.utils.actionsheet.PaymentClipboardActionSheet
import br.com.daldadex.iti.paymentclipboard.presentation.utils.actionsheet.PaymentClipboardActionSheetFactory
import br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen.ErrorScreenFactory
import br.com.daldadex.iti.paymentclipboard.presentation.utils.extensions.isAnyBlockerVisible
import com.daldadex.ids.components.IdsTemplateError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * Watches the clipboard for the host screen: a copied Pix key or Pix QR code is offered in an action
 * sheet; paying it validates the key or reads the code and opens the payment through the host's routes,
 * or the error screen of what went wrong. The host adds it as its lifecycle's observer and calls watch.
 */
class PaymentClipboardWatcher(
    private val activity: FragmentActivity,
    private val lifecycle: Lifecycle,
) : DefaultLifecycleObserver, FeatureComponent {

    /**
     * Injected lazily and resolved on first use. The two ErrorScreenFactory fields below are told
     * apart only by their named qualifiers, so each name must match a binding.
     */
    private val routes: PaymentClipboardExternalRoutes by inject()
    private val actionSheetFactory: PaymentClipboardActionSheetFactory by inject()
    private val pixKeyErrorScreenFactory: ErrorScreenFactory by inject(named("PIX_KEY_ERROR_SCREEN_FACTORY"))
    private val qrCodeErrorScreenFactory: ErrorScreenFactory by inject(named("QRCODE_PIX_ERROR_SCREEN_FACTORY"))
    /**
     * Created on first use and kept in the activity's ViewModelStore through ViewModelOwner.from,
     * so everything resolving it against the same activity shares one instance.
     */
    private val viewModel: PaymentClipboardViewModel by lazy {
        getKoin().getViewModel<PaymentClipboardViewModel>(owner = { ViewModelOwner.from(activity, activity) })
    }

    /**
     * The sheet currently shown, or null. showSheet and closeSheet keep at most one referenced, so
     * a new sheet first dismisses the old one.
     */
    private var actionSheet: PaymentClipboardActionSheet? = null
    /**
     * The job that parents the three collectors, kept so collect can tell whether they are still
     * running.
     */
    private var collectJob: Job? = null
    /**
     * The tag error screens are shown under. It starts as ERROR_TAG and becomes the blockerTag of
     * the latest watch call, so the screens carry the same tag watch passes to
     * isAnyBlockerVisible.
     */
    private var errorTag: String = ERROR_TAG

    /**
     * Reads the clipboard now, unless an error screen tagged [blockerTag] is showing.
     */
    fun watch(blockerTag: String) {
        // Set before collecting, so error screens raised by the events that follow are shown under
        // this tag.
        errorTag = blockerTag
        // Does nothing while the earlier collection is still active, so repeated watch calls add
        // no duplicate collectors.
        collect()
        if (!activity.isAnyBlockerVisible(setOf(blockerTag))) return
        // as? turns a missing or differently typed service into null, and every step below is
        // null-safe, so text then ends up null.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // Only the first item of the primary clip is read, and only when the clip has at least
        // one; coerceToText turns non-text items such as URIs or intents into text.
        val text = clipboard?.primaryClip?.takeIf { it.itemCount > 0 }
            ?.getItemAt(0)?.coerceToText(activity)?.toString()
        // Empty or whitespace-only text is never sent to the view model.
        if (!text.isNullOrBlank()) viewModel.handleClip(text)
    }

    /**
     * Dismisses the sheet so it does not outlive the host, then unregisters this observer.
     * Collectors launched in lifecycle.coroutineScope end when that lifecycle is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        actionSheet?.dismiss()
        actionSheet = null
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Each flow gets its own child coroutine because collect suspends until its flow ends;
     * collecting the three in sequence in one coroutine would leave the later two unread.
     * Cancelling collectJob cancels all three.
     */
    private fun collect() {
        if (collectJob?.isActive == true) return
        collectJob = lifecycle.coroutineScope.launch {
            launch { viewModel.viewEvent.collect { onViewEvent(it) } }
            launch { viewModel.pixKeyErrorEvent.collect { onPixKeyError(it) } }
            launch { viewModel.qrCodeErrorEvent.collect { onQRCodeError(it) } }
        }
    }

    /**
     * Opening a sheet replaces any one already shown. Each navigation closes the sheet before
     * opening its route.
     */
    private fun onViewEvent(event: PaymentClipboardViewEvent) {
        when (event) {
            is OpenPixKeyClipboardActionSheet -> showSheet(
                actionSheetFactory.createPixKeySheet(event.key, viewModel.actionSheetListener, activity)
            )
            is OpenPixQRCodeClipboardActionSheet -> showSheet(
                actionSheetFactory.createQrCodeSheet(event.code, viewModel.actionSheetListener, activity)
            )
            CloseClipboardActionSheet -> closeSheet()
            is OpenTransferValueActivity -> {
                closeSheet()
                routes.openPaymentDetails(event.paymentData, activity)
            }
            is OpenTransferConfirmationActivity -> {
                closeSheet()
                routes.openQRCodePixConfirmation(activity, event.paymentData)
            }
            is OpenQrCodeDetailsActivity -> {
                closeSheet()
                routes.openQRCodePixReceipt(activity, event.paymentData)
            }
            is OpenCredentialsScreen -> {
                closeSheet()
                // The payment flow receives the activity's root content view
                // (android.R.id.content) and this watcher's lifecycle, and its trailing callback
                // is empty.
                routes.openQRCodePixPayment(
                    event.paymentData,
                    activity,
                    lifecycle,
                    activity.findViewById(android.R.id.content) as ViewGroup,
                ) {}
            }
        }
    }

    private fun onPixKeyError(event: PixKeyErrorEvent) {
        closeSheet()
        // A null screen name becomes an empty string for both the dismiss and the primary-button
        // calls.
        val screenName = event.errorType.screenName.orEmpty()
        // lateinit lets the click lambdas, built before create returns, refer to the screen they
        // dismiss. They run only after the assignment, once the screen is shown.
        lateinit var screen: IdsTemplateError
        screen = pixKeyErrorScreenFactory.create(
            context = activity,
            screenType = event.errorType,
            onDismissClickListener = {
                viewModel.handleErrorScreen(screenName)
                screen.dismiss()
            },
            onPrimaryButtonClickListener = {
                viewModel.trackSelected(screenName)
                screen.dismiss()
            },
        )
        screen.show(activity.supportFragmentManager, errorTag)
    }

    private fun onQRCodeError(event: QRCodePixErrorEvent) {
        closeSheet()
        val screenName = event.screenType.screenName
        lateinit var screen: IdsTemplateError
        screen = qrCodeErrorScreenFactory.create(
            context = activity,
            screenType = event.screenType,
            onDismissClickListener = {
                viewModel.trackEventNamed(screenName)
                screen.dismiss()
            },
            onPrimaryButtonClickListener = {
                screen.dismiss()
                when (event) {
                    is QRCodePixErrorEvent.QRCodeAmountUpdatedNotificationScreen -> {
                        viewModel.trackScreenView()
                        // Passes the notification's button event through onViewEvent, so it closes
                        // any sheet and opens that event's screen like any other view event.
                        onViewEvent(event.buttonEvent)
                    }
                    // A same-ownership error only tracks details; no payment action follows.
                    QRCodePixErrorEvent.OpenSameOwnershipQRCodeErrorScreen -> viewModel.trackDetails()
                    else -> {
                        viewModel.trackConfirmWithMessage(screenName)
                        // Any other QR code error replays the action sheet's primary action
                        // through the view model's listener.
                        viewModel.actionSheetListener.onPrimaryClick()
                    }
                }
            },
        )
        screen.show(activity.supportFragmentManager, errorTag)
    }

    private fun showSheet(sheet: PaymentClipboardActionSheet) {
        // Closed first, so the previous sheet is dismissed rather than left showing with no
        // reference to reach it.
        closeSheet()
        actionSheet = sheet
        sheet.show()
    }

    /**
     * Does nothing when no sheet is held. It runs before every navigation and every error screen.
     */
    private fun closeSheet() {
        actionSheet?.dismiss()
        actionSheet = null
    }

    private companion object {
        /**
         * Fallback tag, used only until the first watch call sets errorTag.
         */
        const val ERROR_TAG = "PaymentClipboardWatcher.IdsTemplateError"
    }
}
