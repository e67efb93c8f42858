/*
 * Shows the receipt screen after a successful Pix refund. onCreate reads the Pix data and refund
 * result that newIntent packed into the intent, then populateReceipt fills the receipt view. On
 * the way it has the view model build a receipt, and the receipt button later reads that stored
 * receipt back, so creation has to happen before any click. Back and Up both go to the home route
 * rather than closing the screen.
 */
package br.com.daldadex.iti.pix.refund.presentation.receipt

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import br.com.daldadex.iti.pix.refund.R
import br.com.daldadex.iti.pix.refund.databinding.PixRefundActivityReceiptRefundBinding
import br.com.daldadex.iti.pix.refund.domain.model.PixDTO
import br.com.daldadex.iti.pix.refund.domain.model.SuccessfulPixRefundBO
import br.com.daldadex.iti.pix.refund.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.refund.presentation.customviews.RefundReceiptView
import br.com.daldadex.iti.pix.refund.routes.PixRefundExternalRoutes
import br.com.daldadex.iti.pix.refund.tracker.PixRefundTracker
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatterMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isTalkBack
import br.com.daldadex.iti.sdk.itiktxcore.extensions.monetaryToPlainValue
import br.com.daldadex.iti.sdk.itiktxcore.extensions.valueToAccessibility
import org.jetbrains.anko.dimen
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class RefundReceiptActivity : BaseInjectActivity() {

    private var pixDto: PixDTO? = null
    private var successfulRefund: SuccessfulPixRefundBO? = null
    private val viewModel by inject<RefundReceiptViewModel>()
    private val analytics: ItauAnalytics by lazy { provideAnalytics() as ItauAnalytics }
    /**
     * The tracker is resolved with the lazily created analytics instance as its injection
     * parameter.
     */
    private val tracker: PixRefundTracker by inject { parametersOf(analytics) }
    private val externalRoutes: PixRefundExternalRoutes by inject()

    private val successPaymentView: RefundReceiptView by lazy {
        findViewById<RefundReceiptView>(R.id.successPaymentView)
    }

    private val binding by lazy {
        PixRefundActivityReceiptRefundBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // These keys must match the ones newIntent writes. A missing extra leaves the field null,
        // so amount, recipient and receipt creation are all skipped later.
        pixDto = intent.getParcelableExtra("EXTRA_PIX_DTO")
        successfulRefund = intent.getParcelableExtra("EXTRA_PIX_REFUND_BO")

        // The receipt view needs the routes before it is populated.
        successPaymentView.setPixRefundExternalRoutes(externalRoutes)

        populateReceipt()
    }

    /**
     * This returns true so Up is reported as handled after routing home.
     */
    override fun onNavigateUp(): Boolean {
        externalRoutes.backToHome(this)
        return true
    }

    override fun onBackPressed() {
        externalRoutes.backToHome(this)
    }

    private fun populateReceipt() {
        binding.successPaymentView.also { refundReceipt ->
            tracker.trackReceiptView()
            // This stores the receipt in the view model before setupButtonListener runs. When
            // successfulRefund is null, getReceipt stays null and the button passes null to
            // receiptIntent.
            loadReceipt()
            refundReceipt.setImageStateSuccess(0)
            refundReceipt.setTitle(getTitleText())
            successfulRefund?.let { successfulRefund ->
                // Currency prefix is shown in a smaller font size
                refundReceipt.binding.amountTextView.text = SpannableString(successfulRefund.amount.formatterMonetary()).apply {
                    // The span covers indices 0 and 1 only. This means the formatted amount must
                    // be at least two characters long for setSpan to accept the range.
                    setSpan(
                            AbsoluteSizeSpan(refundReceipt.context.dimen(br.com.daldadex.iti.sdk.customviews.R.dimen.fontSize_16)),
                            0,
                            2,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                // A non-empty trading name from pixDto wins. Otherwise the destination holder's
                // name is used, which may itself be null.
                val messageText = if (pixDto?.destinationTradingName.isNullOrEmpty()) {
                    refundReceipt.context.getString(R.string.to_name, successfulRefund.destinationHolder?.name)
                } else {
                    refundReceipt.context.getString(R.string.to_name, pixDto?.destinationTradingName)
                }
                // Recipient name after the prefix is shown in bold
                refundReceipt.binding.recipientTextView.text = SpannableString(messageText).apply {
                    // Bold runs from index 4 to the end of the text. This relies on the to_name
                    // format placing exactly four characters before the name.
                    setSpan(StyleSpan(Typeface.BOLD), 4, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            setupButtonListener()
            setMonetaryAccessibility()
        }
    }

    private fun setupButtonListener() {
        // The button is looked up with a safe call, so a layout without it gets no listener.
        binding.successPaymentView.binding.receiptButton?.setOnClickListener {
            startActivity(
                    externalRoutes.receiptIntent(
                            this,
                            viewModel.getReceipt(),
                            false
                    )
            )
        }
    }

    private fun setMonetaryAccessibility() {
        // The description is only set while TalkBack is on. When the amount is missing it falls
        // back to the accessibility string built with "0.0".
        if (this.isTalkBack) {
            binding.successPaymentView.binding.amountTextView?.apply {
                contentDescription = successfulRefund?.amount?.formatterMonetary()?.monetaryToPlainValue()?.valueToAccessibility(this@RefundReceiptActivity)
                        ?: getString(R.string.pix_refund_value_text_view_monetary_accessibility, "0.0")
            }
        }
    }

    private fun getTitleText() = getString(R.string.pix_refund_refund_done)

    /**
     * This only delegates to saveReceipt.
     */
    private fun loadReceipt() = saveReceipt()

    private fun saveReceipt() {
        successfulRefund?.also { viewModel.createReceipt(it, pixDto) }
    }

    companion object {

        /**
         * Both arguments may be null. They are stored under the same keys that onCreate reads.
         */
        fun newIntent(context: Context, pixDto: PixDTO?, successfulRefund: SuccessfulPixRefundBO?) = Intent(context, RefundReceiptActivity::class.java).apply {
            putExtra("EXTRA_PIX_DTO", pixDto)
            putExtra("EXTRA_PIX_REFUND_BO", successfulRefund)
        }
    }
}
