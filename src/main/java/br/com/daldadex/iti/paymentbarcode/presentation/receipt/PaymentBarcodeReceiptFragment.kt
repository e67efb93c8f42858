/*
 * Shows the receipt screen after a barcode payment. When the view is created, it reads the
 * confirmation model from the hosting activity's intent, tracks an analytics state based on the
 * model's origin and payment method, and passes the model to the view model. It then observes the
 * view model's state and fills the binding with each successful UI state. The origin read from the
 * intent is kept so the details button can also track a scheduled action. Back and the header's
 * right icon both open the main route and finish the activity.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.receipt

import android.app.ProgressDialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.databinding.FragmentPaymentBarcodeReceiptBinding
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinComponent
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentConfirmationModel
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodeOriginFlowType
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodePaymentMethodType
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcode
import br.com.daldadex.iti.paymentbarcode.presentation.extensions.getLoadingState
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import br.com.daldadex.iti.paymentbarcode.tracker.ReceiptAnalytics
import br.com.daldadex.iti.sdk.analytics.core.provideItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.iti.sdk.itiktxcore.getSuccessData
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setClickListenerWithDebounce
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PaymentBarcodeReceiptFragment :
    BaseComponentCoreFragment(
        R.layout.fragment_payment_barcode_receipt
    ),
    PaymentBarcodeKoinComponent {

    private val viewModel by viewModel<PaymentBarcodeReceiptViewModel>()
    private val externalRoutes by lazy { getKoin().get<PaymentBarcodeExternalRoutes>() }
    /**
     * Lazy, so the activity is only required on first use, which happens after the fragment is
     * attached.
     */
    private val analytics by lazy { requireActivity().provideItauAnalytics() }

    private var progressDialog: ProgressDialog? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses a safe call, so
     * updates outside that window do nothing.
     */
    private var binding: FragmentPaymentBarcodeReceiptBinding? = null
    /**
     * Stays null when the intent has no receipt, so trackScheduleBack then tracks nothing.
     */
    private var originFlowType: PaymentBarcodeOriginFlowType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPaymentBarcodeReceiptBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = activity?.getLoadingState()

        loadReceiptFromIntent()
        observeUiState()
    }

    private fun loadReceiptFromIntent() {
        // If the extra is missing, nothing is tracked or sent to the view model, and the inflated
        // layout stays unfilled.
        val receipt = activity?.intent?.getParcelableExtra<PaymentBarcodePaymentConfirmationModel>("KEY_RECEIPT")
        if (receipt != null) {
            originFlowType = receipt.origin
            trackReceiptOrigin(receipt)
            viewModel.showReceipt(receipt)
        }
    }

    /**
     * Branches are checked in order, so a scheduled origin wins over the method. For example, a
     * scheduled card payment tracks only scheduledState. Any method other than card or balance,
     * including null, tracks paidState followed by blankEvent.
     */
    private fun trackReceiptOrigin(model: PaymentBarcodePaymentConfirmationModel) = when {
        originFlowType == PaymentBarcodeOriginFlowType.SCHEDULE -> analytics.track(ReceiptAnalytics.scheduledState())
        model.paymentMethodType == PaymentBarcodePaymentMethodType.CREDIT_CARD -> analytics.track(ReceiptAnalytics.paidByCardState())
        model.paymentMethodType == PaymentBarcodePaymentMethodType.BALANCE -> analytics.track(ReceiptAnalytics.paidState())
        else -> {
            analytics.track(ReceiptAnalytics.paidState())
            analytics.track(ReceiptAnalytics.blankEvent())
        }
    }

    private fun observeUiState() {
        // Only success responses reach setupUiData. Other responses give null from getSuccessData
        // and are ignored. Tying the observer to viewLifecycleOwner stops updates after the view
        // is destroyed.
        viewModel.state.observeNonNull(viewLifecycleOwner) { response ->
            response.getSuccessData<PaymentBarcodeReceiptUiState>()?.let { state -> setupUiData(state) }
        }
    }

    private fun setupUiData(state: PaymentBarcodeReceiptUiState) {
        setupHeader(state.headerTitle)

        binding?.apply {
            receiptImage.setImageResource(state.imageId)
            valueText.setText(state.totalValue)
            // The info resource is formatted with infoValue. A null resource id clears the text.
            infoText.text = state.info?.let { getString(it, state.infoValue) }
            infoText.setVisible(state.isInfoVisible)
            disclaimerText.setVisible(state.isDisclaimerVisible)
            disclaimerText.text = state.disclaimerTitle?.let { getString(it, state.disclaimerValue) }
            divisorPaymentBarcodeDisclaimer.setVisible(state.isDisclaimerVisible)
            // The listener is set again on each emitted state, so the click always uses the latest
            // receiptAuth.
            btPaymentBarcodeReceiptDetails.setClickListenerWithDebounce {
                trackScheduleBack()
                NavigatePaymentBarcode().navigateToReceiptDetail(requireContext(), state.receiptAuth)
            }

            // The prefix is appended first, so start equals the prefix length and the span covers
            // only the beneficiary name. For example, with a 5-character prefix and a 4-character
            // name, characters 5 to 9 are bold.
            beneficiaryText.text = SpannableStringBuilder()
                .append(getString(R.string.payment_barcode_to_name ))
                .apply {
                    val start = length
                    append(state.beneficiaryName)
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
        }
    }

    private fun setupHeader(title: Int) {
        binding?.header?.apply {
            setTitle(getString(title))
            setOnIconRightClickListener { navigateToHome() }
        }
    }

    private fun trackScheduleBack() {
        if (originFlowType == PaymentBarcodeOriginFlowType.SCHEDULE) {
            analytics.track(ReceiptAnalytics.verifyScheduledAction())
        }
    }

    private fun navigateToHome() {
        startActivity(externalRoutes.openMain(requireContext()))
        activity?.finish()
    }

    /**
     * Returning true consumes the back press, so the default back handling does not also run.
     */
    override fun onBackPressed(): Boolean {
        navigateToHome()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy so it is not held while the fragment
        // lives on.
        binding = null
    }

    companion object {
        fun newInstance() = PaymentBarcodeReceiptFragment()
    }
}
