/*
 * Shows a cash-in confirmation screen filled from the activity-scoped view model, and starts the
 * payment when the user confirms. Once the view exists, two flows are collected. The
 * confirmationInfo flow fills the texts, accessibility descriptions and buttons. The
 * initPaymentState flow opens the returned redirect URL on success and passes any other
 * non-loading state to CashInErrorHandler. The confirm button's loading flag is the state the two
 * paths share: a tap or a retry sets it, a success redirects only while it is set, and both a
 * redirect and an error clear it.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.confirmation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGeneric
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInConfirmationVO
import br.com.daldadex.iti.openfinancepayment.databinding.OpfpConfirmationFragmentBinding
import br.com.daldadex.iti.openfinancepayment.domain.state.CashInState
import br.com.daldadex.iti.openfinancepayment.presentation.cashin.CashInOpenFinanceViewModel
import br.com.daldadex.iti.openfinancepayment.presentation.error.cashin.CashInErrorHandler
import br.com.daldadex.iti.openfinancepayment.utils.extensions.itauAnalytics
import br.com.daldadex.iti.openfinancepayment.utils.extensions.setAccessibilityFocusListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

import kotlinx.coroutines.flow.collect

internal class ConfirmationFragment : Fragment() {
    /**
     * Nullable so it can be dropped in onDestroyView; every use goes through safe calls, so a flow
     * emission after the view is gone does nothing.
     */
    private var binding: OpfpConfirmationFragmentBinding? = null
    /**
     * Scoped to the hosting activity, so the same instance and its state are seen by other
     * fragments of that activity and survive navigating back to this screen.
     */
    private val viewModel: CashInOpenFinanceViewModel by activityViewModels()
    private val errorHandler = CashInErrorHandler()
    private val genericTracker by lazy { OPFPTrackerGeneric() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = br.com.daldadex.iti.openfinancepayment.databinding.OpfpConfirmationFragmentBinding.inflate(inflater, container, false)
        // Runs on every view creation, so returning to this screen with a new view tracks the
        // screen again.
        trackScreen()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCashInInfo()
        observeInitCashInPayment()
    }

    private fun trackScreen() {
        context?.itauAnalytics()?.track(
            genericTracker.buildState(getString(br.com.daldadex.iti.openfinancepayment.R.string.opfp_cash_in_confirmation_tag), "IniciadorDePagamentos")
        )
    }

    override fun onResume() {
        super.onResume()
        focusHeader()
    }

    private fun observeInitCashInPayment() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a fresh collector for the next view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.initPaymentState.collect { state ->
                when(state) {
                    is CashInState.CashInInitPaymentLoading -> Unit
                    is CashInState.CashInInitPaymentSuccess -> {
                        // Only redirect while the confirm button is still waiting for this payment
                        if (binding?.confirmButton?.primaryButton?.isLoading() == true) {
                            // If the flow hands a success to a newly created view, that view's
                            // button is not loading, so the browser is not opened a second time.
                            openRedirect(state.cashInInitRedirectUrl)
                        }
                    }
                    else -> {
                        // Any state other than loading or success is treated as a failure; loading
                        // is stopped first, and a retry through startPayment sets it again.
                        binding?.confirmButton?.primaryButton?.setLoading(false)
                        errorHandler.handle(
                            anyObject = state,
                            context = requireActivity(),
                            onDismissClickListener = { requireActivity().finish()},
                            onPrimaryButtonClickListener = { startPayment() },
                            function = { startPayment() }
                        )
                    }
                }
            }
        }
    }

    private fun openRedirect(url: String){
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        // Clearing loading after launching the redirect makes any later success for the same view
        // skip the redirect.
        binding?.confirmButton?.primaryButton?.setLoading(false)
    }

    private fun observeCashInInfo(){
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Null info is ignored; each non-null emission runs initViews again, resetting texts,
            // listeners and descriptions.
            viewModel.confirmationInfo.collect { info ->
                info?.let { confirmationInfo ->
                    initViews(confirmationInfo)
                }
            }
        }
    }

    private fun initViews(info: CashInConfirmationVO) {
        binding?.apply {
            confirmationHeader.apply {
                setSecondIconClick {
                    findNavController().navigate(
                        ConfirmationFragmentDirections.actionToTermsConditionsFragment()
                    )
                }
                setOnBackClick { findNavController().popBackStack() }
            }
            brandName.text = info.brandOrigin.name
            transferDate.text = info.date
            cashInValue.text = info.value.formatCurrency()
            cashInValueEdit.apply {
                setupAccessibility(buttonTag = "android.widget.Button")
                setOnSafeClickListener {
                    trackAction(getString(br.com.daldadex.iti.openfinancepayment.R.string.opfp__cash_in_confirmation_edit_value_button__tag))
                    // Going back leaves the confirmation info in the shared view model, where the
                    // previous screen can change the value.
                    findNavController().popBackStack()
                }
            }
            initFixedButton()
            setAccessibilityDescriptions(info)
        }
    }

    private fun initFixedButton() {
        binding?.apply {
            confirmButton.apply {
                primaryButton.apply {
                    text = getString(br.com.daldadex.iti.openfinancepayment.R.string.opfp_confirmation_button_title)
                    setOnSafeClickListener {
                        // Setting loading before the request is what lets the success branch in
                        // observeInitCashInPayment redirect.
                        setLoading(true)
                        trackAction(getString(br.com.daldadex.iti.openfinancepayment.R.string.opfp_authorize_cash_in_button_operation_tag))
                        initPayment()
                    }
                }
            }
        }
    }

    private fun trackAction(actionTag: String) {
        context?.let {
            it.itauAnalytics()?.track(
                genericTracker.buildAction(
                    valueKeyId = actionTag,
                    pageName = it.getString(R.string.opfp_cash_in_confirmation_tag),
                    featureName = "IniciadorDePagamentos"
                )
            )
        }
    }

    private fun startPayment(){
        binding?.confirmButton?.primaryButton?.setLoading(true)
        initPayment()
    }

    private fun initPayment(){
        // Reads the current confirmation info rather than the one bound to the views; if it is
        // null no payment starts and the button stays in loading.
        viewModel.confirmationInfo.value?.let { info ->
            viewModel.initCashInPayment(info)
        }
    }

    private fun setAccessibilityDescriptions(info: CashInConfirmationVO){
        focusHeader()
        binding?.apply {
            // Each description joins a label's text and its value through the same format string,
            // so a screen reader reads the pair as one item.
            accessibleValue.contentDescription = getString(
                R.string.opfp_confirmation_label_accessibility,
                labelValue.text,
                info.value.formatCurrency()
            )
            accessibleBrandOrigin.contentDescription =  getString(
                R.string.opfp_confirmation_label_accessibility,
                labelBrandName.text,
                info.brandOrigin.name
            )
            accessibleDate.contentDescription =  getString(
                R.string.opfp_confirmation_label_accessibility,
                labelTransferDate.text,
                info.date
            )
            // Type and destination come from texts already in the layout, not from the
            // confirmation info.
            accessibleType.contentDescription =  getString(
                R.string.opfp_confirmation_label_accessibility,
                labelTransferType.text,
                transferType.text
            )
            accessibleDestiny.contentDescription =  getString(
                R.string.opfp_confirmation_label_accessibility,
                labelTransferDestiny.text,
                transferDestiny.text
            )

            // Brings the transfer info text into view when accessibility focus reaches it.
            transferInfoText.setScrollOnAccessibility()
        }
    }

    private fun focusHeader(){
        binding?.confirmationHeader?.apply {
            // Made focusable before focus is requested; this runs on resume and after each bind,
            // so the header is announced first.
            isFocusable = true
            focusForAccessibility()
        }
    }

    // Scrolls just past this view when accessibility reaches it
    private fun View.setScrollOnAccessibility(){
        // Scrolls to 60 pixels below this view's bottom edge; for example, a bottom of 800 gives a
        // scroll y of 860.
        setAccessibilityFocusListener(onAccessibilityFocus = {
            binding?.scrollView?.scrollTo(0, this.bottom + 60)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held while the fragment
        // lives on, such as on the back stack.
        binding = null
    }
}
