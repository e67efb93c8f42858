/*
 * Shows the details of a single order and lets the user cancel it, reorder a machine, or open its
 * past cancellations. onCreate wires the header, starts collecting the view model's state and
 * requests the order by the id from the launching intent. Each emitted state either shows the
 * progress overlay, binds every section of the screen, or opens the shared error screen. Results
 * from that error screen come back through one launcher that retries the fetch, finishes, or
 * routes elsewhere. The cancel and failed-cancel bottom sheets both lead into requestCancel, which
 * saves the merchant id and opens address confirmation in cancel mode.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.StartCancelAnalytics
import br.com.daldadex.iti.contratacao.analytics.backPress
import br.com.daldadex.iti.contratacao.analytics.cancelClick
import br.com.daldadex.iti.contratacao.analytics.cancellationDetailsClick
import br.com.daldadex.iti.contratacao.analytics.cancellationsClick
import br.com.daldadex.iti.contratacao.analytics.failedSheetDismiss
import br.com.daldadex.iti.contratacao.analytics.failedSheetPrimary
import br.com.daldadex.iti.contratacao.analytics.failedSheetRetry
import br.com.daldadex.iti.contratacao.analytics.failedSheetShown
import br.com.daldadex.iti.contratacao.analytics.orderDetailsScreen
import br.com.daldadex.iti.contratacao.analytics.remakeClick
import br.com.daldadex.iti.contratacao.analytics.trackingCollapse
import br.com.daldadex.iti.contratacao.analytics.trackingExpand
import br.com.daldadex.iti.contratacao.data.session.ActFlow
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import br.com.daldadex.iti.contratacao.navigation.navigateToCancellationDetails
import br.com.daldadex.iti.contratacao.navigation.navigateToCancellations
import br.com.daldadex.iti.contratacao.navigation.navigateToConfirmAddress
import br.com.daldadex.iti.contratacao.navigation.navigateToMachineOfferActivity
import br.com.daldadex.iti.contratacao.navigation.showDisabledFeatureError
import br.com.daldadex.iti.contratacao.navigation.showErrorWithCode
import br.com.daldadex.iti.contratacao.navigation.showFailureError
import br.com.daldadex.iti.contratacao.presentation.customviews.actstatusdeliverycardview.HubStatusDeliveryCardView
import br.com.daldadex.iti.contratacao.presentation.customviews.hubbanner.HubBannerView
import br.com.daldadex.iti.contratacao.presentation.features.cancel.AccreditationCancelView
import br.com.daldadex.iti.contratacao.presentation.features.cancel.HubFailCancellationView
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorParams
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResult
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResultContract
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorTypeCode
import br.com.daldadex.iti.contratacao.presentation.features.error.ErrorTracker
import br.com.daldadex.iti.contratacao.presentation.model.CancelationStatus
import br.com.daldadex.iti.contratacao.presentation.model.CancelationViewData
import br.com.daldadex.iti.contratacao.presentation.model.CurrentCancelationViewData
import br.com.daldadex.iti.contratacao.presentation.model.OrderCancelParams
import br.com.daldadex.iti.contratacao.presentation.model.OrderDetailsViewData
import br.com.daldadex.iti.contratacao.presentation.model.OrderStatus
import br.com.daldadex.iti.contratacao.presentation.model.RefundViewData
import br.com.daldadex.iti.contratacao.presentation.model.TrackingStepViewData
import br.com.daldadex.iti.contratacao.presentation.model.hasManyCancellations
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.configureHeader
import br.com.daldadex.iti.contratacao.utils.backIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatText
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatAddress
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resolveString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.iticardoption.ItiCardOption
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class HubOrderDetailsActivity :
    AccreditationBaseActivity(R.layout.activity_hub_order_details),
    AccreditationKoinComponent {

    /**
     * The analytics tracker and the external routes come from Koin through the component
     * interface, and the view model comes from Koin's viewModel delegate.
     */
    private val analytics: ItauAnalytics by inject()
    private val viewModel: HubOrderDetailsViewModel by viewModel()
    private val externalRoutes: AccreditationExternalRoutes by inject()
    /**
     * Each view is looked up lazily on first use; every first use comes after super.onCreate,
     * which the base activity is given the layout id for.
     */
    private val headerView: ItiHeaderView by lazy { findViewById(R.id.iti_header) }
    private val numberOrderText: AppCompatTextView by lazy { findViewById(R.id.tv_number_order) }
    private val describeOrderDateText: AppCompatTextView by lazy { findViewById(R.id.tv_describe_order_number_date) }
    private val machineModelText: AppCompatTextView by lazy { findViewById(R.id.tv_machine_model) }
    private val machineDescriptionText: AppCompatTextView by lazy { findViewById(R.id.tv_machine_description) }
    private val orderScrollView: NestedScrollView by lazy { findViewById(R.id.sv_container_order) }
    private val progressBar: FrameLayout by lazy { findViewById(R.id.pb_store_screen) }
    private val deliveryCardView: HubStatusDeliveryCardView by lazy { findViewById(R.id.cv_delivery_information) }
    private val detailOrderTitleText: AppCompatTextView by lazy { findViewById(R.id.tv_detail_order_title) }
    private val paymentDescribeText: AppCompatTextView by lazy { findViewById(R.id.tv_order_payment_describe) }
    private val addressDescribeText: AppCompatTextView by lazy { findViewById(R.id.tv_order_address_describe) }
    private val cancelOption: ItiCardOption by lazy { findViewById(R.id.cv_cancel_order) }
    private val retryOption: ItiCardOption by lazy { findViewById(R.id.cv_retry_order) }
    private val cancellationsOption: ItiCardOption by lazy { findViewById(R.id.cv_cancellations) }
    private val pinpadNumberLayout: LinearLayout by lazy { findViewById(R.id.act_int_ll_pinpad_number_info) }
    private val pinpadInfoModelLayout: LinearLayout by lazy { findViewById(R.id.act_int_ll_pinpad_info_model) }
    private val cancellationBanner: HubBannerView by lazy { findViewById(R.id.cv_banner_cancellation) }
    private val paymentLayout: LinearLayout by lazy { findViewById(R.id.act_int_ll_payment) }
    private val addressLayout: LinearLayout by lazy { findViewById(R.id.act_int_ll_address) }
    /**
     * A missing extra does not fail here; the fallback value is passed on as the merchant id to
     * saveMerchantId.
     */
    private val merchantId: String by lazy { intent.getStringExtra("HUB_MERCHANT_ID") ?: "" }
    /**
     * The same fallback applies to the order id, which is used for the fetch, the retry,
     * navigation and the cancel parameters.
     */
    private val orderId: String by lazy { intent.getStringExtra("HUB_ORDER_ID") ?: "" }
    /**
     * Registered during field initialization, as registerForActivityResult requires before the
     * activity starts; both the order-detail error and the disabled-feature error report back
     * here.
     */
    private val errorResultLauncher: ActivityResultLauncher<AccreditationErrorParams> = registerForActivityResult(
        AccreditationErrorResultContract()
    ) {
        // The result may be null, which gives a pair of two nulls; that matches no branch and ends
        // in onBackPressed. The infix to binds tighter than ==, so each branch compares the pair
        // against an identifier-and-action pair.
        val action = (it?.errorIdentifier to it?.action)
        when {
            // Primary on the order-detail error refetches the same order, which re-emits loading
            // and then success or error.
            action == "ERROR_ORDER_DETAIL_TRY_AGAIN" to AccreditationErrorResult.Action.PRIMARY -> viewModel.getOrderDetail(orderId)
            action == "ERROR_ORDER_DETAIL_TRY_AGAIN" to AccreditationErrorResult.Action.CLOSE -> finish()
            action == "ERROR_DISABLED_FEATURE" to AccreditationErrorResult.Action.PRIMARY to AccreditationErrorResult.Action.PRIMARY -> finish()
            // Primary on the disabled-feature error hands off to the external feature route with
            // this activity as context.
            action == "ERROR_DISABLED_FEATURE" to AccreditationErrorResult.Action.PRIMARY -> externalRoutes.navigateToFeature(this)
            action == "ERROR_DISABLED_FEATURE" to AccreditationErrorResult.Action.CLOSE -> finish()
            else -> onBackPressed()
        }
    }
    /**
     * Assigned only when the cancel sheet is shown; its back action reads the property at click
     * time, after show has returned.
     */
    private lateinit var cancelBottomSheet: BottomSheetView
    /**
     * Assigned each time a failed-cancellation sheet is shown; its primary action dismisses
     * whichever sheet was stored last.
     */
    private lateinit var failCancelBottomSheet: BottomSheetView

    /**
     * State collection is set up before the fetch is requested, so the result of getOrderDetail
     * reaches renderState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupHeader()
        observeState()
        viewModel.getOrderDetail(orderId)
        detailOrderTitleText.applyAccessibility()
        analytics.track(orderDetailsScreen())
    }

    /**
     * Called on each successful render; every option's visibility, text, icon and click listener
     * are set again from the newest data.
     */
    private fun bindOptions(isCancelable: Boolean, isRequestable: Boolean, refund: RefundViewData?,
                            hasManyCancellations: Boolean, cancellations: List<CancelationViewData>?) {
        bindCancelOption(isCancelable, refund)
        bindRemakeOption(isRequestable)
        bindCancellationsOption(hasManyCancellations, cancellations)
    }

    /**
     * Visible only when the order has many cancellations; a null list is sent on as an empty list
     * so the next screen always gets a list.
     */
    private fun bindCancellationsOption(visible: Boolean, cancellations: List<CancelationViewData>?) {
        cancellationsOption.apply {
            setVisible(visible)
            updateDescription(
                resolveString(R.string.accreditation_cancellations_label),
                iconStart = resolveString(R.string.iti_icon_itaufonts_outline_caminhao),
            )
            setEndIconColor(R.color.itimalia_gray_dark)
            setOnClickListener {
                navigateToCancellations(orderId, cancellations ?: emptyList())
                analytics.track(cancellationsClick())
            }
        }
    }

    /**
     * The reorder option is shown when the order is requestable.
     */
    private fun bindRemakeOption(visible: Boolean) {
        retryOption.apply {
            setVisible(visible)
            updateDescription(
                resolveString(R.string.accreditation_remake_label),
                iconStart = resolveString(R.string.itimalia_icon_reload),
            )
            setEndIconColor(R.color.itimalia_gray_dark)
            setOnClickListener {
                // The session is cleared before the flow type is read below, so the stock-out
                // tracker label depends on what SessionHelper reports after clearing.
                viewModel.clearSession()
                if (viewModel.isFeatureAccreditationOfferMachineDisabled) {
                    // When the offer-machine feature is disabled, a stock-out error opens instead
                    // of the offer; its label is the machine one only for MACHINE_FLOW, and the
                    // additional-terminal one for any other flow.
                    showErrorWithCode(
                        launcher = errorResultLauncher,
                        errorTypeCode = AccreditationErrorTypeCode.STOCKOUT,
                        tracker = ErrorTracker(
                            if (SessionHelper.actFlow() == ActFlow.MACHINE_FLOW) "StockOutMaquinaCredADQ"
                            else "StockOutTerminalAdicionalADQ"
                        ),
                    )
                } else {
                    navigateToMachineOfferActivity()
                }
                // The click is tracked whichever branch ran.
                analytics.track(remakeClick())
            }
        }
    }

    /**
     * The refund captured here is the one from the render that bound the listener, and it is
     * passed into the cancel sheet and then into the cancel parameters.
     */
    private fun bindCancelOption(visible: Boolean, refund: RefundViewData?) {
        cancelOption.apply {
            setVisible(visible)
            updateDescription(
                resolveString(R.string.accreditation_cancel_label),
                iconStart = resolveString(R.string.itimalia_icon_delete),
            )
            setEndIconColor(R.color.itimalia_gray_dark)
            setOnClickListener {
                when {
                    // With cancellation enabled the cancel sheet opens; otherwise the
                    // disabled-feature error opens under the identifier the result launcher
                    // checks.
                    !viewModel.isFeatureCancelAccreditationDisabled -> showCancelBottomSheet(refund)
                    else -> showDisabledFeatureError(errorResultLauncher, "ERROR_DISABLED_FEATURE")
                }
                analytics.track(cancelClick())
            }
        }
    }

    /**
     * The back press is tracked after super handles it; the header's back icon also goes through
     * here, so both paths are tracked.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        analytics.track(backPress())
    }

    private fun setupHeader() {
        headerView.configureHeader(
            getString(R.string.accreditation_toolbar_title),
            rightActions = { backIcon(onClick = { onBackPressed() }) }
        )
    }

    private fun observeState() {
        // launchWhenCreated runs the collection only while the lifecycle is at least CREATED and
        // ties the collector to the lifecycle scope.
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect { renderState(it) }
        }
    }

    /**
     * Initial and loading both show the progress overlay; a failure opens the error screen under
     * the identifier that offers a retry.
     */
    private fun renderState(state: AccreditationState<OrderDetailsViewData>) {
        when (state) {
            is StateInitial -> toggleLoading(true)
            is StateLoading -> toggleLoading(true)
            is StateSuccess -> bindOrderDetails(state.data)
            is StateError -> state.failure.showFailureError(errorResultLauncher, "ERROR_ORDER_DETAIL_TRY_AGAIN")
        }
    }

    /**
     * Hides the progress overlay, then fills every section; this runs for each success state, so a
     * later refetch rebinds everything.
     */
    private fun bindOrderDetails(data: OrderDetailsViewData) {
        toggleLoading(false)
        // A failed current cancellation opens the failure sheet on every success render, storing a
        // new sheet in failCancelBottomSheet each time.
        if (data.currentCancellation?.getStatus() == CancelationStatus.FAILED) {
            showCancellationFailedSheet(data.refund)
        }
        // Delivery status runs before the tracking steps, so an empty step list hides the whole
        // card even when the status would show delivery info.
        bindDeliveryStatus(data.status)
        bindOptions(data.isCancelable, data.isRequestable, data.refund, data.hasManyCancellations(), data.cancellations)
        bindTrackingSteps(data.trackingSteps)
        paymentDescribeText.text = getString(R.string.accreditation_payment_info, data.paymentInfo?.method, data.paymentInfo?.amount)
        addressDescribeText.text = data.addressInfo.formatAddress()
        machineModelText.text = data.terminalDescription
        describeOrderDateText.text = data.orderInfo.formatText()
        numberOrderText.text = getString(R.string.accreditation_my_orders_order, data.orderNumber)
        // The banner is bound from the same current cancellation that decided whether the failure
        // sheet opens.
        bindCurrentCancellation(data.currentCancellation)
        machineDescriptionText.text = getString(R.string.accreditation_wifi_chip)
        // The accessibility descriptions read text set above, so they must stay after those
        // assignments; moving them earlier would describe stale or empty text.
        pinpadNumberLayout.contentDescription = "${numberOrderText.text}, ${describeOrderDateText.text}"
        pinpadInfoModelLayout.contentDescription = "${machineModelText.text}, ${machineDescriptionText.text}"
        // Title views are read straight from the layout, since they have no lazy fields; for
        // example a title and a description become one string joined by a comma and a space.
        paymentLayout.contentDescription = describeTwoViews(R.id.tv_order_payment_title, R.id.tv_order_payment_describe)
        addressLayout.contentDescription = describeTwoViews(R.id.tv_order_address_title, R.id.tv_order_address_describe)
    }

    /**
     * Looks up both text views by id each call and joins their text with a comma and a space.
     */
    private fun describeTwoViews(@IdRes firstView: Int, @IdRes secondView: Int): String {
        return "${findViewById<AppCompatTextView>(firstView).text}, ${findViewById<AppCompatTextView>(secondView).text}"
    }

    /**
     * A missing cancellation and any status other than requested, success or failed hide the
     * banner; the three handled statuses all link to that cancellation's details.
     */
    private fun bindCurrentCancellation(current: CurrentCancelationViewData?) {
        when (current?.getStatus()) {
            null -> cancellationBanner.hide()
            CancelationStatus.REQUESTED -> {
                cancellationBanner.setupBanner(
                    title = R.string.accreditation_banner_cancellation_requested,
                    action = { navigateTo(current.getCancelationId()) }
                )
            }
            CancelationStatus.SUCCESS -> {
                // Only the success banner passes an icon, title and green color positionally; the
                // others set the title and action by name.
                cancellationBanner.setupBanner(
                    R.string.accreditation_buy_terminal_icon,
                    R.string.accreditation_banner_cancellation_success,
                    R.color.iti_c_dark_green,
                    action = { navigateTo(current.getCancelationId()) }
                )
            }
            CancelationStatus.FAILED -> {
                cancellationBanner.setupBanner(
                    title = R.string.accreditation_banner_cancellation_failed,
                    action = { navigateTo(current.getCancelationId()) }
                )
            }
            else -> cancellationBanner.hide()
        }
    }

    /**
     * Tracks the details click before navigating, passing the cancellation id together with this
     * screen's order id.
     */
    private fun navigateTo(cancellationId: String) {
        analytics.track(cancellationDetailsClick())
        navigateToCancellationDetails(cancellationId, orderId)
    }

    /**
     * Delivery info is shown for in-delivery, processing and paid orders; any other status hides
     * just that info, not the whole card.
     */
    private fun bindDeliveryStatus(status: OrderStatus) {
        when (status) {
            OrderStatus.IN_DELIVERY,
            OrderStatus.PROCESSING,
            OrderStatus.PAID,
            -> showDeliveryAbout()
            else -> deliveryCardView.setDeliveryInfoVisible(false)
        }
    }

    /**
     * The primary action only dismisses with its own tracking; retry tracks and starts the cancel
     * flow again without dismissing the sheet.
     */
    private fun showCancellationFailedSheet(refund: RefundViewData?) {
        val cancelView = HubFailCancellationView(this)

        cancelView.setupActions(
            { dismissSheetFrom(failCancelBottomSheet, failedSheetPrimary()) },
            {
                analytics.track(failedSheetRetry())
                requestCancel(refund)
            },
        )

        // The shown event is tracked only if the sheet reports it is visible right after show
        // returns.
        failCancelBottomSheet = BottomSheetProvider(this) {
            setShowHideIndicator { true }
            setView { cancelView }
            setOnDismiss { analytics.track(failedSheetDismiss()) }
        }.show()
            .also { if (it.isVisible) analytics.track(failedSheetShown()) }
    }

    /**
     * Turns the delivery info on and sets its list title from the card's own resources.
     */
    private fun showDeliveryAbout() {
        deliveryCardView.also {
            it.setDeliveryInfoVisible(true)
            it.setListInfoTittle(it.resolveString(R.string.accreditation_about_delivery))
        }
    }

    /**
     * The progress overlay and the scroll content are kept opposite; true shows the overlay and
     * removes the content from layout, false does the reverse.
     */
    private fun toggleLoading(enabled: Boolean) {
        progressBar.setVisibility(
            when (enabled) {
                true -> View.VISIBLE
                else -> View.GONE
            })
        orderScrollView.setVisibility(
            when (enabled) {
                true -> View.GONE
                else -> View.VISIBLE
            })
    }

    /**
     * A non-empty list fills the card and attaches expand and collapse tracking.
     */
    private fun bindTrackingSteps(steps: List<TrackingStepViewData>) {
        when {
            steps.isEmpty() -> deliveryCardView.hide()
            else -> deliveryCardView.apply {
                setupStatusDeliveryCardView(steps)
                setExpandTag { analytics.track(trackingExpand()) }
                setCollapseTag { analytics.track(trackingCollapse()) }
            }
        }
    }

    /**
     * The confirm action starts the cancel flow without dismissing the sheet; the back action
     * tracks a return to the order and dismisses it.
     */
    private fun showCancelBottomSheet(refund: RefundViewData?) {
        val refundView = AccreditationCancelView(this)

        refundView.setupActions(
            { requestCancel(refund) },
            {
                dismissSheetFrom(cancelBottomSheet, StartCancelAnalytics.backToMyOrder())
            },
        )

        // Dismissing by any means tracks closeCancellation, and the start state is tracked only
        // when the sheet is visible after show.
        cancelBottomSheet = BottomSheetProvider(this) {

            setShowHideIndicator { true }
            setView { refundView }
            setOnDismiss { analytics.track(StartCancelAnalytics.closeCancellation()) }
        }.show()
            .also {
                if (it.isVisible) analytics.track(StartCancelAnalytics.cancellationStartState())
            }
    }

    /**
     * The merchant id is saved on the view model before navigation, then address confirmation
     * opens with both cancel flags on and the refund paired with this order id.
     */
    private fun requestCancel(data: RefundViewData?) {
        viewModel.saveMerchantId(merchantId)
        navigateToConfirmAddress(cancelFlow = true, newCancelFlow = true, orderCancelParams = OrderCancelParams(data, orderId))
    }

    /**
     * The given action is tracked before the sheet is dismissed, with dismissAllowingStateLoss
     * rather than dismiss.
     */
    private fun dismissSheetFrom(bottomSheet: BottomSheetView, action: Action) {
        analytics.track(action)
        bottomSheet.dismissAllowingStateLoss()
    }

    companion object
}
