/*
 * Shows the details of one Open Finance timeline entry, identified by a payment id passed in the
 * intent, and lets the user open a receipt or cancel a scheduled payment. onCreate starts
 * observing the view model's detail state and then asks for the details. Each state drives the
 * screen: loading shows shimmers, errors show a retry layout, and success binds amount, names,
 * logos, tracking steps, ticket items and charges, then sets up the two buttons according to the
 * payment type. viewModel.details keeps the last shown VO, and the receipt, cancel and
 * revoke-retry actions read it when clicked. A successful revoke sets resultSet, so leaving the
 * screen returns RESULT_OK to the caller.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.timelinedetails

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.analytics.OPBTimelineTicketTracker
import br.com.daldadex.iti.openfinancecentral.data.repository.request.TimelineDetailRequest
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.AmountVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TimelineDetailsVO
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TrackingVO
import br.com.daldadex.iti.openfinancecentral.domain.state.revokedscheduledpayment.RevokedScheduledPaymentState
import br.com.daldadex.iti.openfinancecentral.domain.state.timelinedetails.TimelineDetailsOpenFinanceState
import br.com.daldadex.iti.openfinancecentral.presentation.base.OpenFinanceCentralBaseActivity
import br.com.daldadex.iti.openfinancecentral.presentation.common.models.AccessScreenData
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.accessibility.TimelineTrackingRecyclerViewAccessibilityDelegate
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.timelinedetails.TimelineDetailsTrackingAdapter
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.timelineticket.TimelineTicketAdapter
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.timelineticket.TimelineTicketItemsMapper
import br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.bottomsheet.BottomSheetCancelPaymentDialog
import br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.charges.ChargesView
import br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.snackbar.CustomSnackBar
import br.com.daldadex.iti.openfinancecentral.presentation.components.error.ErrorHandler
import br.com.daldadex.iti.openfinancecentral.presentation.timelinedetails.enums.TimeLineDetailsTypesEnum
import br.com.daldadex.iti.openfinancecentral.presentation.timelinedetails.fragments.CancelPaymentFragment
import br.com.daldadex.iti.openfinancecentral.presentation.timelinedetails.mapper.mapToChargesViewVo
import br.com.daldadex.iti.openfinancecentral.routes.OpenFinanceCentralExternalRoutes
import br.com.daldadex.iti.openfinancecentral.utils.extensions.startShimmerLoading
import br.com.daldadex.iti.openfinancecentral.utils.extensions.stopShimmerLoading
import br.com.daldadex.iti.openfinancecentral.utils.extensions.toMoneyText
import br.com.daldadex.iti.openfinancecentral.utils.extensions.styledText
import br.com.daldadex.iti.sdk.analytics.core.injectItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.setDebouncedClick
import com.elrerix.core.extensions.show
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import com.elrerix.itilogotypeinstitutions.ItiLogoInstitutionsState
import com.elrerix.itilogotypeinstitutions.ItiLogoTypeInstitutions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TimelineDetailsOpenFinanceActivity : OpenFinanceCentralBaseActivity() {

    /**
     * Becomes true only after a scheduled payment is revoked successfully; onBackPressed reads it
     * to decide whether to report RESULT_OK.
     */
    private var resultSet = false
    private var accessScreenData: AccessScreenData? = null
    /**
     * Read from the intent extras; while it is null, neither loadDetails nor the retry button
     * sends a request.
     */
    private var paymentId: String? = null
    /**
     * Guards setupObserverRevokeSchedulePayment, which runs on every success state of a scheduled
     * payment, so that only one revoke observer is attached per activity instance.
     */
    private var revokeObserved = false

    private val errorHandler by lazy { ErrorHandler() }
    private val viewModel by viewModel<TimelineDetailsOpenFinanceViewModel>()
    private val analytics: ItauAnalytics by injectItiAnalytics()
    private val externalRoutes: OpenFinanceCentralExternalRoutes by inject()
    /**
     * Created once per activity instance and tracked a single time in onCreate, apart from the
     * type-specific events sent on success.
     */
    private val tracker: Action = OPBTimelineTicketTracker.createAction()

    companion object {
        // Back stack name used when the cancel confirmation fragment is added.
        private const val FRAGMENT_KEY_CANCEL_PAYMENT = "FRAGMENT_KEY_CANCEL_PAYMENT"
    }

    /**
     * All view references resolve lazily on first access, so they are valid only after
     * setContentView has run in onCreate.
     */
    private val opfcHeaderTimelineDetails: ItiHeaderView by lazy { findViewById(R.id.opfc_header_timeline_details) }
    private val opfcTvAmount: TextView by lazy { findViewById(R.id.opfc_tv_amount) }
    private val opfcClLogo: ConstraintLayout by lazy { findViewById(R.id.opfc_cl_logo) }
    private val opfcLogoInstitutionsSource: ItiLogoTypeInstitutions by lazy { findViewById(R.id.opfc_logo_institutions_source) }
    private val opfcLogoInstitutionsDestiny: ItiLogoTypeInstitutions by lazy { findViewById(R.id.opfc_logo_institutions_destiny) }
    private val opfcTvDestination: TextView by lazy { findViewById(R.id.opfc_tv_destination) }
    private val opfcTvInstitutionDestination: TextView by lazy { findViewById(R.id.opfc_tv_institution_destination) }
    private val opfcSubHeader: ConstraintLayout by lazy { findViewById(R.id.opfc_sub_header) }
    private val opfcRvTracking: RecyclerView by lazy { findViewById(R.id.opfc_rv_tracking) }
    private val opfcShimmerTimelineDetails: ShimmerFrameLayout by lazy { findViewById(R.id.opfc_shimmer_timeline_details) }
    private val opfcShimmerTracking: ShimmerFrameLayout by lazy { findViewById(R.id.opfc_shimmer_tracking) }
    private val opfcShimmerTicket: ShimmerFrameLayout by lazy { findViewById(R.id.opfc_shimmer_ticket) }
    private val opfcShimmerLoading: ConstraintLayout by lazy { findViewById(R.id.opfc_shimmer_loading) }
    private val opfcErrorRetryBtn: Button by lazy { findViewById(R.id.opfc_error_retry_btn) }
    private val opfcImageError: ImageView by lazy { findViewById(R.id.opfc_image_error) }
    private val opfcTimelineTicket: RecyclerView by lazy { findViewById(R.id.opfc_timeline_ticket) }
    private val cancellationMessageTv: TextView by lazy { findViewById(R.id.opfc_timeline_details_cancellation_message) }
    private val opfcChargesView: ChargesView by lazy { findViewById(R.id.opfc_charges_view) }
    private val opfcClBody: ConstraintLayout by lazy { findViewById(R.id.opfc_cl_body) }
    private val opfcGroupCharges: Group by lazy { findViewById(R.id.opfc_group_charges) }
    private val opfcPrimaryButton: ItiButton by lazy { findViewById(R.id.opfc_primary_button) }
    private val opfcLlGroupHeader: LinearLayoutCompat by lazy { findViewById(R.id.opfc_ll_group_header) }
    private val opfcSecondaryButton: ItiButton by lazy { findViewById(R.id.opfc_secondary_button) }
    private val opfcNestedScrollView: NestedScrollView by lazy { findViewById(R.id.opfc_scroll_view_details) }

    /**
     * The extras keys must match the ones the caller uses. The state observer is attached before
     * the fetch is requested, so the states the fetch produces go through handleDetailsState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.opfc_timeline_details_activity)
        paymentId = intent?.extras?.getString("payment_id_key")
        accessScreenData = intent?.extras?.getParcelable("access_screen_key")
        observeDetails()
        loadDetails()
        headerDetails()
        analytics.track(tracker)
    }

    /**
     * Also called again after a successful revoke to reload the entry with its new state.
     */
    private fun loadDetails() {
        paymentId?.let {
            viewModel.fetchTimelineDetails(TimelineDetailRequest(it))
        }
    }

    private fun headerDetails() {
        opfcHeaderTimelineDetails.setOnIconLeftClickListener {
            onBackPressed()
        }
    }

    /**
     * The header's left icon also routes here. Only a successful revoke sets RESULT_OK; otherwise
     * no result is set. finish is called instead of super.onBackPressed, so back closes the whole
     * activity and does not pop the cancel fragment from the back stack first.
     */
    override fun onBackPressed() {
        if (resultSet) {
            setResultOk()
        }
        finish()
    }

    private fun setResultOk() {
        setResult(Activity.RESULT_OK)
    }

    private fun observeDetails() {
        viewModel.state.observeNonNull(this) {
            handleDetailsState(it)
        }
    }

    /**
     * Success sends an analytics event derived from details.type, mapped to a status, then a type,
     * then a tracking state, and sends it only when that chain gives a non-null result, before it
     * binds the screen. A network error shows the error layout plus a snackbar, a generic error
     * shows only the layout, and loading hides the body behind shimmers.
     */
    private fun handleDetailsState(state: TimelineDetailsOpenFinanceState) {
        when (state) {
            is TimelineDetailsOpenFinanceState.TimelineDetailsSuccess -> {
                OPBTimelineTicketTracker.stateFor(
                    OPBTimelineTicketTracker.typeFor(
                        OPBTimelineTicketTracker.statusFor(
                            state.details.type
                        )
                    )
                )?.let { analytics.track(it) }
                showDetails(state.details)
            }

            is TimelineDetailsOpenFinanceState.TimelineDetailsNetworkError -> {
                initStateError()
                CustomSnackBar.make(
                    activity = this,
                    title = R.string.opfc_title_snack_bar_network,
                    icon = R.string.opfc_icon_alert
                ).show()
            }

            is TimelineDetailsOpenFinanceState.TimelineDetailsError -> {
                initStateError()
            }

            is TimelineDetailsOpenFinanceState.TimelineDetailsLoading -> {
                showContent()
            }
        }
    }

    /**
     * The VO is stored in viewModel.details after binding, and the button clicks read it later.
     * The scroll is reset to the top because a reload after a revoke reuses the same scroll view.
     */
    private fun showDetails(vo: TimelineDetailsVO) {
        opfcErrorRetryBtn.hide()
        opfcImageError.hide()
        opfcSubHeader.show()
        hideLoadingState()
        opfcClBody.show()

        configureCancelScheduledPaymentButton(vo.type, vo.payment?.isRecurrent == true)
        bindDetails(vo)
        viewModel.details = vo
        opfcNestedScrollView.scrollTo(0, 0)
    }

    /**
     * Example: a recurrent entry of type SCHEDULED_PAYMENT_TYPE gets a primary button that shows
     * the access screen label and runs its action, or goes back when there is none, and a
     * secondary "cancel scheduled payment" button. SCHEDULED_PAYMENT_CANCELED_TYPE turns the
     * primary button into the receipt and hides the secondary one. Any other type behaves like the
     * scheduled one but puts the receipt on the secondary button. When recurrent is false, the
     * primary button is not touched here and keeps its previous visibility. A null label gives
     * empty text.
     */
    private fun configureCancelScheduledPaymentButton(type: String?, recurrent: Boolean) {
        when {
            type == TimeLineDetailsTypesEnum.SCHEDULED_PAYMENT_TYPE.type -> {
                if (recurrent) {
                    opfcPrimaryButton.show()
                    opfcPrimaryButton.text = accessScreenData?.label?.toString().orEmpty()
                    opfcPrimaryButton.setDebouncedClick {
                        accessScreenData?.action?.invoke() ?: onBackPressed()
                    }
                }
                setupToCancelScheduledPayment(opfcSecondaryButton)
                setupObserverRevokeSchedulePayment()
            }

            type == TimeLineDetailsTypesEnum.SCHEDULED_PAYMENT_CANCELED_TYPE.type -> {
                setupToReceipt(opfcPrimaryButton)
                opfcSecondaryButton.hide()
            }

            else -> {
                if (recurrent) {
                    opfcPrimaryButton.show()
                    opfcPrimaryButton.text = accessScreenData?.label?.toString().orEmpty()
                    opfcPrimaryButton.setDebouncedClick {
                        accessScreenData?.action?.invoke() ?: onBackPressed()
                    }
                }
                setupToReceipt(opfcSecondaryButton)
            }
        }
    }

    /**
     * The click reads viewModel.details at click time rather than capturing the VO, so after a
     * reload the receipt opens for the latest details.
     */
    private fun setupToReceipt(button: ItiButton) {
        button.show()
        button.text = getString(R.string.opfc_receipt)
        button.setDebouncedClick {
            viewModel.details?.let { openReceipt(it) }
        }
    }

    private fun setupToCancelScheduledPayment(button: ItiButton) {
        button.show()
        button.text = getString(R.string.opfc_cancel_scheduled_payment)
        button.setDebouncedClick {
            cancelScheduledPayment()
        }
    }

    /**
     * On "yes", the revoke is sent with the payment's endToEndId, or an empty string when that id
     * is null. Nothing is sent when details or payment is null. The dialog is shown with an empty
     * tag.
     */
    private fun cancelScheduledPayment() {
        val dialog = BottomSheetCancelPaymentDialog()
        dialog.setOnYesListener {
            viewModel.details?.payment?.let { payment ->
                viewModel.revokeScheduledPayment(payment.endToEndId.orEmpty())
            }
        }
        dialog.show(supportFragmentManager, "")
    }

    /**
     * The flag is set before observing so that repeated success states never stack observers,
     * which would handle each revoke result more than once.
     */
    private fun setupObserverRevokeSchedulePayment() {
        if (revokeObserved) return
        revokeObserved = true
        viewModel.revokeResult.observeNonNull(this) {
            handleRevokeState(it)
        }
    }

    /**
     * The loading state is ignored here; the cancel button stays as it was until a result arrives.
     * All four error variants share a single handler.
     */
    private fun handleRevokeState(state: RevokedScheduledPaymentState) {
        when (state) {
            is RevokedScheduledPaymentState.RevokedScheduledPaymentLoading -> {}

            is RevokedScheduledPaymentState.RevokedScheduledPaymentSuccess -> {
                // Marks the payment as canceled, shows the cancel confirmation and reloads the details
                resultSet = true
                // The held VO's type is changed in place before it goes to the fragment. The
                // reload later replaces viewModel.details when its own success state arrives. If
                // details is null, resultSet is still true but no fragment is shown and nothing is
                // reloaded.
                viewModel.details?.let {
                    it.type = TimeLineDetailsTypesEnum.SCHEDULED_PAYMENT_CANCELED_TYPE.type
                    showCancelFragment(it)
                    loadDetails()
                }
            }

            is RevokedScheduledPaymentState.RevokedScheduledPaymentNetworkError,
            is RevokedScheduledPaymentState.RevokedScheduledPaymentNotFound,
            is RevokedScheduledPaymentState.RevokedScheduledPaymentExpiredError,
            is RevokedScheduledPaymentState.RevokedScheduledPaymentGenericError -> {
                handlerErrors(state)
            }
        }
    }

    /**
     * The second callback given to dispatchError sends the revoke again with the endToEndId of the
     * currently held payment, or an empty string. The first and third callbacks do nothing.
     */
    private fun handlerErrors(state: RevokedScheduledPaymentState) {
        errorHandler.dispatchError(state, this, {}, {
            viewModel.revokeScheduledPayment(viewModel.details?.payment?.endToEndId.orEmpty())
        }, {})
    }

    private fun openReceipt(vo: TimelineDetailsVO) {
        externalRoutes.openReceipt(vo, this)
    }

    /**
     * Replaces whatever occupies opfc_frame_cancel_payment with the cancel fragment built from the
     * updated VO and records the transaction on the back stack.
     */
    private fun showCancelFragment(it: TimelineDetailsVO) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.opfc_frame_cancel_payment, CancelPaymentFragment.newInstance(it)
            )
            .addToBackStack(FRAGMENT_KEY_CANCEL_PAYMENT)
            .commit()
    }

    /**
     * Runs on the loading state: the body is hidden and the shimmer placeholders take its place.
     */
    private fun showContent() {
        opfcClBody.hide()
        showLoadingState()
    }

    /**
     * The body stays visible because it holds the error image and the retry button, while the
     * detail sections inside it are hidden. Retry repeats the same fetch for the stored paymentId
     * and does nothing if it is null.
     */
    private fun initStateError() {
        hideLoadingState()
        opfcSubHeader.hide()
        opfcRvTracking.hide()
        opfcGroupCharges.hide()
        opfcClBody.show()
        opfcImageError.show()
        opfcTimelineTicket.hide()
        opfcPrimaryButton.hide()
        opfcErrorRetryBtn.show()
        opfcErrorRetryBtn.setDebouncedClick {
            paymentId?.let {
                viewModel.fetchTimelineDetails(TimelineDetailRequest(it))
            }
        }
    }

    private fun showLoadingState() {
        opfcShimmerLoading.show()
        opfcShimmerTimelineDetails.startShimmerLoading()
        opfcShimmerTracking.startShimmerLoading()
        opfcShimmerTicket.startShimmerLoading()
    }

    private fun hideLoadingState() {
        opfcShimmerLoading.hide()
        opfcShimmerTimelineDetails.stopShimmerLoading()
        opfcShimmerTracking.stopShimmerLoading()
        opfcShimmerTicket.stopShimmerLoading()
    }

    /**
     * Each header text is set and shown only when toMoneyText returns non-null; otherwise the view
     * keeps its previous text and visibility. styledText styles each string from the given span
     * offset.
     */
    private fun bindDetails(vo: TimelineDetailsVO) {
        vo.payment?.amount.toMoneyText()?.let { amount ->
            opfcTvAmount.show()
            opfcTvAmount.text = amount.styledText(
                0,
                R.dimen.opfc_font_size_16,
                R.color.opfc_white,
                this,
                2
            )
        }

        vo.destinationHolder?.name.toMoneyText()?.let { nameHolder ->
            opfcTvDestination.show()
            opfcTvDestination.text = getString(R.string.opfc_to, nameHolder)
                .styledText(
                    initOfSpan = 4,
                    textSizeSource = R.dimen.opfc_font_size_18,
                    color = R.color.opfc_white,
                    context = this
                )
        }

        vo.pisp?.name.toMoneyText()?.let { namePisp ->
            opfcTvInstitutionDestination.show()
            opfcTvInstitutionDestination.text = getString(R.string.opfc_started_in, namePisp)
                .styledText(
                    initOfSpan = 11,
                    textSizeSource = R.dimen.opfc_font_size_18,
                    color = R.color.opfc_white,
                    context = this
                )
        }

        // The three header texts are joined with commas into one description, so the header group
        // is read as a single accessibility item, using whatever text each view currently holds.
        opfcLlGroupHeader.contentDescription =
            "${opfcTvAmount.text}, ${opfcTvDestination.text}, ${opfcTvInstitutionDestination.text}"

        bindLogos(vo)
        vo.trackings?.let { setupTracking(it) }
        setupTicket(vo)
        // The cancellation message appears only when the payment has a cancellation limit date,
        // and shows that value unchanged.
        vo.payment?.cancellationLimitDate?.let {
            cancellationMessageTv.show()
            cancellationMessageTv.text = it
        }

        // Charges are set up only when the QR code charge has an amount; otherwise the charges
        // group keeps its current visibility.
        vo.payment?.qrCodeDetails?.charge?.amount?.let {
            setupCharges(it)
        }
    }

    /**
     * The source logo is identified by the participant's name and CNPJ, while the destination logo
     * uses the name and logo URL of the payment initiator.
     */
    private fun bindLogos(vo: TimelineDetailsVO) {
        opfcClLogo.show()
        val itiLogoSource =
            ItiLogoInstitutionsState.ItiLogoInstitution(
                nameInstitution = vo.sourceHolder?.participant?.name,
                idInstitution = vo.sourceHolder?.participant?.cnpj
            )

        val itiLogoPisp = ItiLogoInstitutionsState.ItiLogoInstitution(
            nameInstitution = vo.pisp?.name,
            imageUrlSource = vo.pisp?.logoUrl
        )

        opfcLogoInstitutionsSource.setupLogoInstitutions(itiLogoSource)
        opfcLogoInstitutionsDestiny.setupLogoInstitutions(itiLogoPisp)
    }

    /**
     * A new adapter is created on each call, so a reload replaces the previous tracking list
     * rather than adding to it.
     */
    private fun setupTracking(trackings: List<TrackingVO>) {
        opfcRvTracking.apply {
            setHasFixedSize(true)
            setAccessibilityDelegateCompat(TimelineTrackingRecyclerViewAccessibilityDelegate(this))
            show()

            val adapter = TimelineDetailsTrackingAdapter()
            adapter.setTrackings(trackings)
            this.adapter = adapter
        }
    }

    /**
     * Ticket items come from the mapper's extension on the VO, which gets the activity as its
     * context, and a fresh adapter replaces any earlier one.
     */
    private fun setupTicket(vo: TimelineDetailsVO) {
        val mapper = TimelineTicketItemsMapper()
        val ticketItems = with(mapper) { vo.buildTicketItems(this@TimelineDetailsOpenFinanceActivity) }

        opfcTimelineTicket.apply {
            show()
            val adapter = TimelineTicketAdapter()
            adapter.setTicketItems(
                ticketItems
            )
            this.adapter = adapter
        }
    }

    /**
     * The charges group is hidden when both interest/fine and discount/reduction are blank;
     * otherwise the amount is mapped to the view's data and shown.
     */
    private fun setupCharges(vo: AmountVO) {
        if (vo.isInterestAndFineBlank() && vo.isDiscountAndReductionBlank()) {
            opfcGroupCharges.hide()
        } else {
            opfcGroupCharges.show()
            val data = vo.mapToChargesViewVo()
            opfcChargesView.setupChargesView(data)
        }
    }
}
