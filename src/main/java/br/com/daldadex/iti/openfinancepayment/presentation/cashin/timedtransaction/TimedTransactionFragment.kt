/*
 * Shows a pending-transaction screen whose subtitle includes a name from the navigation arguments,
 * and offers two actions: wait, which opens a sheet that routes the user home, or cancel, which
 * opens a confirmation sheet and then asks the activity-scoped view model to cancel. The fragment
 * follows the cancel through the view model's refreshSignal. Loading hides the content behind a
 * loading overlay, success shows a done message and routes home, and error shows a message and
 * then hands off to an error handler that can retry or close the activity. Analytics events are
 * sent for the screen view, both button clicks and both sheets.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.timedtransaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request.CancelTimedCashInRequest
import br.com.daldadex.iti.openfinancepayment.databinding.OpfpTimedTransactionFragmentBinding
import br.com.daldadex.iti.openfinancepayment.domain.state.CancelTimedTransactionState
import br.com.daldadex.iti.openfinancepayment.presentation.base.BaseFragment
import br.com.daldadex.iti.openfinancepayment.presentation.cashin.CashInOpenFinanceViewModel
import br.com.daldadex.iti.openfinancepayment.presentation.cashin.timedtransaction.CancelTimedTransactionActionSheet
import br.com.daldadex.iti.openfinancepayment.presentation.cashin.timedtransaction.WaitTimedTransactionActionSheet
import br.com.daldadex.iti.openfinancepayment.presentation.error.cashin.CashInErrorHandler
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.startExternalRoute
import br.com.daldadex.iti.openfinancepayment.utils.extensions.track
import br.com.daldadex.iti.openfinancepayment.utils.extensions.trackButtonClick
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import org.koin.core.component.inject

class TimedTransactionFragment : BaseFragment() {

    /**
     * Set in onCreateView and only ever read through safe calls, so any UI step is skipped while
     * it is null.
     */
    private var binding: OpfpTimedTransactionFragmentBinding? = null
    /**
     * Runs the base up-navigation and then also starts the external home route.
     */
    override fun navigateUp() {
        super.navigateUp()
        navigateBackToHome()

    }
    /**
     * Scoped to the host activity, so this fragment shares the instance, and its refreshSignal,
     * with other fragments of that activity.
     */
    private val viewModel: CashInOpenFinanceViewModel by activityViewModels()
    private val routes:OpenFinancePaymentExternalRoutes by inject()
    private val errorHandler: CashInErrorHandler = CashInErrorHandler()
    /**
     * The cashInTimedTransactionArg supplies both the subtitle name and the initPaymentId for
     * cancel requests.
     */
    private val navArgs: TimedTransactionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = OpfpTimedTransactionFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is started last, after setupViews has configured the binding that the state
        // branches update.
        trackScreenView()
        setupViews()
        observeCancelTransaction()
    }

    private fun setupViews() {
        binding?.let {
            // The close icon goes straight to the home route without the base navigateUp step that
            // the override adds.
            it.timedTransactionHeader.setFirstIconClick() { navigateBackToHome() }
            it.timedTransactionHeader.setFirstIconContentDescription(context?.getString(R.string.ids_components_template_error_close_button_content_description))
            it.timedTransactionSubtitle.text = getString(R.string.opfp_timed_transaction_description,navArgs.cashInTimedTransactionArg.name)
            it.timedTransactionWaitAuthorizationButtonLayout.let { layout ->
                layout.setSecondaryText(getString(R.string.opfp_timed_transaction_secondary_button))
                layout.setPrimaryText(getString(R.string.opfp_timed_transaction_primary_button))
                // The primary button means wait and the secondary button means cancel;
                // setPrimaryText and setSecondaryText above match that pairing.
                layout.primaryButton.setOnClickListener { onWaitEvaluationClick() }
                layout.secondaryButton.setOnClickListener { onCancelTransactionClick() }
            }
        }
    }

    private fun onWaitEvaluationClick() {
        trackWaitEvaluationClick()
        showWaitEvaluationSheet()
    }

    private fun onCancelTransactionClick() {
        trackCancelClick()
        showCancelTransactionSheet()
    }

    private fun showWaitEvaluationSheet() {
        activity?.let {
            WaitTimedTransactionActionSheet.createActionSheet(it) {
                navigateBackToHome()
            }.show()
            // Called only when an activity is attached, so the sheet event is tracked only when a
            // sheet was actually shown.
            trackWaitEvaluationSheet()
        }
    }

    private fun showCancelTransactionSheet() {
        activity?.let {
            CancelTimedTransactionActionSheet
                .createActionSheet(it) {
                    // Cancellation starts only when the user confirms in the sheet, and each
                    // confirmation sends a freshly built request.
                    viewModel.initCancelTimedTransaction(buildCancelRequest())
                }.show()
            trackCancelSheet()
        }
    }

    private fun observeCancelTransaction() {
        // Tied to the view lifecycle, so collection is suspended while the view is below CREATED
        // and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.refreshSignal.collect { state ->
                when (state) {
                    is CancelTimedTransactionState.CancelTimedTransactionLoading -> {
                        // The content is hidden before the overlay is shown, so only the loading
                        // screen stays visible.
                        hideContent()
                        showCancelingLoading()
                    }
                    is CancelTimedTransactionState.CancelTimedTransactionSuccess -> {
                        binding?.idsLoadingScreen?.showSuccess(
                            getString(R.string.opfp_cash_in_loading_all_done)
                        ) {
                            // Home is reached only through the success callback, after the done
                            // message is shown.
                            navigateBackToHome()
                        }
                    }

                    is CancelTimedTransactionState.CancelTimedTransactionError -> {
                        binding?.idsLoadingScreen?.showError(getString(R.string.opfp_timed_transaction_cancel_error)){
                            // The handler opens only after the loading screen's error display
                            // invokes its callback, and it receives the error state itself.
                            showCancelError(state)
                        }

                    }

                }
            }
        }
    }

    /**
     * Shared by the sheet confirmation and the error retry, so both send the same initPaymentId.
     */
    private fun buildCancelRequest() = CancelTimedCashInRequest(
        initPaymentId = navArgs.cashInTimedTransactionArg.initPaymentId
    )

    private fun showCancelError(state: CancelTimedTransactionState) {
        activity?.let {
            // Retry sends the same cancel request again, which brings the observer back to
            // loading; dismiss finishes the whole activity rather than returning to this screen.
            errorHandler.handle(
                anyObject = state,
                context = requireActivity(),
                onPrimaryButtonClickListener = { viewModel.initCancelTimedTransaction(buildCancelRequest()) },
                onDismissClickListener = {
                    requireActivity().finish()
                }
            )
        }
    }

    /**
     * None of the state branches shows these views again, so after a cancel attempt the screen
     * stays on the loading overlay.
     */
    private fun hideContent() {
        binding?.let {
            it.timedTransactionHeader.hide()
            it.timedTransactionSubtitle.hide()
            it.timedTransactionImage.hide()
            it.timedTransactionWaitAuthorizationButtonLayout.hide()
        }
    }

    private fun showCancelingLoading() {
        binding?.idsLoadingScreen?.apply {
            show()
            setLoadingTitle(getString(R.string.opfp_canceling_transaction))
        }
    }

    private fun navigateBackToHome(){
        // Does nothing when the fragment has no activity. This is the single exit used by the
        // header icon, navigateUp, the wait sheet and cancel success.
        activity?.startExternalRoute(routes)
    }

    private fun trackScreenView() {
        context?.let { context ->
            context.track(R.string.opfp_cash_in_timed_transaction_tag)
        }
    }

    /**
     * The screen's own tag is passed as the second argument, tying the click event to this screen.
     */
    private fun trackWaitEvaluationClick() {
        context?.let { context ->
            context.trackButtonClick(R.string.opfp_cash_in_timed_transaction_wait_evaluation_button_tag, R.string.opfp_cash_in_timed_transaction_tag)
        }
    }

    private fun trackCancelClick() {
        context?.let { context ->
            context.trackButtonClick(R.string.opfp_cash_in_timed_transaction_cancel_transaction_button_tag, R.string.opfp_cash_in_timed_transaction_tag)
        }
    }

    private fun trackWaitEvaluationSheet() {
        context?.let { context ->
            context.track(R.string.opfp_cash_in_wait_evaluation_action_sheet_tag)
        }
    }

    private fun trackCancelSheet() {
        context?.let { context ->
            context.track(R.string.opfp_cash_in_cancel_transaction_action_sheet_tag)
        }
    }
}
