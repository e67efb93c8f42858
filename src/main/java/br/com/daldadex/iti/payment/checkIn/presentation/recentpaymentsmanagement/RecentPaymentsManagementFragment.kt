/*
 * Shows a screen for managing recent payment contacts, split into a my-accounts list and a
 * pay-again list. A fragment-scoped view model drives it through two flows: a state flow that
 * switches between loading, failure and content, and an event flow that reports a deletion or a
 * failed deletion. Each list row comes from a factory that, through a listener, hands back an
 * action sheet to show and forwards the chosen transaction id to the view model. Deletion events
 * remove the row, dismiss the sheet, announce the change for accessibility and notify the
 * activity-scoped hub view model, which the back button and the load error dialog also refresh.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentContactInfoBO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentsContactsBO
import br.com.daldadex.iti.payment.checkIn.presentation.PaymentCheckInComponent
import br.com.daldadex.iti.payment.checkIn.presentation.hub.PaymentHubViewModel
import br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.adapter.RecentPaymentContactListAdapter
import br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.factory.RemoveRecentPaymentContactFactory
import br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.factory.RemoveRecentPaymentContactFactoryListener
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.core.TemplateErrorModel
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.daldadex.ids.components.errors.GlobalErrorSystemFailure
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class RecentPaymentsManagementFragment :
    BaseComponentCoreFragment(R.layout.payment_checkin_fragment_recent_payments_management),
    PaymentCheckInComponent {
    companion object {
        /**
         * Tag under which both the load error and the deletion error dialogs are shown in
         * childFragmentManager.
         */
        private val errorTag = "${Companion::class.simpleName}.${IdsTemplateError::class.simpleName}"
    }

    /**
     * Scoped to the host activity, so this is the same instance the activity's other fragments
     * get; this screen only calls its refresh, search and filter methods.
     */
    private val paymentHubViewModel: PaymentHubViewModel by activityViewModels()
    /**
     * Scoped to this fragment through Koin; it holds the contact list state and emits the deletion
     * events rendered below.
     */
    private val recentPaymentsManagementViewModel: RecentPaymentsManagementViewModel by viewModel()

    /**
     * The qualifier picks which Koin binding is injected, so the same factory type builds rows for
     * the pay-again section here and for the my-accounts section on the next line.
     */
    private val payAgainFactory: RemoveRecentPaymentContactFactory by inject(named("payAgain"))
    private val myAccountFactory: RemoveRecentPaymentContactFactory by inject(named("myAccount"))

    private lateinit var navigationHeader: IdsNavigationHeader
    private lateinit var myAccountsList: RecyclerView
    /**
     * Holds the most recently created action sheet from either section; deletion events and the
     * deletion error dialog dismiss whatever sheet is stored here, so it must have been assigned
     * by a listener before those run.
     */
    private lateinit var removeRecentPaymentContactDialog: IdsActionSheet
    private lateinit var subtitlePayAgain: IdsText
    private lateinit var payAgainList: RecyclerView
    private lateinit var subtitleMyAccounts: IdsText
    private lateinit var subtitleRecentPaymentsManagement: IdsText
    private lateinit var loadingView: FrameLayout
    private lateinit var container: ConstraintLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are bound first because the back handler and the collectors both touch the
        // lateinit fields.
        bindViews(view)
        setupBackNavigation()
        collectFlows()

        // Initial load of the recent payment contacts
        recentPaymentsManagementViewModel.onRetryClicked()
    }

    private fun bindViews(view: View) {
        navigationHeader = view.findViewById(R.id.navigation_heade_recent_payments_management)
        subtitleRecentPaymentsManagement = view.findViewById(R.id.subtitle_recent_payments_management)
        container = view.findViewById(R.id.container)
        myAccountsList = view.findViewById(R.id.my_accounts_list)
        payAgainList = view.findViewById(R.id.pay_again_list)
        subtitleMyAccounts = view.findViewById(R.id.subtitle_your_accounts_list)
        subtitlePayAgain = view.findViewById(R.id.subtitle_pay_again_list)
        loadingView = view.findViewById(R.id.loading)
    }

    private fun setupBackNavigation() {
        navigationHeader.setOnBackClick {
            paymentHubViewModel.onRefresh()
        }
    }

    private fun collectFlows() {
        // Each flow gets its own coroutine because collect suspends until the flow ends, so a
        // second collect in the same block would never start. launchWhenStarted pauses delivery
        // while the view is below STARTED, and the scope is cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            recentPaymentsManagementViewModel.events.collect { event ->
                this@RecentPaymentsManagementFragment.renderEvent(event)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            recentPaymentsManagementViewModel.uiState.collect { state ->
                this@RecentPaymentsManagementFragment.renderState(state)
            }
        }
    }

    private fun renderState(state: RecentPaymentsManagementUiState) {
        when (state) {
            // Failure changes no visibility, so the error dialog appears over whatever was last
            // shown, for example the loading frame after an initial Loading state.
            RecentPaymentsManagementUiState.Failure -> showGetRecentPaymentsContactsError()
            RecentPaymentsManagementUiState.Loading -> showLoading()
            is RecentPaymentsManagementUiState.Success -> {
                showContent()
                // Every Success rebinds both sections with freshly built adapters, replacing rows
                // that earlier deletion events had removed locally.
                bindRecentPayments(state.data)
            }
        }
    }

    private fun renderEvent(event: RecentPaymentsManagementUiEvent) {
        when (event) {
            RecentPaymentsManagementUiEvent.DeletionFailed -> {
                showDeleteRecentPaymentContactError()
            }

            is RecentPaymentsManagementUiEvent.MyAccountDeleted -> {
                onMyAccountDeleted(event.transactionId)
            }

            is RecentPaymentsManagementUiEvent.PayAgainDeleted -> {
                onPayAgainDeleted(event.transactionId)
            }
        }
    }

    private fun showLoading() {
        // The header and subtitle are hidden as well, so while loading only the loading frame is
        // on screen; showContent reverses exactly these four views.
        container.visibility = View.GONE
        navigationHeader.visibility = View.GONE
        subtitleRecentPaymentsManagement.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
    }

    private fun showContent() {
        loadingView.visibility = View.GONE
        container.visibility = View.VISIBLE
        navigationHeader.visibility = View.VISIBLE
        subtitleRecentPaymentsManagement.visibility = View.VISIBLE
    }

    private fun showGetRecentPaymentsContactsError() {
        val templateErrorModel = GlobalErrorLoadingFailure(
            requireContext(),
            onPrimaryButtonClickListener = {
                paymentHubViewModel.onRefresh()
            },
            onCancelClickListener = {
                recentPaymentsManagementViewModel.onRetryClicked()
            },
            onDismissClickListener = {
                paymentHubViewModel.onRefresh()
            },
        )
        showErrorDialog(templateErrorModel)
    }

    private fun showDeleteRecentPaymentContactError() {
        // Both cancel and dismiss close the stored action sheet and leave the lists unchanged.
        val templateErrorModel = GlobalErrorSystemFailure(
            requireContext(),
            onCancelClickListener = {
                removeRecentPaymentContactDialog.dismiss()
            },
            onDismissClickListener = {
                removeRecentPaymentContactDialog.dismiss()
            },
        )
        showErrorDialog(templateErrorModel)
    }

    private fun showErrorDialog(model: TemplateErrorModel) {
        // Shown through childFragmentManager, so the dialog is tied to this fragment rather than
        // to the activity.
        IdsTemplateError.create(model).show(childFragmentManager, errorTag)
    }

    private fun onMyAccountDeleted(transactionId: String) {
        val adapter = myAccountsList.adapter as RecentPaymentContactListAdapter
        // After removal the adapter may be empty; then only the section subtitle is hidden while
        // the empty list stays in place. With one row, deleting it leaves size 0 and hides the
        // subtitle.
        adapter.removeByTransactionId(transactionId)
        if (adapter.isEmpty()) {
            subtitleMyAccounts.visibility = View.GONE
        }
        // The sheet is dismissed after the list update, then the change is announced for screen
        // readers.
        removeRecentPaymentContactDialog.dismiss()
        announceDeletion()
        paymentHubViewModel.searchPixKey(transactionId)
    }

    private fun onPayAgainDeleted(transactionId: String) {
        val adapter = payAgainList.adapter as RecentPaymentContactListAdapter
        adapter.removeByTransactionId(transactionId)
        if (adapter.isEmpty()) {
            subtitlePayAgain.visibility = View.GONE
        }
        removeRecentPaymentContactDialog.dismiss()
        announceDeletion()
        paymentHubViewModel.onTextFilterChanged(transactionId)
    }

    private fun bindRecentPayments(bo: RecentPaymentsContactsBO) {
        // Each section is bound on its own, so an empty section hides only its own subtitle and
        // not the other section.
        navigationHeader.setTitleLarge(bo.getTitle())
        subtitleRecentPaymentsManagement.text = bo.getSubtitle()
        bindMyAccounts(bo.getMyAccounts())
        bindPayAgain(bo.getPayAgain())
    }

    private fun bindMyAccounts(bo: RecentPaymentContactInfoBO?) {
        // A null or empty section hides its subtitle and returns before setting an adapter, so the
        // list keeps any adapter it already had.
        if (bo == null || bo.recentPayments.isEmpty()) {
            subtitleMyAccounts.visibility = View.GONE
            return
        }

        subtitleMyAccounts.text = bo.title
        subtitleMyAccounts.visibility = View.VISIBLE

        // onSheetCreated stores the sheet in the shared field before showing it, so a later
        // deletion event or error dialog can dismiss it.
        val listener = object : RemoveRecentPaymentContactFactoryListener {
            override fun onSheetCreated(dialog: IdsActionSheet) {
                removeRecentPaymentContactDialog = dialog
                removeRecentPaymentContactDialog.show()
            }

            override fun onContactSelected(transactionId: String) {
                recentPaymentsManagementViewModel.onPayAgainRequested(transactionId)
            }
        }

        val list = myAccountFactory.createItems(requireContext(), bo, listener)

        // Row clicks simply invoke the onClick carried by each item the factory produced.
        myAccountsList.adapter = RecentPaymentContactListAdapter(list) { it.onClick.invoke() }
    }

    private fun bindPayAgain(bo: RecentPaymentContactInfoBO?) {
        // Same early return as the my-accounts section: null or no recent payments hides the
        // subtitle and leaves the current adapter untouched.
        if (bo == null || bo.recentPayments.isEmpty()) {
            subtitlePayAgain.visibility = View.GONE
            return
        }

        subtitlePayAgain.text = bo.title
        subtitlePayAgain.visibility = View.VISIBLE

        val listener = object : RemoveRecentPaymentContactFactoryListener {
            override fun onSheetCreated(dialog: IdsActionSheet) {
                removeRecentPaymentContactDialog = dialog
                removeRecentPaymentContactDialog.show()
            }

            override fun onContactSelected(transactionId: String) {
                recentPaymentsManagementViewModel.onDeleteRequested(transactionId)
            }
        }

        // Built with the pay-again factory and this section's listener, so sheets opened from
        // these rows also land in the shared sheet field.
        val list = payAgainFactory.createItems(requireContext(), bo, listener)

        payAgainList.adapter = RecentPaymentContactListAdapter(list) { it.onClick.invoke() }
    }

    private fun announceDeletion() {
        // view is null once the fragment's view is destroyed, in which case nothing is announced.
        view?.announceForAccessibility(getString(R.string.payment_checkin_recent_payment_deleted))
    }
}
