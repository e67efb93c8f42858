/*
 * Shows a loading screen while the activity-shared view model confirms a cash-in payment, then
 * reacts to each confirmation state it emits. The fragment starts observing paymentConfirmState
 * before asking the view model to begin confirmation. Success and error first play the loading
 * widget's finish message and act only in its callback, while a timed transaction navigates
 * straight away. Errors go to the error handler, whose buttons either retry through the loading
 * route or leave for the external app.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.databinding.OpfpCashInConfirmationLoadingBinding
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInPaymentConfirmState
import br.com.daldadex.iti.openfinancepayment.presentation.base.BaseFragment
import br.com.daldadex.iti.openfinancepayment.presentation.cashin.CashInOpenFinanceViewModel
import br.com.daldadex.iti.openfinancepayment.presentation.error.cashin.CashInErrorHandler
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.startExternalRoute

import kotlinx.coroutines.flow.collect

import org.koin.core.component.inject

internal class CashInLoadingFragment : BaseFragment() {

    /**
     * Nullable because the view can be destroyed while the fragment lives on; it is set in
     * onCreateView and cleared in onDestroyView.
     */
    private var binding: OpfpCashInConfirmationLoadingBinding? = null
    /**
     * Scoped to the host activity, so other fragments in that activity see the same confirmation
     * state.
     */
    private val viewModel: CashInOpenFinanceViewModel by activityViewModels()
    private val routes: OpenFinancePaymentExternalRoutes by inject()
    private val errorHandler =  CashInErrorHandler()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OpfpCashInConfirmationLoadingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCashInPaymentFinish()
        viewModel.initCashInPaymentConfirm()
    }

    private fun showLoadingSuccess(message: String, action: () -> Unit) {
        // If the binding is null, no message is shown and action is never run.
        binding?.loading?.showSuccess(message) {
            action()
        }
    }

    private fun showLoadingError(message: String, action: () -> Unit) {
        binding?.loading?.showError(message) {
            action()
        }
    }

    private fun observeCashInPaymentFinish() {
        // Collection is bound to the view lifecycle, so it ends when the view is destroyed and a
        // later view starts a fresh collector.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.paymentConfirmState.collect {
                when (it) {
                    is CashInPaymentConfirmState.CashInPaymentConfirmError -> {
                        showLoadingError(getString(R.string.opfp_cash_in_loading_unexpected_error)) {
                            showPaymentConfirmError(it)
                        }
                    }
                    is CashInPaymentConfirmState.CashInPaymentConfirmLoading -> { }
                    is CashInPaymentConfirmState.CashInPaymentConfirmSuccess  -> {
                        showLoadingSuccess(getString(R.string.opfp_cash_in_loading_all_done)) {
                            findNavController().navigate(
                                CashInLoadingFragmentDirections.actionToConfirmationSuccessfulFragment(it.cashInPaymentConfirmVO)

                            )
                        }
                    }
                    is CashInPaymentConfirmState.CashInPaymentConfirmTimedTransaction -> {
                        findNavController().navigate(
                            CashInLoadingFragmentDirections.actionToTimedTransactionFragment(it.cashInPaymentConfirmVO)
                        )
                    }
                    else -> {}
                }

            }
        }
    }

    private fun showPaymentConfirmError(error: Any) {
        // The primary button retries by navigating to the loading route again; dismissing or the
        // extra callback opens the external app.
        errorHandler.handle(
            anyObject = error,
            context = requireActivity(),
            onDismissClickListener = { openExternalApp() },
            onPrimaryButtonClickListener = { findNavController().navigate(CashInLoadingFragmentDirections.actionToInitCashInLoading()) },
            function = { openExternalApp() }
        )
    }

    private fun openExternalApp() {
        requireActivity().startExternalRoute(routes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }
}
