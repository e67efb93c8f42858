/*
 * Shows the details of a machine cancellation and the tracking of its collection. On creation it
 * sends a screen-view analytics event and wires the header back icon. It then starts collecting
 * the view model's state flow and asks the view model to load details for the order and
 * cancellation ids taken from the intent. Each emitted state is rendered as follows: loading swaps
 * the scrolling content for a shimmer, success fills the text views and the collect tracking card,
 * and an error opens an error screen. The result of that error screen then retries the load,
 * closes the screen or goes back.
 */
package br.com.daldadex.iti.contratacao.presentation.features.cancellationdetail

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.backFromCancellationDetailsAction
import br.com.daldadex.iti.contratacao.analytics.cancellationDetailsState
import br.com.daldadex.iti.contratacao.analytics.collapseCancellationStatusAction
import br.com.daldadex.iti.contratacao.analytics.expandCancellationStatusAction
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.showFailureError
import br.com.daldadex.iti.contratacao.presentation.customviews.actstatusdeliverycardview.HubStatusDeliveryCardView
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorParams
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResult
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResultContract
import br.com.daldadex.iti.contratacao.presentation.model.CancelDetailsViewData
import br.com.daldadex.iti.contratacao.presentation.model.OrderStatus
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatText
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.forAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.headerview.ItiHeaderView
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

class HubCancellationDetailActivity : AccreditationBaseActivity(R.layout.activity_cancellation_detail),
    AccreditationKoinComponent {
    private val viewModel: HubCancellationDetailViewModel by viewModel()
    /**
     * The provided analytics object is cast to ItauAnalytics, so any other type makes the first
     * access throw a ClassCastException.
     */
    private val analytics by lazy { provideAnalytics(this) as ItauAnalytics }

    /**
     * Each view is looked up on first access and then cached by lazy, so none may be touched
     * before the activity's layout is in place.
     */
    private val headerView by lazy { findViewById<View>(R.id.header_cancellation_detail) as ItiHeaderView }
    private val titleText by lazy { findViewById<View>(R.id.tv_cancellation_detail_title) as AppCompatTextView }
    private val subTitleText by lazy { findViewById<View>(R.id.tv_cancellation_detail_sub_title) as AppCompatTextView }
    private val orderNumberText by lazy { findViewById<View>(R.id.tv_number_order) as AppCompatTextView }
    private val orderDescriptionText by lazy { findViewById<View>(R.id.tv_describe_order_number_date) as AppCompatTextView }
    private val machineModelText by lazy { findViewById<View>(R.id.tv_machine_model) as AppCompatTextView }
    private val machineDescriptionText by lazy { findViewById<View>(R.id.tv_machine_description) as AppCompatTextView }
    private val collectCard by lazy { findViewById<View>(R.id.cv_collect_tracking) as HubStatusDeliveryCardView }
    private val containerScroll by lazy { findViewById<View>(R.id.sv_container_cancellation_details) as NestedScrollView }
    private val shimmerLayout by lazy { findViewById<View>(R.id.cancellation_detail_shimmer) as ShimmerFrameLayout }
    private val orderContainer by lazy { findViewById<View>(R.id.ll_order_container_accessibility) as LinearLayout }
    private val modelContainer by lazy { findViewById<View>(R.id.ll_model_container_accessibility) as LinearLayout }

    /**
     * A missing extra becomes an empty string rather than null, so the load request below is still
     * made, with "" as the id.
     */
    private val cancellationId by lazy { intent.getStringExtra("CANCELLATION_ID").orEmpty() }
    private val orderId by lazy { intent.getStringExtra("ORDER_ID").orEmpty() }

    /**
     * This is registered as a property initializer because result launchers must be registered
     * before the activity is started. The when matches on the pair of identifier and action. A
     * null result gives (null, null) and falls to else, which goes back, as does any other
     * identifier or action.
     */
    private val errorResultLauncher: ActivityResultLauncher<AccreditationErrorParams> =
        registerForActivityResult(AccreditationErrorResultContract()) { result ->
            when (result?.errorIdentifier to result?.action) {
                "ERROR_CANCELLATION_DETAIL_TRY_AGAIN" to AccreditationErrorResult.Action.PRIMARY ->
                    viewModel.getCancellationDetail(orderId, cancellationId)
                "ERROR_CANCELLATION_DETAIL_TRY_AGAIN" to AccreditationErrorResult.Action.CLOSE -> finish()
                else -> onBackPressed()
            }
        }

    /**
     * The analytics event is sent on every creation, including recreation after a configuration
     * change, and each creation requests the details again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.track(cancellationDetailsState())
        with(headerView) {
            setTitleColor(getColorCompat(R.color.iti_c_dark_gray))
            setOnIconLeftClickListener {
                analytics.track(backFromCancellationDetailsAction())
                onBackPressed()
            }
        }
        observeViewModel()
        setupAccessibility()
        viewModel.getCancellationDetail(orderId, cancellationId)
    }

    private fun setupAccessibility() {
        titleText.forAccessibility()
    }

    private fun observeViewModel() {
        // Collection runs only while the lifecycle is at least CREATED and is suspended below
        // that. It ends with lifecycleScope when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect { state ->
                renderState(state)
            }
        }
    }

    /**
     * Only StateLoading and a successful bind change the shimmer. On StateError, visibility is
     * left as the previous state set it while the error screen is shown.
     */
    private fun renderState(state: AccreditationState<CancelDetailsViewData>) {
        when (state) {
            is StateInitial -> {
                // Do Nothing.
            }
            is StateLoading -> showLoading(isLoading = true)
            is StateSuccess -> bindCancelDetails(state.data)
            is StateError -> state.failure.showFailureError(
                errorResultLauncher,
                "ERROR_CANCELLATION_DETAIL_TRY_AGAIN"
            )
        }
    }

    /**
     * Hiding the shimmer first makes the scroll container visible before it is filled.
     */
    private fun bindCancelDetails(data: CancelDetailsViewData) {
        showLoading(false)
        with(data) {
            titleText.text = title
            subTitleText.text = subtitle.formatText()
            // The order number is inserted into the resource's format string, not shown alone.
            orderNumberText.text = getString(R.string.accreditation_my_orders_order, orderNumber)
            orderDescriptionText.text = orderInfo.formatText()
            machineModelText.text = terminalDescription
            machineDescriptionText.text = getString(R.string.accreditation_wifi_chip)
            collectCard.run {
                setupStatusTitle(getString(R.string.accreditation_cancel_machine_collect))
                setupStatusDeliveryCardView(trackingSteps)
                setupCollectAddress(addressInfo)
                // The expand and collapse callbacks only send analytics events. Presumably the
                // card handles the expanding itself.
                setExpandTag { analytics.track(expandCancellationStatusAction()) }
                setCollapseTag { analytics.track(collapseCancellationStatusAction()) }
            }

            // This runs after the card is set up, so the status can hide the delivery info it just
            // filled.
            setupStatusInfo(status)

            // These descriptions read back the text already set above, so they must stay after
            // those assignments. For example, order text "Order 123" and info "Requested today"
            // give "Order 123, Requested today".
            orderContainer.contentDescription = "${orderNumberText.text}, ${orderDescriptionText.text}"
            modelContainer.contentDescription = "${machineModelText.text}, ${machineDescriptionText.text}"
        }
    }

    /**
     * PROCESSING_CANCEL and CANCELLATION_FAILED share the collect heading but use different lists.
     * CANCELLED uses the service fee heading. Every other status hides the card's delivery info
     * instead.
     */
    private fun setupStatusInfo(status: OrderStatus) {
        when (status) {
            OrderStatus.PROCESSING_CANCEL -> {
                collectCard.setupListInfo(
                    getString(R.string.accreditation_cancellation_details_about_collect),
                    processingCancelInfoList()
                )
            }
            OrderStatus.CANCELLED -> {
                collectCard.setupListInfo(
                    getString(R.string.accreditation_cancellation_details_service_fee),
                    cancelledInfoList()
                )
            }
            OrderStatus.CANCELLATION_FAILED -> {
                collectCard.setupListInfo(
                    getString(R.string.accreditation_cancellation_details_about_collect),
                    failCancelInfoList()
                )
            }
            else -> collectCard.setDeliveryInfoVisible(false)
        }
    }

    /**
     * Visibility of the shimmer and the content is always opposite, so exactly one of them shows.
     */
    private fun showLoading(isLoading: Boolean) {
        shimmerLayout.setVisible(isLoading)
        containerScroll.setVisible(!isLoading)
    }
}
