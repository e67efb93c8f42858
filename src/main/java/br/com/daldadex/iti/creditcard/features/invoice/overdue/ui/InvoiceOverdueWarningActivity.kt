/*
 * Shows the overdue invoice warning. The back and pay taps are tracked before they act, and pay
 * opens PaymentInputActivity.
 */
package br.com.daldadex.iti.creditcard.features.invoice.overdue.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityInvoiceOverdueWaningBinding
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.PaymentInputActivity
import br.com.daldadex.iti.creditcard.features.invoice.overdue.tracker.InvoiceOverdueWarningTracker
import org.koin.core.component.inject

/**
 * Warns that the invoice is overdue; its button opens the payment.
 */
class InvoiceOverdueWarningActivity : BaseActivity() {

    private val binding by lazy { ActivityInvoiceOverdueWaningBinding.inflate(layoutInflater) }
    private val tracker: InvoiceOverdueWarningTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The view is tracked once per onCreate, so a recreated screen tracks it again.
        tracker.trackView()
        binding.navigationHeader.setOnBackClick {
            tracker.trackBackClick()
            onBackPressed()
        }
        binding.payButton.setOnClickListener {
            tracker.trackPayClick()
            startActivity(PaymentInputActivity.createIntent(this))
            // Finishing after starting the payment means leaving the payment screen does not come
            // back to this warning.
            finish()
        }
    }

    companion object {
        private const val INVOICE_VIEW_DATA = "INVOICE_VIEW_DATA"

        /**
         * Accepts any Parcelable and stores it under INVOICE_VIEW_DATA.
         */
        fun createIntent(context: Context, invoiceViewData: Parcelable): Intent =
            Intent(context, InvoiceOverdueWarningActivity::class.java).putExtra(INVOICE_VIEW_DATA, invoiceViewData)
    }
}
