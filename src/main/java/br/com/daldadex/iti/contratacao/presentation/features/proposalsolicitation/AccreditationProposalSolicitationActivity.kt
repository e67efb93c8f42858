/*
 * Shows the outcome of a merchant accreditation request and sends the user on from there. At
 * creation it picks a starting point from the launch parameters: an already approved result, the
 * status of a link flow, or a new request chosen by proposal reason. In the last case it asks the
 * view model for a proposal. The view model's proposal and order states then drive the loading,
 * approved, pending and declined screens. When the machine flow is on and the payment is PIX, it
 * jumps to the order screen instead. Most screens and buttons also record analytics events chosen
 * by the session origin through SessionHelper.handleOrigin.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.ConcludePaymentAnalytics
import br.com.daldadex.iti.contratacao.analytics.NewAccreditationAnalytics
import br.com.daldadex.iti.contratacao.analytics.ProposalAnalytics
import br.com.daldadex.iti.contratacao.data.dto.response.ApprovalStatus
import br.com.daldadex.iti.contratacao.data.dto.response.PaymentType
import br.com.daldadex.iti.contratacao.data.dto.response.PinPadOrdersResponse
import br.com.daldadex.iti.contratacao.data.dto.response.Technologies
import br.com.daldadex.iti.contratacao.data.remote.toErrorTypeCode
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import br.com.daldadex.iti.contratacao.navigation.navigateToOrderRequestedActivity
import br.com.daldadex.iti.contratacao.navigation.showErrorWithCode
import br.com.daldadex.iti.contratacao.presentation.customviews.actloading.ActLoadingView
import br.com.daldadex.iti.contratacao.presentation.customviews.actstatusdeliverycardview.ActStatusDeliveryCardView
import br.com.daldadex.iti.contratacao.presentation.customviews.actsucesscardview.ActSuccessCardView
import br.com.daldadex.iti.contratacao.presentation.features.analysis.AccreditationAnalysisActivity
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResult
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResultContract
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorTypeCode
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationGenericViewContent
import br.com.daldadex.iti.contratacao.presentation.features.error.ErrorTracker
import br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation.AccreditationLinkSolicitationParams.LinkStatus
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationProposalViewData
import br.com.daldadex.iti.contratacao.presentation.model.StatusList
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.extensions.show
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.stringRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class AccreditationProposalSolicitationActivity: AccreditationBaseActivity(R.layout.activity_accreditation_link_solicitation), AccreditationKoinComponent {
    private val viewModel: AccreditationProposalViewModel by viewModel()

    private val externalRoutes: AccreditationExternalRoutes by inject()

    /**
     * Resolved lazily, on first use, from this activity.
     */
    private val itauAnalytics: ItauAnalytics by lazy(FindItauAnalytics(this))

    private val headerView: ItiHeaderView by lazy {findViewById(R.id.header_link_solicitation)}

    private val primaryButton: ItiButton by lazy {findViewById(R.id.act_bt_proposal_primary)}
    private val secondaryButton: ItiButton by lazy {findViewById(R.id.act_bt_proposal_secondary)}
    private val pendingView: AccreditationGenericViewContent by lazy {findViewById(R.id.pendingView)}
    private val successCardView: ActSuccessCardView by lazy {findViewById(R.id.cv_act_success)}
    private val statusDeliveryCardView: ActStatusDeliveryCardView by lazy {findViewById(R.id.cv_solicitation_delivery_status_list)}
    private val loadingView: ActLoadingView by lazy {findViewById(R.id.act_int_proposal_loading)}
    private val scrollView: NestedScrollView by lazy {findViewById(R.id.nestedScrollView)}

    /**
     * Built from the launch extras by ExtraLinkSolicitationParams, given the key "LINK_PARAMS" and
     * a default AccreditationLinkSolicitationParams instance; the invoked result is cast to the
     * params type.
     */
    private val linkParams: AccreditationLinkSolicitationParams by lazy {
        ExtraLinkSolicitationParams(this, "LINK_PARAMS", AccreditationLinkSolicitationParams())() as AccreditationLinkSolicitationParams
    }
    private val sessionHelper = SessionHelper

    /**
     * True when the launch carried success parameters; it sends routeInitialScreen straight to the
     * approved screen and makes onBackPressed go to home instead of business home.
     */
    private val hasSuccessParams: Boolean by lazy {linkParams.successParams != null}

    /**
     * Assigned in onCreate by registerStartActivityLauncher, before any use by openAnalysisScreen
     * or onDestroy.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Analytics hook set by the pending and digital approved screens; onBackPressed runs it just
     * before leaving. A later screen overwrites the one set earlier.
     */
    private var backPressedAction: (() -> Unit)? = null
    // Machine flow: shows the delivery status and sends PIX orders to the order screen
    private var pixEnabled: Boolean = false
    // Back navigation is only allowed once a final screen is shown
    private var proposalReady: Boolean = false

    /**
     * The key pairs the error identifier with the button action, so both must match. A null
     * response becomes null to null and falls to onBackPressed. That call only leaves the screen
     * once proposalReady is true.
     */
    private val errorLauncher = registerForActivityResult(AccreditationErrorResultContract()) { response ->
        when (response?.errorIdentifier to response?.action) {
            "PAYMENT_ERROR_VALUE" to AccreditationErrorResult.Action.PRIMARY -> finish()
            "PAYMENT_ERROR_VALUE" to AccreditationErrorResult.Action.CLOSE -> externalRoutes.navigateToBusinessHome(this)
            else -> onBackPressed()
        }
    }
    /**
     * Lazy so getString runs only after the activity has its context. Three steps, and only "order
     * received" is active.
     */
    private val defaultStatusList: List<StatusList> by lazy {
        listOf(
            StatusList(
                getString(R.string.contractingoffer_title_order_received),
                isActive = true
            ),
            StatusList(getString(R.string.accreditation_machine_on_the_way)),
            StatusList(getString(R.string.accreditation_machine_delivered))
        )
    }
    /**
     * Four steps for a PIX order, where payment is already done, so the first three are active and
     * only delivery is pending.
     */
    private val pixStatusList: List<StatusList> by lazy {
        listOf(
            StatusList(
                getString(R.string.contractingoffer_title_order_received),
                isActive = true
            ),
            StatusList(
                getString(R.string.accreditation_machine_paid),
                isActive = true
            ),
            StatusList(
                getString(R.string.accreditation_machine_processing_shipment),
                isActive = true
            ),
            StatusList(getString(R.string.accreditation_machine_delivered))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // registerForActivityResult has to be called before the activity reaches STARTED, so the
        // launcher is registered here, ahead of any state that might open the analysis screen.
        registerStartActivityLauncher()
        // Observers are attached before routing, so the view model requests fired by
        // startByProposalReason reach the screen.
        setupObservers()
        routeInitialScreen()
    }

    /**
     * The checks run in priority order: success params first, then the link flow, then the
     * proposal reason. Technologies are configured first because every branch relies on
     * pixEnabled.
     */
    private fun routeInitialScreen() {
        configureTechnologies()

        if (hasSuccessParams) {
            showApprovedView()
        } else if (linkParams.isLinkFlow) {
            routeByLinkStatus()
        } else {
            startByProposalReason()
        }
    }

    private fun setBackPressedAction(function: () -> Unit) {
        backPressedAction = function
    }

    private fun configureTechnologies() {
        // Runs only when success params exist and isPinPad is not null. Inside the block isPinPad
        // is therefore non-null: when true, card machine plus link is saved; when false, tap on
        // phone is checked next, then link alone.
        linkParams.successParams?.isPinPad?.let {
            when {
                linkParams.successParams?.isPinPad == true -> {
                    sessionHelper.saveTechnologies(listOf(Technologies.PAYMENT_LINK, Technologies.POS_CHIP_WIFI))
                }
                linkParams.successParams?.isTapOnPhone == true -> {
                    sessionHelper.saveTechnologies(listOf(Technologies.PAYMENT_LINK, Technologies.TAP_ON_PHONE))
                }
                else -> {
                    sessionHelper.saveTechnologies(listOf(Technologies.PAYMENT_LINK))
                }
            }
        }
        // Falls back to the session's isLmTechnology flag when there are no success params or
        // isPinPad is null.
        pixEnabled = linkParams.successParams?.isPinPad ?: SessionHelper.session().isLmTechnology
    }

    private fun startByProposalReason() {
        // Reasons outside the three handled ones do nothing, so the screen stays in its initial
        // layout.
        when (linkParams.reason) {
            ProposalReason.NEW_ACCREDITATION -> {
                // Records which origin started the new accreditation before the request is sent.
                sessionHelper.handleOrigin(
                    digitalProcess = {
                        itauAnalytics.track(NewAccreditationAnalytics.newAccreditationDigital())
                    },
                    phoneNumberProcess = {
                        itauAnalytics.track(NewAccreditationAnalytics.newAccreditationPhone())
                    },
                    fixedNumberProcess = {
                        itauAnalytics.track(NewAccreditationAnalytics.newAccreditationFixed())
                    }
                )
                viewModel.requestNewAccreditation()
            }
            ProposalReason.ADDITIONAL_POS -> {
                itauAnalytics.track(NewAccreditationAnalytics.additionalPos())
                viewModel.requestAdditionalPos()
            }
            // Web accreditation first opens the analysis screen; the request is only sent if that
            // screen returns RESULT_OK.
            ProposalReason.WEB_ACCREDITATION -> openAnalysisScreen()
            else -> {}
        }
    }

    private fun routeByLinkStatus() {
        // Link statuses other than SUCCESS and PENDING leave the screen unchanged.
        when (linkParams.linkStatus) {
            LinkStatus.SUCCESS -> showApprovedView()
            LinkStatus.PENDING -> showPendingView()
            else -> {}
        }
    }

    /**
     * super is never called, so system back does nothing while proposalReady is false, for example
     * during loading. Once ready, it runs the back hook, opens home or business home depending on
     * hasSuccessParams, and finishes this activity.
     */
    override fun onBackPressed() {
        if (proposalReady) {
            backPressedAction?.invoke()
            if (hasSuccessParams) externalRoutes.navigateToHome(this)
            else externalRoutes.navigateToBusinessHome(this)
            finish()
        }
    }

    /**
     * The title color is always applied; the close icon, its description and its listener are set
     * only when hasClose is true. The default close action is the same guarded onBackPressed.
     */
    private fun setupHeaderView(
        title: String = emptyString(),
        hasClose: Boolean = false,
        closeDescription: Int = R.string.accreditation_error_close,
        onClose: () -> Unit = {
            onBackPressed()
        }
    ) {
        headerView.run {
            setTitle(title)
            setTitleColor(context.getColorCompat(R.color.itimalia_black_dark))
            if (hasClose) {
                setIconRight(stringRes(R.string.act_int_icon_close))
                setIconRightColor(context.getColorCompat(R.color.itimalia_black_dark))
                setIconRightContentDescription(stringRes(closeDescription))
                setOnIconRightClickListener { onClose() }
            }
        }
    }

    private fun setupObservers() {
        // Each flow is collected in its own coroutine, so proposal and order updates are handled
        // independently once the lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated {
            viewModel.proposalState.collect(::handleProposalState)
        }

        lifecycleScope.launchWhenCreated {
            viewModel.pinPadOrdersState.collect(::handleOrderState)
        }
    }

    /**
     * NO_VALID_ERROR closes the screen silently. Any other failure opens the error screen tagged
     * "PAYMENT_ERROR_VALUE", the identifier errorLauncher matches on.
     */
    private fun handleError(e: StateError<*>) {
        val errorType = e.failure.toErrorTypeCode()
        if (errorType == AccreditationErrorTypeCode.NO_VALID_ERROR) finish()
        else showErrorWithCode(
            errorLauncher,
            "PAYMENT_ERROR_VALUE",
            errorType
        )
    }

    private fun handleProposalState(state: AccreditationState<AccreditationProposalViewData>) {
        when (state) {
            is StateInitial -> {}
            is StateLoading -> {
                // Loading blocks back navigation until a result screen is shown.
                proposalReady = false
                setLoading(true)
            }
            is StateSuccess -> {
                proposalReady = true
                setLoading(false)
                // The promo code is cleared once a proposal result arrives.
                sessionHelper.promoCode = null

                // An already accredited merchant leaves for the accredited flow. Otherwise the PIX
                // check runs with no payment token, and a missing approval status is treated as
                // PENDING.
                if (state.data.isAccredited) externalRoutes.navigateToAccreditedFlow(this)
                else navigateOrRun(
                    paymentType = state.data.paymentDetails?.paymentType,
                    paymentToken = null
                ) {
                    handleApprovalStatus(
                        state.data.approvalStatus ?: ApprovalStatus.PENDING
                    )
                }
            }
            is StateError -> handleError(state)
        }
    }

    private fun setLoading(z: Boolean) {
        loadingView.setLoading(z)
        // While loading, the scroll content and all its children are hidden from accessibility
        // services, so only the loading view is announced.
        scrollView.importantForAccessibility = if(!z) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    private fun handleApprovalStatus(status: ApprovalStatus) {
        when (status) {
            ApprovalStatus.ACCREDITED -> showApprovedView()
            ApprovalStatus.PENDING -> showPendingView()
            // REFUSED and DECLINED share the declined screen; any other status shows nothing new.
            ApprovalStatus.REFUSED, ApprovalStatus.DECLINED -> showDeclinedView()
            else -> {}
        }
    }

    private fun handleOrderState(state: AccreditationState<PinPadOrdersResponse>) {
        when (state) {
            is StateInitial -> {}
            is StateLoading -> {
                proposalReady = false
                setLoading(true)
            }
            is StateSuccess -> {
                setLoading(false)
                sessionHelper.promoCode = null
                // Only the last order is read. For example, if two orders exist and the last is
                // PIX with pixEnabled true, its deepLink becomes the orderId of the order screen.
                // Otherwise the approved screen is shown, and its setupSuccessScreen call sets
                // proposalReady.
                navigateOrRun(
                    paymentType = state.data.orders?.lastOrNull()?.paymentDetails?.paymentType,
                    paymentToken = state.data.orders?.lastOrNull()?.deepLink
                ) { showApprovedView() }
            }
            is StateError -> {
                handleError(state)
            }
        }
    }

    private fun showDeclinedView() {
        // Marked ready first, so the onBackPressed fallback in errorLauncher actually leaves when
        // the error screen returns.
        proposalReady = true
        showErrorWithCode(
            errorLauncher,
            errorTypeCode = AccreditationErrorTypeCode.DENIED_BUSINESS,
            tracker = getDeclinedErrorTracker()
        )
    }

    private fun getDeclinedErrorTracker(): ErrorTracker? {
        // handleOrigin calls one of the three lambdas synchronously; the digital integrated origin
        // runs none of them, so its error has no tracker.
        var tempError: ErrorTracker? = null
        sessionHelper.handleOrigin(
            digitalProcess = {
                tempError = ErrorTracker(
                    pageName = SessionOrigin.DIGITAL.value,
                    primaryButtonTrack = AccreditationGenericErrorAnalytics.DIGITAL_ERROR
                )
            },
            phoneNumberProcess = {
                tempError = ErrorTracker(
                    pageName = SessionOrigin.ASSISTED_PHONE.value,
                    primaryButtonTrack = AccreditationGenericErrorAnalytics.PHONE_ERROR
                )
            },
            fixedNumberProcess = {
                tempError = ErrorTracker(
                    pageName = SessionOrigin.ASSISTED.value,
                    primaryButtonTrack = AccreditationGenericErrorAnalytics.FIXED_ERROR
                )
            }
        )
        return tempError
    }

    /**
     * The screen is shown with a close icon, pending texts and two buttons: charge with PIX and
     * common questions. Each button tracks an origin-specific event before navigating. The origin
     * also decides which state event is tracked now and which back hook is stored.
     */
    private fun showPendingView() {
        proposalReady = true
        setupHeaderView(hasClose = true)
        pendingView.run {
            visible()
            setErrorTitle(stringRes(R.string.contractinoffer_sua_solicita_o_foi_enviada))
            setErrorDescription(stringRes(R.string.contractinoffer_assim_que_concluirmos_nossa_nan_lise_entraremos_em_contato))
            setImgResource(R.drawable.ic_clock_pending)
            setKnowMoreButtonText(stringRes(R.string.act_int_common_questions_pending))
            setPrimaryButtonText(stringRes(R.string.accreditation_charge_with_pix))

            setPrimaryButtonAction {
                sessionHelper.handleOrigin(
                    digitalProcess = {itauAnalytics.track(ProposalAnalytics.pendingLinkProposalAction())},
                    phoneNumberProcess = {itauAnalytics.track(ProposalAnalytics.pendingTapProposalAction())},
                    fixedNumberProcess = {itauAnalytics.track(ProposalAnalytics.pendingMachineProposalAction())}
                )
                externalRoutes.navigateToPixCharge(this@AccreditationProposalSolicitationActivity)
            }
            setKnowMoreButtonAction {
                sessionHelper.handleOrigin(
                    digitalProcess = {itauAnalytics.track(ProposalAnalytics.faqPendingLinkProposal())},
                    phoneNumberProcess = {itauAnalytics.track(ProposalAnalytics.faqPendingTapProposal())},
                    fixedNumberProcess = {itauAnalytics.track(ProposalAnalytics.faqPendingMachineProposal())}
                )
                externalRoutes.navigateToCommonQuestions(this@AccreditationProposalSolicitationActivity)
            }
        }
        sessionHelper.handleOrigin(
            digitalProcess = {
                itauAnalytics.track(ProposalAnalytics.pendingLinkState())
                setBackPressedAction {itauAnalytics.track(ProposalAnalytics.backPendingLinkProposal())}
            },
            phoneNumberProcess = {
                itauAnalytics.track(ProposalAnalytics.pendingTapState())
                setBackPressedAction {itauAnalytics.track(ProposalAnalytics.backPendingTapProposal())}
            },
            fixedNumberProcess = {
                itauAnalytics.track(ProposalAnalytics.pendingMachineState())
                setBackPressedAction {itauAnalytics.track(ProposalAnalytics.backPendingMachineProposal())}
            }
        )
    }

    /**
     * Each origin gets its own texts and tracking. Digital and phone show a close icon, but only
     * digital stores a back hook. Fixed and digital integrated call showMachineSuccessLayout after
     * setupSuccessScreen. Its setupButtons call runs last, so the machine buttons and listeners
     * end up in place even when pixEnabled is false.
     */
    private fun showApprovedView() {
        sessionHelper.handleOrigin(
            digitalProcess = {
                setBackPressedAction {itauAnalytics.track(NewAccreditationAnalytics.approvedLinkBack())}
                setupSuccessScreen(
                    title = getString(R.string.contractinoffer_approved),
                    subtitle = getString(R.string.contractinoffer_approved_link),
                    description = getString(R.string.contracting_offer_describe),
                    icon = getString(R.string.icon_smartphone),
                    hasClose = true,
                    onClose = { onBackPressed() }
                )
                itauAnalytics.track(ConcludePaymentAnalytics.linkApproved())
            },
            phoneNumberProcess = {
                setupSuccessScreen(
                    title = getString(R.string.contractinoffer_approved),
                    subtitle = getString(R.string.contractinoffer_approved_tap),
                    description = getString(R.string.contracting_offer_describe),
                    hasClose = true,
                    onClose = { onBackPressed() }
                )
                itauAnalytics.track(ConcludePaymentAnalytics.tapApproved())
            },
            fixedNumberProcess = {
                setupSuccessScreen(
                    title = getString(R.string.contractinoffer_conclude_order),
                    subtitle = getString(R.string.contractingoffer_title_order_received_congrats)
                )
                showMachineSuccessLayout()
                itauAnalytics.track(ConcludePaymentAnalytics.concludeOrderFixed())
            },
            digitalIntegratedProcess = {
                setupSuccessScreen(
                    title = getString(R.string.contractinoffer_conclude_order),
                    subtitle = getString(R.string.contractingoffer_title_order_received_congrats)
                )
                showMachineSuccessLayout()
                itauAnalytics.track(ConcludePaymentAnalytics.concludeOrderIntegrated())
            }
        )
    }

    /**
     * Both conditions are required. With pixEnabled true and type PIX, the order screen opens and
     * this activity finishes. A null type, another type, or pixEnabled false runs the given
     * function instead.
     */
    private fun navigateOrRun(
        paymentType: PaymentType?,
        paymentToken: String?,
        function: () -> Unit
    ) {
        if (pixEnabled && paymentType == PaymentType.PIX) {
            navigateToOrderRequestedActivity(
                orderId = paymentToken
            )
            finish()
        } else function.invoke()
    }

    private fun setupSuccessScreen(
        title: String,
        subtitle: String,
        description: String? = null,
        icon: String? = null,
        hasClose: Boolean = false,
        @StringRes closeDescription: Int = R.string.accreditation_error_close,
        onClose: () -> Unit = { onBackPressed() }
    ) {
        // Every success screen allows back navigation from here on.
        proposalReady = true
        setupHeaderView(
            title = title,
            hasClose = hasClose,
            closeDescription = closeDescription,
            onClose = onClose
        )
        successCardView.run {
            show()
            setupSuccessCard(
                title = subtitle,
                describe = description,
                icon = icon
            )
        }
        // The layout follows pixEnabled: the machine layout has a delivery status card and a
        // create-link button, while the link layout has only the continue and business home
        // buttons.
        if (pixEnabled) showMachineSuccessLayout()
        else showLinkSuccessLayout()
    }

    private fun showLinkSuccessLayout() {
        // Only digital and phone origins get tracking here; the phone origin records the same
        // event for both buttons. Other origins navigate without tracking.
        setupButtons(
            primaryViewText = R.string.accreditation_continue_button,
            primaryAction = { sessionHelper ->
                sessionHelper.handleOrigin(
                    digitalProcess = {itauAnalytics.track(NewAccreditationAnalytics.linkContinueDigital())},
                    phoneNumberProcess = {itauAnalytics.track(NewAccreditationAnalytics.linkButtonPhone())}
                )
            },
            secondaryViewText = R.string.contractingoffer_btn_navigate_to_business_home,
            secondaryAction = {sessionHelper ->
                sessionHelper.handleOrigin(
                    digitalProcess = {itauAnalytics.track(NewAccreditationAnalytics.linkBusinessHomeDigital())},
                    phoneNumberProcess = {itauAnalytics.track(NewAccreditationAnalytics.linkButtonPhone())}
                )
            }
        )
    }

    /**
     * The status card is shown with the PIX or default step list. Tapping the card, like the
     * buttons, tracks only for fixed and digital integrated origins.
     */
    private fun showMachineSuccessLayout() {
        statusDeliveryCardView.run {
            visible()
            setupStatusDeliveryCardView(
                list = getStatusList()
            )
            setOnClickListener {
                sessionHelper.handleOrigin(
                    fixedNumberProcess = {itauAnalytics.track(NewAccreditationAnalytics.statusCardFixedClick())},
                    digitalIntegratedProcess = {itauAnalytics.track(ConcludePaymentAnalytics.statusCardIntegratedClick())}
                )
            }
        }

        setupButtons(
            primaryViewText = R.string.contractingoffer_btn_create_payment_link,
            primaryAction = { sessionHelper ->
                sessionHelper.handleOrigin(
                    fixedNumberProcess = {itauAnalytics.track(NewAccreditationAnalytics.createLinkFixedClick())},
                    digitalIntegratedProcess = {itauAnalytics.track(ConcludePaymentAnalytics.createLinkIntegratedClick())}
                )
            },
            secondaryViewText = R.string.contractingoffer_btn_navigate_to_business_home,
            secondaryAction = {sessionHelper ->
                sessionHelper.handleOrigin(
                    fixedNumberProcess = {itauAnalytics.track(NewAccreditationAnalytics.businessHomeFixedClick())},
                    digitalIntegratedProcess = {itauAnalytics.track(ConcludePaymentAnalytics.businessHomeIntegratedClick())}
                )
            }
        )
    }

    /**
     * Each click first runs the given analytics action with the shared SessionHelper, then
     * navigates: primary always to the payment link, secondary always to business home. A repeated
     * call replaces the text and listener set earlier.
     */
    private fun setupButtons(
        @StringRes primaryViewText: Int,
        primaryAction: (SessionHelper) -> Unit,
        @StringRes secondaryViewText: Int,
        secondaryAction: (SessionHelper) -> Unit
    ) {
        primaryButton.run {
            setText(stringRes(primaryViewText))
            visible()
            setOnClickListener {
                primaryAction.invoke(sessionHelper)
                externalRoutes.navigateToPaymentLink(this@AccreditationProposalSolicitationActivity)
            }
        }

        secondaryButton.run {
            setText(stringRes(secondaryViewText))
            visible()
            setOnClickListener {
                secondaryAction.invoke(sessionHelper)
                externalRoutes.navigateToBusinessHome(this@AccreditationProposalSolicitationActivity)
            }
        }
    }

    /**
     * The list comes from the launch params' isPix flag, not from pixEnabled.
     */
    private fun getStatusList(): List<StatusList> =
        if (linkParams.isPix) pixStatusList else defaultStatusList

    private fun openAnalysisScreen() {
        activityResultLauncher.launch(Intent(this, AccreditationAnalysisActivity::class.java))
    }

    private fun registerStartActivityLauncher() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Any other result code, including a cancel, leaves this screen as it was, without
                // sending a request.
                if (it.resultCode == RESULT_OK) {
                    viewModel.requestNewAccreditation()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The start-for-result launcher is unregistered when the activity is destroyed.
        activityResultLauncher.unregister()
    }
}
