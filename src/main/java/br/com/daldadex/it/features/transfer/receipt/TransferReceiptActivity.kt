/*
 * Shows the receipt of a finished transfer from three extras written by newIntent: the transaction
 * response, the recipient name and the amount. onCreate closes the screen when the response is
 * missing. Otherwise it fills the recipient, the formatted amount and the transaction code, and
 * the close button just finishes.
 */
package br.com.daldadex.it.features.transfer.receipt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker
import javax.inject.Inject

/** The receipt of a transfer just made (plainest form): who got it, how much, and the transaction's code. */
class TransferReceiptActivity : BaseActivity(R.layout.activity_transfer_receipt) {

    @Inject
    lateinit var viewModel: TransferReceiptViewModel

    @Inject
    lateinit var pixScheduledAdobeTracker: PixScheduledAdobeTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The response is the only required extra; the name and amount fall back to empty and 0.0.
        val response = intent.getParcelableExtra<PerformTransactionResponse>(EXTRA_RESPONSE) ?: return finish()
        findViewById<TextView>(R.id.tvTransferReceiptRecipient).text = intent.getStringExtra(EXTRA_RECIPIENT_NAME).orEmpty()
        // 0.0 matches what newIntent writes for a null amount, so a missing extra and a null
        // amount both show zero.
        findViewById<TextView>(R.id.tvTransferReceiptAmount).text = intent.getDoubleExtra(EXTRA_AMOUNT, 0.0).formatCurrency()
        findViewById<TextView>(R.id.tvTransferReceiptCode).text =
            getString(R.string.transfer_receipt_code, response.transactionCode)
        findViewById<Button>(R.id.btTransferReceiptClose).setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_RESPONSE = "perform_transaction_response"
        const val EXTRA_RECIPIENT_NAME = "recipient_name"
        const val EXTRA_AMOUNT = "amount"

        /**
         * The amount is stored as a primitive double, with null turned into 0.0 so getDoubleExtra
         * can read it back. recipientName may be null and is then read as empty.
         */
        fun newIntent(context: Context, response: PerformTransactionResponse, recipientName: String?, amount: Double?): Intent =
            Intent(context, TransferReceiptActivity::class.java)
                .putExtra(EXTRA_RESPONSE, response)
                .putExtra(EXTRA_RECIPIENT_NAME, recipientName)
                .putExtra(EXTRA_AMOUNT, amount ?: 0.0)
    }
}
