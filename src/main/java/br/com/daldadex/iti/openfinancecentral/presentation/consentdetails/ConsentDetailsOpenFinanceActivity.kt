/*
 * Loads and shows one consent's details from the id in the launch intent, and lets the user cancel
 * its payments. The activity reads the id, registers observers for the view model's details and
 * cancel states, and then starts the fetch. A successful details state fills the amount, the
 * ticket list and the transfers list, and reveals the cancel button. Confirming the cancel dialog
 * makes the view model cancel the payments, and a successful cancel opens a confirmation fragment.
 * If the intent has no id, the activity fetches nothing and the cancel dialog does nothing.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.consentdetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.ConsentDetailsVO
import br.com.daldadex.iti.openfinancecentral.domain.state.consentdetails.CancelPaymentsOpenFinanceState
import br.com.daldadex.iti.openfinancecentral.domain.state.consentdetails.ConsentDetailsOpenFinanceState
import br.com.daldadex.iti.openfinancecentral.presentation.base.OpenFinanceCentralBaseActivity
import br.com.daldadex.iti.openfinancecentral.presentation.common.models.AccessScreenData
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consentticket.ConsentTicketAdapter
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consentticket.ConsentTicketItemsMapper
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consenttransfers.ConsentTransfersAdapter
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consenttransfers.ConsentTransfersAdapterMapper
import br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.bottomsheet.BottomSheetCancelConsentDialog
import br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.snackbar.CustomSnackBar
import br.com.daldadex.iti.openfinancecentral.presentation.consentdetails.fragments.CancelPaymentsFragment
import br.com.daldadex.iti.openfinancecentral.routes.OpenFinanceCentralInternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One recurring consent (extra "consent_id_key"): its ticket, its payments, and the cancelling of
 * its future payments.
 */
class ConsentDetailsOpenFinanceActivity : OpenFinanceCentralBaseActivity() {

    /**
     * Resolved through Koin and tied to this activity, so it survives configuration changes.
     */
    private val viewModel by viewModel<ConsentDetailsOpenFinanceViewModel>()
    /**
     * These lazy views are looked up on first use, so nothing may touch them before setContentView
     * in onCreate.
     */
    private val loading: View by lazy { findViewById(R.id.opfc_consent_details_loading) }
    private val amount: TextView by lazy { findViewById(R.id.opfc_consent_details_amount) }
    private val ticket: RecyclerView by lazy { findViewById(R.id.opfc_consent_details_ticket) }
    private val transfers: RecyclerView by lazy { findViewById(R.id.opfc_consent_details_transfers) }
    private val cancelButton: ItiButton by lazy { findViewById(R.id.opfc_consent_details_cancel_button) }
    /**
     * Stays null when the intent lacks the extra; both the fetch and the cancel action are then
     * skipped.
     */
    private var consentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.opfc_consent_details_activity)
        // Read before any listener can fire, because the cancel dialog depends on it.
        consentId = intent?.extras?.getString("consent_id_key")
        findViewById<ItiHeaderView>(R.id.opfc_consent_details_header).setOnIconLeftClickListener { onBackPressed() }
        cancelButton.setOnClickListener { showCancelDialog() }
        // Both observers use this activity as lifecycle owner, so states are delivered only while
        // it is active.
        viewModel.detailsState.observeNonNull(this) { handleDetails(it) }
        viewModel.cancelState.observeNonNull(this) { handleCancel(it) }
        // Without an id no state is ever posted, and the screen stays as the layout defines it.
        consentId?.let { viewModel.fetchConsentDetails(it) }
    }

    private fun handleDetails(state: ConsentDetailsOpenFinanceState) {
        // The indicator shows only for Loading; Success, Error and NetworkError all hide it.
        loading.visibility = if (state is ConsentDetailsOpenFinanceState.Loading) View.VISIBLE else View.GONE
        when (state) {
            is ConsentDetailsOpenFinanceState.Loading -> Unit
            is ConsentDetailsOpenFinanceState.Success -> showDetails(state.details)
            is ConsentDetailsOpenFinanceState.Error, is ConsentDetailsOpenFinanceState.NetworkError -> showNetworkError()
        }
    }

    private fun showDetails(details: ConsentDetailsVO) {
        amount.text = details.amount
        // Each Success builds fresh adapters, replacing whatever a previous load showed.
        ticket.adapter = ConsentTicketAdapter().apply {
            // with() puts the mapper in scope so that its buildTicketItems extension can be called
            // on details, with this activity as the context.
            setTicketItems(with(ConsentTicketItemsMapper()) { details.buildTicketItems(this@ConsentDetailsOpenFinanceActivity) })
        }
        // Future transfers come before history, and a null side adds nothing: two future and three
        // history items give five rows, with the future ones first.
        val sections = details.transfers?.future.orEmpty() + details.transfers?.history.orEmpty()
        // The click callback's second argument is ignored; only the payment id is used to open
        // that payment.
        transfers.adapter = ConsentTransfersAdapter(
            ConsentTransfersAdapterMapper().mapItems(details.consentId, sections)
        ) { paymentId, _ -> openPayment(paymentId) }
        // The cancel button is offered only after details have loaded successfully.
        cancelButton.visibility = View.VISIBLE
    }

    /**
     * Opens the payment's timeline details, with the recurring-access label on its primary button.
     */
    private fun openPayment(paymentId: String) {
        startActivity(
            OpenFinanceCentralInternalRoutes.accessScreen(
                context = this,
                paymentId = paymentId,
                data = AccessScreenData(label = getString(R.string.opfc_access_recurring))
            )
        )
    }

    private fun showCancelDialog() {
        BottomSheetCancelConsentDialog().apply {
            // Cancelling runs only from the dialog's cancel listener and needs a consent id.
            setOnCancelListener { consentId?.let { viewModel.cancelPayments(it) } }
        }.show(supportFragmentManager, "")
    }

    private fun handleCancel(state: CancelPaymentsOpenFinanceState) {
        // A Success puts CancelPaymentsFragment into opfc_frame_cancel_payments and adds it to the
        // back stack, so Back returns to the details; a null message becomes an empty string.
        when (state) {
            is CancelPaymentsOpenFinanceState.Loading -> Unit
            is CancelPaymentsOpenFinanceState.Success -> supportFragmentManager.beginTransaction()
                .replace(
                    R.id.opfc_frame_cancel_payments,
                    CancelPaymentsFragment.newInstance(state.cancelPayments.message.orEmpty())
                )
                .addToBackStack(null)
                .commit()
            is CancelPaymentsOpenFinanceState.Error, is CancelPaymentsOpenFinanceState.NetworkError -> showNetworkError()
        }
    }

    /**
     * The same network snackbar is used for both details and cancel failures.
     */
    private fun showNetworkError() {
        CustomSnackBar.make(
            activity = this,
            title = R.string.opfc_title_snack_bar_network,
            icon = R.string.opfc_icon_alert
        ).show()
    }
}
