/*
 * Shows a summary of a pending cancellation and sends the cancel request once the user confirms.
 * Two view model flows drive the screen. The options flow switches the cards between placeholders
 * and bound data. The cancel flow disables and re-enables the confirm button and moves on to the
 * completion screen. A failure in either flow opens an error screen tagged with an identifier, and
 * errorLauncher turns the user's choice there into a retry of the same call or a route home.
 */
package br.com.daldadex.iti.contratacao.presentation.features.resumecancel

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.CancelResumeAnalytics
import br.com.daldadex.iti.contratacao.data.dto.response.RefundType
import br.com.daldadex.iti.contratacao.data.remote.toErrorTypeCode
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import br.com.daldadex.iti.contratacao.navigation.navigateToCancelCompleted
import br.com.daldadex.iti.contratacao.navigation.navigateToChangeAddress
import br.com.daldadex.iti.contratacao.navigation.showErrorWithCode
import br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardview.AccreditationCardView
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorParams
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResult
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResultContract
import br.com.daldadex.iti.contratacao.presentation.model.CancelOptionViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.configureHeader
import br.com.daldadex.iti.contratacao.utils.extensions.isPositive
import br.com.daldadex.iti.contratacao.utils.backIcon
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.enableButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.elrerix.core.extensions.toCurrency
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

@Deprecated(message = "The flow will be kept only until the new one is available in the backend")
class AccreditationResumeCancelActivity :
    AccreditationBaseActivity(R.layout.activity_accreditation_resume_cancel),
    AccreditationKoinComponent {

    private val viewModel: AccreditationResumeCancelViewModel by viewModel()
    /**
     * Assigned only in bindOptions, so it must not be read before the first successful options
     * load. Both the cancel success branch and the cancel retry reach it only after the confirm
     * button, which is wired in the same bind.
     */
    private lateinit var cancelOptionViewData: CancelOptionViewData

    /**
     * The provided analytics object is cast on first use, and that cast throws if the provider
     * returns any other type.
     */
    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }
    private val externalRoutes: AccreditationExternalRoutes by inject()

    /**
     * Each view is looked up lazily on first access, which happens only after the base activity
     * has inflated the layout.
     */
    private val headerView: ItiHeaderView by lazy { findViewById<View>(R.id.iti_header_accreditation_resume_cancel) as ItiHeaderView }
    private val selectedOptionCard: AccreditationCardView by lazy { findViewById<View>(R.id.cv_selected_option) as AccreditationCardView }
    private val collectAddressCard: AccreditationCardView by lazy { findViewById<View>(R.id.cv_collect_address) as AccreditationCardView }
    private val refundValueCard: AccreditationCardView by lazy { findViewById<View>(R.id.cv_refund_value) as AccreditationCardView }
    private val confirmButton: ItiButton by lazy { findViewById<View>(R.id.bt_accreditation_confirm_cancel) as ItiButton }

    // Reacts to the action chosen on the error screen, keyed by the error identifier
    private val errorLauncher: ActivityResultLauncher<AccreditationErrorParams> = registerForActivityResult(AccreditationErrorResultContract()) { result ->
        when (result?.errorIdentifier to result?.action) {
            "CANCEL_TRY_AGAIN" to AccreditationErrorResult.Action.PRIMARY -> viewModel.cancel(cancelOptionViewData)
            "CANCEL_TRY_AGAIN" to AccreditationErrorResult.Action.CLOSE -> externalRoutes.navigateToHome(this)
            "OPTIONS_TRY_AGAIN" to AccreditationErrorResult.Action.PRIMARY -> viewModel.loadOptions()
            "OPTIONS_TRY_AGAIN" to AccreditationErrorResult.Action.CLOSE -> externalRoutes.navigateToHome(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collectors are started once per activity instance here. Loading itself is triggered
        // later from onResume.
        collectFlows()
        setupHeaderView()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from another screen counts as a new view of the
        // summary.
        analytics.track(CancelResumeAnalytics.cancellationSummaryState())
        // Options are fetched again on every resume. Each return, such as after changing the
        // address, shows the placeholders again and rebinds the cards with fresh data.
        viewModel.loadOptions()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Tracked after super, so the event is still sent even when super finishes the activity.
        analytics.track(CancelResumeAnalytics.backFromCancelAddressAction())
    }

    private fun collectFlows() {
        // Each flow gets its own coroutine because collect suspends for as long as the flow emits.
        // A single coroutine would never reach the second collector.
        lifecycleScope.launchWhenCreated {
            viewModel.options.collect { state ->
                handleOptionsState(state)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.cancelState.collect { state ->
                handleLoadingState(state)
            }
        }
    }

    /**
     * The initial state is handled like loading, so the cards show placeholders until data first
     * arrives.
     */
    private fun handleOptionsState(state: AccreditationState<CancelOptionViewData>) {
        when (state) {
            is StateInitial,
            is StateLoading -> setLoading(true)
            is StateSuccess -> bindOptions(state.data)
            is StateError -> showErrorWithCode(errorLauncher, "OPTIONS_TRY_AGAIN", state.failure.toErrorTypeCode())
        }
    }

    /**
     * Only the state type matters here. The Boolean carried by a success is not read.
     */
    private fun handleLoadingState(state: AccreditationState<Boolean>) {
        when (state) {
            is StateInitial -> Unit
            is StateLoading -> enableButton(confirmButton, false)
            is StateSuccess -> {
                enableButton(confirmButton, true)
                // Navigation uses the data stored by the latest bind, which is the data the
                // completion screen describes.
                navigateToCancelCompleted(
                    cancelOptionViewData
                )
            }
            is StateError -> {
                enableButton(confirmButton, true)
                showErrorWithCode(errorLauncher, "CANCEL_TRY_AGAIN", state.failure.toErrorTypeCode())
            }
        }
    }

    private fun bindOptions(data: CancelOptionViewData) {
        setLoading(false)
        cancelOptionViewData = data
        // The refund type comes from the first technology only. An empty technologies list makes
        // first() throw.
        val refundType = data.technologies.first().refundType
        // The address card receives the pickup address as its toString text.
        showInformation(data.pickupAddress.toString())
        showRefundValue(data.totalRefundValue, refundType)
        setupButtons(data)
    }

    private fun showInformation(address: String) {
        collectAddressCard.setInformation(address)
    }

    private fun showRefundValue(totalValue: Double, refundType: RefundType) {
        // The when must cover every RefundType. PIX refunds reuse the same text as the account
        // refund, and no refund shows an empty string.
        val informationText = when (refundType) {
            RefundType.NO_REFUND -> emptyString()
            RefundType.ITI_ACCOUNT -> getString(R.string.accreditation_value_to_refund_iti_account)
            RefundType.CARD_REFUND -> getString(R.string.accreditation_value_to_refund_credit_card)
            RefundType.PIX_REFUND -> getString(R.string.accreditation_value_to_refund_iti_account)
        }
        with(refundValueCard) {
            // A total of 0.0 or less hides the card, though its text and value are still filled
            // in.
            setVisible(totalValue.isPositive())
            setInformation(informationText)
            setValue(totalValue.toCurrency())
        }
    }

    private fun setupHeaderView() {
        val title = getString(R.string.accreditation_resume_cancel_header)
        headerView.configureHeader(title,
            rightActions = {
                backIcon {
                    // The header icon routes through onBackPressed, so it is tracked the same way
                    // as the system back button.
                    onBackPressed()
                }
            }
        )
    }

    /**
     * This runs on every bind. setOnClickListener replaces any earlier listener, so repeated
     * resumes do not stack confirm handlers.
     */
    private fun setupButtons(option: CancelOptionViewData) {
        collectAddressCard.setChangeAction {
            analytics.track(CancelResumeAnalytics.changeCancelAddressAction())
            // Opens address editing in its cancel mode. The new address is picked up by the reload
            // in onResume.
            navigateToChangeAddress(editAddress = true, cancelFlow = true)
        }
        confirmButton.setOnClickListener {
            analytics.track(CancelResumeAnalytics.confirmCancellationAction())
            // The cancel request uses the option captured when the listener was set. Later retries
            // from the error screen use cancelOptionViewData instead.
            viewModel.cancel(option)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Only the selected option and address cards show placeholders. The refund card is shown
        // or hidden by the refund value alone.
        selectedOptionCard.setLoadingState(isLoading)
        collectAddressCard.setLoadingState(isLoading)

        val loadingMessage = if (isLoading) {
            getString(R.string.accreditation_loading_accessibility)
        } else {
            getString(R.string.accreditation_loading_finish_accessibility)
        }
        // The start or finish of loading is announced to accessibility services through the
        // address card, because the placeholders give no spoken cue.
        collectAddressCard.announceForAccessibility(loadingMessage)
    }

    /**
     * The companion object is empty.
     */
    companion object
}
