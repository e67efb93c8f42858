/*
 * Shows the payment methods for a pending payment, split into verified and unverified card lists
 * plus an account-balance entry, and returns the user's choice to the caller. The PaymentDTO
 * arrives in the launch intent, its methods are handed to the view model, and bindViews redraws
 * the whole screen from the view model's state whenever that state changes. Choosing a card or the
 * balance marks exactly one method as selected, rebinds, and finishes through onBackPressed, which
 * places the index and the full list into the result intent. Adding a card goes out to another
 * activity, and the lists stay hidden until the transaction-info observer delivers fresh methods
 * and rebinds. Several extra keys and comparison strings are produced at run time by the
 * companion's decrypt, which serialises access to the shared CipherState2 fields.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist

import android.content.Intent
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.sdk.customviews.dialog.ConfigDialogButtons
import br.com.daldadex.iti.sdk.customviews.dialog.ConfigDialogTexts
import br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialogVO
import br.com.daldadex.iti.sdk.customviews.dialog.showMessageDialog
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.extensions.showHintAlert
import br.com.daldadex.iti.sdk.customviews.extensions.showHintAlertMessage
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.textview.TextViewMonetary
import br.com.daldadex.widgets.hintview.Hint
import com.daldadex.iti.common.domain.cardonfile.model.SourceMap
import com.daldadex.iti.common.navigate.card.NavigateCardOnFile
import com.daldadex.iti.common.navigate.managecards.NavigateManageCards
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.isScreenReaderOn
import com.daldadex.iti.core.extensions.isTablet
import com.daldadex.iti.core.extensions.resetAccessibility
import com.daldadex.iti.core.extensions.rootView
import com.daldadex.iti.core.extensions.setAccessibilityFocusable
import com.daldadex.iti.core.extensions.setAccessibilityInfo
import com.daldadex.iti.core.extensions.setDebouncedClickListener
import com.daldadex.iti.core.extensions.resolveString
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.observeLive
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.PaymentAdobeTracker
import com.daldadex.iti.flows.paymentconfirmation.R
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice
import com.daldadex.iti.flows.paymentconfirmation.domain.PaymentMethodStatus
import crypto.CipherState2
import javax.inject.Inject
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Acts as the ChangePaymentMethodListener for both card adapters, so row taps and verification
 * requests come back to this activity.
 */
class ChangePaymentMethodActivity : BaseCoreActivity(
    R.layout.activity_payment_method,
    true
), ChangePaymentMethodListener {

    /**
     * The hint shown beside a card row that is not available; the root accessibility delegate
     * installed on tablets dismisses it.
     */
    private var tooltipHint: Hint? = null
    /**
     * The hint anchored on the balance card; showTooltip reuses it while it is still showing so
     * hints do not stack, and the delegate set in onResume dismisses it.
     */
    internal var onboardHint: Hint? = null

    @Inject
    lateinit var viewModel: ChangePaymentMethodViewModel

    @Inject
    lateinit var transferValidationViewSlice: TransferValidationViewSlice

    @Inject
    lateinit var adobeTracker: PaymentAdobeTracker

    @Inject
    lateinit var errorDialog: SystemErrorDialog

    /**
     * Set once the add-card activity returns, so every later onResume asks for the transfer to be
     * validated again.
     */
    private var cardResultReceived = false

    /**
     * Assigned only in onCreate from the launch intent; most later methods read it without a
     * check.
     */
    private lateinit var paymentDTO: PaymentDTO
    /**
     * Refreshed from paymentDTO on each onResume and compared there with a decoded type name.
     */
    private var paymentType = ""
    /**
     * The card most recently sent to verification, assigned when the dialog's primary button is
     * pressed.
     */
    private lateinit var paymentMethod: PaymentMethodVO

    private val tvAddCard: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.tvAddCard)
    }
    /**
     * Passed as the result code in onBackPressed; it is null until a method is chosen and -1
     * afterwards.
     */
    private var selectedPosition: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the DTO and seeds the view model before bindViews runs, because bindViews reads
        // both; a DTO without a method list opens the generic error screen instead.
        intent.getParcelableExtra<PaymentDTO>("keyPaymentDTO")?.let {
            paymentDTO = it
            it.paymentMethods?.let { list -> viewModel.setPaymentMethods(list) } ?: showGenericError()
        }
        bindViews()
        observeTransactionInfo()

        // Payments of type POS are tracked with the full DTO; every other type uses the default
        // screen event.
        if (paymentDTO.transactionType == PaymentTransactionType.POS)
            adobeTracker.trackScreen(paymentDTO)
        else adobeTracker.trackDefault()
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
    }

    /**
     * Reads the view model and redraws everything on each call. It runs from onCreate, from goBack
     * and from the transaction-info observer, so every step here must be safe to repeat.
     */
    private fun bindViews() {
        val viewModel = viewModel

        // An empty method list opens the generic error screen and skips all binding, leaving the
        // click listeners unset.
        if (viewModel.getPaymentMethods.isEmpty()) {
            showGenericError()
            return
        }

        bindCardLists()
        updateBalanceSection()
        updateAccessibility()
        updateChargebackTexts(paymentDTO.chargebackCode)

        val rootLayout = findViewById<ConstraintLayout>(R.id.cvAddCard)
        rootLayout.setDebouncedClickListener {
            openAddCard()
        }

        val addCardTitle = findViewById<Button>(R.id.tvAddCardTitle)
        addCardTitle.setDebouncedClickListener {
            openAddCard()
        }
        tvAddCard.setDebouncedClickListener {
            openAddCard()
        }

        // The balance card follows the first branch that matches: select and return, show the
        // disabled tooltip, or show the error hint when the payment type differs from a decoded
        // value.
        findViewById<ConstraintLayout>(R.id.cvBalanceITI).setOnClickListener {

            // The flag is true only when the view model's bank-account method has the AVAILABLE
            // status.
            val isIti = viewModel.getPaymentBankAccountMethod.status == PaymentMethodStatus.AVAILABLE.name
            val selectionDisabled = !viewModel.isSelectionEnabled

            when {
                // Picks the balance only if it is not already chosen, then returns through goBack
                // just as a card tap does.
                isIti && selectionDisabled -> {
                    if (!viewModel.getPaymentBankAccountMethod.selected) {
                        val index = viewModel.getPaymentMethods.indexOf(viewModel.getPaymentBankAccountMethod)
                        selectCard(index)
                        findViewById<ConstraintLayout>(R.id.cvBalanceSelected).setVisible(true)
                    }
                    // Becomes the result code; -1 equals Activity.RESULT_OK, so the caller sees a
                    // successful choice.
                    selectedPosition = -1
                    goBack()
                }
                // Reached whenever isSelectionEnabled is true, whatever the balance status is.
                !selectionDisabled -> {
                    showTooltip(R.string.disable_balance_title)
                }
                // The first decrypt argument is the number of characters kept from the decoded
                // buffer, derived here from a constant expression.
                paymentDTO.transactionType.toString() != decrypt(
                    (TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }) + 3,
                    intArrayOf(-1951114616, -612253208)
                ) -> {
                    val header = findViewById<ConstraintLayout>(R.id.cvBalanceITI)
                    header.showHintAlert(R.string.error_balance_title)
                }
            }
        }
        updateAddCardVisibility()
    }

    /**
     * When the code matches a decoded value, the header and list titles switch to the chargeback
     * texts, and the add-card button, balance card and unverified group are hidden, so only
     * verified cards can be picked.
     */
    private fun updateChargebackTexts(code: String?) {
        if (code == decrypt(1 - Process.getGidForName(""), intArrayOf(-981760482, 1464729625))) {
            findViewById<HeaderSimpleView>(R.id.headerForPayment).apply {
                titleView.text = resolveString(R.string.chargeback_used_card)
            }
            findViewById<TextView>(R.id.tvHeaderSelectPayment).apply {
                text = resolveString(R.string.chargeback_choose_used_card)
            }
            findViewById<TextView>(R.id.tvCardsVerified).apply {
                text = resolveString(R.string.chargeback_my_cards)
            }
            tvAddCard.setVisible(false)
            findViewById<ConstraintLayout>(R.id.cvBalanceITI).setVisible(false)

            findViewById<Group>(R.id.groupCardNotVerified).setVisible(false)
        }
    }

    /**
     * Resets the accessibility state of both list titles and rebuilds the balance card's
     * description, since bindViews may call this again after the texts have changed.
     */
    private fun updateAccessibility() {
        findViewById<TextView>(R.id.tvCardsVerified).resetAccessibility()
        findViewById<TextView>(R.id.tvCardsNotVerified).resetAccessibility()

        val cv = findViewById<ConstraintLayout>(R.id.cvBalanceITI)

        if (!viewModel.isSelectionEnabled) {
            // When selection is disabled the description joins the method label and the displayed
            // balance, for example "label, amount", so screen readers read both together.
            cv.contentDescription =
                findViewById<TextView>(R.id.tvTypeMethod).text.toString() + ", " + findViewById<TextViewMonetary>(R.id.tvBalanceIti).text
            cv.setAccessibilityFocusable()
        } else {
            cv.contentDescription = findViewById<TextView>(R.id.tvTypeMethod).text
            // Otherwise the card is announced as a non-clickable button and only its label is
            // read.
            cv.setAccessibilityInfo(className = "android.widget.Button", isClickable = false)
        }
    }

    /**
     * A missing balance value is shown as 0.0. The card keeps its normal look only when the
     * bank-account method is AVAILABLE and selection is disabled; every other case greys it out
     * and hides its selected marker.
     */
    private fun updateBalanceSection() {
        val viewModel = viewModel
        val balance = viewModel.getPaymentBankAccountMethod.value ?: 0.0

        findViewById<TextViewMonetary>(R.id.tvBalanceIti).setValueMonetary(balance)
        // The visibility flag depends on whether the payment type equals a decoded name;
        // setBalanceVisible inverts that flag.
        setBalanceVisible(
            paymentDTO.transactionType.toString() == decrypt(
                applicationInfo.targetSdkVersion - 31,
                intArrayOf(-1951114616, -612253208)
            )
        )

        // In this case only the selected marker is adjusted, hidden when the balance is not the
        // current choice, and the greyed styling below is skipped.
        if (viewModel.getPaymentBankAccountMethod.status == PaymentMethodStatus.AVAILABLE.name && !viewModel.isSelectionEnabled) {
            if (!viewModel.getPaymentBankAccountMethod.selected) {
                findViewById<ConstraintLayout>(R.id.cvBalanceSelected).setVisible(false)
            }
            return
        }

        findViewById<Button>(R.id.labelBalanceIT)
            .setBackground(getDrawable(R.drawable.background_unavailable_card))
        findViewById<Button>(R.id.labelBalanceIT)
            .setTextColor(getColorCompat(this, R.color.grey_dark_6B6B6B))
        findViewById<TextView>(R.id.tvTypeMethod)
            .setTextColor(getColorCompat(this, R.color.grey_dark_6B6B6B))

        findViewById<ConstraintLayout>(R.id.cvBalanceSelected).setVisible(false)

        // With selection enabled the amount is removed entirely (GONE), whatever setBalanceVisible
        // set earlier.
        if (viewModel.isSelectionEnabled) {
            findViewById<TextViewMonetary>(R.id.tvBalanceIti).visibility = View.GONE
        }
    }

    /**
     * Shows the amount only when show is false: true hides it and false displays it.
     */
    private fun setBalanceVisible(show: Boolean) {
        findViewById<TextViewMonetary>(R.id.tvBalanceIti).setVisible(!show)
    }

    /**
     * With no visible cards the large add-card panel replaces the small add-card button; nothing
     * here reverses that when cards exist again.
     */
    private fun updateAddCardVisibility() {
        if (viewModel.getVisibleCards().isEmpty()) {
            findViewById<ConstraintLayout>(R.id.cvAddCard).visibility = View.VISIBLE
            tvAddCard.visibility = View.GONE
        }
    }

    /**
     * Splits the active cards by the verified flag; a card whose flag is null falls into neither
     * list. Each group is hidden when its list is empty.
     */
    private fun bindCardLists() {
        val verified = viewModel.getActiveCards.filter { it.verified == true }
        val notVerified = viewModel.getActiveCards.filter { it.verified == false }

        findViewById<Group>(R.id.groupCardVerified).visibility = if (verified.isEmpty()) View.GONE else View.VISIBLE
        findViewById<Group>(R.id.groupCardNotVerified).visibility = if (notVerified.isEmpty()) View.GONE else View.VISIBLE

        // Each adapter gets its own copy of its list plus a flag that tells verified rows from
        // unverified ones.
        val adapterVerified = ChangePaymentMethodAdapter(ArrayList(verified), this, true)
        val adapterNotVerified = ChangePaymentMethodAdapter(ArrayList(notVerified), this, false)

        findViewById<RecyclerView>(R.id.rvCardListVerified).apply {
            layoutManager = LinearLayoutManager(this@ChangePaymentMethodActivity)
            adapter = adapterVerified
        }

        findViewById<RecyclerView>(R.id.rvCardListNotVerified).apply {
            layoutManager = LinearLayoutManager(this@ChangePaymentMethodActivity)
            adapter = adapterNotVerified
        }
    }

    // --- Card selection and navigation ---
    override fun onPaymentMethodSelected(paymentMethod: PaymentMethodVO, position: Int, view: View) {
        // Only AVAILABLE methods can be chosen; any other status shows the daily-limit tooltip
        // next to the tapped row and the screen stays open.
        if (paymentMethod.status == PaymentMethodStatus.AVAILABLE.name) {
            if (!paymentMethod.selected) selectCard(viewModel.getPaymentMethods.indexOf(paymentMethod))
            selectedPosition = -1
            goBack()
        } else showTooltipView(view, R.string.error_description_over_daily)
    }

    override fun onPaymentMethodChangeRequested(paymentMethod: PaymentMethodVO, position: Int, view: View) {
        showVerifyCardDialog(paymentMethod)
    }

    /**
     * Its primary button records the card and opens card management with the card's uuid, name and
     * last four digits, marked with the PAYMENT source.
     */
    private fun showVerifyCardDialog(method: PaymentMethodVO) {
        supportFragmentManager.showMessageDialog(
            ConfigDialogTexts(getString(R.string.verify_card_title), getString(R.string.verify_card_to_pay)),
            ConfigDialogButtons(getString(R.string.button_verify_card)),
            onPrimaryClick = {
                adobeTracker.trackCardVerification()
                paymentMethod = method

                val uuid = paymentMethod.uuid
                val cardName = paymentMethod.cardName
                val cardNumber = paymentMethod.last4Digits

                startActivity(NavigateManageCards.createIntent(this, uuid, cardName, cardNumber, SourceMap.PAYMENT))
            }
        )
    }

    /**
     * Clears every selected flag before setting one, so at most one method is selected afterwards;
     * index must be a valid position in getPaymentMethods.
     */
    private fun selectCard(index: Int) {
        viewModel.run { getPaymentMethods.forEach { it.selected = false } }
        viewModel.getPaymentMethods[index].selected = true
    }

    /**
     * Writes three extras into the activity's own launch intent and returns that intent as the
     * result. The key names come from decrypt, with lengths taken from code points of resource
     * strings.
     */
    override fun onBackPressed() {
        intent.putExtra(
            decrypt(
                resources.getString(com.cyvaren.R.string.KMC_GN_ILLEGAL_THREAD_STATE_EXCEPTION_DESC)
                    .substring(0, 88).codePointAt(14) - 13,
                intArrayOf(
                    -7382405, -164985992, -1669234077, -74941085, 589426050, 1835331475, -721093662, 1136414331,
                    801624955, 1148208408
                )
            ),
            true
        )
        // The index of the first selected method, or -1 when none is selected.
        intent.putExtra(
            decrypt(
                resources.getString(R.string.abc_action_menu_overflow_description)
                    .substring(4, 7).codePointAt(1) - 90,
                intArrayOf(
                    -1783551358, 956613220, -1749057626, 818908465, 308175479, -1096274308, -234178034,
                    -900961423, -2113673255, -187825684, -118182244, -2005936959
                )
            ),
            viewModel.getPaymentMethods.indexOfFirst { it.selected }
        )
        // A copy of the view model's method list, so the caller gets every method along with its
        // selected flags.
        intent.putParcelableArrayListExtra(
            decrypt(
                resources.getString(com.cyvaren.R.string.KMC_EV_INVALID_POINTER_DESC)
                    .substring(0, 29).codePointAt(9) - 94,
                intArrayOf(
                    -1783551358, 956613220, -1749057626, 818908465, 308175479, -1096274308, 609940105,
                    808545765
                )
            ),
            ArrayList(viewModel.getPaymentMethods)
        )
        // A null selectedPosition becomes 0, which is RESULT_CANCELED; after a choice it is -1,
        // which is RESULT_OK.
        setResult(selectedPosition ?: 0, intent)
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    /**
     * Rebinds before finishing so the views show the new selection while the exit animation plays.
     */
    private fun goBack() {
        bindViews()
        onBackPressed()
    }

    /**
     * On success, loads the returned methods, validates the transfer again, shows the lists that
     * onActivityResult hid, and rebinds. Any other state goes to the validation slice's error
     * display.
     */
    private fun observeTransactionInfo() {
        viewModel.getTransactionInfoState().observeLive(this) { stateResponse ->
            if (stateResponse is TransactionInfoState.Success) {
                viewModel.setPaymentMethods(stateResponse.transactionPaymentVO.paymentMethods)
                viewModel.validateTransfer(paymentDTO)
                findViewById<RecyclerView>(R.id.rvCardListVerified).setVisible(true)
                findViewById<RecyclerView>(R.id.rvCardListNotVerified).setVisible(true)

                bindViews()
            } else {
                transferValidationViewSlice.showError(stateResponse)
            }
        }
    }

    /**
     * Asks for validation after an add-card result or when the payment type matches a decoded
     * name; the observer set up in onCreate handles the answer.
     */
    override fun onResume() {
        super.onResume()
        paymentType = paymentDTO.transactionType.toString()
        if (cardResultReceived || paymentType == decrypt(
                applicationInfo.targetSdkVersion - 31,
                intArrayOf(-1951114616, -612253208)
            )
        ) viewModel.validateTransfer(paymentDTO)
        // Dismisses the onboarding hint once accessibility focus moves
        findViewById<ConstraintLayout>(R.id.rootClPaymentMethod).accessibilityDelegate =
            object : View.AccessibilityDelegate() {
                // Called for each accessibility event a child sends upward; it dismisses a visible
                // onboarding hint and then passes the event on unchanged.
                override fun onRequestSendAccessibilityEvent(
                    host: ViewGroup,
                    child: View,
                    event: AccessibilityEvent
                ): Boolean {
                    val hint = onboardHint
                    if (hint != null && hint.isShowing) {
                        hint.dismiss()
                    }
                    return super.onRequestSendAccessibilityEvent(host, child, event)
                }
            }
    }

    /**
     * The card limit comes from the session, and a null or empty value counts as 0. With a limit
     * of "3" and 3 active cards, 3 >= 3 shows the limit dialog; with 2 cards the add-card flow
     * opens.
     */
    private fun openAddCard() {
        val maxCards = if (SessionUtil.getCardsLimit().isNullOrEmpty()) 0 else SessionUtil.getCardsLimit()?.toInt()
        if (viewModel.getActiveCards.size >= maxCards!!) {
            val addCardLimitReachedErrorDialog = errorDialog
            val argumentsErrorDialog = Bundle()
            val errorDialogVO = ErrorDialogVO(
                getString(R.string.limit_card_error_title),
                getString(R.string.limit_card_error_subtitle),
                getString(R.string.limit_card_error_button),
                isDialogCancellable = true,
                shouldShowCloseButton = true
            )
            // The dialog reads its texts from this parcelable argument, whose key is decoded at
            // run time.
            argumentsErrorDialog.putParcelable(
                decrypt(
                    resources.getString(R.string.max_character).substring(2, 5).codePointAt(2) - 89,
                    intArrayOf(
                        -534101090, 2025366644, -172977734, 929105760, 281910280, 1474501337, -1968357234,
                        -1593250786, 1364067329, 1214030785
                    )
                ),
                errorDialogVO
            )
            addCardLimitReachedErrorDialog.arguments = argumentsErrorDialog
            // The activity's local class name is used as the fragment tag.
            addCardLimitReachedErrorDialog.show(supportFragmentManager, this.localClassName)

        } else {
            // The result comes back to onActivityResult under ADD_CARD_REQUEST_CODE.
            startActivityForResult(NavigateCardOnFile.buildIntent(this, SourceMap.PAYMENT), ADD_CARD_REQUEST_CODE)
        }
    }

    /**
     * Ignores the result code and hides the lists and add-card panel until the next validation
     * succeeds; cardResultReceived makes onResume ask for that validation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ADD_CARD_REQUEST_CODE) {
            findViewById<RecyclerView>(R.id.rvCardListVerified).setVisible(false)
            findViewById<RecyclerView>(R.id.rvCardListNotVerified).setVisible(false)
            findViewById<ConstraintLayout>(R.id.cvAddCard).setVisible(false)
            cardResultReceived = true
        }
    }

    /**
     * Moves accessibility focus to the balance card only when selection is disabled, announces the
     * message when a screen reader is on, and opens a new hint only if none is currently showing.
     */
    private fun showTooltip(tooltipText: Int) {
        val msg = getString(tooltipText)
        val header = findViewById<ConstraintLayout>(R.id.cvBalanceITI)

        if (!viewModel.isSelectionEnabled) header.setAccessibilityFocusable()

        if (isScreenReaderOn(this))
            header.announceForAccessibility(msg)

        if (onboardHint == null) {
            onboardHint = header.showHintAlert(tooltipText, R.style.OnboardHint)
        } else {
            if (!onboardHint!!.isShowing) {
                onboardHint = header.showHintAlert(tooltipText, R.style.OnboardHint)
            }
        }
    }

    /**
     * On tablets the message is also announced, and a root delegate is installed that dismisses
     * this hint on the next accessibility event.
     */
    private fun showTooltipView(view: View, resource: Int, styleHint: Int = R.style.Hint) {
        tooltipHint = view.showHintAlert(resource, styleHint)
        if (this.isTablet()) {
            view.announceForAccessibility(view.resolveString(resource))
            installAccessibilityDelegate()
        }
    }

    /**
     * Replaces any delegate already on the root view rather than chaining to it.
     */
    private fun installAccessibilityDelegate() {
        rootView(this)?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onRequestSendAccessibilityEvent(
                host: ViewGroup,
                child: View,
                event: AccessibilityEvent
            ): Boolean {
                val dialog = tooltipHint
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        }
    }

    /**
     * Opens the generic error screen with a title, a description and a retry button, and disables
     * back navigation there. The first extra key is decoded, with a length that depends on the
     * sign of AudioTrack's maximum volume.
     */
    private fun showGenericError() {
        val maxVolume = AudioTrack.getMaxVolume()
        val intent = AnkoInternals.createIntent(
            this, GenericErrorActivity::class.java, arrayOf(
                decrypt(
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 7,
                    intArrayOf(1636245549, -1917679974, -32667853, -1851111736)
                ) to getString(R.string.msg_generic_error_title),
                "keyDescription" to getString(R.string.cards_list_error_description),
                "keyButtonPrincipalTitle" to getString(R.string.try_again),
                "keyAllowBack" to false
            )
        )
        startActivity(intent)
    }

    companion object {
        /**
         * Links startActivityForResult in openAddCard with the check in onActivityResult.
         */
        private const val ADD_CARD_REQUEST_CODE = 395

        /**
         * Holds eighteen key words: sixteen round keys plus two final ones. decrypt works on a
         * copy, so these values never change.
         */
        private val stringKeys = intArrayOf(
            1537085447, -101413554, 1735423072, 1317306347, 1373993916, -1691037814, 1883987109,
            -644083106, -1815369789, 1127250966, -1642675041, 1232344096, 1366216502, -936980550, -1881757959,
            397071678, -702731399, 604046225
        )

        // Decodes an obfuscated string literal of the given length from its enciphered blocks
        private fun decrypt(length: Int, data: IntArray): String {
            // The index, left and right values live in the shared CipherState2 object, so the lock
            // keeps two decodes from overwriting each other's state.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each int carries two characters; the result keeps only the first length of them,
                // so length cannot exceed twice data.size.
                val chars = CharArray(data.size shl 1)
                val keys = stringKeys.clone()
                CipherState2.index = 0
                // Handles two ints (64 bits) per pass, so data must have an even size or
                // data[index + 1] would be out of range.
                while (CipherState2.index < data.size) {
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    // Mixes the key copy before and after each block, so later blocks are decoded
                    // with evolved keys and the block order matters.
                    CipherState2.mixKeys(keys)
                    // Each of the 16 rounds XORs the left half with a round key, combines the
                    // round function's output into the right half, and swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // Undoes the last round's swap, then XORs the halves with keys 16 and 17
                    // before splitting them back into four characters.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.mixKeys(keys)
                    chars[CipherState2.index shl 1] = block[0]
                    chars[(CipherState2.index shl 1) + 1] = block[1]
                    chars[(CipherState2.index shl 1) + 2] = block[2]
                    chars[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // Interning returns the shared instance of the string, so equal decoded keys are
                // the same object.
                return String(chars, 0, length).intern()
            }
        }
    }
}
