/*
 * Shows a summary before an order is cancelled. It reads OrderCancelParams from the intent extras,
 * fills an address card with the session's string form and a refund card, and wires a confirm
 * button that asks HubResumeCancelViewModel to cancel the order for the current session. The
 * activity collects the view model's cancel state and reacts to each emission. On success it
 * navigates to the cancel-completed screen with the returned data. On failure it opens the error
 * screen through resultLauncher, whose result can retry the same cancelOrder call or go home,
 * while analytics events are tracked on screen open, back, address change and confirm.
 */
package br.com.daldadex.iti.contratacao.presentation.features.resumecancel

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.CancelResumeAnalytics
import br.com.daldadex.iti.contratacao.data.remote.toErrorTypeCode
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import br.com.daldadex.iti.contratacao.navigation.navigateToChangeAddress
import br.com.daldadex.iti.contratacao.navigation.navigateToHubCancelCompleted
import br.com.daldadex.iti.contratacao.navigation.showErrorWithCode
import br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardview.AccreditationCardView
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorParams
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResult.Action
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResultContract
import br.com.daldadex.iti.contratacao.presentation.model.OrderCancelParams
import br.com.daldadex.iti.contratacao.presentation.model.OrderCancelledViewData
import br.com.daldadex.iti.contratacao.presentation.model.RefundViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.backIcon
import br.com.daldadex.iti.contratacao.utils.configureHeader
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setLoading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HubResumeCancelActivity : AccreditationBaseActivity(R.layout.activity_accreditation_resume_cancel), AccreditationKoinComponent {

    /**
     * Resolved on first use, which is the screen-state event in onCreate; the cast requires
     * provideAnalytics to return an ItauAnalytics instance.
     */
    private val analytics: ItauAnalytics by lazy {
        this.provideAnalytics() as ItauAnalytics
    }
    private val viewModel: HubResumeCancelViewModel by viewModel()
    private val externalRoutes: AccreditationExternalRoutes by inject()

    private val headerView: ItiHeaderView by lazy { findViewById(R.id.iti_header_accreditation_resume_cancel) }
    private val addressCardView: AccreditationCardView by lazy { findViewById(R.id.cv_collect_address) }
    private val refundCardView: AccreditationCardView by lazy { findViewById(R.id.cv_refund_value) }
    private val confirmButton: ItiButton by lazy { findViewById(R.id.bt_accreditation_confirm_cancel) }

    /**
     * Falls back to a default OrderCancelParams when the extra is absent or holds another type, so
     * later reads of orderId and refund never go through a null params object.
     */
    private val cancelParams: OrderCancelParams by lazy {
        intent.extras?.get(ORDER_CANCEL_PARAM) as? OrderCancelParams ?: OrderCancelParams()
    }

    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires. Only the four listed identifier/action
     * pairs act. A null result pairs as (null, null) and is ignored. CANCEL_TRY_AGAIN is the
     * identifier this screen's own error uses.
     */
    private val resultLauncher: ActivityResultLauncher<AccreditationErrorParams> =
        registerForActivityResult(AccreditationErrorResultContract()) { accreditationErrorResult ->
            when (accreditationErrorResult?.errorIdentifier to accreditationErrorResult?.action) {
                // Retrying repeats the confirm button's exact call, with the session read again at
                // the moment the error screen returns.
                CANCEL_TRY_AGAIN to Action.PRIMARY -> viewModel.cancelOrder(SessionHelper.session(), cancelParams.orderId)
                CANCEL_TRY_AGAIN to Action.CLOSE -> externalRoutes.navigateToHome(this)
                OPTIONS_TRY_AGAIN to Action.PRIMARY -> viewModel.cancelOrder(SessionHelper.session(), cancelParams.orderId)
                OPTIONS_TRY_AGAIN to Action.CLOSE -> externalRoutes.navigateToHome(this)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started before setupViews wires the confirm button, so the collector is in place before
        // this screen can call cancelOrder; lifecycleScope cancels the collection when the
        // activity is destroyed.
        collectCancelState()

        setupViews()
        analytics.track(CancelResumeAnalytics.cancellationSummaryState())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is tracked after the default back handling runs; the header's back icon also
        // calls this method, so both back paths record it.
        analytics.track(CancelResumeAnalytics.backFromCancelAddressAction())
    }

    // region METHODS
    private fun setupViews() {
        setupHeader()
        fillSessionInfo()
    }

    private fun collectCancelState() {
        lifecycleScope.launch {
            viewModel.cancelState().collect { state -> renderState(state) }
        }
    }

    /**
     * Maps each cancel state to the confirm button's loading flag and to navigation; StateInitial
     * leaves the screen unchanged, and both success and error reset the button before leaving the
     * screen.
     */
    private fun renderState(state: AccreditationState<OrderCancelledViewData>) {
        when (state) {
            is StateInitial -> Unit
            is StateLoading -> confirmButton.setLoading(false)
            is StateSuccess -> {
                confirmButton.setLoading(true)
                navigateToHubCancelCompleted(state.data)
            }
            is StateError -> {
                confirmButton.setLoading(true)
                showErrorWithCode(
                    launcher = resultLauncher,
                    label = CANCEL_TRY_AGAIN,
                    errorTypeCode = state.failure.toErrorTypeCode()
                )
            }
        }
    }

    private fun fillSessionInfo() {
        // Runs inside cancelParams.run, so refund resolves to the params' own refund field.
        cancelParams.run {
            // The address card shows the session object's toString result, not any field taken
            // from the params.
            val information = SessionHelper.session().toString()
            setSessionInfo(information)
            showRefund(refund)

            setupButtons()
        }
    }

    private fun setSessionInfo(information: String) {
        addressCardView.setInformation(information)
    }

    private fun showRefund(refund: RefundViewData?) {
        // Visibility changes only when a description exists: a description of "" hides the card
        // and any non-empty text shows it, while a null refund or null description leaves the
        // layout's own visibility as it is.
        refund?.description?.let {
            refundCardView.setVisible(it.isNotEmpty())
        }
        // A null refund or null title sets the card's information to an empty string rather than
        // leaving the text untouched.
        refundCardView.setInformation(refund?.title ?: "")

        refund?.description?.let {
            refundCardView.setValue(it)
        }
    }

    private fun setupHeader() {
        headerView.configureHeader(
            title = getString(R.string.accreditation_resume_cancel_header),
            rightActions = {
                backIcon {
                    onBackPressed()
                }
            }
        )
    }

    /**
     * Sets both click handlers; it is reached once, from fillSessionInfo during onCreate.
     */
    private fun setupButtons() {
        addressCardView.setChangeAction {
            analytics.track(CancelResumeAnalytics.changeCancelAddressAction())
            navigateToChangeAddress(cancelFlow = true, editAddress = true)
        }
        confirmButton.setOnClickListener {
            analytics.track(CancelResumeAnalytics.confirmCancellationAction())
            viewModel.cancelOrder(SessionHelper.session(), cancelParams.orderId)
        }
    }
    // endregion

    companion object {
        /**
         * Key under which callers must put the OrderCancelParams extra; any other key leaves this
         * screen with default params and their orderId.
         */
        const val ORDER_CANCEL_PARAM = "ORDER_CANCEL_PARAM"
        const val CANCEL_TRY_AGAIN = "CANCEL_TRY_AGAIN"
        const val OPTIONS_TRY_AGAIN = "OPTIONS_TRY_AGAIN"
    }
}
