/*
 * Shows a transfer before it is paid and drives its confirmation. onCreate reads the
 * TransferTypeState from the intent, sets up the observers and clicks, then hands the state to
 * TransferConfirmationViewModel. The view model's sub view models publish the title, header,
 * payment method, message, summary, save-contact switch and button label, and the observers paint
 * them. The confirm click writes the typed message and the switch into the shared paymentDTO, then
 * asks the view model to simulate the payment. A perform response or a perform state then leaves
 * through openResponse, while an error undoes the click's loading state. The payment method screen
 * answers through onActivityResult, and back opens the cancel dialog.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypePaymentRequest
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.sdk.customviews.dialog.DialogCancelPayment
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.observeLive
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.core.router.TransferResponseModularizationRouter
import com.daldadex.iti.core.router.TransferResponseRouterParams
import com.daldadex.iti.flows.paymentconfirmation.R
import com.daldadex.iti.flows.paymentconfirmation.TransferConfirmationButtonState
import com.daldadex.iti.flows.paymentconfirmation.TransferConfirmationMessageState
import com.daldadex.iti.flows.paymentconfirmation.TransferConfirmationPaymentMethodState
import com.daldadex.iti.flows.paymentconfirmation.TransferSaveContactState
import com.daldadex.iti.flows.paymentconfirmation.TransferToggle
import com.daldadex.iti.flows.paymentconfirmation.core.PaymentConfirmationRouter.showPaymentErrorScreen
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.HeaderTitleState
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState
import com.daldadex.iti.flows.paymentconfirmation.domain.transferconfirmation.TransferConfirmationSummaryVO
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist.ChangePaymentMethodActivity
import javax.inject.Inject

/**
 * The transfer confirmation: who receives and how much, the payment method, message and summary;
 * confirming simulates and then performs the payment, and the outcome goes to the response router.
 */
class TransferConfirmationActivity : BaseCoreActivity(R.layout.activity_transfer_confirmation, true) {

    /**
     * Receives the transfer state in onCreate and owns the sub view models that observe() listens
     * to.
     */
    @Inject
    lateinit var viewModel: TransferConfirmationViewModel

    /**
     * Fed by every balance or card payment method state, so its taxAlert always reflects the
     * method currently shown.
     */
    @Inject
    lateinit var itiTaxAlertViewModel: TransferConfirmationItiTaxAlertViewModel

    /**
     * Builds the result screen's intent from params that carry either a perform state or a perform
     * response; the two calls in observe() each fill one slot and leave the other null.
     */
    @Inject
    lateinit var transferResponseRouter: TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>>

    /**
     * Shown by onBackPressed in place of the default back navigation.
     */
    @Inject
    lateinit var dialogCancelPayment: DialogCancelPayment

    /**
     * Supplies the intent of the schedule screen opened by btSchedule.
     */
    @Inject
    lateinit var paymentRouter: PaymentsModularizationRouter<TransferTypeState>

    /**
     * Assigned once in onCreate, before observe and setupClicks, because the observers and
     * listeners read it; the confirm click mutates its paymentDTO in place.
     */
    private lateinit var transferTypeState: TransferTypeState

    /**
     * Each view is looked up on first access and then cached, so no view may be touched before the
     * layout is in place.
     */
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTransferConfirmationTitle) }
    private val tvRecipientName by lazy { findViewById<TextView>(R.id.tvTransferConfirmationRecipientName) }
    private val tvAmount by lazy { findViewById<TextView>(R.id.tvTransferConfirmationAmount) }
    private val tvDescription by lazy { findViewById<TextView>(R.id.tvTransferConfirmationDescription) }
    private val tvPaymentMethod by lazy { findViewById<TextView>(R.id.tvTransferConfirmationPaymentMethod) }
    private val btChangePaymentMethod by lazy { findViewById<Button>(R.id.btTransferConfirmationChangePaymentMethod) }
    private val tvTaxAlert by lazy { findViewById<TextView>(R.id.tvTransferConfirmationTaxAlert) }
    private val tvCardWarning by lazy { findViewById<TextView>(R.id.tvTransferConfirmationCardWarning) }
    private val tvSummary by lazy { findViewById<TextView>(R.id.tvTransferConfirmationSummary) }
    private val etMessage by lazy { findViewById<EditText>(R.id.etTransferConfirmationMessage) }
    private val swSaveContact by lazy { findViewById<SwitchCompat>(R.id.swTransferConfirmationSaveContact) }
    private val btSchedule by lazy { findViewById<Button>(R.id.btTransferConfirmationSchedule) }
    private val btConfirm by lazy { findViewById<Button>(R.id.btTransferConfirmationConfirm) }
    private val pbLoading by lazy { findViewById<ProgressBar>(R.id.pbTransferConfirmationLoading) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val state = intent.getParcelableExtra<TransferTypeState>(EXTRA_TRANSFER_TYPE_STATE)
        // A missing extra finishes the screen before any observer or click exists, so nothing
        // below can read an unset transferTypeState.
        if (state == null) {
            finish()
            return
        }
        transferTypeState = state
        // The observers are set up before updateTransferState so they are already registered when
        // it publishes the first values.
        observe()
        setupClicks()
        // When the has-change-payable flag is absent it defaults to false, and when the card
        // payment details extra is absent it is passed as null.
        @Suppress("DEPRECATION")
        viewModel.updateTransferState(
            state,
            this,
            intent.getBooleanExtra(EXTRA_HAS_CHANGE_PAYABLE, false),
            intent.getParcelableExtra(EXTRA_CARD_PAYMENT_DETAILS)
        )
    }

    /**
     * Only the performResponse, performState and error observers act on the payment; every other
     * observer just paints views.
     */
    private fun observe() {
        // The withdraw, change and schedule QR code headers each get their own title, and every
        // other header state falls back to the generic title.
        viewModel.headerTitle.observeLive(this) { title ->
            tvTitle.setText(
                when (title) {
                    HeaderTitleState.HeaderQrCodeWithDraw -> R.string.transfer_confirmation_title_withdraw
                    HeaderTitleState.HeaderQrCodeChange -> R.string.transfer_confirmation_title_change
                    HeaderTitleState.HeaderQrCodeSchedule -> R.string.transfer_confirmation_title_schedule
                    else -> R.string.transfer_confirmation_title
                }
            )
        }
        // If the description is null and only the QR code label exists, listOfNotNull drops the
        // absent CNPJ, so the text is the label alone with no stray newline.
        viewModel.headerViewModel.headerData.observeLive(this) { header ->
            tvRecipientName.text = header.recipientName
            tvAmount.text = header.amount.formatCurrency()
            // Withdrawals and change have no account description: their QR code label and CNPJ stand instead.
            tvDescription.text = header.description
                ?: listOfNotNull(header.qrCodeHeaderLabel, header.cnpjDescription).joinToString("\n")
            // Screen readers get the header's own accessibility text rather than the joined
            // visible lines.
            tvDescription.contentDescription = header.accessibilityDescription
        }
        // Both the balance and card states re-run the tax check with the method just shown, so the
        // fee alert follows each change of method; other states leave both views as they were.
        viewModel.paymentMethodsViewModel.getPaymentMethodState().observeLive(this) { state ->
            when (state) {
                is TransferConfirmationPaymentMethodState.SetBalance -> {
                    tvPaymentMethod.setText(R.string.transfer_confirmation_payment_balance)
                    itiTaxAlertViewModel.checkTax(state.paymentMethod)
                }
                is TransferConfirmationPaymentMethodState.SetDataCard -> {
                    // The card label is filled from a format string with the card's name and its
                    // last four digits.
                    tvPaymentMethod.text = getString(
                        R.string.transfer_confirmation_payment_card,
                        state.paymentMethod.cardName,
                        state.paymentMethod.last4Digits
                    )
                    itiTaxAlertViewModel.checkTax(state.paymentMethod)
                }
                else -> Unit
            }
        }
        // Either toggle kind shows the warning with its own message; this observer only ever makes
        // the warning visible and never hides it.
        viewModel.paymentMethodsViewModel.toggle.observeLive(this) { toggle ->
            tvCardWarning.setVisible(true)
            tvCardWarning.text = when (toggle) {
                is TransferToggle.CardPixToggle -> toggle.blockPaymentWarningMessage
                is TransferToggle.BlockPaymentWithCard -> toggle.blockPaymentWarningMessage
            }
        }
        // A null fee hides the alert and clears its text; otherwise the fee's value is formatted
        // as currency into the alert string.
        itiTaxAlertViewModel.taxAlert.observeLive(this) { fee ->
            tvTaxAlert.setVisible(fee != null)
            tvTaxAlert.text = fee?.let { getString(R.string.transfer_confirmation_tax_alert, it.value.formatCurrency()) }
        }
        // ShowMessage sets the field's visibility from isAllowed and sets its text, while
        // UserInsertedMessage only restores the text.
        viewModel.messageViewModel.getMessageState().observeLive(this) { state ->
            when (state) {
                is TransferConfirmationMessageState.ShowMessage -> {
                    etMessage.setVisible(state.isAllowed)
                    etMessage.setText(state.message)
                }
                is TransferConfirmationMessageState.UserInsertedMessage -> etMessage.setText(state.message)
            }
        }
        // The summary is null for payments without a charge or fee to detail.
        viewModel.summaryViewModel.summary.observe(this, Observer<TransferConfirmationSummaryVO?> { summary ->
            tvSummary.setVisible(summary != null)
            // Each item becomes a "label: value" line, and the total, when present, adds one last
            // formatted line; two items and a total give three lines joined by newlines.
            tvSummary.text = summary?.let {
                (it.items.map { item -> getString(item.labelRes) + ": " + item.value } +
                    listOfNotNull(it.total?.let { total -> getString(R.string.transfer_confirmation_total, total.formatCurrency()) }))
                    .joinToString("\n")
            }
        })
        // The switch is visible for every state except SaveContactNotShow; only the confirm click
        // reads its checked value.
        viewModel.confirmationSaveContact.getSaveContactState.observeLive(this) { state ->
            swSaveContact.setVisible(state != TransferSaveContactState.SaveContactNotShow)
        }
        // Only ShowConfirmPayment changes the label. Schedule takes precedence over withdraw or
        // change, which takes precedence over pay, so a scheduled withdrawal reads as schedule.
        viewModel.confirmationButtonViewModel.button.observeLive(this) { state ->
            if (state is TransferConfirmationButtonState.ShowConfirmPayment) {
                btConfirm.setText(
                    when {
                        state.isScheduleQrCodeDate -> R.string.transfer_confirmation_button_schedule
                        state.changeOrWithdraw -> R.string.transfer_confirmation_button_withdraw
                        else -> R.string.transfer_confirmation_button_pay
                    }
                )
            }
        }
        // A perform response and a perform state both end this screen through openResponse, each
        // one filling only its own slot of the params.
        viewModel.performResponse.observeLive(this) { response ->
            openResponse(TransferResponseRouterParams(null, response, transferTypeState))
        }
        viewModel.performState.observeLive(this) { state ->
            openResponse(TransferResponseRouterParams(state, null, transferTypeState))
        }
        // Undoes the loading indicator and the disabled button from the confirm click so the user
        // can retry, then tells the error screen whether the transfer is a payment request.
        viewModel.error.observeLive(this) {
            pbLoading.setVisible(false)
            btConfirm.isEnabled = true
            showPaymentErrorScreen(transferTypeState is TransferTypePaymentRequest)
        }
    }

    private fun setupClicks() {
        // The button stays disabled until an error re-enables it, so repeated taps cannot start a
        // second simulation; on success the screen finishes instead.
        btConfirm.setOnClickListener {
            pbLoading.setVisible(true)
            btConfirm.isEnabled = false
            // The message and the switch are written into paymentDTO before simulatePayment
            // receives that same DTO; if this ran after the call, the simulation would get the old
            // values.
            viewModel.messageViewModel.applyUserMessage(transferTypeState.paymentDTO, etMessage.text?.toString())
            transferTypeState.paymentDTO.isPayer = swSaveContact.isChecked
            viewModel.simulatePayment(transferTypeState.paymentDTO, null, this, false)
        }
        // The picked method comes back through onActivityResult under
        // REQUEST_CHANGE_PAYMENT_METHOD.
        btChangePaymentMethod.setOnClickListener {
            @Suppress("DEPRECATION")
            startActivityForResult(
                Intent(this, ChangePaymentMethodActivity::class.java)
                    .putExtra(EXTRA_PAYMENT_DTO, transferTypeState.paymentDTO),
                REQUEST_CHANGE_PAYMENT_METHOD
            )
        }
        // Scheduling is offered only when the view model enables it and the transfer is a
        // PixTransferType; its visibility is set once here and never re-evaluated.
        btSchedule.setVisible(viewModel.isScheduleEnabled() && transferTypeState is PixTransferType)
        btSchedule.setOnClickListener {
            startActivity(paymentRouter.openChangePaymentSchedule(this, transferTypeState, false))
        }
    }

    /**
     * Hides the loader, starts the result screen and finishes this one, so back from the result
     * does not return to this confirmation.
     */
    private fun openResponse(params: TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>) {
        pbLoading.setVisible(false)
        startActivity(transferResponseRouter.getIntent(this, params))
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The payment method screen answers with the position of the method picked.
        if (requestCode == REQUEST_CHANGE_PAYMENT_METHOD && resultCode >= 0) {
            // Any non-negative position is passed on together with the current transfer state; for
            // example, a result of 2 calls selectPaymentMethod(2, transferTypeState).
            viewModel.selectPaymentMethod(resultCode, transferTypeState)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so back never leaves directly and the cancel dialog decides
        // instead.
        dialogCancelPayment.showDialog(supportFragmentManager)
    }

    /**
     * The first three keys are public so that callers building this screen's intent use the same
     * names. EXTRA_PAYMENT_DTO has the same value as PaymentMethodsViewModel.EXTRA_PAYMENT_DTO,
     * which is the key the payment method side reads.
     */
    companion object {
        const val EXTRA_TRANSFER_TYPE_STATE = "keyTransferTypeState"
        const val EXTRA_CARD_PAYMENT_DETAILS = "keyCardPaymentDetails"
        const val EXTRA_HAS_CHANGE_PAYABLE = "keyHasChangePayable"
        private const val EXTRA_PAYMENT_DTO = "keyPaymentDTO"
        /**
         * Lets onActivityResult tell the payment method answer apart from other results.
         */
        private const val REQUEST_CHANGE_PAYMENT_METHOD = 300
    }
}
