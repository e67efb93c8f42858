/*
 * Shows a payment's recipient and amount, runs the checkout through PaymentCheckoutViewModel, and
 * hands the outcome to the transfer response router. A refused simulation shows a message and
 * re-enables the pay button. Either a performState or a performResponse builds router params with
 * the other slot null, then opens the outcome screen and closes this one.
 */
package br.com.daldadex.it.features.checkout

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.router.TransferResponseModularizationRouter
import com.daldadex.iti.core.router.TransferResponseRouterParams
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState
import javax.inject.Inject

/**
 * The checkout of the payment in [KEY_TRANSFER_TYPE]: who is paid and how much; paying opens the
 * outcome's screen (receipt or error) through the transfer response router.
 */
class PaymentCheckoutActivity : BaseActivity(R.layout.activity_checkout_payment, true) {

    @Inject
    lateinit var viewModel: PaymentCheckoutViewModel

    @Inject
    lateinit var transferResponseRouter: TransferResponseModularizationRouter<TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>>

    /**
     * Read from the intent on every access; null when the extra is missing.
     */
    private val transferType: TransferTypeState?
        get() = intent.getParcelableExtra(KEY_TRANSFER_TYPE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no transfer type there is nothing to show, so the screen closes before any observer
        // or click listener is set.
        val type = transferType ?: return finish()
        findViewById<TextView>(R.id.checkoutRecipient).text = type.paymentDTO.recipientName
        findViewById<TextView>(R.id.checkoutAmount).text = type.paymentDTO.amount.formatCurrency()
        val error = findViewById<TextView>(R.id.checkoutError)
        viewModel.error.observe(this) {
            error.setText(R.string.checkout_error)
            // Re-enabling the button only here lets the user retry after a refused simulation; the
            // other outcomes leave the screen.
            findViewById<Button>(R.id.checkoutPay).isEnabled = true
        }
        viewModel.performState.observe(this) { openOutcome(TransferResponseRouterParams(it, null, type)) }
        viewModel.performResponse.observe(this) { openOutcome(TransferResponseRouterParams(null, it, type)) }
        findViewById<Button>(R.id.checkoutPay).setOnClickListener {
            // Disabled before the call so a second tap cannot start a second checkout while one is
            // running.
            it.isEnabled = false
            viewModel.checkout(this, type.paymentDTO)
        }
    }

    /**
     * Finishing after startActivity means going back from the outcome screen skips this completed
     * checkout.
     */
    private fun openOutcome(params: TransferResponseRouterParams<PerformTransactionState, PerformTransactionResponse, TransferTypeState>) {
        startActivity(transferResponseRouter.getIntent(this, params))
        finish()
    }

    companion object {
        const val KEY_TRANSFER_TYPE = "paymentCheckoutTransferType"
    }
}
