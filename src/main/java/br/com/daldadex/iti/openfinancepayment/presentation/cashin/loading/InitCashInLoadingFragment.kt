/*
 * Shows a loading screen while the cash-in simplified list is fetched, then moves on to the list,
 * an external page or an error dialog. The view model belongs to the host activity, so intent
 * parameters and list state set elsewhere reach this fragment. One collector reads the intent
 * parameters and starts the fetch only when the flow is not a cash-in payment. A second collector
 * turns each list state into navigation or error handling, and retries from the error dialog send
 * new states back through it.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.loading

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInSimplifiedListVO
import br.com.daldadex.iti.openfinancepayment.databinding.OpfpInitCashInLoadingFragmentBinding
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState
import br.com.daldadex.iti.openfinancepayment.presentation.base.BaseFragment
import br.com.daldadex.iti.openfinancepayment.presentation.cashin.CashInOpenFinanceViewModel
import br.com.daldadex.iti.openfinancepayment.presentation.error.cashin.CashInErrorHandler
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.component.inject

internal class InitCashInLoadingFragment : BaseFragment() {

    private val viewModel: CashInOpenFinanceViewModel by activityViewModels()
    private val routes: OpenFinancePaymentExternalRoutes by inject()
    private val errorHandler = CashInErrorHandler()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the view tree is not held once the view
     * is gone.
     */
    private var binding: OpfpInitCashInLoadingFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OpfpInitCashInLoadingFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCashInFluxType()
        observeSimpleList()
    }

    private fun observeCashInFluxType() {
        // Bound to the view lifecycle, so collection ends when the view is destroyed and starts
        // again with the next view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest drops handling of an older value when a newer one arrives; a cash-in
            // payment skips the fetch here.
            viewModel.intentParams.collectLatest {
                if (!it.isCashInPayment) viewModel.fetchSimplifiedList()
            }
        }
    }

    private fun observeSimpleList() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.simplifiedListState.collectLatest {
                // Loading states are dropped, leaving the loading layout on screen until a result
                // arrives.
                if (it is CashInState.CashInSimplifiedListLoading) return@collectLatest
                // A success with a null VO does nothing, so the loading screen stays.
                when (it) {
                    is CashInState.CashInSimplifiedListSuccess -> it.cashInSimplifiedListVO?.run { navigateToSimplifiedList(this) }
                    is CashInState.CashInNotInAllowListError -> handleNotInAllowList(it)
                    else -> handleCashInError(it)
                }
            }
        }
    }

    /**
     * Dismissing closes the whole activity; the primary button and the extra callback both fetch
     * again, and observeSimpleList handles the result.
     */
    private fun handleCashInError(it: CashInState) = errorHandler.handle(
        anyObject = it,
        context = requireActivity(),
        onDismissClickListener = {
            requireActivity().finish()
        },
        onPrimaryButtonClickListener = { viewModel.fetchSimplifiedList() },
        function = { viewModel.fetchSimplifiedList() }
    )

    private fun handleNotInAllowList(it: CashInState.CashInNotInAllowListError) {
        // An empty redirect URL is treated as an unexpected error, so the user still gets a dialog
        // with retry.
        if (it.cashInNotInAllowListRedirectUrl.isEmpty()) handleCashInError(CashInState.CashInUnexpectedError)
        else {
            // The activity finishes before the URL opens, so going back from that page does not
            // return to this loading screen.
            requireActivity().finish()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.cashInNotInAllowListRedirectUrl)))
        }
    }

    // Navigation
    private fun navigateToSimplifiedList(cashInSimplifiedListVO: CashInSimplifiedListVO) {
        findNavController().navigate(
            InitCashInLoadingFragmentDirections.actionToSimplifiedList(cashInSimplifiedListVO)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
