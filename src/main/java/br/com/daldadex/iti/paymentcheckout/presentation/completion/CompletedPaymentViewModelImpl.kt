/*
 * Builds the screen shown after a payment is accepted and sends its user actions on as view
 * events. showCredentialsSuccess stores the payment credentials, builds the header, body and
 * button models from them, publishes the result through layoutState, and then records either the
 * scheduled or the completed page. Every builder and predicate reads the same
 * creditCredentialsState, so the layout makes sense only once credentials have been stored. User
 * actions are handled in two ways: handleViewEvent maps an event to a page action keyed by the
 * scheduled or completed page name, and the events flow carries events to collectors.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion

import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.core.normalize
import br.com.daldadex.iti.paymentcheckout.core.parseIsoDate
import br.com.daldadex.iti.paymentcheckout.core.parseScheduledDate
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentialsSuccess
import br.com.daldadex.iti.paymentcheckout.presentation.common.BrandModel
import br.com.daldadex.iti.paymentcheckout.presentation.common.LocaleUtilsProvider
import br.com.daldadex.iti.paymentcheckout.presentation.common.LocaleUtilsProvider.SimpleDateFormatType
import br.com.daldadex.iti.paymentcheckout.presentation.completion.events.PaymentCompletionViewEvent
import br.com.daldadex.iti.paymentcheckout.presentation.completion.models.CompletedPaymentBodyModel
import br.com.daldadex.iti.paymentcheckout.presentation.completion.models.CompletedPaymentButtonModel
import br.com.daldadex.iti.paymentcheckout.presentation.completion.models.CompletedPaymentHeaderModel
import br.com.daldadex.iti.paymentcheckout.presentation.completion.models.CompletedPaymentLayoutModel
import br.com.daldadex.iti.paymentcheckout.presentation.completion.models.CompletedPaymentStatusModel
import br.com.daldadex.iti.paymentcheckout.presentation.completion.utils.BalanceParticipantDetails
import br.com.daldadex.iti.paymentcheckout.presentation.completion.utils.BalancePixDetails
import br.com.daldadex.iti.paymentcheckout.presentation.completion.utils.CardParticipantDetails
import br.com.daldadex.iti.paymentcheckout.presentation.completion.utils.CardPixDetails
import br.com.daldadex.iti.paymentcheckout.presentation.completion.utils.DefaultPaymentDetails
import br.com.daldadex.iti.paymentcheckout.presentation.completion.utils.ScheduledBalanceParticipantDetails
import br.com.daldadex.iti.paymentcheckout.presentation.completion.utils.ScheduledBalancePixDetails
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.completion.CompletionTracker
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.completion.CompletionTracker.Companion.CompletionPageName
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import com.elrerix.core.extensions.orDefault
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CompletedPaymentViewModelImpl(
    tracker: CompletionTracker,
) : CompletedPaymentViewModel(tracker) {
    /**
     * Stays null until showCredentialsSuccess runs. While it is null, the detail builders return
     * null, isScheduledPayment is false, and the date helpers fall back to the current time.
     */
    private val creditCredentialsState: MutableStateFlow<PerformPaymentCredentialsSuccess?> = MutableStateFlow(value = null)
    private val completedPaymentState: MutableStateFlow<CompletedPaymentLayoutModel?> = MutableStateFlow(value = null)
    /**
     * Created with no replay and no buffer. If nothing is collecting, an emitted event is dropped.
     * If collectors exist, emit suspends until each one has received the event.
     */
    private val completionEvents: MutableSharedFlow<PaymentCompletionViewEvent> = MutableSharedFlow()

    /**
     * Read-only view of the stored credentials. Unlike layoutState and viewEvents, it is not an
     * override.
     */
    val credentialsState: StateFlow<PerformPaymentCredentialsSuccess?>
        get() = creditCredentialsState

    override val layoutState: StateFlow<CompletedPaymentLayoutModel?>
        get() = completedPaymentState

    override val viewEvents: SharedFlow<PaymentCompletionViewEvent>
        get() = completionEvents

    override fun showCredentialsSuccess(credentials: PerformPaymentCredentialsSuccess) {
        viewModelScope.launch {
            // Must be assigned before the model is built, because getLayoutModelHeader,
            // buildBodyModel and the scheduling checks all read this state rather than taking the
            // argument.
            creditCredentialsState.value = credentials
            completedPaymentState.value = CompletedPaymentLayoutModel(
                header = getLayoutModelHeader(),
                body = buildBodyModel(),
                buttons = buildButtonList(),
            )
            // Tracking happens after the layout is published. Only one of the two page trackers is
            // called, decided by whether the stored credentials carry a non-blank scheduled date.
            when {
                isScheduledPayment() -> trackScheduledPage()
                else -> trackCompletedPage()
            }
        }
    }

    fun onClosePressed() {
        viewModelScope.launch {
            // The close action first goes through handleViewEvent, which runs the close-page
            // action, and then it is emitted. reload and sendViewEvent only emit and skip
            // handleViewEvent.
            handleViewEvent(PaymentCompletionViewEvent.NavigateBackToHome)
            completionEvents.emit(PaymentCompletionViewEvent.NavigateBackToHome)
        }
    }

    /**
     * Despite its name, reload performs no reload. It only asks the view to navigate back to home.
     */
    override fun reload() {
        viewModelScope.launch {
            completionEvents.emit(PaymentCompletionViewEvent.NavigateBackToHome)
        }
    }

    override fun sendViewEvent(event: PaymentCompletionViewEvent) {
        viewModelScope.launch {
            completionEvents.emit(event)
        }
    }

    override fun handleViewEvent(event: PaymentCompletionViewEvent) {
        // The page name is worked out again on each call from the current credentials. With no
        // credentials it is the completed page name.
        val pageName = when {
            isScheduledPayment() -> CompletionPageName.SCHEDULED_PAYMENT_PAGE_NAME
            else -> CompletionPageName.COMPLETED_PAYMENT_PAGE_NAME
        }
        // Only five event types trigger a page action. Any other PaymentCompletionViewEvent is
        // ignored here.
        when (event) {
            PaymentCompletionViewEvent.NavigateBackToHome -> closePage(pageName)
            PaymentCompletionViewEvent.OpenPixHub -> makeNewPix(pageName)
            PaymentCompletionViewEvent.OpenReceipt -> showDetails(pageName)
            PaymentCompletionViewEvent.OpenReceiptSharing -> shareReceipt(pageName)
            PaymentCompletionViewEvent.OpenTimeline -> openStatement(pageName)
            else -> Unit
        }
    }

    override fun setCredentialsCallback(receipt: (PerformPaymentCredentialsSuccess) -> Unit) {
        // Calls receipt at once only when credentials are already stored. With none, nothing is
        // called and nothing is queued for later.
        creditCredentialsState.value?.let { receipt(it) }
    }

    private fun buildBodyModel(): CompletedPaymentBodyModel {
        // When buildPaymentDetails returns null, for example before credentials arrive, the body
        // gets an empty detail list rather than failing.
        val builder = CompletedPaymentBodyModel.Builder()
            .setDetailList(buildPaymentDetails()?.detailModels.orEmpty())
            .setButton(buildShowDetailsButton())
        val iconRes = resolveCheckIconAttr()
        val colorRes = resolveInfoColorAttr()
        val brand = resolveBrandModel()
        // The status shows an empty value when amount is missing, while the card detail builders
        // format a missing amount as 0.0.
        val creditsAmount = creditCredentialsState.value?.amount?.formatCurrency() ?: ""
        val dateText = LocaleUtilsProvider.formatterFor(SimpleDateFormatType.DAY_SHORT_MONTH_YEAR)
            .format(eventObjectDate())
            .replace(".", "")
        val timeText = LocaleUtilsProvider.formatterFor(SimpleDateFormatType.HOUR).format(eventObjectDate())
        builder.setStatus(
            status = CompletedPaymentStatusModel(
                icon = iconRes,
                backgroundColor = colorRes,
                brand = brand,
                paymentValue = creditsAmount,
                completionMessage = RawOrResourceString.ResourceString(
                    R.string.payment_checkout_completion_date_time, dateText, timeText
                ),
            ),
        )
        return builder.build()
    }

    // Chooses the detail layout from payment type, entry mode and whether the payment is scheduled
    private fun buildPaymentDetails(): DefaultPaymentDetails? {
        // Entry mode and card type are compared by exact string against the companion constants. A
        // missing paymentDetails or type counts as a non-card payment.
        val state = creditCredentialsState.value ?: return null
        val isCardPayment = state.paymentDetails?.type == PAYMENT_DETAILS_TYPE_CARD
        val isParticipant = state.entryMode == ENTRY_MODE
        return when {
            // The first four branches cover non-scheduled payments: card or balance, each split
            // into participant or Pix key.
            isCardPayment && isParticipant && !isScheduledPayment() -> buildCardParticipantDetails()
            isCardPayment && !isParticipant && !isScheduledPayment() -> buildCardPixDetails()
            !isCardPayment && !isParticipant && !isScheduledPayment() -> buildBalancePixDetails()
            !isCardPayment && isParticipant && !isScheduledPayment() -> buildBalanceParticipantDetails()
            // Any scheduled combination not matched here reaches the else branch and gets the
            // scheduled balance participant layout. That includes card payments with a scheduled
            // date, and balance participant ones.
            !isCardPayment && !isParticipant && isScheduledPayment() -> buildScheduledBalancePixDetails()
            else -> buildScheduledBalanceParticipantDetails()
        }
    }

    /**
     * Each missing holder or bank-account field becomes an empty string. The fee is empty when
     * paymentDetails or feeAmount is absent. The total always formats grossAmount.
     */
    private fun buildCardParticipantDetails(): CardParticipantDetails? {
        val state = creditCredentialsState.value ?: return null
        val holder = state.destinationHolder
        return CardParticipantDetails(
            receiverName = holder?.name.orEmpty(),
            receiverBank = holder?.bankAccount?.bankName?.normalize().orEmpty(),
            branch = holder?.bankAccount?.branch.orEmpty(),
            account = holder?.bankAccount?.accountNumber.orEmpty(),
            amount = state.amount.orDefault(0.0).formatCurrency(),
            fee = state.paymentDetails?.feeAmount?.formatCurrency().orEmpty(),
            total = state.grossAmount.formatCurrency(),
        )
    }

    /**
     * Same as the card participant layout, but it shows the holder's Pix key value instead of
     * branch and account.
     */
    private fun buildCardPixDetails(): CardPixDetails? {
        val state = creditCredentialsState.value ?: return null
        val holder = state.destinationHolder
        return CardPixDetails(
            receiverName = holder?.name.orEmpty(),
            receiverBank = holder?.bankAccount?.bankName?.normalize().orEmpty(),
            pixKey = holder?.key?.value.orEmpty(),
            amount = state.amount.orDefault(0.0).formatCurrency(),
            fee = state.paymentDetails?.feeAmount?.formatCurrency().orEmpty(),
            total = state.grossAmount.formatCurrency(),
        )
    }

    /**
     * Balance layouts carry no amount, fee or total, only who receives the payment and how it is
     * addressed.
     */
    private fun buildBalancePixDetails(): BalancePixDetails? {
        val state = creditCredentialsState.value ?: return null
        val holder = state.destinationHolder
        val name = holder?.name.orEmpty()
        val bank = holder?.bankAccount?.bankName?.normalize().orEmpty()
        val pixKey = holder?.key?.value.orEmpty()
        return BalancePixDetails(
            receiverName = name,
            receiverBank = bank,
            pixKey = pixKey,
        )
    }

    private fun buildBalanceParticipantDetails(): BalanceParticipantDetails? {
        val state = creditCredentialsState.value ?: return null
        val holder = state.destinationHolder
        return BalanceParticipantDetails(
            receiverName = holder?.name.orEmpty(),
            receiverBank = holder?.bankAccount?.bankName?.normalize().orEmpty(),
            branch = holder?.bankAccount?.branch.orEmpty(),
            account = holder?.bankAccount?.accountNumber.orEmpty(),
        )
    }

    private fun buildScheduledBalancePixDetails(): ScheduledBalancePixDetails? {
        val state = creditCredentialsState.value ?: return null
        val holder = state.destinationHolder
        val name = holder?.name.orEmpty()
        val bank = holder?.bankAccount?.bankName?.normalize().orEmpty()
        val pixKey = holder?.key?.value.orEmpty()
        // The schedule date is formatted with the locale's schedule format. If scheduledDate
        // cannot be parsed, the current time is shown in its place.
        val scheduleDate = ScheduledBalancePixDetails(
            name,
            bank,
            pixKey,
            LocaleUtilsProvider.getLocaleScheduleDateFormat().format(getScheduleDateObject()),
        )
        return scheduleDate
    }

    private fun buildScheduledBalanceParticipantDetails(): ScheduledBalanceParticipantDetails? {
        val state = creditCredentialsState.value ?: return null
        val holder = state.destinationHolder
        val name = holder?.name.orEmpty()
        val bank = holder?.bankAccount?.bankName?.normalize().orEmpty()
        val branch = holder?.bankAccount?.branch.orEmpty()
        val account = holder?.bankAccount?.accountNumber.orEmpty()
        // Same fallbacks as the scheduled Pix layout, but it shows branch and account instead of a
        // Pix key.
        val detailAccount = ScheduledBalanceParticipantDetails(
            name,
            bank,
            branch,
            account,
            LocaleUtilsProvider.getLocaleScheduleDateFormat().format(getScheduleDateObject()),
        )
        return detailAccount
    }

    private fun getLayoutModelHeader(): CompletedPaymentHeaderModel {
        val titleRes = when {
            isScheduledPayment() -> R.string.payment_checkout_completion_title_pix_scheduled_successfully
            else -> R.string.payment_checkout_completion_title_pix_completed_successfully
        }
        // The close button calls onClosePressed, so closing from the header goes through both
        // handleViewEvent and the events flow.
        return CompletedPaymentHeaderModel(
            title = RawOrResourceString.ResourceString(titleRes),
            closeButtonClickListener = { onClosePressed() },
        )
    }

    /**
     * A null or whitespace-only scheduledDate counts as not scheduled. For example, a null date
     * becomes "", which is blank, so the result is false.
     */
    private fun isScheduledPayment(): Boolean = creditCredentialsState.value?.scheduledDate.orEmpty().isNotBlank()

    /**
     * Scheduled payments get a calendar icon and the information colour. Completed ones get a
     * check icon and the success colour, as chosen in resolveInfoColorAttr.
     */
    private fun resolveCheckIconAttr(): Int = when {
        isScheduledPayment() -> R.attr.ids_icon_calendarDay_base
        else -> R.attr.ids_icon_check_base
    }

    private fun resolveInfoColorAttr(): Int = when {
        isScheduledPayment() -> R.attr.ids_color_feedback_information
        else -> R.attr.ids_color_feedback_success
    }

    /**
     * Falls back to the current time when there are no credentials, no creationDate, or
     * parseIsoDate yields null.
     */
    private fun eventObjectDate(): Date = creditCredentialsState.value?.creationDate?.parseIsoDate() ?: Date()

    private fun getScheduleDateObject(): Date = creditCredentialsState.value?.scheduledDate?.parseScheduledDate() ?: Date()

    private fun resolveBrandModel(): BrandModel {
        // With no bank account the brand is NONE. Otherwise the lookup uses the name and code,
        // with a missing value passed as an empty string, and a failed lookup also gives NONE.
        val bankAccount = creditCredentialsState.value?.destinationHolder?.bankAccount ?: return BrandModel.NONE
        val brandName = bankAccount.bankName.orEmpty()
        val bankCode = bankAccount.bankCode.orEmpty()
        return BrandModel.findBrand(brandName, bankCode) ?: BrandModel.NONE
    }

    /**
     * Buttons appear in a fixed order: share receipt, timeline, new Pix. Each click event is one
     * that handleViewEvent maps to a page action.
     */
    private fun buildButtonList(): List<CompletedPaymentButtonModel> = listOf(
        CompletedPaymentButtonModel(
            label = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_grid_button_share_receipt),
            icon = R.attr.ids_icon_share_base,
            clickEvent = PaymentCompletionViewEvent.OpenReceiptSharing,
        ),
        CompletedPaymentButtonModel(
            label = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_grid_button_timeline),
            icon = R.attr.ids_icon_textBox_base,
            clickEvent = PaymentCompletionViewEvent.OpenTimeline,
        ),
        CompletedPaymentButtonModel(
            label = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_grid_button_new_payment),
            icon = R.attr.ids_icon_pix_base,
            clickEvent = PaymentCompletionViewEvent.OpenPixHub,
        ),
    )

    /**
     * Its OpenReceipt event maps to showDetails in handleViewEvent.
     */
    private fun buildShowDetailsButton(): CompletedPaymentButtonModel = CompletedPaymentButtonModel(
        label = RawOrResourceString.ResourceString(R.string.payment_checkout_completion_body_button_show_details),
        icon = R.attr.ids_icon_doc_base,
        clickEvent = PaymentCompletionViewEvent.OpenReceipt,
    )

    companion object {
        // These values must match the payment type and entry mode strings in the credentials
        // exactly. Case or spelling differences send a payment down the non-card or
        // non-participant branches.
        private const val PAYMENT_DETAILS_TYPE_CARD = "CARD"
        private const val ENTRY_MODE = "DIGI_PIX_PARTICIPANT"
    }
}
