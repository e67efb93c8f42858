/*
 * Shows the details of one timeline transaction and sends the user's actions on it to other
 * screens. onViewCreated reads a TimelineItemDetails and an optional TimelineItemReceipt from the
 * fragment arguments. setupDetailsView then registers this fragment as the TimelineDetailsView
 * listener and sets every section and button flag from predicates on details; the listener
 * overrides fill in sections or start activities. Several actions are gated by
 * TimeLineItemDetailsViewModel checks and fall back to DisabledFeatureActivity. Bundle and Intent
 * keys are built at runtime by the companion's two decoders, each synchronized on a shared state
 * object.
 */
package br.com.daldadex.it.features.timeline.details

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Toast
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.features.divisionaccounts.DivisionActivity
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptReasonsActivity
import br.com.daldadex.it.features.timeline.receipt.TimelineItemReceiptActivity
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAccountInfo
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAvatarInfo
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsCancelCharge
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsCreditCard
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsHelpInfo
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsTefTedReversal
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsTransferTax
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.extensions.showAlertDialog
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsView
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineTransactionHistoryView
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import cipher.PairCipherState
import cipher.XorCipherState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.core.extensions.formatValue
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferAccountFormActivity
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferAccountItauFormActivity
import javax.inject.Inject
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Implements the TimelineDetailsListener callbacks, so the TimelineDetailsView drives most of this
 * class after setupDetailsView registers it; TimelineAdobeTracker supplies trackScreen,
 * trackAdobe, trackChatClicked and trackScreenView.
 */
class TimelineItemDetailsFragment : BaseFragment(), TimelineDetailsView.TimelineDetailsListener, TimelineAdobeTracker {

    /**
     * Injected router, used only by onPixQrCodeClicked to build the Intent it starts.
     */
    @Inject
    lateinit var pixQrCodeRouter: PixQrCodeRoute

    /**
     * Injected view model: it gates buttons and actions (isEligible, isEnabled, isReversible),
     * loads chat data, and runs charge cancellation, whose result arrives through
     * cancelChargeLiveData.
     */
    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    /**
     * Assigned in onViewCreated; any listener callback or click that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var details: TimelineItemDetails
    /**
     * Null when the arguments carry no receipt; onReceiptClicked and onChargeCancelClicked each
     * handle that case separately.
     */
    private var receipt: TimelineItemReceipt? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_timeline_item_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both arguments must be read before setupDetailsView, because that method and every
        // callback it can lead to read details.
        details = readDetailsArgument()
        receipt = readReceiptArgument()

        // Tags the page name from details once per view creation, while onResume tracks the screen
        // again on every resume.
        details.applyTag(requireContext(), TagType.PAGE_NAME)
        setupDetailsView()
        // The observer is tied to this fragment's lifecycle, so a cancelCharge result is handled
        // only while the fragment is observing.
        observerCancelCharge()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    private fun readDetailsArgument(): TimelineItemDetails {
        // Casts to a non-null type, so missing arguments or a missing entry throw an exception
        // instead of returning null; the key comes from xorDecode.
        return arguments?.get(xorDecode(View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern()) as TimelineItemDetails
    }

    private fun readReceiptArgument(): TimelineItemReceipt? {
        // Returns null when the fragment has no arguments or the entry under the pairDecode key is
        // absent, because the cast here is to a nullable type.
        return arguments?.let {
            it[pairDecode(
                (45 - (Process.myPid() shr 22)).toByte(),
                charArrayOf(),
                22 - MotionEvent.axisFromString("")
            ).intern()] as TimelineItemReceipt?
        }
    }

    /**
     * The listener is registered before any flag is set, so the view can call this fragment's
     * on...Shown methods from any of the calls below.
     */
    private fun setupDetailsView() {
        requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView).apply {
            setListener(this@TimelineItemDetailsFragment)
            setTitle(details.getTitle(requireContext()))
            setTitleDescription(details.getDescriptionText(requireContext()).orEmpty())
            setClientName(details.getLocalizedName(requireContext()).orEmpty())
            setHasPhone(details.isPending())
            setHasCompanyName(details.isSplit())
            setDate(details.getFormattedDate())
            setHasMoneyIcon(details.isEnabled())
            setIsMoneyIconImportantForAccessibility(false)
            setHasAlertIcon(details.isLocked())
            setHasSplit(details.isCharged())
            setValue(
                details.getDisplayText(),
                details.getDimension(requireContext()),
                details.isArchived()
            )
            setInstallmentValue(details.getCount(), details.getAmount(), details.getLabel())
            setHasAccountInfo(details.isAvatarShown())
            setHasAvatar(details.isShared())
            setHasDescription(details.isRead)
            setHasColorDescription(details.isExpired())
            setHasCellphoneRechargeNumber(details.isDisputed())
            setCellphoneProvider(details.isDisputed())
            setHasNotice(details.isInternational())
            setHasReceiptButton(details.isFavorite())

            // Help and cancel-receipt buttons appear only when the view model reports eligibility;
            // for charged items, help moves into the host activity's header instead of the view
            // body.
            if (viewModelDetail.isEligible()) {
                if (details.isCharged()) {
                    setHasHelpButtonHeader(details.isCancelable())
                } else {
                    setHasHelpButton(details.isCancelable(), details.hasReceipt())
                }
                setHasCancelReceiptButton(details.isEditable())
            }

            // These buttons are set whatever the eligibility result is.
            setHasCancelPaymentButton(details.hasReceipt())
            setHasRectifyDataButton(details.hasDiscount())
            setHasCashBackButton(details.hasCashback())
            setHasChatButton(details.isRefundable())
            setHasChargeCancelButton(details.canCancel())
            // canCancel drives both the charge-cancel button's visibility and its text, so the two
            // stay consistent.
            setChargeButtonText(
                details.getStatusText(requireContext()),
                details.canCancel()
            )
            setHasHistory(details.isTimeout())
            // The image section is shown only if an icon exists; onImageShown fetches the icon
            // again and checks it again.
            setHasImage(details.getIcon(requireContext()) != null)
            setHasTransferTax(details.hasTransferTax())
            setHasCreditCardInfo(details.isScheduled())
            // The error-message section depends only on the footer being non-empty;
            // onSispagErrorShown then shows that same footer.
            setHasSispagErrorMessage(details.getFooter().isNotEmpty())
            setHasTransactionOrigin(details.getTransactionOriginInfoText(requireContext()) != null)
            setHasFeeValues(
                details.isCreditCardTransfer(),
                details.getTotal(),
                details.getAmount(),
                details.getFeeAmount(),
                details.getEntryMode()
            )
        }
    }

    override fun onCancelPaymentClicked() {
        // Only hides the cancel-payment button; onSplitClicked calls this first before it opens
        // the bill division screen.
        requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView).setHasCancelPaymentButton(false)
    }

    override fun onAccountInfoShown() {
        // Returns without touching the view when details has no account info, so the account
        // section stays unfilled.
        val accountInfo: TimelineItemDetailsAccountInfo = details.getAccountInfo(requireContext()) ?: return
        requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView)
            .setBankAccount(
                accountInfo.bankCode.orEmpty(),
                accountInfo.bankName.orEmpty(),
                accountInfo.agency.orEmpty(),
                "${accountInfo.account.orEmpty()}-${accountInfo.digit.orEmpty()}"
            )
    }

    override fun onAvatarShown() {
        val avatarInfo: TimelineItemDetailsAvatarInfo = details.getAvatarInfo(requireContext()) ?: return
        // For an active avatar, the name is split on one pairDecode separator, the first piece is
        // dropped, the rest are joined with a second separator, and formatValue is applied; pieces
        // [A, B, C] become B and C joined. A name with no separator becomes empty.
        val summary = if (avatarInfo.isAvatarActive) {
            avatarInfo.name.orEmpty()
                .split(
                    pairDecode(
                        (View.MeasureSpec.getMode(0) + 28).toByte(),
                        charArrayOf(),
                        1 - TextUtils.indexOf("", "", 0)
                    ).intern()
                )
                .drop(1)
                .joinToString(
                    pairDecode(
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 28).toByte(),
                        charArrayOf(),
                        TextUtils.indexOf("", "") + 1
                    ).intern()
                )
                .formatValue()
        } else {
            // An inactive avatar shows the full name without changes.
            avatarInfo.name.orEmpty()
        }

        requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView)
            .setClientAvatarWithIcons(
                summary,
                avatarInfo.startColor,
                avatarInfo.endColor,
                avatarInfo.drawable,
                avatarInfo.isAvatarActive,
                avatarInfo.iconResource.takeIf { it != 0 }
            )
    }

    override fun onDescriptionAvailable() {
        requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView)
            .setDescription(details.getDescription(requireContext()))
    }

    override fun onColorDescriptionShown() {
        requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView)
            .setColorDescription(details.getDescription(requireContext()))
    }

    override fun onHistoryShown() {
        // A null history becomes an empty list, so setHistory is never called and nothing is
        // added.
        val historyEvents = details.getHistory(requireContext()).orEmpty()

        val historyView =
            requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView)

        // Each event gets its index and the total count, for example positions 0, 1 and 2 each
        // with size 3 for three events; a null description sets both boolean flags to false and
        // passes empty text, and a null key becomes empty text.
        historyEvents.forEachIndexed { position, it ->
            historyView.setHistory(
                TimelineTransactionHistoryView.HistoryEvent(
                    it.title.orEmpty(),
                    it.date.orEmpty(),
                    position,
                    historyEvents.size,
                    it.description != null,
                    (it.description != null),
                    it.description ?: "",
                    it.key ?: ""
                )
            )
        }
    }

    override fun onNoticeShown() {
        requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView)
            .showNotice()
    }

    override fun onTransferTaxShown() {
        // Leaves the tax section empty when details has no transfer tax.
        val transferTax: TimelineItemDetailsTransferTax = details.getTransferTax() ?: return

        requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView)
            .setTaxValues(
                transferTax.getTax(),
                transferTax.getDiscountedValue(),
                transferTax.getTotalReceived()
            )
    }

    override fun onPhoneShown() {
        requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView)
            .setClientPhone(details.getEmptyMessage())
    }

    override fun onCellphoneRechargeShown() {
        requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView)
            .setCellphoneRecharge(details.getTitle())
    }

    override fun onCellphoneProviderShown() {
        requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView)
            .setProvider(details.getBankName(requireContext()).orEmpty())
    }

    override fun onCompanyNameShown() {
        requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView)
            .setCompanyName(details.getReceiverName(requireContext()))
    }

    override fun onCreditCardInfoShown() {
        // Leaves the card section empty when details has no credit-card info.
        val creditCardInfo: TimelineItemDetailsCreditCard = details.getCreditCardInfo(requireContext()) ?: return
        requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView)
            .setCardPayment(
                creditCardInfo.cardNumber.orEmpty(),
                if (!creditCardInfo.cardBrand.isNullOrEmpty()) {
                    // The generic card icon is used only when a brand name is present; with no
                    // brand, null is passed and the brand text is empty.
                    R.drawable.ic_card
                } else {
                    null
                },
                creditCardInfo.cardBrand.orEmpty(),
                creditCardInfo.name.orEmpty(),
                creditCardInfo.isShown,
                creditCardInfo.hasInstallments,
                creditCardInfo.installmentType.orEmpty(),
                creditCardInfo.totalOfPurchases,
                creditCardInfo.totalValue ?: 0.0,
                creditCardInfo.taxValue,
                creditCardInfo.interestValue,
                creditCardInfo.buttonText.orEmpty(),
                if (details.isCreditCardTransfer()) false else creditCardInfo.isAuthorized,
                details.getEntryMode(),
                details.isCreditCardTransfer()
            )
    }

    override fun onSispagErrorShown() {
        requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView)
            .setSispagErrorMessage(details.getFooter())
    }

    override fun onTransactionOriginShown() {
        // The setup flag checked getTransactionOriginInfoText for null, and here
        // getTransactionOriginInfo is read twice, once for the icon and once for the description.
        requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView)
            .setTransactionOrigin(
                details.getTransactionOriginInfo(requireContext()).textIcon,
                details.getTransactionOriginInfo(requireContext()).textDescription
            )
    }

    override fun onImageShown() {
        // Does nothing when there is no icon.
        details.getIcon(requireContext())?.let {
            requireView().findViewById<TimelineDetailsView>(R.id.timelineDetailsView).setImage(it)
        }
    }

    override fun onReceiptClicked() {
        // When the view model does not allow it, showDisabledFeature finishes the host instead of
        // opening the receipt.
        if (viewModelDetail.isReversible()) {
            receipt?.let {

                // Only the three listed entry modes send the Adobe event; any other mode opens the
                // receipt without tracking.
                when (details.getEntryMode()) {
                    PaymentEntryMode.UNIRED.name -> trackAdobe()
                    PaymentEntryMode.UNICIE.name -> trackAdobe()
                    PaymentEntryMode.UNIGET.name -> trackAdobe()
                }

                // Opens the receipt screen with the receipt and a false boolean, each under a key
                // built by pairDecode.
                startActivity(
                    requireContext().intentFor<TimelineItemReceiptActivity>(
                        pairDecode(
                            (45 - (Process.myTid() shr 22)).toByte(),
                            charArrayOf(),
                            23 - TextUtils.getCapsMode("", 0, 0)
                        ).intern() to it,
                        pairDecode(
                            (TextUtils.getOffsetBefore("", 0) + 53).toByte(),
                            charArrayOf(),
                            21 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ).intern() to false
                    )
                )
            } ?: run {
                // With no receipt, the transaction id is logged to Crashlytics and a long toast is
                // shown; no screen is opened.
                FirebaseCrashlytics.getInstance()
                    .log(getString(R.string.timeline_error_log, details.getTransactionId()))
                Toast.makeText(activity, getString(R.string.timeline_receipt_erro_null), Toast.LENGTH_LONG).show()
            }
        } else {
            showDisabledFeature()
        }
    }

    /**
     * Sets the visibility and state of the Help Button on the Header
     *
     * @param hasHelpButtonHeader if true, the button will be available
     */
    private fun setHasHelpButtonHeader(hasHelpButtonHeader: Boolean) {
        (activity as? TimelineItemDetailsActivity)?.setHasHelpButtonHeader(hasHelpButtonHeader) {
            onHelpClicked()
        }
    }

    override fun onHelpClicked() {
        // Help is gated by isEnabled; when details has no help info, the method returns without
        // tracking or navigating.
        if (viewModelDetail.isEnabled()) {
            val help = details.getHelpInfo(requireContext()) ?: return
            val isReverseCharge = details.getEntryMode() == PaymentEntryMode.UNIRED.name
            val isQtoCharge = details.getEntryMode() == PaymentEntryMode.UNICIE.name
            val isQroOrPix = details.getEntryMode() == PaymentEntryMode.UNIGET.name

            // The chat-click event is tracked only for the three entry modes checked above.
            if (isReverseCharge || isQtoCharge || isQroOrPix) {
                trackChatClicked()
            }

            startHelpNavigation(help)
        } else {
            showDisabledFeature()
        }
    }

    /**
     * Builds an ItiNavigation Intent for a route name from xorDecode and puts the help message and
     * title into it under three decoded keys.
     */
    private fun startHelpNavigation(help: TimelineItemDetailsHelpInfo) {
        ItiNavigation
            .createIntent(
                requireContext(),
                xorDecode(ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern()
            )
            .apply {
                putExtra(xorDecode(TextUtils.indexOf("", "", 0), charArrayOf()).intern(), help.message)
                putExtra(xorDecode(Color.alpha(0), charArrayOf()).intern(), help.message)
                putExtra(xorDecode(KeyEvent.normalizeMetaState(0), charArrayOf()).intern(), help.title)
            }
            .run {
                startActivity(this)
            }
    }

    /**
     * Finishes the host activity before starting DisabledFeatureActivity from it; when the
     * fragment is detached, activity is null and nothing happens.
     */
    fun showDisabledFeature() {
        activity?.let {
            it.finish()
            it.startActivity(it.intentFor<DisabledFeatureActivity>())
        }
    }

    override fun onRectifyDataClicked() {
        // Only TimelineItemDetailsTefTedReversal items do anything; every other details type is
        // ignored.
        when (details) {
            is TimelineItemDetailsTefTedReversal -> {
                // The explicit cast is needed because details is a mutable property, which Kotlin
                // will not smart-cast after the is check.
                val tefReversalDetails = details as TimelineItemDetailsTefTedReversal
                when (tefReversalDetails.reversalType) {
                    // TED opens the transfer form with an InstitutionBO made of an empty first
                    // field plus the bank name and agency from the account info, each empty when
                    // missing.
                    TimelineItemDetailsTefTedReversal.Type.TED ->
                        startActivity(
                            requireContext().intentFor<TransferAccountFormActivity>(
                                xorDecode(KeyEvent.getMaxKeyCode() shr 16, charArrayOf()).intern() to InstitutionBO(
                                    "",
                                    tefReversalDetails.getAccountInfo(requireContext())?.bankName.orEmpty(),
                                    tefReversalDetails.getAccountInfo(requireContext())?.agency.orEmpty()
                                )
                            )
                        )
                    // TEF opens the other form without extras; other reversal types do nothing.
                    TimelineItemDetailsTefTedReversal.Type.TEF ->
                        startActivity(requireContext().intentFor<TransferAccountItauFormActivity>())
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    override fun onCancelReceiptClicked() {
        // Copies details into a local value and passes only its transaction id to the cancellation
        // reasons screen.
        val detailsData = details
        startActivity(
            requireContext().intentFor<CancellationReceiptReasonsActivity>(
                xorDecode(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf()).intern() to detailsData.getTransactionId()
            )
        )
    }

    override fun onChatClicked() {
        // Removing earlier observers first means repeated taps leave one observer, so each chat
        // result starts a single chat Intent instead of one per tap.
        viewModelDetail.chatLiveData.removeObservers(this)
        viewModelDetail.getChatData()
        viewModelDetail.chatLiveData.observeChanges(this) { chatIntent ->
            startActivity(chatIntent)
        }
    }

    override fun onChargeCancelClicked() {
        // Builds the cancel request before the dialog opens: the first field is the receipt note
        // when its type label matches a decoded value, and the title otherwise; a missing receipt
        // or value gives empty text.
        trackScreenView()
        val cancelCharge = TimelineItemDetailsCancelCharge(
            if (receipt?.getTypeLabel() == xorDecode(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf()).intern()) {
                receipt?.note()?.let { it } ?: ""
            } else {
                receipt?.getTitle()?.let { it } ?: ""
            },
            EntityType.fromValue(receipt?.getTypeLabel()),
            details.getLocalizedName(requireContext()).orEmpty(),
            details.getTimeMillis()
        )

        // Nothing is cancelled until the user confirms; the outcome comes back through
        // cancelChargeLiveData, which observerCancelCharge handles.
        activity?.showAlertDialog(
            details.getTitleRes(),
            R.string.timeline_message_dialog_confirmation_cancel_charge,
            R.string.btn_confirm,
            R.string.back
        ) {
            viewModelDetail.cancelCharge(cancelCharge)
        }
    }

    private fun observerCancelCharge() {
        // True finishes the host activity; false opens the generic error screen.
        viewModelDetail.cancelChargeLiveData.observeChanges(this) { isCanceled ->
            if (isCanceled) activity?.finish() else showErrorScreen()
        }
    }

    /**
     * Hides the cancel-payment button, then opens the bill division screen.
     */
    fun onSplitClicked() {
        onCancelPaymentClicked()
        onShareBillClicked()
    }

    fun onPixQrCodeClicked() {
        startActivity(
            pixQrCodeRouter.getIntent(requireContext())
        )
    }

    /**
     * Passes details, the receipt (which may be null) and two true flags to DivisionActivity, each
     * under a decoded key.
     */
    override fun onShareBillClicked() {
        startActivity(
            context?.let {
                AnkoInternals.createIntent(
                    it,
                    DivisionActivity::class.java,
                    arrayOf(
                        xorDecode(-1 - TextUtils.lastIndexOf("", '0'), charArrayOf()).intern() to details,
                        pairDecode(
                            (44 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                            charArrayOf(),
                            23 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ).intern() to receipt,
                        xorDecode(KeyEvent.getDeadChar(0, 0), charArrayOf()).intern() to true,
                        pairDecode(
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 34).toByte(),
                            charArrayOf(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 31
                        ).intern() to true
                    )
                )
            }
        )
    }

    /**
     * Opens GenericErrorActivity with a title, message and button text from string resources plus
     * a false flag, each under a decoded key.
     */
    private fun showErrorScreen() {
        val errorActivityIntent = context?.let {
            AnkoInternals.createIntent(
                it,
                GenericErrorActivity::class.java,
                arrayOf(
                    pairDecode(
                        (108 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte(),
                        charArrayOf(),
                        8 - Color.green(0)
                    ).intern() to getString(R.string.error_message),
                    xorDecode(1 - Process.getElapsedCpuTime().compareTo(0L), charArrayOf()).intern() to
                        getString(R.string.payment_request_error_msg),
                    xorDecode(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf()).intern() to
                        getString(R.string.try_again),
                    xorDecode(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf()).intern() to false
                )
            )
        }

        // Started for a result so that ERROR_REQUEST_CODE identifies what the error screen
        // returns.
        startActivityForResult(errorActivityIntent, ERROR_REQUEST_CODE)
    }

    override fun onCashBackClicked() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Request code used only by showErrorScreen.
         */
        private const val ERROR_REQUEST_CODE = 100

        /**
         * Mixed into every output character after the first one in xorDecode, multiplied by that
         * character's step.
         */
        private const val XOR_KEY = -1326374052318681460L
        /**
         * Read by pairDecode as a square grid of TABLE_SIZE rows by TABLE_SIZE columns, indexed as
         * row * size + column.
         */
        private val SUBSTITUTION_TABLE = charArrayOf()
        /**
         * Its character code is used as the grid width and height, 7.
         */
        private const val TABLE_SIZE = '\u0007'

        // Decodes an obfuscated string constant by xor-ing it with a running key
        private fun xorDecode(offset: Int, encoded: CharArray): String {
            // XorCipherState's fields are shared across calls, so the lock stops two threads from
            // mixing each other's index and step.
            synchronized(XorCipherState.lock) {
                // The first four prepared characters act as a repeating key and are left out of
                // the returned String.
                val chars = XorCipherState.prepare(XOR_KEY, encoded, offset)
                XorCipherState.index = 4
                while (XorCipherState.index < chars.size) {
                    XorCipherState.step = XorCipherState.index - 4
                    // Each character is xor-ed with key character index % 4 and with step *
                    // XOR_KEY, then cut to 16 bits; at index 4 the step is 0, so only chars[0]
                    // applies, and at index 5, chars[1] and XOR_KEY apply.
                    chars[XorCipherState.index] = (chars[XorCipherState.index].code.toLong()
                        xor chars[XorCipherState.index % 4].code.toLong()
                        xor XorCipherState.step * XOR_KEY).toInt().toChar()
                    XorCipherState.index++
                }
                // Returns everything after the four key characters, so a prepared array of length
                // n gives n - 4 characters.
                return String(chars, 4, chars.size - 4)
            }
        }

        // Decodes an obfuscated string constant with a pairwise substitution table, then a fixed xor
        private fun pairDecode(shift: Byte, encoded: CharArray, length: Int): String {
            // PairCipherState's fields hold the pair being worked on, so the lock keeps concurrent
            // calls from overwriting each other.
            synchronized(PairCipherState.lock) {
                val table = SUBSTITUTION_TABLE
                val size = TABLE_SIZE.code
                val decoded = CharArray(length)
                val pairedLength: Int
                // With an odd length, the last character has no partner and is only shifted:
                // length 5 gives pairedLength 4 and decoded[4] = encoded[4] - shift.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    decoded[pairedLength] = (encoded[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                // Characters are handled two at a time; a length below 2 skips this loop.
                if (pairedLength > 1) {
                    PairCipherState.index = 0
                    while (PairCipherState.index < pairedLength) {
                        PairCipherState.first = encoded[PairCipherState.index].code
                        PairCipherState.second = encoded[PairCipherState.index + 1].code
                        // Two equal characters are not looked up in the grid; each one is shifted
                        // instead.
                        if (PairCipherState.first == PairCipherState.second) {
                            decoded[PairCipherState.index] = (PairCipherState.first - shift).toChar()
                            decoded[PairCipherState.index + 1] = (PairCipherState.second - shift).toChar()
                        } else {
                            // A character code is placed in the grid by division: with size 7,
                            // code 23 is row 3 and column 2.
                            PairCipherState.firstRow = PairCipherState.first / size
                            PairCipherState.firstColumn = PairCipherState.first % size
                            PairCipherState.secondRow = PairCipherState.second / size
                            PairCipherState.secondColumn = PairCipherState.second % size
                            // When both share a column, each row moves up by one and wraps around,
                            // so row 0 becomes row 6.
                            if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                                PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size
                                PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size
                                decoded[PairCipherState.index] =
                                    table[PairCipherState.firstRow * size + PairCipherState.firstColumn]
                                decoded[PairCipherState.index + 1] =
                                    table[PairCipherState.secondRow * size + PairCipherState.secondColumn]
                            } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size
                                PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size
                                decoded[PairCipherState.index] =
                                    table[PairCipherState.firstRow * size + PairCipherState.firstColumn]
                                decoded[PairCipherState.index + 1] =
                                    table[PairCipherState.secondRow * size + PairCipherState.secondColumn]
                            } else {
                                // Otherwise the two characters swap columns and keep their rows,
                                // taking the other corners of their rectangle in the grid.
                                decoded[PairCipherState.index] =
                                    table[PairCipherState.firstRow * size + PairCipherState.secondColumn]
                                decoded[PairCipherState.index + 1] =
                                    table[PairCipherState.secondRow * size + PairCipherState.firstColumn]
                            }
                        }
                        PairCipherState.index += 2
                    }
                }
                // Every position, shifted or looked up, is xor-ed with 0x359a as the last step.
                for (position in 0 until length) {
                    decoded[position] = (decoded[position].code xor 0x359a).toChar()
                }
                return String(decoded)
            }
        }
    }
}
