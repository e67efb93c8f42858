/*
 * Lets the user pick how to pay for a transfer, from an account balance or from cards split into
 * verified and not verified lists, and sends the choice back to the calling screen. onCreate reads
 * a PaymentDTO from the intent and hands its payment methods to the view model, and bindViews then
 * draws every section from the view model's lists. When the view model emits a successful
 * transaction-info state, the lists are replaced and bindViews runs again. A selection marks
 * exactly one method as selected and ends the screen through onBackPressed, which packs the full
 * list, the selected index and a result code into the intent. Returning from the add-card flow
 * sets cardsReturned, so the next onResume asks the view model to reload payments.
 */
package br.com.daldadex.it.features.transfer.changepayment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.model.domain.payment.PaymentMethodStatus
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.sdk.customviews.dialog.ConfigDialogButtons
import br.com.daldadex.iti.sdk.customviews.dialog.ConfigDialogTexts
import br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialog
import br.com.daldadex.iti.sdk.customviews.dialog.showMessageDialog
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.extensions.showHint
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.textview.TextViewMonetary
import br.com.daldadex.widgets.hintview.Hint
import com.daldadex.iti.common.domain.cardonfile.model.SourceMap
import com.daldadex.iti.common.navigate.card.NavigateCardOnFile
import com.daldadex.iti.common.navigate.managecards.NavigateManageCards
import com.daldadex.iti.core.extensions.compatColor
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.isTalkBackEnabled
import com.daldadex.iti.core.extensions.rootContentView
import com.daldadex.iti.core.extensions.setAsButton
import com.daldadex.iti.core.extensions.setAsHeading
import com.daldadex.iti.core.extensions.setSafeClickListener
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.setupAccessibility
import com.daldadex.iti.core.observeNotNull
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.paymentconfirmation.PaymentAdobeTracker
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice
import decoding.TableDecoderState
import decoding.XorDecoderState
import javax.inject.Inject
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Acts as the adapters' ChangePaymentMethodListener for taps and long presses on cards, and uses
 * PaymentAdobeTracker for screen and card-verification tracking.
 */
class ChangePaymentMethodActivity : BaseActivity(R.layout.activity_payment_method, true),
    ChangePaymentMethodListener, PaymentAdobeTracker {

    /**
     * Injected and used as the single source of payment methods, selection state and card
     * availability for every render.
     */
    @Inject
    lateinit var viewModel: ChangePaymentMethodViewModel

    /**
     * Shows the error for any transaction-info state that is not Success.
     */
    @Inject
    lateinit var transferValidationViewSlice: TransferValidationViewSlice

    /**
     * Reused for the card-limit dialog; its arguments are replaced on each attempt before it is
     * shown.
     */
    @Inject
    lateinit var errorDialog: ErrorDialog

    /**
     * Holds the result code passed to setResult; it stays null until a method is chosen, and null
     * makes onBackPressed report RESULT_CANCELED.
     */
    private var selectedIndex: Int? = null
    /**
     * Hint shown over an unavailable card; hideTooltipOutsideTalkBackFocus hides it later through
     * this reference.
     */
    var tooltipHint: Hint? = null
    /**
     * Last onboarding hint on the balance card, kept so showOnboardHint does not stack a second
     * one while it is showing.
     */
    var onboardHint: Hint? = null
    /**
     * Set when the add-card screen returns, so onResume knows to reload payments.
     */
    private var cardsReturned: Boolean = false
    /**
     * Set in onCreate from the intent extra; bindViews, updateBalanceView, sendScreenTracking and
     * onResume all read it, so it must be assigned before they run.
     */
    private lateinit var paymentDto: PaymentDTO
    /**
     * Refreshed in every onResume from the transaction type, then compared with a decoded key.
     */
    private var lastPaymentType: String = ""
    /**
     * Card handed to the manage-cards screen; it is assigned only in startManageCards, just before
     * it is read.
     */
    private lateinit var selectedPaymentMethod: PaymentMethodVO

    companion object {
        /**
         * Request code that onActivityResult matches to recognize a return from the card-on-file
         * flow.
         */
        private const val REQUEST_CARD_ON_FILE = 395
        private const val XOR_KEY = -5730762122757909194L
        private const val TABLE_KEY = 3827978994366689794L
        private val charTable = charArrayOf()

        // Restores an obfuscated string by xor-ing each char with its index times the seed and a fixed key
        private fun decodeXor(seed: Int, chars: CharArray): String =
            synchronized(XorDecoderState.lock) {
                XorDecoderState.key = seed
                val decoded = CharArray(chars.size)
                XorDecoderState.index = 0
                while (XorDecoderState.index < chars.size) {
                    decoded[XorDecoderState.index] =
                        (chars[XorDecoderState.index].code.toLong() xor
                                (XorDecoderState.index * XorDecoderState.key).toLong() xor
                                XOR_KEY).toInt().toChar()
                    XorDecoderState.index++
                }
                String(decoded)
            }

        // Restores an obfuscated string from a slice of the shared char table
        private fun decodeTable(length: Int, offset: Int, key: Char): String =
            synchronized(TableDecoderState.lock) {
                val decoded = CharArray(length)
                TableDecoderState.index = 0
                while (TableDecoderState.index < length) {
                    decoded[TableDecoderState.index] =
                        (charTable[TableDecoderState.index + offset].code.toLong() xor
                                (TableDecoderState.index * TABLE_KEY) xor
                                key.code.toLong()).toInt().toChar()
                    TableDecoderState.index++
                }
                String(decoded)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra's key is rebuilt at runtime from decodeTable; the result is interned like
        // every other decoded key in this class.
        intent.getParcelableExtra<PaymentDTO>(
            decodeTable(
                13 - TextUtils.getTrimmedLength(""),
                TextUtils.indexOf("", '0', 0, 0) + 190,
                (resources.getString(R.string.KMC_CL_MAX_NUM_RESULTS_INVALID_DESC)
                    .substring(0, 30).length - 30).toChar()
            ).intern()
        )?.let {
            // Stored before anything else, because every later render reads paymentDto.
            paymentDto = it
            val paymentMethods = it.paymentMethods

            if (paymentMethods != null) {
                viewModel.setPaymentMethods(paymentMethods)
            } else {
                showGenericError()
            }
        }

        // The first render uses whatever the view model already holds.
        // observePaymentTransactionInfo renders again each time a Success state arrives.
        bindViews()
        observePaymentTransactionInfo()
        sendScreenTracking()

        // Paired with the reverse animation in onBackPressed, so the screen slides in and out
        // along the same axis.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
    }

    private fun sendScreenTracking() {
        // POS transactions pass the whole DTO to trackScreen; every other type uses the generic
        // screen view event.
        if (paymentDto.transactionType == PaymentTransactionType.POS) {
            trackScreen(paymentDto)
        } else {
            trackScreenView()
        }
    }

    private fun observePaymentTransactionInfo() {
        viewModel.getTransactionInfoLiveData().observeNotNull(this) { state ->
            if (state is TransactionInfoState.Success) {
                // Replaces the method list with the reloaded one and recomputes registeredCards.
                // updateAddCardVisibility reads registeredCards when bindViews runs below.
                viewModel.setPaymentMethods(state.transactionPaymentVO.paymentMethods)
                viewModel.registeredCards = viewModel.getCardPaymentMethods()
                // Shows again the lists that onActivityResult hid while the cards were reloading.
                findViewById<RecyclerView>(R.id.rvCardListVerified).setVisible(true)
                findViewById<RecyclerView>(R.id.rvCardListNotVerified).setVisible(true)
                bindViews()
            } else {
                transferValidationViewSlice.showError(state)
            }
        }
    }

    private fun bindViews() {
        // With no methods at all nothing can be chosen, so the error screen opens and no view is
        // bound.
        if (viewModel.getAllPaymentMethods().isEmpty()) {
            showGenericError()
        } else {
            populateCardLists()
            updateBalanceView()
            setupCardContentDescriptions()

            // Runs after populateCardLists because it may hide the not-verified group that
            // populateCardLists just set.
            updateHeaderTexts(paymentDto.params)

            // The large add-card panel, its title button and the compact row all start the same
            // limit-checked add flow.
            findViewById<ConstraintLayout>(R.id.cvAddCard)?.also { cvAddCard ->
                cvAddCard.setAsButton()
                cvAddCard.setSafeClickListener { onAddCardRequested() }
            }
            findViewById<Button>(R.id.tvAddCardTitle).setSafeClickListener { onAddCardRequested() }

            findViewById<ConstraintLayout>(R.id.tvAddCard).setSafeClickListener { onAddCardRequested() }

            // Uses a plain click listener, unlike the add-card views, which go through
            // setSafeClickListener.
            findViewById<ConstraintLayout>(R.id.cvBalanceITI).setOnClickListener {
                onBalanceClick()
            }

            // Runs last, so the add-card views reflect the registeredCards value in effect for
            // this render.
            updateAddCardVisibility()
        }
    }

    private fun populateCardLists() {
        val verifiedCards = arrayListOf<PaymentMethodVO>()
        val notVerifiedCards = arrayListOf<PaymentMethodVO>()

        // Splits cards by their verified flag. A card whose flag is null goes into neither list
        // and so is never shown.
        for (card in viewModel.getCardPaymentMethods()) {
            card.verified?.let {
                if (it) {
                    verifiedCards.add(card)
                } else {
                    notVerifiedCards.add(card)
                }
            }
        }

        // Each group is hidden when its list is empty. For example, two verified cards and none
        // unverified show only the verified section.
        findViewById<Group>(R.id.groupCardVerified).visibility = if (verifiedCards.isEmpty()) View.GONE else View.VISIBLE
        findViewById<Group>(R.id.groupCardNotVerified).visibility = if (notVerifiedCards.isEmpty()) View.GONE else View.VISIBLE

        // The third argument tells each adapter whether it holds verified cards. Both adapters
        // report back to this activity.
        val itemSelectedAdapter = ChangePaymentMethodAdapter(
            verifiedCards,
            this@ChangePaymentMethodActivity,
            true
        )

        val itemSelectedNotVerifiedAdapter = ChangePaymentMethodAdapter(
            notVerifiedCards,
            this@ChangePaymentMethodActivity,
            false
        )

        findViewById<RecyclerView>(R.id.rvCardListVerified)?.also { rv ->
            rv.layoutManager = LinearLayoutManager(this)
            rv.adapter = itemSelectedAdapter
        }

        findViewById<RecyclerView>(R.id.rvCardListNotVerified)?.also { rv ->
            rv.layoutManager = LinearLayoutManager(this)
            rv.adapter = itemSelectedNotVerifiedAdapter
        }

    }

    private fun updateBalanceView() {
        // Without a selected method there is no balance to show, so the whole section is left as
        // it is.
        val selectedMethod = viewModel.getSelectedPaymentMethod() ?: return

        // A missing value is shown as 0.0.
        val balanceMonetary = selectedMethod.value ?: 0.0

        findViewById<TextViewMonetary>(R.id.tvBalanceIti)?.also { tvBalanceIti ->
            tvBalanceIti.setValueMonetary(balanceMonetary)

            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The amount is hidden only when the transaction type's text equals a decoded key.
            setBalanceHidden(
                paymentDto.transactionType.toString() == decodeTable(
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2,
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 65,
                    (resources.getString(R.string.itau_sdk_imagecapture_error_show_image)
                        .substring(0, 43).length + 6239).toChar()
                ).intern()
            )

            // The balance is usable only when its status is AVAILABLE and the view model reports
            // cards as unavailable. In that case the selected marker is hidden only while the
            // balance is not the selected method.
            if (selectedMethod.status == PaymentMethodStatus.AVAILABLE.name && !viewModel.isCardsAvailable()) {
                if (!selectedMethod.selected) {
                    findViewById<ConstraintLayout>(R.id.cvBalanceSelected)?.also { selectedBalance ->
                        selectedBalance.setVisible(false)
                    }
                }
            } else {

                // Any other case greys out the balance label and type text and hides the selected
                // marker. It also hides the amount when cards are available.
                findViewById<Button>(R.id.labelBalanceIT).also {
                    it.background = getDrawable(R.drawable.background_unavailable_card)
                    it.setTextColor(compatColor(R.color.grey_dark_6B6B6B))
                }

                findViewById<TextView>(R.id.tvTypeMethod)
                    .setTextColor(compatColor(R.color.grey_dark_6B6B6B))

                findViewById<ConstraintLayout>(R.id.cvBalanceSelected)?.also { selectedBalance ->
                    selectedBalance.setVisible(false)
                }

                if (viewModel.isCardsAvailable()) {
                    findViewById<TextViewMonetary>(R.id.tvBalanceIti).visibility = View.GONE
                }
            }
        }
    }

    private fun onBalanceClick() {
        viewModel.getSelectedPaymentMethod()?.let { selectedBalance ->
            if (selectedBalance.status == PaymentMethodStatus.AVAILABLE.name && !viewModel.isCardsAvailable()) {
                if (!selectedBalance.selected) {
                    // indexOf must find the method in getAllPaymentMethods. A -1 would make
                    // selectCard throw.
                    selectCard(viewModel.getAllPaymentMethods().indexOf(selectedBalance))

                    findViewById<ConstraintLayout>(R.id.cvBalanceSelected)?.also { selectedBalance ->
                        selectedBalance.setVisible(true)
                    }
                }
                selectedIndex = RESULT_OK
                refreshAndGoBack()
            } else if (viewModel.isCardsAvailable()) {
                // When cards are available, tapping the balance only explains why it is disabled.
                showOnboardHint(R.string.disable_balance_title)
            } else {
                val minVolume = AudioTrack.getMinVolume()
                // In any other case the error hint is shown, unless the transaction type matches a
                // decoded key.
                if (paymentDto.transactionType.toString() != decodeTable(
                        3 - View.getDefaultSize(0, 0),
                        65 - (ViewConfiguration.getTapTimeout() shr 16),
                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6282).toChar()
                    ).intern()
                ) {
                    findViewById<ConstraintLayout>(R.id.cvBalanceITI)?.also { balanceITI ->
                        balanceITI.showHint(getString(R.string.error_balance_title))
                    }
                }
            }
        }
    }

    private fun updateHeaderTexts(titleHeader: String?) {
        // Only a params value equal to a decoded key switches the header to the used-card wording.
        // That mode also hides adding cards, the balance card and the unverified group.
        if (titleHeader == decodeXor(packageName.length + 36587, charArrayOf()).intern()) {
            findViewById<HeaderSimpleView>(R.id.headerForPayment)?.also { headerView ->
                headerView.titleView.text = getString(R.string.chargeback_used_card)
            }
            findViewById<TextView>(R.id.tvHeaderSelectPayment)
                .text = getString(R.string.chargeback_choose_used_card)
            findViewById<TextView>(R.id.tvCardsVerified)
                .text = getString(R.string.chargeback_my_cards)

            findViewById<ConstraintLayout>(R.id.tvAddCard).setVisible(false)

            findViewById<ConstraintLayout>(R.id.cvBalanceITI).setVisible(false)

            findViewById<Group>(R.id.groupCardNotVerified)?.also { group ->
                group.setVisible(false)
            }
        }
    }

    /**
     * A true argument hides the amount; false shows it again.
     */
    private fun setBalanceHidden(hidden: Boolean) {
        findViewById<TextViewMonetary>(R.id.tvBalanceIti)?.also { tvBalanceIti ->
            tvBalanceIti.setVisible(!hidden)
        }
    }

    private fun setupCardContentDescriptions() {
        // Marks both section titles as headings for screen readers.
        findViewById<TextView>(R.id.tvCardsVerified).setAsHeading()
        findViewById<TextView>(R.id.tvCardsNotVerified).setAsHeading()

        val cvBalanceITI = findViewById<ConstraintLayout>(R.id.cvBalanceITI)
        // When the balance is selectable, its description joins the type text, a decoded separator
        // and the amount, and the card is announced as a button. Otherwise only the type text is
        // read, a decoded role is set, and the card is not clickable.
        if (!viewModel.isCardsAvailable()) {
            cvBalanceITI.contentDescription =
                findViewById<TextView>(R.id.tvTypeMethod).text.toString() +
                        decodeTable(
                            TextUtils.indexOf("", '0', 0, 0) + 3,
                            resources.getString(R.string.KMC_GN_ILLEGAL_THREAD_STATE_EXCEPTION_DESC)
                                .substring(0, 88).length + 7,
                            (applicationInfo.targetSdkVersion - 34).toChar()
                        ).intern() +
                        findViewById<TextViewMonetary>(R.id.tvBalanceIti).text
            cvBalanceITI.setAsButton()
        } else {
            cvBalanceITI.contentDescription = findViewById<TextView>(R.id.tvTypeMethod).text
            cvBalanceITI.setupAccessibility(
                roleDescription = decodeXor(applicationInfo.targetSdkVersion + 36195, charArrayOf()).intern(),
                isClickable = false
            )
        }
    }

    private fun updateAddCardVisibility() {
        // Three outcomes. If the register button is off, both add views are hidden. If it is on
        // and there are no cards, the large panel shows. If it is on and cards exist, the compact
        // row shows.
        if (viewModel.isShowRegisterCardsButton()) {
            if (viewModel.registeredCards.isEmpty()) {
                findViewById<ConstraintLayout>(R.id.cvAddCard)?.apply {
                    visibility = View.VISIBLE
                }

                findViewById<ConstraintLayout>(R.id.tvAddCard)
                    .visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.cvAddCard)?.apply {
                    visibility = View.GONE
                }

                findViewById<ConstraintLayout>(R.id.tvAddCard)
                    .visibility = View.VISIBLE
            }
        } else {
            findViewById<ConstraintLayout>(R.id.cvAddCard)?.apply {
                visibility = View.GONE
            }

            findViewById<ConstraintLayout>(R.id.tvAddCard)
                .visibility = View.GONE
        }

    }

    fun onAddCardRequested() {
        // A missing or non-numeric limit becomes 0, and then any card count reaches it. For
        // example, limit "3" with 3 cards opens the dialog, while 2 cards opens the card-on-file
        // flow.
        val userRangeCards = SessionUtil.getCardsLimit()?.toIntOrNull() ?: 0
        if (viewModel.getCardPaymentMethods().size >= userRangeCards) {
            val dialog = errorDialog
            // The dialog's title, subtitle and button strings are passed as resource ids under
            // decoded argument keys.
            dialog.arguments = Bundle().apply {
                putInt(
                    decodeXor(Drawable.resolveOpacity(0, 0) + 127, charArrayOf()).intern(),
                    R.string.limit_card_error_title
                )
                putInt(
                    decodeXor(applicationInfo.targetSdkVersion + 62793, charArrayOf()).intern(),
                    R.string.limit_card_error_subtitle
                )
                putInt(
                    decodeTable(
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 20,
                        applicationInfo.targetSdkVersion - 11,
                        (applicationInfo.targetSdkVersion - 34).toChar()
                    ).intern(),
                    R.string.limit_card_error_button
                )
            }
            // The dialog is tagged with the activity's localClassName.
            dialog.show(supportFragmentManager, localClassName)
        } else {
            // Started for a result, so onActivityResult can react when the user returns.
            startActivityForResult(
                NavigateCardOnFile.buildIntent(
                    this,
                    SourceMap.PAYMENT
                ), REQUEST_CARD_ON_FILE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the card-on-file request is handled, and its result code and data are ignored. The
        // lists and add panel stay hidden until the Success state triggered from onResume shows
        // them again.
        if (requestCode == REQUEST_CARD_ON_FILE) {
            findViewById<RecyclerView>(R.id.rvCardListVerified)?.also { rv ->
                rv.setVisible(false)
            }
            findViewById<RecyclerView>(R.id.rvCardListNotVerified)?.also { rv ->
                rv.setVisible(false)
            }
            findViewById<ConstraintLayout>(R.id.cvAddCard)?.also { cvAddCard ->
                cvAddCard.setVisible(false)
            }
            cardsReturned = true
        }
    }

    private fun showVerifyCardDialog(payment: PaymentMethodVO) {
        // The dialog has only a primary button, and that button opens manage cards for the
        // long-pressed card.
        supportFragmentManager.showMessageDialog(
            dialogTexts = ConfigDialogTexts(
                title = getString(R.string.verify_card_title),
                subtitle = getString(R.string.verify_card_to_pay)
            ),
            dialogButtons = ConfigDialogButtons(
                primaryButtonText = getString(R.string.button_verify_card)
            ),
            onPrimaryClick = { startManageCards(payment) }
        )
    }

    private fun startManageCards(card: PaymentMethodVO) {
        // Tracking happens first, and then the card is stored and its uuid, last four digits and
        // network are passed to manage cards.
        trackCardVerification()
        selectedPaymentMethod = card
        startActivity(
            NavigateManageCards.createIntent(
                this, selectedPaymentMethod.uuid,
                selectedPaymentMethod.last4Digits, selectedPaymentMethod.network, SourceMap.PAYMENT
            )
        )
    }

    /**
     * Clears every flag and then sets one, so at most one method is selected after the call. The
     * index must point into getAllPaymentMethods, or the call throws IndexOutOfBoundsException.
     */
    private fun selectCard(selecitonIndex: Int) {
        with(viewModel) {
            getAllPaymentMethods().forEach {
                it.selected = false
            }

            getAllPaymentMethods()[selecitonIndex].selected = true
        }
    }

    override fun onBackPressed() {
        // Writes the reply into the activity's own intent, which is then passed to setResult.
        intent.putExtra(decodeXor(applicationInfo.targetSdkVersion + 41143, charArrayOf()).intern(), true)
        // The selected position comes from indexOfFirst, so it is -1 when no method is selected.
        intent.putExtra(
            decodeTable(
                packageName.length + 9,
                TextUtils.indexOf("", "") + 168,
                (Color.red(0) + 26109).toChar()
            ).intern(),
            viewModel.getAllPaymentMethods().indexOfFirst { it.selected }
        )

        // The whole list is copied into a new ArrayList, which putParcelableArrayListExtra
        // requires.
        intent.putParcelableArrayListExtra(
            decodeXor(
                resources.getString(R.string.KMC_UT_STATS_SESSION_ALREADY_BEGUN)
                    .substring(0, 82).codePointAt(74) + 28101,
                charArrayOf()
            ).intern(),
            arrayListOf<PaymentMethodVO>().also {
                it.addAll(viewModel.getAllPaymentMethods())
            }
        )
        // The result must be set before super.onBackPressed finishes the activity. Otherwise the
        // caller would not receive it.
        setResult(selectedIndex ?: RESULT_CANCELED, intent)
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    private fun showGenericError() {
        // Opens the error screen with a title, a description, a retry label and a decoded boolean
        // flag set to false, each under a decoded extra key.
        startActivity(
            AnkoInternals.createIntent(
                this,
                GenericErrorActivity::class.java,
                arrayOf(
                    Pair(
                        decodeXor(
                            resources.getString(R.string.itau_sdk_imagecapture_name_address_birthday_confirmation)
                                .substring(0, 53).codePointAt(47) + 18509,
                            charArrayOf()
                        ).intern(),
                        getString(R.string.msg_generic_error_title)
                    ),
                    Pair(
                        decodeXor(applicationInfo.targetSdkVersion + 50673, charArrayOf()).intern(),
                        getString(R.string.cards_list_error_description)
                    ),
                    Pair(
                        decodeXor((ViewConfiguration.getEdgeSlop() shr 16) + 22153, charArrayOf()).intern(),
                        getString(R.string.try_again)
                    ),
                    Pair(
                        decodeTable(
                            KeyEvent.keyCodeFromString("") + 12,
                            96 - ExpandableListView.getPackedPositionChild(0L),
                            (resources.getString(R.string.KMC_EV_BAD_LINEWIDTH_DESC)
                                .substring(0, 95).length + 19803).toChar()
                        ).intern(),
                        false
                    )
                )
            )
        )
    }

    private fun refreshAndGoBack() {
        // Rebinds so the new selection is drawn, and then returns the result through
        // onBackPressed.
        bindViews()
        onBackPressed()
    }

    private fun showTooltip(view: View, message: Int, styleResource: Int) {
        // The reference is kept so the delayed hide set up in hideTooltipOutsideTalkBackFocus can
        // close this hint.
        tooltipHint = view.showHint(getString(message), styleResource)
        // With accessibility on, the message is also read aloud, and the tooltip is scheduled to
        // close on later accessibility activity.
        if (isAccessibilityEnabled()) {
            val messageHint = getString(message)
            view.announceForAccessibility(messageHint)
            hideTooltipOutsideTalkBackFocus()
        }
    }

    private fun showOnboardHint(message: Int) {
        val messageHint = getString(message)

        val cvBalanceIt = findViewById<ConstraintLayout>(R.id.cvBalanceITI)

        // The balance card is announced as a button only while cards are unavailable, which
        // matches setupCardContentDescriptions.
        if(!viewModel.isCardsAvailable()) {
            cvBalanceIt.setAsButton()
        }

        // The announcement is made before the showing check, so TalkBack users hear the message on
        // every tap.
        if (isTalkBackEnabled()) {
            cvBalanceIt.announceForAccessibility(messageHint)
        }

        // The return exits showOnboardHint, so an onboarding hint that is still showing is not
        // duplicated.
        onboardHint?.run {
            if (isShowing()) return
        }

        onboardHint = findViewById<ConstraintLayout>(R.id.cvBalanceITI).showHint(
            messageHint,
            R.style.OnboardHint
        )
    }

    private fun hideTooltipOutsideTalkBackFocus() {
        // Each time the root view's accessibility node info is built, the current tooltip is
        // hidden one second later. The info!! call throws if the framework passes null.
        rootContentView()?.let {
            it.accessibilityDelegate =
                object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View?,
                        info: AccessibilityNodeInfo?
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        Handler().postDelayed({ tooltipHint?.hide() }, 1000)
                        info!!.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_FOCUS)
                    }
                }
        }
    }

    override fun onPaymentMethodSelected(
        payment: PaymentMethodVO,
        selectionIndex: Int,
        view: View
    ) {
        if (payment.status != PaymentMethodStatus.AVAILABLE.name) {
            showTooltip(view, R.string.error_description_over_daily, R.style.Hint)
        } else {
            if (!payment.selected) {
                selectCard(viewModel.getAllPaymentMethods().indexOf(payment))
            }
            selectedIndex = RESULT_OK
            refreshAndGoBack()
        }
    }

    override fun onPaymentMethodLongPressed(
        payment: PaymentMethodVO,
        selectionIndex: Int,
        view: View
    ) {
        showVerifyCardDialog(payment)
    }

    override fun onResume() {
        super.onResume()
        // Payments are reloaded when cards came back from the add flow, or when the transaction
        // type equals a decoded key. The result arrives through observePaymentTransactionInfo.
        paymentDto.run {
            lastPaymentType = transactionType.toString()
            if (cardsReturned || lastPaymentType == decodeTable(
                    applicationInfo.targetSdkVersion - 31,
                    applicationInfo.targetSdkVersion + 31,
                    (packageName.length + 6270).toChar()
                ).intern()
            ) {
                viewModel.processPayment(this)
            }
        }

        (findViewById<ConstraintLayout>(R.id.rootClPaymentMethod)).accessibilityDelegate =
            object : View.AccessibilityDelegate() {
                // Records that accessibility focus was requested, so the next node-info pass can
                // report this root as focused once.
                private var focusBf = false
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // The flag is cleared after one use, so later passes report focus as usual.
                    if (focusBf) {
                        info.isAccessibilityFocused = true
                        focusBf = false
                    }
                }

                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle?
                ): Boolean {
                    // Only the focus action sets the flag, and every action is still passed to the
                    // default handling.
                    if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                        focusBf = true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
    }
}
