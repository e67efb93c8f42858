/*
 * Shows a loading screen while the view model requests a bank slip for the provider's current
 * installment, then leaves the screen according to the answer. onViewCreated tracks the screen,
 * binds the title, starts the request and observes stateData. A success fades the title to a
 * variant text and, after a delay, passes the data to viewModel.publishBankSlip. Responses
 * observed on bankSlipData lead to one of three exits. Observers are removed in onStop and
 * attached again in onStart.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.getbanksliploading

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.setFragmentResult
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.domain.StateLoading
import br.com.daldadex.iti.reinsertionaftersales.domain.StateResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.StateSuccess
import br.com.daldadex.iti.reinsertionaftersales.domain.model.enums.MessageType
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.GetBankSlipResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementAfterSalesBankSlipVO
import br.com.daldadex.iti.reinsertionaftersales.extensions.findNavigationController
import br.com.daldadex.iti.reinsertionaftersales.extensions.finishWithProvider
import br.com.daldadex.iti.reinsertionaftersales.extensions.navigateTo
import br.com.daldadex.iti.reinsertionaftersales.extensions.observe
import br.com.daldadex.iti.reinsertionaftersales.tracker.getbankslip.GetBankSlipLoadingTracker
import br.com.daldadex.iti.reinsertionaftersales.ui.base.BaseReinsertionAfterSalesCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import com.daldadex.ids.components.IdsText
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class GetBankSlipLoadingFragment : BaseReinsertionAfterSalesCoreFragment(R.layout.fragment_get_bankslip_loading), KoinComponent {

    companion object

    private val provider: ReinsertionAfterSalesProvider by inject()
    private val viewModel: GetBankSlipLoadingViewModel by inject()
    /**
     * requireActivity runs on first access of tracker, which is in onViewCreated, so an activity
     * is attached by then.
     */
    private val tracker: GetBankSlipLoadingTracker by inject { parametersOf(requireActivity()) }

    private lateinit var idsTextTitle: IdsText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tracker.trackLoading()
        initViews(view)
        initViewModel(view, savedInstanceState)
        initRedirectionObserver()
    }

    override fun onStart() {
        super.onStart()
        // onViewCreated has already registered observers before onStart runs. Removing them first
        // leaves one observer per stream instead of duplicates.
        viewModel.stateData.removeObservers(this)
        viewModel.bankSlipData.removeObservers(this)
        viewModel.stateData.observe(this) { onComplianceListener(it) }
        // bankSlipData lost its observer in the removal above, so it is registered again here.
        initRedirectionObserver()
    }

    /**
     * Observers are attached in onViewCreated and again in onStart; removing them here stops state
     * and slip delivery while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        viewModel.stateData.removeObservers(this)
        viewModel.bankSlipData.removeObservers(this)
    }

    private fun initRedirectionObserver() {
        viewModel.bankSlipData.observe(this) { bankSlip ->
            onBankSlipResponse(bankSlip)
        }
    }

    private fun initViews(view: View) {
        idsTextTitle = view.findViewById(R.id.ids_text_get_bank_slip_title)
        updateAccessibility()
    }

    private fun updateAccessibility() {
        idsTextTitle.setupAccessibility()
    }

    private fun initViewModel(view: View, savedInstanceState: Bundle?) {
        // The base class's onViewCreated runs here rather than at the top of onViewCreated. Its
        // setup therefore follows tracking and view binding but comes before the request starts.
        super.onViewCreated(view, savedInstanceState)
        // currentInstallment is nullable, as its safe-call uses below show, and is passed through
        // unchanged.
        viewModel.requestBankSlip(provider.currentInstallment)

        viewModel.stateData.observe(this) { onComplianceListener(it) }
    }

    private fun onComplianceListener(stateResponse: StateResponse<GetBankSlipResponse>) {
        when (stateResponse) {
            is StateSuccess -> onStateSuccess(stateResponse)
            // Any state that is neither success nor loading, such as an error, opens the API error
            // screen. Loading states are ignored.
            !is StateLoading -> navigateToApiError()
            else -> Unit
        }
    }

    /**
     * The delayed task is posted on the title view's handler. If the success carries null data,
     * nothing is published.
     */
    private fun onStateSuccess(successState: StateSuccess<GetBankSlipResponse>) {
        animateTitleFade()
        // Publishes the result after a fixed delay
        idsTextTitle.handler.postDelayed({ successState.data?.let { viewModel.publishBankSlip(it) } }, 3500L)
    }

    private fun animateTitleFade() {
        val textView = idsTextTitle

        // Without an attached activity, no animation runs and the title keeps its first text.
        activity?.let { context ->
            val animUP = AnimationUtils.loadAnimation(context, R.anim.text_view_fade_out)
            textView.startAnimation(animUP)

            // The listener goes on the fade-out just started. When it ends, the text switches to
            // the variant and a fade-in starts.
            textView.animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    setTitleVariant()
                    val animIN = AnimationUtils.loadAnimation(context, R.anim.text_view_fade_in)
                    textView.startAnimation(animIN)
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        }
    }

    /**
     * The checks run in order. An outside-time message goes back. A response with neither slip nor
     * message goes to contacts. Otherwise a present slip finishes the activity. A response with
     * some other message and no slip matches no branch and leaves the screen as it is.
     */
    private fun onBankSlipResponse(it: GetBankSlipResponse) {
        if (it.isOutsideTimeMessage()) {
            returnOutsideTime()
        } else if (it.isEmptyResponse()) {
            navigateToContacts()
        } else if (it.bankSlip != null) {
            finishWithBankSlip(it)
        }
    }

    private fun finishWithBankSlip(it: GetBankSlipResponse) {
        saveBankSlipAgreement(it)
        // The slip is stored in provider first, so finishWithProvider receives it already filled.
        activity?.finishWithProvider(provider)
    }

    private fun navigateToContacts() {
        findNavigationController().navigateTo(R.id.action_getBankSlipLoadingFragment_to_contactsReinsertionAfterSalesFragment)
    }

    private fun returnOutsideTime() {
        // The empty bundle under this key lets the previous destination react before this screen
        // is popped.
        setFragmentResult("outsideTimeRequestKey", Bundle())
        findNavigationController().popBackStack()
    }

    private fun setTitleVariant() {
        idsTextTitle.text = getString(R.string.get_bank_slip_loading_reinsertion_after_sales_title_variant)
    }

    private fun GetBankSlipResponse.isEmptyResponse(): Boolean {
        return this.bankSlip == null && this.message == null
    }

    /**
     * The receiver is nullable, and a null response or null message yields null for the left side
     * of the comparison.
     */
    private fun GetBankSlipResponse?.isOutsideTimeMessage() = this?.message?.type == MessageType.OUTSIDE_TIME_MESSAGE.type

    private fun navigateToApiError() {
        findNavigationController().navigateTo(R.id.action_getBankSlipLoadingFragment_to_apiErrorLoadingFragment)
    }

    private fun saveBankSlipAgreement(data: GetBankSlipResponse) {
        // Missing slip fields become 0.0 or empty strings. The agreement number comes from
        // debtOwner, and isPdf is always false.
        provider.bankSlip = (
            AgreementAfterSalesBankSlipVO(
                getAgreementNumber(),
                installmentValue = data.bankSlip?.installmentValue ?: 0.0,
                dueDate = data.bankSlip?.dueDate.orEmpty(),
                digitalLine = data.bankSlip?.digitalLine.orEmpty(),
                walletName = getInstallmentPaymentDescription(),
                isPdf = false
            )
        )
    }

    private fun getAgreementNumber() = provider.currentInstallment?.debtOwner.orEmpty()

    private fun getInstallmentPaymentDescription() = provider.currentInstallment?.walletName.orEmpty()

}
