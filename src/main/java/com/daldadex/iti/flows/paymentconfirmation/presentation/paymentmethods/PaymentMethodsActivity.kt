/*
 * Shows the payment options for a payment (a balance card, a list of saved cards, an add-card
 * button and a card-count warning chip) and hands the chosen methods back to the calling activity
 * as its result. onCreate wires the views and subscribes to the view model's state, action, fee
 * and transaction streams, then starts the view model with the intent extras. Each state snapshot
 * goes through the render methods. Actions go through small companion helpers that open other
 * screens or finish with a result. The card list is shared with the adapter, and the canNavigate
 * flag makes the error screen open only once.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.AndroidCharacter
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon

import com.daldadex.iti.common.domain.cardonfile.model.SourceMap
import com.daldadex.iti.common.navigate.card.NavigateCardOnFile
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.asArrayList
import com.daldadex.iti.core.extensions.consume
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setVisibleOrGone
import com.daldadex.iti.core.observe
import com.daldadex.iti.flows.paymentconfirmation.R
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.analytics.PaymentMethodAnalytics
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.setVisible
import com.elrerix.itiadditemview.ItiAddItemView
import com.elrerix.itichip.ItiChip
import com.elrerix.itipaymentmethodcardview.ItiPaymentMethodCardView

import crypto.DecodeState6

import org.jetbrains.anko.intentFor

import javax.inject.Inject

/**
 * The view model is lateinit and is first read during onCreate, through the adapter's lazy
 * initializer and the observers, so it must be injected before then.
 */
class PaymentMethodsActivity : BaseCoreActivity(R.layout.activity_payment_methods, true) {

    @Inject
    lateinit var viewModel: PaymentMethodsViewModel
    /**
     * Each view lookup runs once, on first access, so none of these properties may be read before
     * the layout has been inflated.
     */
    private val headerPaymentMethods by lazy { findViewById<HeaderSimpleView>(R.id.header_payment_methods) }
    private val valuePayment by lazy { findViewById<TextView>(R.id.value_payment) }
    private val infoTitleCards by lazy { findViewById<ButtonIcon>(R.id.info_title_cards) }
    private val rvCards by lazy { findViewById<RecyclerView>(R.id.rv_cards) }
    private val cardBalance by lazy { findViewById<ItiPaymentMethodCardView>(R.id.card_balance) }
    private val addNewCardView by lazy { findViewById<ItiAddItemView>(R.id.add_button) }
    private val warningNumberCards by lazy { findViewById<ItiChip>(R.id.warning_number_cards) }
    private val titleBalance by lazy { findViewById<TextView>(R.id.title_balance) }
    private val titleCards by lazy { findViewById<TextView>(R.id.title_cards) }

    /**
     * The adapter holds this same list object. renderCards edits it in place and then notifies, so
     * assigning a new list here would leave the adapter showing stale rows.
     */
    private val cardList = mutableListOf<PaymentMethodCardVO>()
    /**
     * A one-shot guard: once it is false, nothing in this class sets it back to true.
     */
    private var canNavigate = true

    /**
     * The adapter is built on first access and gets view model method references for card
     * selection and for reloading after a card error.
     */
    private val paymentMethodsAdapter by lazy {
        PaymentMethodsAdapter(
            cardList,
            viewModel::onCardSelected,
            viewModel::loadPaymentMethods
        )
    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity is started. The result is forwarded to handleCardResult.
     */
    private val errorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleCardResult(this, result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is attached first and the observers are registered next. Only then is the
        // view model initialized from the intent extras and started, so the first states it
        // publishes reach the render methods.
        setupRecyclerView()
        observeState()
        observeActions()
        observeFeeAvailability()
        observeTransactionInfo()
        viewModel.initialize(intent.extras)
        viewModel.start()
        setupAccessibility()
        setupClickListeners()
    }

    private fun setupAccessibility() {
        titleBalance.setAccessibilityHeading()
        titleCards.setAccessibilityHeading()
        infoTitleCards.contentDescription =
            getString(R.string.button_info_more_information)
    }

    private fun setupClickListeners() {
        headerPaymentMethods.backButton.setOnClickListener {
            // The view model is told about the back tap before the default back handling runs and
            // may close the screen.
            viewModel.onBackClick()
            onBackPressed()
        }
        addNewCardView.setOnClickListener {
            viewModel.onAddCardClick()
        }
        infoTitleCards.setOnClickListener {
            viewModel.onInfoClick()
        }
    }

    private fun setupRecyclerView() {
        rvCards.isNestedScrollingEnabled = false
        rvCards.adapter = paymentMethodsAdapter
    }

    private fun observeState() {
        viewModel.state.observe(this) { state ->
            renderAddCard(state.addCardViewState, state.cardsViewState)
            renderBalance(state.balanceViewState)
            renderCards(state.cardsViewState)
            // renderPaymentValue runs after renderBalance, so a SetValue state overwrites the
            // amount that an OnBalance state wrote into valuePayment.
            renderPaymentValue(state.paymentValueState)
            renderWarningNumberCards(state.warningNumberCardsViewState)
        }
    }

    private fun observeTransactionInfo() {
        viewModel.transactionInfo.observe(this) { transactionInfoState ->
            when (transactionInfoState) {
                is TransactionInfoState.Success -> {
                    // A Success with no paymentDto is ignored. GenericError and every other
                    // non-success state report a failure.
                    val paymentDto = viewModel.paymentDto
                    if (paymentDto != null) {
                        viewModel.onTransactionSuccess(
                            transactionInfoState.transactionPaymentVO.paymentMethods.asArrayList(),
                            paymentDto
                        )
                    }
                }

                is TransactionInfoState.GenericError ->
                    viewModel.onTransactionFailed()

                else -> viewModel.onTransactionFailed()
            }
        }
    }

    private fun observeFeeAvailability() {
        viewModel.feeAvailability.observe(this) { feeState ->
            when (feeState) {
                FeeViewState.Enabled -> {
                    infoTitleCards.setVisibleOrGone(true)
                }

                FeeViewState.Disabled -> infoTitleCards.setVisibleOrGone(false)
            }.consume()
        }
    }

    private fun observeActions() {
        viewModel.actions.observe(this) { action ->
            when (action) {
                is PaymentMethodsActionState.GoToGenericError -> openGenericError(this)
                is PaymentMethodsActionState.GoToAddNewCard -> openAddNewCard(this)
                is PaymentMethodsActionState.GoToInfoCards -> {
                    with(PaymentMethodRouter) { openTaxedTransferInfoDialog() }
                }

                is PaymentMethodsActionState.OnSelectedPaymentMethod ->
                    finishWithPaymentMethods(
                        this,
                        action.paymentMethods
                    )

                is PaymentMethodsActionState.GoToVerifyCard -> {
                    // The verify-card event is tracked before the card error is shown.
                    PaymentMethodAnalytics.trackVerifyCard()
                    with(PaymentMethodRouter) { showChangePaymentMethodCardError(action.paymentMethod) }
                }
            }
        }
    }

    private fun renderBalance(balanceViewState: BalanceViewState) {
        // The card's loading indicator is cleared first, so that Loading re-enables it and the
        // other states start from a card that is not loading.
        cardBalance.hideLoading()
        when (balanceViewState) {
            is BalanceViewState.Loading -> cardBalance.setupStateLoading()
            is BalanceViewState.OnBalance -> {
                with(balanceViewState) {
                    cardBalance.setupBalanceMethod(balance, paymentValue) {
                        viewModel.onBalanceCardSelected(paymentMethodVO)
                    }
                    valuePayment.text = paymentValue.formatCurrency()
                }
            }
            is BalanceViewState.OnError -> {
                cardBalance.setupErrorCard { viewModel.loadPaymentMethods() }
                // The error card offers a retry that reloads the payment methods, and the
                // full-screen error is launched at most once per activity instance.
                launchErrorScreenIfNeeded()
            }
            else -> {}
        }
    }

    private fun launchErrorScreenIfNeeded() {
        if (canNavigate) {
            errorLauncher.launch(Intent(this, PaymentErrorActivity::class.java))
        }
        // The flag is cleared whether or not the launch happened.
        canNavigate = false
    }

    private fun renderCards(cardsViewState: CardsViewState) {
        // The list is cleared for every state. Loading and OnError each put one placeholder row
        // with the matching status, and Empty leaves the list empty.
        cardList.clear()
        when (cardsViewState) {
            is CardsViewState.Loading -> cardList.add(
                PaymentMethodCardVO(
                    PaymentCardStatus.Loading
                )
            )
            is CardsViewState.OnCards -> cardList.addAll(cardsViewState.cards)
            is CardsViewState.OnError -> cardList.add(PaymentMethodCardVO(PaymentCardStatus.Error))
            is CardsViewState.Empty -> {
                // The card titles are hidden only when the register button is also not shown.
                // Nothing in this method makes them visible again.
                if (!cardsViewState.shouldShowRegisterCardButton) {
                    titleCards.hide()
                    infoTitleCards.hide()
                }
            }
        }
        // The notification runs after every branch, so the RecyclerView always reflects the list
        // as just rebuilt.
        paymentMethodsAdapter.notifyDataSetChanged()
    }

    private fun renderPaymentValue(paymentValueState: PaymentValueState) {
        if (paymentValueState is PaymentValueState.SetValue) {
            valuePayment.text = paymentValueState.value.formatCurrency()
        }
    }

    private fun renderAddCard(
        addCardViewState: AddCardViewState,
        cardsViewState: CardsViewState
    ) {
        // The branches are checked in order. For example, cards Loading together with add-card
        // Enabled leaves the button disabled, because the first branch wins. Invisible hides the
        // view without changing its enabled flag.
        when {
            cardsViewState is CardsViewState.Loading || cardsViewState is CardsViewState.OnError ->
                addNewCardView.isEnabled = false

            addCardViewState is AddCardViewState.Disabled ->
                addNewCardView.isEnabled = false

            addCardViewState is AddCardViewState.Enabled -> addNewCardView.isEnabled = true

            addCardViewState is AddCardViewState.Invisible -> addNewCardView.hide()

            else -> {/*Do nothing*/
            }
        }
    }

    private fun renderWarningNumberCards(warningNumberCardsViewState: WarningNumberCardsViewState) {
        when (warningNumberCardsViewState) {
            is WarningNumberCardsViewState.Disabled -> {
                warningNumberCards.setVisible(false)
            }
            is WarningNumberCardsViewState.Enabled -> {
                with(warningNumberCardsViewState) {
                    val warningText =
                        getString(R.string.warning_number_of_cards, maxCards)
                    warningNumberCards.chipText = warningText
                    warningNumberCards.setVisible(true)
                }
            }
        }
    }

    private fun showGenericErrorScreen() {
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // Opens the generic error screen with a title, a description, a retry button label and
        // back navigation turned off. The key for the title extra is built at runtime by
        // decodeString.
        startActivity(
            intentFor<GenericErrorActivity>(
                decodeString(
                    ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 100).toByte(),
                    charArrayOf(),
                    resources.getString(com.cyvaren.R.string.KMC_LO_PAGE_IMAGE_INDEX_INVALID).substring(0, 64)
                        .codePointAt(63) - 38
                ).intern() to getString(R.string.msg_generic_error_title),
                "keyDescription" to getString(R.string.cards_list_error_description),
                "keyButtonPrincipalTitle" to getString(R.string.try_again),
                "keyAllowBack" to false
            )
        )
    }

    private fun navigateToAddCard() {
        // The result is not routed through the registered launcher. It comes back through
        // onActivityResult and is matched by REQUEST_CODE_ADD_CARD.
        startActivityForResult(
            NavigateCardOnFile.buildIntent(this, SourceMap.PAYMENT),
            REQUEST_CODE_ADD_CARD
        )
    }

    private fun returnSelectedMethods(paymentMethods: ArrayList<PaymentMethodVO>) {
        // Three extras are written onto the activity's own launch intent, and that same intent is
        // returned as the result. The keys come from decodeString.
        intent.putExtra(
            decodeString(
                (106 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
                charArrayOf(),
                19 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            ).intern(),
            true
        )
        intent.putExtra(
            decodeString(
                (AndroidCharacter.getMirror('0').code - 40).toByte(),
                charArrayOf(),
                21 - (android.os.Process.myTid() shr 22)
            ).intern(),
            paymentMethods.indexOfFirst {
                it.selected
            }
        )
        intent.putParcelableArrayListExtra(
            decodeString(
                (applicationInfo.targetSdkVersion + 0).toByte(),
                charArrayOf(),
                resources.getString(com.cyvaren.R.string.KMC_UI_INVALID_DECLINATION_ARGUMENT).substring(0, 33)
                    .codePointAt(23) - 18
            ).intern(),
            paymentMethods
        )
        // RESULT_OK is set before finish so that the caller receives the filled intent.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for this request code triggers a reload, including a cancelled one, so the
        // list is refreshed whenever the add-card screen returns.
        if (requestCode == REQUEST_CODE_ADD_CARD) {
            viewModel.loadPaymentMethods()
        }
    }

    companion object {

        private const val REQUEST_CODE_ADD_CARD = 397

        // Substitution square and its side length used by decodeString
        private var decodeTable = charArrayOf()
        private var decodeSquareSize = '\u0005'

        private fun handleCardResult(activity: PaymentMethodsActivity, result: ActivityResult) {
            // A result code of 59 keeps the screen open and reloads the payment methods. Every
            // other code, including a cancel, closes this activity.
            if (result.resultCode == 59) activity.viewModel.loadPaymentMethods() else activity.finish()
        }

        /**
         * This helper and the two below it only forward to the activity's private methods, which
         * lets the action observer call them by name.
         */
        private fun openGenericError(activity: PaymentMethodsActivity) {
            activity.showGenericErrorScreen()
        }

        private fun openAddNewCard(activity: PaymentMethodsActivity) {
            activity.navigateToAddCard()
        }

        private fun finishWithPaymentMethods(
            activity: PaymentMethodsActivity,
            paymentMethods: ArrayList<PaymentMethodVO>
        ) {
            activity.returnSelectedMethods(paymentMethods)
        }

        // Decodes an encoded string constant: pairs of characters are looked up in the
        // substitution square, then every character is XOR-ed with a fixed mask.
        private fun decodeString(shift: Byte, encoded: CharArray, length: Int): String =
            synchronized(DecodeState6.lock) {
                // The shared lock is held for the whole call because the loop's working values
                // live in fields of DecodeState6, which every call shares. Two calls running at
                // once would overwrite each other's position and characters.
                val table = decodeTable
                val size = decodeSquareSize.code
                val decoded = CharArray(length)
                var pairedLength = length
                // With an odd length, the last character has no partner. It only has the shift
                // subtracted, and then gets the same final XOR as every other character.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    decoded[pairedLength] = encoded[pairedLength] - shift.toInt()
                }
                // A length of 0 or 1 leaves no full pair, so the pair loop is skipped.
                if (pairedLength > 1) {
                    DecodeState6.position = 0
                    while (DecodeState6.position < pairedLength) {
                        DecodeState6.firstChar = encoded[DecodeState6.position]
                        DecodeState6.secondChar = encoded[DecodeState6.position + 1]
                        // A pair of two equal characters bypasses the square: each character just
                        // has the shift subtracted.
                        if (DecodeState6.firstChar == DecodeState6.secondChar) {
                            decoded[DecodeState6.position] = (DecodeState6.firstChar.code - shift).toChar()
                            decoded[DecodeState6.position + 1] = (DecodeState6.secondChar.code - shift).toChar()
                        } else {
                            // Each character code is split into a row and a column of a
                            // size-by-size square. With size 5, code 7 gives row 1, column 2, and
                            // code 12 gives row 2, column 2.
                            DecodeState6.firstRow = DecodeState6.firstChar.code / size
                            DecodeState6.firstColumn = DecodeState6.firstChar.code % size
                            DecodeState6.secondRow = DecodeState6.secondChar.code / size
                            DecodeState6.secondColumn = DecodeState6.secondChar.code % size
                            // For characters in the same column, each moves up one row, wrapping
                            // from the top to the bottom. For 7 and 12 with size 5, rows 1 and 2
                            // become 0 and 1, giving table indexes 2 and 7.
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                DecodeState6.firstRow = (DecodeState6.firstRow + size - 1) % size
                                DecodeState6.secondRow = (DecodeState6.secondRow + size - 1) % size
                                val firstIndex = DecodeState6.firstRow * size + DecodeState6.firstColumn
                                val secondIndex = DecodeState6.secondRow * size + DecodeState6.secondColumn
                                decoded[DecodeState6.position] = table[firstIndex]
                                decoded[DecodeState6.position + 1] = table[secondIndex]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                // For characters in the same row, each moves one column to the
                                // left, wrapping at the edge. With size 5, codes 3 and 4 (row 0,
                                // columns 3 and 4) become columns 2 and 3, giving indexes 2 and 3.
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + size - 1) % size
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + size - 1) % size
                                val firstIndex = DecodeState6.firstRow * size + DecodeState6.firstColumn
                                val secondIndex = DecodeState6.secondRow * size + DecodeState6.secondColumn
                                decoded[DecodeState6.position] = table[firstIndex]
                                decoded[DecodeState6.position + 1] = table[secondIndex]
                            } else {
                                // Otherwise the two characters swap columns and keep their rows.
                                // With size 5, code 1 (row 0, column 1) and code 7 (row 1, column
                                // 2) give indexes 0*5+2=2 and 1*5+1=6.
                                val firstIndex = DecodeState6.firstRow * size + DecodeState6.secondColumn
                                val secondIndex = DecodeState6.secondRow * size + DecodeState6.firstColumn
                                decoded[DecodeState6.position] = table[firstIndex]
                                decoded[DecodeState6.position + 1] = table[secondIndex]
                            }
                        }
                        // The position advances by two because each step consumes one pair. The
                        // loop stops at pairedLength, so an odd last character is never read as
                        // half of a pair.
                        DecodeState6.position += 2
                    }
                }
                // The XOR mask is applied to every position after the substitution, including the
                // odd last character written before the loop.
                for (index in 0 until length) {
                    decoded[index] = (decoded[index].code xor 0x359a).toChar()
                }
                String(decoded)
            }
    }
}
