/*
 * Shows the details and payment history of one smart transfer whose id comes from the launching
 * intent's extras. onCreate reads that id, attaches the observer on the view model's details
 * state, wires the cancel button and header icons, and only then asks the view model to fetch the
 * details; with no id nothing is fetched. Each state the view model emits sets which views are
 * visible: Loading shows the spinner, Success fills the details and history lists, and both error
 * states show a retry view whose click fetches again. The history section expands and collapses
 * from its header, and tapping a history row opens the access screen for that payment.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.smarttransfers.details

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers.SmartTransfersDetailsVO
import br.com.daldadex.iti.openfinancecentral.domain.state.smarttransfers.SmartTransfersDetailsState
import br.com.daldadex.iti.openfinancecentral.presentation.base.OpenFinanceCentralBaseActivity
import br.com.daldadex.iti.openfinancecentral.presentation.common.models.AccessScreenData
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.HistorySmartTransfersAdapter
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.HistorySmartTransfersMapper
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersDetailsAdapter
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers.SmartTransfersDetailsMapper
import br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.bottomsheet.BottomSheetCancelSmartTransferDialog
import br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.snackbar.CustomSnackBar
import br.com.daldadex.iti.openfinancecentral.routes.OpenFinanceCentralExternalRoutes
import br.com.daldadex.iti.openfinancecentral.routes.OpenFinanceCentralInternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setHeading
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.isVisible
import com.elrerix.core.extensions.setDebouncedClickListener
import com.elrerix.core.extensions.setHeading as setCoreHeading
import com.elrerix.core.extensions.show
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import com.elrerix.ititextviewicon.ItiTextViewIcon
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SmartTransfersDetailsActivity : OpenFinanceCentralBaseActivity() {
    private val externalRoutes: OpenFinanceCentralExternalRoutes by inject()
    private val viewModel: SmartTransfersDetailsViewModel by viewModel()
    private val header: ItiHeaderView by lazy {
        findViewById(R.id.opfc_smart_transfers_details_header)
    }
    private val loadingView: View by lazy {
        findViewById(R.id.loading)
    }
    private val recycleView: RecyclerView by lazy {
        findViewById(R.id.opfc_view_details)
    }
    private val cancelButton: ItiButton by lazy {
        findViewById(R.id.opfc_smart_transfers_cancel_button)
    }
    private val recyclerViewHistory: RecyclerView by lazy {
        findViewById(R.id.opfc_rv_smart_transfers_history)
    }
    private val smartTransfersHeader: View by lazy {
        findViewById(R.id.opfc_smart_transfers_history_header)
    }
    private val smartTransfersDetailTitle: TextView by lazy {
        findViewById(R.id.opfc_smart_transfers_title_details)
    }
    private val textMessageEmpty: TextView by lazy {
        findViewById(R.id.opfc_empy_message)
    }
    private val textIconHeaderHistory: ItiTextViewIcon by lazy {
        findViewById(R.id.opfc_smart_tvi_transfers_history)
    }
    private val errorRetryView: ConstraintLayout by lazy {
        findViewById(R.id.opfc_smart_transfers_details_error_retry_view)
    }
    private val smartTransferDetailsHistoryContainer: ConstraintLayout by lazy {
        findViewById(R.id.opfc_smart_history)
    }

    /**
     * Set once in onCreate and null when the extra is missing. In that case the first fetch and
     * every retry are skipped, and the history mapper and cancel dialog receive an empty string
     * through orEmpty.
     */
    private var transferId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_transfers_details)
        transferId = intent?.extras?.getString("smart_transfer_id_key")
        setupLiveData()
        setupCancelButton()
        setupHeader()
        transferId?.let {
            viewModel.fetchSmartTransfersDetails(it)
        }
    }

    private fun setupHeader() {
        header.apply {
            setIconLeftContentDescription(
                getStringRes(R.string.opfc_smart_transfers_back_accessibility)
            )
            setIconRightContentDescription(
                getStringRes(R.string.opfc_smart_transfers_help_accessibility)
            )
            setOnIconLeftClickListener {
                onBackPressed()
            }
            setOnIconRightClickListener {
                navigateAway()
            }
        }
    }

    private fun setupLiveData() {
        // Each branch calls setLoadingState first. setLoadingState(false) turns every content
        // section back on, so the hides done afterwards by the Success and Error handling must
        // come after it, or they would be undone.
        viewModel.detailsState.observeNonNull(this) {
            when (it) {
                is SmartTransfersDetailsState.Success -> {
                    setLoadingState(false)
                    errorRetryView.hide()
                    // If the payment list is null or empty, setupHistory changes nothing. The
                    // empty message that setLoadingState(false) made visible then stays on screen.
                    setupDetailsList(it.smartTransfersDetails)
                    setupHistory(it.smartTransfersDetails)
                }
                is SmartTransfersDetailsState.Loading -> {
                    setLoadingState(true)
                    errorRetryView.hide()
                }
                is SmartTransfersDetailsState.Error -> {
                    setLoadingState(false)
                    setupError()
                }
                is SmartTransfersDetailsState.NetworkError -> {
                    setLoadingState(false)
                    setupError()
                    // A network failure gets the same retry screen as any other error, plus a
                    // snackbar on top.
                    CustomSnackBar.make(
                        this,
                        title = R.string.opfc_title_snack_bar_network,
                        icon = R.string.opfc_icon_alert
                    ).show()
                }
            }
        }
    }

    private fun setupDetailsList(smartTransfersDetails: SmartTransfersDetailsVO) {
        smartTransfersDetailTitle.apply {
            setHeading()
            show()
        }
        smartTransferDetailsHistoryContainer.show()
        // A new mapper and adapter are built on every Success, so a later fetch fully replaces the
        // rows instead of adding to them.
        val listItems = SmartTransfersDetailsMapper(this, smartTransfersDetails).build()
        val adapter = SmartTransfersDetailsAdapter(listItems)
        recycleView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun setupHistory(smartTransfersDetails: SmartTransfersDetailsVO) {
        smartTransfersHeader.apply {
            setCoreHeading()
            // Right after setLoadingState(false) the history list is visible, so the header starts
            // with the description for collapsing it.
            setHistoryToggleDescription(recyclerViewHistory.isVisible())

            // This listener is set again on each Success and replaces the previous one. Each tap
            // flips the history list's visibility and swaps the arrow: down when collapsed, up
            // when expanded. The description is updated before it is announced, so screen readers
            // hear the new state.
            setOnClickListener {
                if (recyclerViewHistory.isVisible()) {
                    recyclerViewHistory.hide()
                    textIconHeaderHistory.setText(getStringRes(R.string.itimalia_icon_arrow_down_fill))
                } else {
                    recyclerViewHistory.show()
                    textIconHeaderHistory.setText(getStringRes(R.string.itimalia_icon_arrow_up_fill))
                }

                setHistoryToggleDescription(recyclerViewHistory.isVisible())
                announceForAccessibility(smartTransfersHeader.contentDescription)
            }
        }

        val payments = smartTransfersDetails.paymentList
        if (!payments.isNullOrEmpty()) {
            textMessageEmpty.visibility = View.GONE
            recyclerViewHistory.visibility = View.VISIBLE

            val historyListItem =
                HistorySmartTransfersMapper().map(transferId.orEmpty(), smartTransfersDetails.paymentList)
            // The adapter reports a scheduled payment id and an origin. The origin is forwarded to
            // openPaymentDetails as the requester id.
            val adapter = HistorySmartTransfersAdapter(historyListItem) { scheduledPaymentId, origin ->
                openPaymentDetails(scheduledPaymentId, origin)
            }
            recyclerViewHistory.adapter = adapter

            adapter.notifyDataSetChanged()
        }
    }

    private fun setupError() {
        smartTransfersDetailTitle.hide()
        recycleView.hide()
        errorRetryView.show()
        smartTransferDetailsHistoryContainer.hide()
        cancelButton.hide()

        // The listener is set again on each error and is debounced, so fast repeated taps do not
        // start several fetches. It only refetches when a transfer id exists.
        errorRetryView.setDebouncedClickListener {
            transferId?.let {
                viewModel.fetchSmartTransfersDetails(it)
            }
        }
    }

    private fun setHistoryToggleDescription(historyExpanded: Boolean) {
        // The description names the action a tap would take: "close" while the list is expanded,
        // "expand" while it is collapsed.
        smartTransfersHeader.contentDescription = when (historyExpanded) {
            true ->
                getString(R.string.opfc_consent_history_close_accessibility)
            false ->
                getString(R.string.opfc_consent_history_expand_accessibility)
        }
    }

    private fun openPaymentDetails(scheduledPaymentId: String?, requesterId: String?) {
        // Nothing opens when the adapter gives a null payment id. The requester id may still be
        // null and is passed as it is into AccessScreenData, together with the access-rule label.
        scheduledPaymentId?.let {
            val intent = OpenFinanceCentralInternalRoutes.accessScreen(
                context = this,
                paymentId = scheduledPaymentId,
                data = AccessScreenData(
                    id = requesterId,
                    label = getString(br.com.daldadex.iti.openfinancecentral.R.string.opfc_access_rule)
                )
            )

            startActivity(intent)
        }
    }

    /**
     * true hides every content section behind the loading view. false shows all of them, including
     * the empty message and the history list, and leaves it to the Success and Error handling to
     * hide whatever does not apply.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            loadingView.visibility = View.VISIBLE
            recycleView.visibility = View.GONE
            cancelButton.visibility = View.GONE
            smartTransfersHeader.visibility = View.GONE
            recyclerViewHistory.visibility = View.GONE
            textMessageEmpty.visibility = View.GONE
        } else {
            loadingView.visibility = View.GONE
            recycleView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            textMessageEmpty.visibility = View.VISIBLE
            smartTransfersHeader.visibility = View.VISIBLE
            recyclerViewHistory.visibility = View.VISIBLE
        }
    }

    private fun setupCancelButton() {
        cancelButton.setOnClickListener {
            showCancelDialog()
        }
    }

    private fun showCancelDialog() {
        // A new bottom sheet is created on each tap. It gets the transfer id, or an empty string
        // when there is none, before it is shown.
        val dialog = BottomSheetCancelSmartTransferDialog()
        dialog.setTransferId(transferId.orEmpty())

        dialog.show(supportFragmentManager, "")
    }

    private fun navigateAway() {
        // Used by the header's right icon; the intent comes from the injected external routes.
        val openWebViewIntent = externalRoutes.helpIntent(this)
        startActivity(openWebViewIntent)
    }
}
