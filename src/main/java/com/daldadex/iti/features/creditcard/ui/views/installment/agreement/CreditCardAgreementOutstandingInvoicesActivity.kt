/*
 * Shows the outstanding invoices of a credit card agreement, with a discount and total summary,
 * and lets the user continue to the value-entry screen. On creation it tracks the screen view,
 * subscribes to the view model's invoice state and then requests the load. A loading state shows a
 * shimmer and a loading continue button. Success binds the statement list and amounts and wires
 * the button, and an error hides the content and opens the error screen. Results returned from the
 * next screen or the error screen decide whether this screen finishes, retries the load or closes.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.focusForAccessibility
import com.daldadex.iti.core.extensions.gone
import com.daldadex.iti.core.extensions.invisible
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.OutstandingInvoiceResponse
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement.CreditCardAgreementOutstandingInvoiceViewModel
import com.daldadex.iti.features.creditcard.ui.adapters.OutstandingInvoiceAdapter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.AgreementType
import com.elrerix.itiloadingbutton.ItiLoadingButton
import javax.inject.Inject

class CreditCardAgreementOutstandingInvoicesActivity : BaseCoreActivity(
    R.layout.activity_creditcard_agreement_outstanding_invoices,
    true,
    false,
    R.id.btSimpleHeaderBack
) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var viewModel: CreditCardAgreementOutstandingInvoiceViewModel

    /**
     * Each view is looked up on first access, so none of these may be read before the layout has
     * been set on the activity.
     */
    private val titleView: TextView by lazy { findViewById(R.id.tvTitleOutstandingInvoice) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.rvOutstandingInvoice) }
    private val shimmerLoading: ShimmerFrameLayout by lazy { findViewById(R.id.shimmerOutstandingInvoice) }
    private val viewDiscount: View by lazy { findViewById(R.id.viewDiscount) }
    private val viewTotal: View by lazy { findViewById(R.id.viewTotal) }
    private val divider: View by lazy { findViewById(R.id.viewDivider) }
    private val discountValueView: TextView by lazy { findViewById(R.id.valueDiscount) }
    private val discountTitle: TextView by lazy { findViewById(R.id.tvDiscount) }
    private val totalValueView: TextView by lazy { findViewById(R.id.valueTotal) }
    private val totalTitle: TextView by lazy { findViewById(R.id.tvTotal) }
    private val buttonContinue: ItiLoadingButton by lazy { findViewById(R.id.btnOutstandingInvoice) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tracker.trackScreenView()

        setStatusBarColor(R.color.white_FFFFFF, true)

        setupTitleAccessibility()

        // Subscribing before the load is requested lets the observer receive the states that this
        // load produces.
        observeViewModel()

        loadInvoices()
    }

    private fun setupTitleAccessibility() {
        titleView.focusForAccessibility()
    }

    private fun loadInvoices() {
        viewModel.loadOutstandingInvoice()
    }

    private fun observeViewModel() {
        // Any state other than loading, success or error is ignored and leaves the views as they
        // are.
        viewModel.outstandingInvoiceState.observeChanges(this) {
            when (it) {
                is StateLoading -> {
                    showLoading()
                }
                is StateSuccess -> {
                    showInvoices(it.data)
                }
                is StateError -> {
                    presentError()
                }
                else -> Unit
            }
        }
    }

    /**
     * Each description is the label text, then ", ", then the amount string exactly as the
     * response gives it; for an amount of "25,00" the discount reads as the label followed by ",
     * 25,00".
     */
    private fun bindContentDescriptions(responseData: OutstandingInvoiceResponse) {
        viewDiscount.contentDescription = getString(R.string.credit_card_agreement_outstanding_invoices_discount_label) +
                ", " + responseData.discountAmount
        viewTotal.contentDescription = getString(R.string.credit_card_agreement_outstanding_invoices_total) +
                ", " + responseData.totalDueAmount
    }

    private fun bindSummary(responseData: OutstandingInvoiceResponse) {
        bindContentDescriptions(responseData)
        discountValueView.text = responseData.discountAmount
        totalValueView.text = responseData.totalDueAmount
    }

    private fun bindList(responseData: OutstandingInvoiceResponse) {
        // A new adapter is built on every success, so a retried load replaces the previous list
        // instead of adding to it.
        recyclerView.adapter = OutstandingInvoiceAdapter(responseData.statements)
    }

    /**
     * The button's loading indicator is stopped and the views are made visible before data is
     * bound, so the bound list and amounts appear on visible views.
     */
    private fun showInvoices(responseData: OutstandingInvoiceResponse) {
        buttonContinue.setLoading(false)
        showContent()
        bindList(responseData)
        bindSummary(responseData)
        setupContinueButton()
    }

    /**
     * The listener is set again on every success and replaces the earlier one, so a click starts
     * only one value-entry screen. The request code is the ordinal of REQUEST_AGREEMENT.
     */
    private fun setupContinueButton() {
        buttonContinue.isEnabled = true
        buttonContinue.setOnClickListener {
            tracker.trackContinueClick()
            startActivityForResult(
                Intent(
                    this,
                    CreditCardAgreementInputValueActivity::class.java
                ),
                AgreementType.REQUEST_AGREEMENT.ordinal
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1000 and 1002 are the request and retry result codes handed to the error screen
        if (resultCode == AgreementType.FINISH_AGREEMENT.ordinal) {
            setResult(resultCode, intent)
            finish()
        } else if (
            requestCode == 1000 &&
            resultCode == 1002
        ) {
            loadInvoices()
        } else if (
            requestCode == 1000 &&
            resultCode == RESULT_CANCELED
        ) {
            finish()
        }
    }

    /**
     * The button's loading state is cleared here because showLoading turned it on and the success
     * path never runs.
     */
    private fun presentError() {
        buttonContinue.setLoading(false)
        hideContent()
        tracker.trackError()
        // The request code 1000 and the retry code 1002 passed here must match the values checked
        // in onActivityResult, or a retry would not reload.
        CreditCardErrorRouter.showError(
            this,
            1000,
            1002,
            getString(R.string.generic_system_error_dialog_title),
            getString(R.string.msg_error_make_chargeback_description),
            getString(R.string.try_again),
            false,
            true,
            null,
            R.drawable.ic_erro_carregamento
        )
    }

    private fun hideContent() {
        // The shimmer is made invisible rather than gone, so it keeps its space while the other
        // content views are removed from the layout.
        shimmerLoading.invisible()
        recyclerView.gone()
        viewDiscount.gone()
        viewTotal.gone()
        divider.gone()
    }

    private fun showContent() {
        shimmerLoading.gone()
        recyclerView.visible()
        viewDiscount.visible()
        viewTotal.visible()
        divider.visible()
    }

    private fun showLoading() {
        // Loading changes only the button's indicator, not its enabled state, which is set to true
        // only once invoices arrive.
        buttonContinue.setLoading(true)
        shimmerLoading.visible()
        recyclerView.gone()
        viewDiscount.gone()
        viewTotal.gone()
        divider.gone()
    }
}
