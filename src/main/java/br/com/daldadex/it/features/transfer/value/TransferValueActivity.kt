/*
 * Lets the user enter or edit the amount of a transfer or Pix payment, checks it against the
 * account limits and submits it. onCreate reads the transfer, a result code and a theme flag from
 * the intent, starts the limits request and sets up the continue button according to the payment
 * kind. The limits stream either fills the InsertMoneyView with the available limits or opens an
 * error screen. The continue button writes the typed amount into the shared paymentDTO and calls
 * continueTransfer; the transaction-info stream then finishes the transaction or shows the error.
 * Every step reads and mutates the same transferType, so it must be set before any of them runs.
 */
package br.com.daldadex.it.features.transfer.value

import android.content.Intent
import android.graphics.PointF
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.Process
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.ExpandableListView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeBeneficiaryTED
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeBeneficiaryTEF
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.insertmoney.InsertMoneyDisclaimer
import br.com.daldadex.iti.sdk.customviews.insertmoney.InsertMoneyView
import com.daldadex.iti.common.navigate.home.NavigateHome
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.hide
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.extensions.isConnected
import com.daldadex.iti.core.extensions.isZero
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.extensions.setOnClickDebounced
import com.daldadex.iti.core.extensions.showKeyboard
import com.daldadex.iti.core.extensions.showMessage
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.core.observeLiveData
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.features.payment.PaymentRouter
import com.daldadex.iti.flows.limits.model.LimitsPurchaseViewData
import com.daldadex.iti.flows.limits.transaction.LimitsTransferTransactionActivity
import com.daldadex.iti.flows.paymentconfirmation.PaymentAdobeTracker
import com.daldadex.iti.flows.paymentconfirmation.TransactionInfoState
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice
import com.daldadex.iti.flows.paymentconfirmation.core.isPixChange
import com.daldadex.iti.flows.paymentconfirmation.core.isPixD
import com.daldadex.iti.flows.paymentconfirmation.core.isPixE
import com.daldadex.iti.flows.paymentconfirmation.core.isPixWithdrawal
import crypto.TeaCipherState
import crypto.XorCipherState
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_transfer_value.*
import org.jetbrains.anko.dimen
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

/**
 * The onTracking calls used below are inherited members of BaseActivity or PaymentAdobeTracker,
 * not defined in this class.
 */
class TransferValueActivity : BaseActivity(R.layout.activity_transfer_value, true), PaymentAdobeTracker {

    /**
     * Supplies the LiveData streams for loading, limits, transaction info and validation, plus the
     * actions loadLimits, continueTransfer, finishTransaction and setTransferState.
     */
    @Inject
    lateinit var viewModel: TransferValueViewModel

    @Inject
    lateinit var paymentRouter: PaymentsModularizationRouter<TransferTypeState?>

    @Inject
    lateinit var paymentRouterExternal: PaymentRouter

    /**
     * Bound to llTransferValue in readIntentExtras, and also used by observePaymentTransactionInfo
     * to show transaction errors.
     */
    @Inject
    lateinit var viewSlice: TransferValidationViewSlice

    /**
     * Assigned in readIntentExtras from an intent extra. Reading it before that point throws
     * UninitializedPropertyAccessException. Its paymentDTO is mutated in place by this screen:
     * amount, transactionPayment and the QR code amounts.
     */
    lateinit var transferType: TransferTypeState
    /**
     * Read from the intent with a default of 0, and handed back through setResult when the user
     * presses back.
     */
    private var resultCode: Int? = null
    /**
     * Decides in applyPixTheme whether the Pix theme is applied. It stays true when the extra is
     * absent.
     */
    var extraFlag: Boolean = true

    /**
     * readIntentExtras must run before configureByTransferType, because the latter reads
     * transferType. Both observers are registered before the button handlers that trigger their
     * events.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onTrackingHide()
        readIntentExtras()
        observeLimits()
        observePaymentTransactionInfo()
        configureByTransferType()
    }

    private fun readIntentExtras() {
        // The extra key is computed at runtime. The forced cast fails with an exception if the
        // extra is missing or is not a TransferTypeState, so callers must always supply it.
        this.transferType = intent.getParcelableExtra<Parcelable>(
            decodeXor(packageName.codePointAt(10) - 115, charArrayOf()).intern()
        ) as TransferTypeState
        this.resultCode = intent.getIntExtra(decodeXor(this.packageName.length - 11, charArrayOf()).intern(), 0)
        this.extraFlag = intent.getBooleanExtra(
            decodeTea(this.applicationInfo.targetSdkVersion - 22, charArrayOf()).intern(),
            true
        )
        // Must follow the transferType assignment above, since the transfer is passed in here
        // together with the lifecycle, container view, validation state and router.
        viewSlice.init(
            lifecycle,
            llTransferValue,
            viewModel.transferValidationState(),
            transferType,
            paymentRouter
        )

        viewModel.loadingState().observeLiveData(this) { layoutInsertMoney.setLoading(it) }

        // Starts the first limits request. Its states arrive in the observer registered by
        // observeLimits.
        viewModel.loadLimits()

        layoutInsertMoney.apply {
            // A null destination name hides the destination message. Otherwise the name is shown
            // with the default pay title through setDestinationMessage.
            intent.getStringExtra(
                decodeTea(
                    this@TransferValueActivity.resources.getString(R.string.KMC_LO_NOT_LOGGED_IN_DESC)
                        .substring(0, 56).codePointAt(22) - 93,
                    charArrayOf()
                ).intern()
            ).let { destinationName ->
                if (destinationName != null) {
                    setDestinationMessage(this, destinationName)
                } else {
                    layoutInsertMoney.setDestinationMessageVisibility(false)
                }

            }

        }

        showQrSuccessMessage()

        // Runs last, after the extras have set extraFlag.
        applyPixTheme()

    }

    private fun applyPixTheme() {
        if (extraFlag) {
            layoutInsertMoney.setThemePix()
        }
    }

    /**
     * Picks one of three setups. For PixE, PixD and withdrawal it shows a back header, a custom
     * label and a prefilled amount. For a Pix transfer whose charge type matches a
     * runtime-computed string it shows a close header, and its button also copies the amount into
     * the QR code. Every other case gets a plain continue button, prefilled with the DTO amount
     * when hasAmount is true.
     */
    private fun configureByTransferType() {
        if (!transferType.paymentDTO.isPixE() &&
            !transferType.paymentDTO.isPixD() &&
            !transferType.paymentDTO.isPixWithdrawal()
        ) {
            if (transferType is PixTransferType) {
                val chargeType = transferType.paymentDTO.paymentDetails?.qrCode?.charge?.type
                // A null charge type, for example when there is no QR code, never matches, so such
                // transfers fall through to the plain continue setup.
                if (chargeType == decodeXor(
                        resources.getString(R.string.KMC_LO_REGISTER_REQUIRES_AUTH)
                            .substring(0, 39).codePointAt(7) - 98,
                        charArrayOf()
                    ).intern()
                ) {
                    setClickButtonToContinue()
                    headerTransferValue.applyVisibility(
                        showClose = true,
                        title = getString(R.string.edit_value)
                    )
                    onTrackingRefresh()
                    return
                }
            }

            layoutInsertMoney.continueButton.apply {
                contentDescription = getString(R.string.acs_continue_to_payment_type)

                // This button only submits. Unlike setClickButtonToContinue, it leaves the QR code
                // amounts untouched. The debounce interval is 1200 ms.
                setOnClickDebounced(1200L) { onContinueClicked() }
            }

            if (transferType.paymentDTO.hasAmount) {
                // A null amount is shown as 0.0.
                layoutInsertMoney.valueMonetaryField.setValueMonetary(transferType.paymentDTO.amount ?: 0.0)
            }
            return
        }

        // Reached only when the payment is PixE, PixD or a withdrawal.
        setClickButtonToContinue()
        headerTransferValue.applyVisibility(
            showBack = true,
            title = getString(R.string.edit_value_change)
        )
        // isPixE is passed as isChange, so PixE gets the change title and PixD or withdrawal get
        // the withdraw title.
        layoutInsertMoney.setValueLabel(buildTitle(transferType.paymentDTO.isPixE()))
        layoutInsertMoney.valueMonetaryField.setValueMonetary(getAmountValue())
    }

    private fun setClickButtonToContinue() {
        layoutInsertMoney.continueButton.apply {
            contentDescription = getString(R.string.acs_continue_to_payment_type)

            // updateAmountFromInput runs before onContinueClicked so the QR code amounts match the
            // typed value before the DTO is sent.
            setOnClickDebounced(1200L) {
                updateAmountFromInput()
                onContinueClicked()
            }
        }
    }

    private fun setDestinationMessage(parentView: InsertMoneyView, destination: String) {
        val defaultTitle: String = getString(R.string.transfer_value_pay_title)
        parentView.setupDestinationMessage(destination, defaultTitle)

    }


    private fun onContinueClicked() {
        layoutInsertMoney.setLoading(true)

        hideKeyboard()

        transferType.paymentDTO.amount = layoutInsertMoney.valueMonetaryField.valueString.toDouble()

        viewModel.continueTransfer(transferType.paymentDTO)
    }


    /**
     * Copies the typed amount into the QR code details according to the payment kind. A zero
     * amount or a missing QR code changes nothing. Example for PixE with total 10.0 and typed 5.0:
     * withdraw.amount becomes 5.0, finalValue 15.0 and total 15.0. With a null total, finalValue
     * becomes 5.0 and total stays null.
     */
    fun updateAmountFromInput() {

        val amount: Double = layoutInsertMoney.valueMonetaryField.valueString.toDouble()

        transferType.paymentDTO.paymentDetails?.qrCode?.also { qrCodeDetails ->
            if (amount.isZero()
                .not()
            ) {
                when {
                    transferType.paymentDTO.isPixE() -> {
                        qrCodeDetails.charge.amount?.let { amountDTO ->
                            amountDTO.withdrawal?.withdraw?.amount = amount
                            amountDTO.finalValue = (amountDTO.total ?: 0.0) + amount
                            amountDTO.total = amountDTO.total?.plus(amount)
                        }
                    }
                    transferType.paymentDTO.isPixD() -> {
                        qrCodeDetails.charge.amount?.let { amountDTO ->
                            amountDTO.withdrawal?.change?.amount = amount
                            amountDTO.finalValue = (amountDTO.total ?: 0.0) + amount
                            amountDTO.total = amountDTO.total?.plus(amount)
                        }
                    }
                    // A Pix payment that is not a withdrawal has its charge total replaced rather
                    // than added to, and the transfer text is hidden.
                    !transferType.paymentDTO.isPixWithdrawal() -> {
                        qrCodeDetails.charge.amount?.total = amount
                        layoutInsertMoney?.transferTextView?.visibility = View.GONE
                    }
                    else -> {
                        // Withdrawal stores the amount directly on the QR code, not on the charge.
                        qrCodeDetails.amount = amount
                    }
                }
            }
        }
    }

    /**
     * Runs after every limits event and keeps the transfer text only for PixE and PixChange flows.
     */
    private fun hideTransferTextView() {
        if (!transferType.paymentDTO.isPixE() && !transferType.paymentDTO.isPixChange()) {
            layoutInsertMoney?.transferTextView?.hide()
        }
    }

    /**
     * On loading it shows the view with a spinner. On success applyLimits decides: true fills the
     * limit views, false opens an error screen that leads home. On error it opens a retryable
     * generic error. The data is force-unwrapped, so a success with null data throws once
     * applyLimits has accepted it.
     */
    private fun observeLimits() {
        viewModel.limitsState().observeLiveData(this) {
            when (it) {
                is StateLoading -> {
                    layoutInsertMoney.apply {
                        visible = true
                        setLoading(true)
                    }
                }

                is StateSuccess -> {
                    if (viewModel.applyLimits(it.data)) {

                        layoutInsertMoney.also { parent ->
                            setupLimitsViews(parent, it.data!!)
                            layoutInsertMoney.setLoading(false)
                        }
                        // Sets the DTO amount to the available purchase limit. onContinueClicked
                        // later overwrites it with the typed value.
                        transferType.paymentDTO.amount = it.data!!.availablePurchaseLimit
                    } else {
                        showErrorAndGoHome(R.string.error_description_limit)
                    }
                }
                is StateError -> {
                    showGenericError(R.string.msg_generic_error_description)
                }
                else -> Unit
            }
            // Runs for every state, loading included.
            hideTransferTextView()
        }
    }

    /**
     * The progress bar and loading are cleared whatever the result. On success the transaction is
     * stored on the DTO and finished, and continue is disabled so it cannot be submitted twice.
     * Any other state goes to viewSlice.showError.
     */
    private fun observePaymentTransactionInfo() {
        viewModel.paymentTransactionInfo().observeLiveData(this) {
            layoutInsertMoney.progressBar.visibility = View.GONE
            when (it) {
                is TransactionInfoState.Success -> {
                    transferType.paymentDTO.transactionPayment = it.transactionPaymentVO
                    viewModel.finishTransaction(transferType, it.transactionPaymentVO)
                    layoutInsertMoney.apply {
                        continueButton.isEnabled = false
                    }

                }
                else -> {
                    hideKeyboard()
                    viewSlice.showError(it, true)
                }
            }
            layoutInsertMoney.setLoading(false)
        }
    }

    /**
     * Opens the error screen with a title, the given description, a retry label and a false flag,
     * all under runtime-computed keys. Request code 1000 ties it to the retry branch of
     * onActivityResult.
     */
    private fun showGenericError(string: Int) {
        hideKeyboard()

        val intent = intentFor<GenericErrorActivity>(
            decodeXor(
                resources.getString(R.string.remaining_characters).substring(24, 25).length + 0,
                charArrayOf()
            ).intern() to getString(R.string.msg_generic_error),
            decodeXor(ExpandableListView.getPackedPositionType(0L) + 1, charArrayOf()).intern() to getString(string),
            decodeXor(
                1 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                charArrayOf()
            ).intern() to getString(R.string.try_again),
            decodeTea(12 - PointF.length(0.0f, 0.0f).compareTo(0.0f), charArrayOf()).intern() to false
        )

        startActivityForResult(intent, 1000)
    }

    /**
     * Code 1000 with RESULT_OK is the retry from showGenericError: it shows progress and reloads
     * the limits. Code 200, whatever its result, re-enables the continue button that a successful
     * transaction disabled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (
            requestCode == 1000 &&
            resultCode == RESULT_OK
        ) {
            layoutInsertMoney.apply {
                progressBar.visibility = View.VISIBLE
            }
            viewModel.loadLimits()
        } else if (
            requestCode == 200
        ) {
            layoutInsertMoney.apply {
                continueButton.isEnabled = true
            }
        }
    }

    /**
     * Builds the error screen with no retry path. Its button config holds the home intent in two
     * of its four slots, and FLAG_ACTIVITY_CLEAR_TASK makes going home drop this task's back
     * stack.
     */
    private fun showErrorAndGoHome(messageId: Int) {
        val home = NavigateHome.getHomeIntent2(this@TransferValueActivity).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val configButton = GenericErrorActivity.ConfigButtonByNavigate(
            null,
            home,
            null,
            home
        )

        hideKeyboard()

        startActivity<GenericErrorActivity>(
            decodeXor(applicationInfo.targetSdkVersion - 33, charArrayOf()).intern() to getString(messageId),
            decodeTea(packageName.codePointAt(2) - 97, charArrayOf()).intern() to false,
            decodeTea(
                resources.getString(R.string.fcm_fallback_notification_channel_label)
                    .substring(1, 2).length + 12,
                charArrayOf()
            ).intern() to false,
            decodeXor(View.MeasureSpec.makeMeasureSpec(0, 0) + 1, charArrayOf()).intern() to getString(R.string.back_home),
            decodeTea(packageName.codePointAt(8) - 21, charArrayOf()).intern() to configButton
        )
    }

    /**
     * Each resume pushes transferType back to the view model. When isConnected() is true,
     * accessibility focus moves to the back button after 700 ms, once the layout has settled.
     */
    override fun onResume() {
        super.onResume()

        if (isConnected()) {
            Handler().postDelayed({
                headerTransferValue.backButton.requestAccessibilityFocus()
            }, 700L)
        }
        viewModel.setTransferState(transferType)
    }

    /**
     * Gives the amount to prefill in the PixE, PixD or withdrawal branch. A missing link in any
     * chain, or any other payment kind, yields 0.0.
     */
    private fun getAmountValue(): Double =
        transferType.paymentDTO.run {
            when {
                isPixE() -> {
                    paymentDetails?.qrCode?.charge?.amount?.withdrawal?.withdraw?.amount ?: 0.0
                }

                isPixD() -> {
                    paymentDetails?.qrCode?.charge?.amount?.withdrawal?.change?.amount ?: 0.0
                }

                isPixWithdrawal() -> {
                    paymentDetails?.qrCode?.amount ?: 0.0
                }

                else -> 0.0
            }
        }


    /**
     * A null description becomes an empty string, so the title format never receives null.
     */
    private fun getTransferDescription(): String {
        return transferType.paymentDTO.description
            .orEmpty()
    }

    /**
     * Both spans cover the whole text. The size span uses fontSize_18 converted to pixels by
     * dimen. EXCLUSIVE_INCLUSIVE makes text appended at the end take the same size.
     */
    private fun buildTitle(isChange: Boolean): SpannableString {
        var titleText = getString(R.string.transfer_withdraw_title, getTransferDescription())

        if (isChange) {
            titleText = getString(R.string.transfer_change_title, getTransferDescription())
        }

        val spannableTitleText = SpannableString(titleText)

        spannableTitleText.setSpan(
            AbsoluteSizeSpan(dimen(R.dimen.fontSize_18)),
            0,
            spannableTitleText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        spannableTitleText.setSpan(
            StyleSpan(Typeface.NORMAL),
            0,
            spannableTitleText.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannableTitleText

    }

    /**
     * The extra defaults to false, so the message shows only when the caller sets it.
     */
    private fun showQrSuccessMessage() {
        if (
            intent.getBooleanExtra(decodeTea(30 - (packageName.length), charArrayOf()).intern(), false)
        ) {
            showMessage(getString(R.string.acs_success_qrcode_readed))
        }
    }

    private fun openLimitsTransactionActivity(limits: LimitsPurchaseViewData) {
        hideKeyboard()
        startActivity<LimitsTransferTransactionActivity>(
            decodeTea(((Process.getThreadPriority(0) + 20) shr 6) + 19, charArrayOf()).intern() to limits
        )
    }

    /**
     * The keyboard is requested only when isConnected() is false; onResume uses the same check to
     * move accessibility focus instead. The daily withdraw limit is added only for PixE and
     * PixChange flows.
     */
    private fun setupLimitsViews(insertMoneyView: InsertMoneyView, limits: LimitsPurchaseViewData) {
        val connected = isConnected()

        if (!connected)
            insertMoneyView.valueMonetaryField.showKeyboard()

        insertMoneyView.apply {
            setDisclaimerInfoClickListener {
                onTrackingFocusDone()
                openLimitsTransactionActivity(
                    limits
                )
            }

            // The transfer is treated as external when the DTO is not limited, or when it is none
            // of TED beneficiary, TEF beneficiary or Pix.
            val isExternalTransfer = when {
                !transferType.paymentDTO.isLimited -> true
                transferType is TransferTypeBeneficiaryTED -> false
                transferType is TransferTypeBeneficiaryTEF -> false
                transferType is PixTransferType -> false
                else -> true
            }
            this.setupLimits(
                null,
                limits.availablePurchaseLimit,
                InsertMoneyDisclaimer.DisclaimerOneLimit.type,
                isExternalTransfer
            )

            // The daily withdraw limit only applies to these Pix flows
            if (!transferType.paymentDTO.isPixE() && !transferType.paymentDTO.isPixChange()) {
                return
            }

            // Shows the remaining change or withdraw limit under the max-available-for-withdraw
            // label.
            this.setupDailyLimit(
                0.0,
                limits.availableChangeOrWithdrawLimit,
                R.string.value_max_available_for_withdraw
            )

        }
    }

    /**
     * setResult runs before super so the stored code, or 0, is in place when the activity
     * finishes.
     */
    override fun onBackPressed() {
        setResult(resultCode ?: 0)
        super.onBackPressed()
        hideKeyboard()
    }


    /**
     * The four key chars feed decodeTea and the seed feeds decodeXor. All six members are shared
     * by every instance.
     */
    companion object {
        private val teaKeyA: Char = '\ucb1d'
        private val teaKeyB: Char = '\u98c0'
        private val teaKeyC: Char = '\u8f01'
        private val teaKeyD: Char = '\u321d'
        private val xorSeed: Long = -7957409024030242481L

        // Decodes an obfuscated string with a 16-round TEA-style block cipher
        private fun decodeTea(length: Int, data: CharArray): String {
            // TeaCipherState.index is shared static state, so the lock keeps concurrent decodes
            // from moving each other's cursor.
            synchronized(TeaCipherState.lock) {
                val result = CharArray(data.size)
                TeaCipherState.index = 0
                val block = CharArray(2)
                // Data is consumed two chars at a time, so an odd-length array would read past its
                // end on the last pair.
                while (TeaCipherState.index < data.size) {
                    block[0] = data[TeaCipherState.index]
                    block[1] = data[TeaCipherState.index + 1]
                    var sum = 58224
                    // Each round first updates block[1] using the current block[0], then block[0]
                    // using the new block[1]. Arithmetic is done on Int codes and cut back to 16
                    // bits by toChar.
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                                ((block[0].code shl 4) + teaKeyB.code) xor
                                ((block[0].code ushr 5) + teaKeyD.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                                ((block[1].code shl 4) + teaKeyA.code) xor
                                ((block[1].code ushr 5) + teaKeyC.code))).toChar()
                        sum -= 40503
                    }
                    result[TeaCipherState.index] = block[0]
                    result[TeaCipherState.index + 1] = block[1]
                    TeaCipherState.index += 2
                }
                // Only the first length chars are returned, so length must not exceed data.size.
                return String(result, 0, length)
            }
        }

        // Decodes an obfuscated string by xoring each char with a 4-char header and a running seed
        private fun decodeXor(offset: Int, data: CharArray): String {
            // Guards the shared index and offset fields of XorCipherState.
            synchronized(XorCipherState.lock) {
                // prepare returns a buffer whose first four chars act as a repeating key, so the
                // loop starts at 4 and the result leaves them out.
                val chars = XorCipherState.prepare(xorSeed, data, offset)
                XorCipherState.index = 4
                while (XorCipherState.index < chars.size) {
                    XorCipherState.offset = XorCipherState.index - 4
                    // Each payload char is xored with header char index % 4 and with offset times
                    // xorSeed, then cut to 16 bits. For example, index 5 uses header char 1 and
                    // offset 1, so the low 16 bits of xorSeed itself.
                    chars[XorCipherState.index] = ((chars[XorCipherState.index].code xor
                            chars[XorCipherState.index % 4].code).toLong() xor
                            (XorCipherState.offset.toLong() * xorSeed)).toInt().toChar()
                    XorCipherState.index++
                }
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
