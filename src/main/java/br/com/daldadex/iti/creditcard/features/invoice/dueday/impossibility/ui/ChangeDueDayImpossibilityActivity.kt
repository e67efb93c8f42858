/*
 * Shows why the card invoice's due day cannot be changed, using a TempDueDayViewData passed in the
 * launching intent. onCreate reads that data and pushes its reason and day counts into
 * ChangeDueDayImpossibilityView. It records one analytics event per known reason and wires the
 * view's callbacks. The understand and close actions go back, while the pay action opens the
 * payment input screen and finishes this one. createIntent is the entry point that stores the data
 * under the key the activity later reads.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityChangeDueDayImpossibilityBinding
import br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.presentation.model.TempDueDayViewData
import br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.tracker.ChangeDueDayImpossibilityTracker
import br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.ui.custom.ChangeDueDayImpossibilityView
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.PaymentInputActivity

import com.daldadex.iti.core.extensions.setAccessibilityAsButton

import org.koin.android.ext.android.inject

class ChangeDueDayImpossibilityActivity : BaseActivity() {

    /**
     * Inflating here also calls setContentView, so the layout is attached the first time anything
     * touches binding; in onCreate that happens no later than configureAccessibility, even when
     * the intent carries no data.
     */
    val binding by lazy {
        ActivityChangeDueDayImpossibilityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val tracker by inject<ChangeDueDayImpossibilityTracker>()
    /**
     * Read once from the intent under the key createIntent writes; it is null when the extra is
     * absent, and then populateView and trackStatus do nothing.
     */
    private val toggleInvoiceViewData: TempDueDayViewData? by lazy {
        intent.getParcelableExtra<TempDueDayViewData>(BUNDLE_TOGGLE_INVOICE_VIEW_DATA)
    }

    private val impossibilityChangeDueDateView by lazy { binding.impossibilityView }
    private val btnFinishActivity by lazy { binding.closeButton }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        populateView()
        configureAccessibility()

        trackStatus()

        setupListeners()
    }

    private fun populateView() {
        // bankSlipStates is set before the day counts, and each setter re-renders the view, so the
        // minimum-time layout is drawn again once the counts arrive.
        toggleInvoiceViewData?.let { data ->
            with(impossibilityChangeDueDateView) {
                bankSlipStates = data.reason
                // Day counts are only passed for the minimum-time reason, because that is the only
                // layout in the view that reads them.
                if (data.reason == ChangeDueDayImpossibilityView.ChangeDueDateStatus.MINIMUM_TIME_FOR_CHANGE.name) {
                    textDaysToTheNextChange = data.remainingDaysForTheNextChange
                    textDaysMinimumForChange = data.intervalOfDaysForChange
                }
            }
        }
    }

    private fun configureAccessibility() {
        btnFinishActivity.setAccessibilityAsButton()
    }

    private fun trackStatus() {
        // The reason is a plain string matched against enum names; a null or any other string
        // records no event.
        when (toggleInvoiceViewData?.reason) {
            ChangeDueDayImpossibilityView.ChangeDueDateStatus.STATEMENT_OVERDUE.name -> {
                tracker.trackInvoiceNotOverdue()
            }
            ChangeDueDayImpossibilityView.ChangeDueDateStatus.MINIMUM_TIME_FOR_CHANGE.name -> {
                tracker.trackNotPossibleLess180()
            }
            ChangeDueDayImpossibilityView.ChangeDueDateStatus.STATEMENT_AGREEMENT.name -> {
                tracker.trackNotPossibleInvoiceAgreement()
            }
            ChangeDueDayImpossibilityView.ChangeDueDateStatus.STATEMENT_INSTALLMENT.name -> {
                tracker.trackNotPossibleInvoiceInstallment()
            }
            ChangeDueDayImpossibilityView.ChangeDueDateStatus.STATEMENT_COMPULSORY.name -> {
                tracker.trackNotPossibleInvoiceFinancing()
            }
            ChangeDueDayImpossibilityView.ChangeDueDateStatus.INSTALLMENT_WITH_INTEREST.name -> {
                tracker.trackNotPossibleInstallmentInterest()
            }
        }
    }

    private fun setupListeners() {
        impossibilityChangeDueDateView.listenerUnderstand = { this.onBackPressed() }
        impossibilityChangeDueDateView.listenerPayBankSlip = { navigateToPayment() }
        btnFinishActivity.setOnClickListener { onBackPressed() }
    }

    private fun navigateToPayment() {
        tracker.trackPayInvoiceButton()

        val intent =
            PaymentInputActivity.createIntent(
                this@ChangeDueDayImpossibilityActivity
            )
        // finish() removes this screen from the back stack, so going back from the payment screen
        // does not return here.
        startActivity(intent)
        finish()
    }

    companion object {
        private const val BUNDLE_TOGGLE_INVOICE_VIEW_DATA = "BUNDLE_TOGGLE_INVOICE_VIEW_DATA"

        /**
         * Takes any Parcelable, but the activity reads it back as TempDueDayViewData.
         */
        fun createIntent(context: Context, impossibilityDueDayViewData: Parcelable): Intent =
            Intent(context, ChangeDueDayImpossibilityActivity::class.java)
                .putExtra(
                    BUNDLE_TOGGLE_INVOICE_VIEW_DATA,
                    impossibilityDueDayViewData
                )
    }
}
