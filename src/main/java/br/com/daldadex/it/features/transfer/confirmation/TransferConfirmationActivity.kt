/*
 * Confirms a transfer passed in as a TransferTypeState extra: the screen shows the recipient name
 * and formatted amount from its paymentDTO, and on confirm asks the view model to perform it. Two
 * LiveData drive the view. The loading state toggles the progress bar and disables the confirm
 * button while a request runs. The transaction state either opens TransferReceiptActivity with the
 * response, name and amount and closes this screen, or shows a failure message. Going back asks
 * the view model to cancel the transfer before the normal back handling.
 */
package br.com.daldadex.it.features.transfer.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.transfer.receipt.TransferReceiptActivity
import br.com.daldadex.it.model.presentation.transaction.PerformTransactionState
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog.ChangePaymentReasonDialog
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.showMessage
import com.daldadex.iti.core.observeLiveData
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice
import javax.inject.Inject

/**
 * The transfer confirmation screen (plainest form): shows the recipient and the value of the transfer the value
 * screen checked; confirming makes it and opens its receipt.
 */
class TransferConfirmationActivity : BaseActivity(R.layout.activity_transfer_confirmation) {

    @Inject
    lateinit var viewModel: TransferConfirmationViewModel

    @Inject
    lateinit var changePaymentReasonDialog: ChangePaymentReasonDialog

    @Inject
    lateinit var transferValidationViewSlice: TransferValidationViewSlice

    @Inject
    lateinit var paymentRouter: PaymentsModularizationRouter<TransferTypeState>

    private lateinit var transferType: TransferTypeState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra the screen closes at once, and returning here keeps transferType from
        // being read unset.
        transferType = intent.getParcelableExtra(EXTRA_TRANSFER_TYPE) ?: return finish()
        val payment = transferType.paymentDTO
        findViewById<TextView>(R.id.tvTransferConfirmationTitle).setText(R.string.transfer_confirmation_title)
        findViewById<TextView>(R.id.tvTransferConfirmationRecipientName).text = payment.recipientName.orEmpty()
        findViewById<TextView>(R.id.tvTransferConfirmationAmount).text = payment.amount.formatCurrency()
        findViewById<TextView>(R.id.tvTransferConfirmationPaymentMethod).setText(R.string.transfer_confirmation_payment_balance)
        // Each tap sends the same payment. The button is disabled while loading is true, so a tap
        // during a running request does nothing.
        findViewById<Button>(R.id.btTransferConfirmationConfirm).setOnClickListener { viewModel.confirmTransfer(payment) }
        viewModel.loadingState().observeLiveData(this) { loading ->
            findViewById<ProgressBar>(R.id.pbTransferConfirmationLoading).visibility = if (loading) View.VISIBLE else View.GONE
            findViewById<Button>(R.id.btTransferConfirmationConfirm).isEnabled = !loading
        }
        // Any state other than Success, whatever its type, shows the same failure message.
        viewModel.performTransactionState().observeLiveData(this) { state ->
            if (state is PerformTransactionState.Success) {
                // The recipient name and amount come from the payment, not from the response.
                // newIntent turns a null amount into 0.0.
                startActivity(TransferReceiptActivity.newIntent(this, state.response, payment.recipientName, payment.amount))
                finish()
            } else {
                showMessage(getString(R.string.transfer_confirmation_failed))
            }
        }
    }

    override fun onBackPressed() {
        // The cancel request is started before super, which finishes the screen.
        viewModel.cancelTransfer()
        super.onBackPressed()
    }

    companion object {
        const val EXTRA_TRANSFER_TYPE = "transfer_type"
        const val EXTRA_VALUE = "transfer_value"
        const val EXTRA_FLASH_ON_SCAN = "flash_on_scan"

        /**
         * This builds the intent onCreate expects, with the transfer type stored under
         * EXTRA_TRANSFER_TYPE as a parcelable.
         */
        fun newIntent(context: Context, transferType: TransferTypeState): Intent =
            Intent(context, TransferConfirmationActivity::class.java).putExtra(EXTRA_TRANSFER_TYPE, transferType)
    }
}
