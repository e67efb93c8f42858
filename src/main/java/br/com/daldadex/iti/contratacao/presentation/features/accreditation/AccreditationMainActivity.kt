/*
 * Acts as the entry dispatcher of the accreditation journey: it reads navigation params, asks the
 * view model for the client situation or web proposal, and opens the next screen. onCreate starts
 * three collectors on view-model flows and may store the requested flow. The way-out flag then
 * either exits to the way-out route or starts a fetch, a WEB flow fetching the web proposal and
 * any other flow the client situation. Loading states toggle the progress bar, success states pass
 * through proposal status, merchant status and the in-progress journey check, and error states
 * open an error screen through errorLauncher. The result of that screen either retries the fetch,
 * leaves accreditation or finishes.
 */
package br.com.daldadex.iti.contratacao.presentation.features.accreditation

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.AccreditationError
import br.com.daldadex.iti.contratacao.analytics.ProposalAnalytics
import br.com.daldadex.iti.contratacao.data.dto.response.MerchantStatus
import br.com.daldadex.iti.contratacao.data.dto.response.ProposalStatus
import br.com.daldadex.iti.contratacao.data.dto.response.Technologies
import br.com.daldadex.iti.contratacao.data.remote.toErrorTypeCode
import br.com.daldadex.iti.contratacao.data.session.ActFlow
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import br.com.daldadex.iti.contratacao.navigation.data.AccreditationNavigationMainParams
import br.com.daldadex.iti.contratacao.navigation.navigateToLinkOfferActivity
import br.com.daldadex.iti.contratacao.navigation.navigateToProposalSolicitation
import br.com.daldadex.iti.contratacao.navigation.navigateToResumePayment
import br.com.daldadex.iti.contratacao.navigation.navigateToResumePaymentCached
import br.com.daldadex.iti.contratacao.navigation.navigateToScreenForJourney
import br.com.daldadex.iti.contratacao.navigation.navigateToAccreditationSoldWonDetailsActivity
import br.com.daldadex.iti.contratacao.navigation.navigateToTopAndLinkOfferActivity
import br.com.daldadex.iti.contratacao.navigation.recoverAccreditedJourney
import br.com.daldadex.iti.contratacao.navigation.showDisabledFeatureError
import br.com.daldadex.iti.contratacao.navigation.showErrorWithCode
import br.com.daldadex.iti.contratacao.navigation.showErrorWithFlow
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorParams
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResult
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResultContract
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorTypeCode
import br.com.daldadex.iti.contratacao.presentation.features.error.ErrorTracker
import br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation.AccreditationLinkSolicitationParams
import br.com.daldadex.iti.contratacao.presentation.features.resumepayment.AccreditationResumePaymentActivity
import br.com.daldadex.iti.contratacao.presentation.model.ClientSituationViewData
import br.com.daldadex.iti.contratacao.presentation.model.WebProposalViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.sdk.analytics.core.getAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class AccreditationMainActivity :
    AccreditationBaseActivity(R.layout.activity_accreditation_main),
    AccreditationKoinComponent {

    /**
     * Used only in the error-result fallback branch, to track AccreditationError before finishing.
     */
    private val itauAnalytics: ItauAnalytics by lazy { getAnalytics(this) as ItauAnalytics }
    private val progressBar: ProgressBar by lazy {
        findViewById<View>(R.id.pb_accreditation_main) as ProgressBar
    }
    private val viewModel: AccreditationMainViewModel by viewModel()
    private val externalRoutes: AccreditationExternalRoutes by inject()
    /**
     * Read once, on first access. A missing extra, or one of another type, yields a default
     * AccreditationNavigationMainParams, so flow and isRecovering then come from that default.
     */
    private val navigationParams: AccreditationNavigationMainParams by lazy {
        intent.extras?.get("NAVIGATION_PARAMS_KEY") as? AccreditationNavigationMainParams
            ?: AccreditationNavigationMainParams()
    }

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started. The when matches on the pair (identifier, action). A null result becomes (null to
     * null) and so falls to else, as does any other action on the retry identifiers.
     */
    private val errorLauncher = registerForActivityResult(AccreditationErrorResultContract()) { result ->
        when (result?.errorIdentifier to result?.action) {
            "ERROR_CLIENT_SITUATION_TRY_AGAIN" to AccreditationErrorResult.Action.PRIMARY -> {
                // Retries by running the same fetch choice as the initial way-out check, so the
                // retry again follows navigationParams.flow.
                navigateByFlowType()
            }
            "ERROR_WEB_PROPOSAL_TRY_AGAIN" to AccreditationErrorResult.Action.PRIMARY -> {
                navigateByFlowType()
            }
            "ERROR_DISABLED_FEATURE" to AccreditationErrorResult.Action.SECONDARY,
            "ERROR_DECLINED" to AccreditationErrorResult.Action.PRIMARY -> finishAndInvoke {
                // The activity finishes first, then the exit route is launched.
                externalRoutes.exitAccreditation(this)
            }
            else -> {
                itauAnalytics.trackEvent(AccreditationError.event())
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchWhenCreated suspends each collector until the lifecycle is at least CREATED.
        collectViewModelFlows()
        applyInitialFlow()
    }

    private fun applyInitialFlow() {
        // On a recovery launch nothing is saved, so the flow stored by an earlier session stays in
        // place for redirectNoProposal to read through getAccreditationFlow.
        if (!navigationParams.isRecovering) {
            // Only LINK, LINK_MACHINE and TAP_ON_PHONE are stored. WEB and any other flow store
            // nothing.
            when (val flow = navigationParams.flow) {
                AccreditationNavigationMainParams.Flow.LINK,
                AccreditationNavigationMainParams.Flow.LINK_MACHINE,
                AccreditationNavigationMainParams.Flow.TAP_ON_PHONE -> {
                    viewModel.saveAccreditationFlow(flow)
                }
                else -> {
                    //no op
                }
            }
        }
    }

    private fun collectViewModelFlows() {
        lifecycleScope.launchWhenCreated {
            // A true value leaves for the way-out route. A false value starts the normal fetch.
            viewModel.shouldRedirectToWayOut.collect {
                redirectToWayOutOrAccreditation(it)
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.clientSituationFlow.collect {
                renderClientSituationState(it)
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.webProposalFlow.collect {
                renderWebProposalState(it)
            }
        }
    }

    private fun redirectToWayOutOrAccreditation(isEnabled: Boolean) {
        if (isEnabled) {
            finishAndInvoke {
                externalRoutes.startWayOutAccreditation(this)
            }
        } else {
            navigateByFlowType()
        }
    }

    /**
     * Results of fetchWebProposal arrive on webProposalFlow and results of fetchClientSituation on
     * clientSituationFlow, each with its own renderer.
     */
    private fun navigateByFlowType() {
        if (navigationParams.flow == AccreditationNavigationMainParams.Flow.WEB) {
            viewModel.fetchWebProposal()
        } else {
            viewModel.fetchClientSituation()
        }
    }

    /**
     * Chooses the offer from the requested flow and the client's technologies. LINK_MACHINE
     * requires POS_CHIP_WIFI, and a null list makes the `== true` test false, which leads to the
     * try-again error. WEB and any other flow also get the try-again error.
     */
    private fun redirectToLinkOrMachine(data: ClientSituationViewData) {
        when (navigationParams.flow) {
            AccreditationNavigationMainParams.Flow.LINK,
            AccreditationNavigationMainParams.Flow.TAP_ON_PHONE ->
                runIfEnabledOrFail {
                    // The second argument is true only for the TAP_ON_PHONE flow. A LINK flow
                    // passes false even when it is routed to the top-and-link offer.
                    redirectToTapOnPhoneOrLink(data.technologies, navigationParams.flow == AccreditationNavigationMainParams.Flow.TAP_ON_PHONE)
                }
            AccreditationNavigationMainParams.Flow.LINK_MACHINE -> {
                if (data.technologies?.contains(Technologies.POS_CHIP_WIFI) == true) {
                    viewModel.saveTechnologies(listOf(Technologies.PAYMENT_LINK, Technologies.POS_CHIP_WIFI))
                    viewModel.resetSession()
                    runIfEnabledOrFail {
                        navigateToAccreditationSoldWonDetailsActivity()
                    }
                } else {
                    showTryAgainError()
                }
            }
            else -> showTryAgainError()
        }
    }

    /**
     * Example: under LINK, [PAYMENT_LINK, TAP_ON_PHONE] stores flow TAP_ON_PHONE and both
     * technologies, then opens the top-and-link offer with false. [PAYMENT_LINK], an empty list or
     * null stores only PAYMENT_LINK and opens the link offer.
     */
    private fun redirectToTapOnPhoneOrLink(
        technologies: List<Technologies>?,
        isFlowTopAndLink: Boolean
    ) {
        // Null gives false. Because hasTap can be true only for a non-empty list, the
        // isNullOrEmpty check on the next line never changes the outcome.
        val hasTap = technologies?.contains(Technologies.TAP_ON_PHONE) ?: false
        if (!technologies.isNullOrEmpty() && hasTap) {
            // This replaces the stored flow even when the activity was started with LINK, so a
            // later recovery resumes the TAP_ON_PHONE journey.
            viewModel.saveAccreditationFlow(AccreditationNavigationMainParams.Flow.TAP_ON_PHONE)
            viewModel.saveTechnologies(listOf(Technologies.PAYMENT_LINK, Technologies.TAP_ON_PHONE))
            navigateToTopAndLinkOfferActivity(isFlowTopAndLink)
        } else {
            viewModel.saveTechnologies(listOf(Technologies.PAYMENT_LINK))
            navigateToLinkOfferActivity()
        }
    }

    /**
     * StateSuccess does not hide the progress bar. The error identifier passed here is what
     * errorLauncher later matches to decide on a retry.
     */
    private fun renderClientSituationState(state: AccreditationState<ClientSituationViewData>) {
        when (state) {
            is StateInitial -> progressBar.setVisible(false)
            is StateLoading -> progressBar.setVisible(true)
            is StateSuccess -> processProposalStatus(state.data)
            is StateError -> showStateError(state, "ERROR_CLIENT_SITUATION_TRY_AGAIN")
        }
    }

    private fun renderWebProposalState(state: AccreditationState<WebProposalViewData>) {
        when (state) {
            is StateInitial -> progressBar.setVisible(false)
            is StateLoading -> progressBar.setVisible(true)
            is StateSuccess -> processWebProposalStatus(state.data)
            is StateError -> showStateError(state, "ERROR_WEB_PROPOSAL_TRY_AGAIN")
        }
    }

    /**
     * The identifier travels with the error screen and comes back in its result, where
     * errorLauncher uses it to choose between retry, exit and finish.
     */
    private fun showStateError(state: StateError<*>, errorIdentifier: String) {
        showErrorWithCode(errorLauncher, errorIdentifier, state.failure.toErrorTypeCode())
    }

    /**
     * PAYMENT_LINK opens resume payment with only that technology stored. Every other technology
     * value is treated as a machine sale and stores POS_CHIP_WIFI.
     */
    private fun processWebProposalStatus(data: WebProposalViewData) {
        when (data.technology) {
            Technologies.PAYMENT_LINK -> runIfEnabledOrFail {
                viewModel.saveTechnologies(listOf(Technologies.PAYMENT_LINK))
                navigateToResumePayment()
            }
            else ->
                runIfEnabledOrFail {
                    viewModel.saveTechnologies(listOf(Technologies.POS_CHIP_WIFI))
                    navigateToAccreditationSoldWonDetailsActivity()
                }
        }
    }

    /**
     * DECLINED and PENDING finish before navigating. Proposal statuses outside the four listed do
     * nothing, leaving this activity open with no navigation.
     */
    private fun processProposalStatus(data: ClientSituationViewData) {
        when (data.proposalStatus) {
            ProposalStatus.ACCREDITED -> processMerchantStatus(data)
            ProposalStatus.DECLINED -> finishAndInvoke {
                showDeniedBusinessErrorScreen()
            }
            ProposalStatus.PENDING -> finishAndInvoke {
                navigateToProposalSolicitation(AccreditationLinkSolicitationParams.LinkStatus.PENDING)
            }
            ProposalStatus.NO_PROPOSAL -> redirectNoProposal(data)
            else -> {
                // no op
            }
        }
    }

    /**
     * When recovering, a stored flow of LINK, TAP_ON_PHONE or LINK_MACHINE resumes that journey
     * and returns. Otherwise, and whenever the activity is not recovering, it falls through to the
     * same in-progress check followed by the link-or-machine choice.
     */
    private fun redirectNoProposal(data: ClientSituationViewData) {
        if (navigationParams.isRecovering) {
            val flow = viewModel.getAccreditationFlow()
            if (flow != null) {
                when (flow) {
                    AccreditationNavigationMainParams.Flow.LINK,
                    AccreditationNavigationMainParams.Flow.TAP_ON_PHONE,
                    AccreditationNavigationMainParams.Flow.LINK_MACHINE -> {
                        recoverLastJourney(flow)
                        return
                    }
                    else -> {
                        // no op
                    }
                }
            }
            redirectInProgressJourney {
                redirectToLinkOrMachine(data)
            }
        } else {
            redirectInProgressJourney {
                redirectToLinkOrMachine(data)
            }
        }
    }

    /**
     * lastScreen is read before any resetSession call below, so the screen passed to
     * navigateToScreenForJourney is the one stored before a reset. Only LINK_MACHINE reaches the
     * else branch here, because redirectNoProposal filters the flows.
     */
    private fun recoverLastJourney(journey: AccreditationNavigationMainParams.Flow) {
        val lastScreen = viewModel.getLastScreen()
        when (journey) {
            AccreditationNavigationMainParams.Flow.LINK -> viewModel.saveTechnologies(listOf(Technologies.PAYMENT_LINK))
            AccreditationNavigationMainParams.Flow.TAP_ON_PHONE -> viewModel.saveTechnologies(listOf(Technologies.PAYMENT_LINK, Technologies.TAP_ON_PHONE))
            else -> {
                viewModel.resetSession()
                viewModel.saveTechnologies(listOf(Technologies.PAYMENT_LINK, Technologies.POS_CHIP_WIFI))
            }
        }

        runIfEnabledOrFail {
            navigateToScreenForJourney(flow = journey, screen = lastScreen)
        }
    }

    /**
     * The tracker and act flow are both derived from the requested flow, so a WEB or unknown flow
     * reports as a machine rejection.
     */
    private fun showDeniedBusinessErrorScreen() {
        showErrorWithCode(
            errorLauncher,
            errorTypeCode = AccreditationErrorTypeCode.DENIED_BUSINESS,
            tracker = resolveErrorTracker(),
            actFlow = resolveActFlow()
        )
    }

    /**
     * WEB and any unlisted flow map to MORE_MACHINE_FLOW, which makes isMachineFlow true for them.
     */
    private fun resolveActFlow() =
        when (navigationParams.flow) {
            AccreditationNavigationMainParams.Flow.LINK -> ActFlow.LINK_FLOW
            AccreditationNavigationMainParams.Flow.LINK_MACHINE -> ActFlow.MACHINE_FLOW
            AccreditationNavigationMainParams.Flow.TAP_ON_PHONE -> ActFlow.LINK_TAP_ON_PHONE_FLOW
            else -> ActFlow.MORE_MACHINE_FLOW
        }

    private fun resolveErrorTracker(): ErrorTracker? =
        when (navigationParams.flow) {
            AccreditationNavigationMainParams.Flow.LINK -> ProposalAnalytics.getRejectedLinkTracker()
            AccreditationNavigationMainParams.Flow.LINK_MACHINE -> ProposalAnalytics.getRejectedMachineTracker()
            AccreditationNavigationMainParams.Flow.TAP_ON_PHONE -> ProposalAnalytics.getRejectedTapTracker()
            else -> ProposalAnalytics.getRejectedMachineTracker()
        }

    /**
     * CANCELLED merchants are offered accreditation again, as with NO_PROPOSAL. A null status
     * shows the try-again error. Statuses outside the listed ones do nothing.
     */
    private fun processMerchantStatus(data: ClientSituationViewData) {
        when (data.merchantStatus) {
            MerchantStatus.ACCREDITED,
            MerchantStatus.ACTIVE -> openAccreditedFlow(data)
            MerchantStatus.CANCELLED -> redirectInProgressJourney {
                redirectToLinkOrMachine(data)
            }
            MerchantStatus.INACTIVE -> openInactiveFlow()
            MerchantStatus.CANCELLED_BY_RISK ->
                finishAndInvoke {
                    showDeniedBusinessErrorScreen()
                }
            null -> showTryAgainError()
            else -> {
                // NO OP
            }
        }
    }

    /**
     * clearSession runs before saving POS_CHIP_WIFI. The later redirect may store technologies
     * again, and when it does, that value replaces this one.
     */
    private fun openAccreditedFlow(data: ClientSituationViewData) {
        viewModel.clearSession()
        viewModel.saveTechnologies(listOf(Technologies.POS_CHIP_WIFI))
        if (navigationParams.isRecovering) {
            recoverAccreditedJourney(viewModel.getLastScreen())
        } else {
            redirectInProgressJourney {
                redirectToAccreditedFlow(data)
            }
        }
    }

    /**
     * Unlike openAccreditedFlow, this path stores no technologies before recovering or
     * redirecting.
     */
    private fun openInactiveFlow() {
        viewModel.clearSession()
        if (navigationParams.isRecovering) {
            recoverAccreditedJourney(viewModel.getLastScreen())
        } else {
            redirectInProgressJourney {
                runIfEnabledOrFail {
                    navigateToAccreditationSoldWonDetailsActivity()
                }
            }
        }
    }

    /**
     * Only the LINK and TAP_ON_PHONE flows check activated technologies. LINK_MACHINE, WEB and
     * other flows go straight to the machine sale.
     */
    private fun redirectToAccreditedFlow(data: ClientSituationViewData) {
        if (navigationParams.flow == AccreditationNavigationMainParams.Flow.TAP_ON_PHONE ||
            navigationParams.flow == AccreditationNavigationMainParams.Flow.LINK
        ) {
            verifyActivatedTechnologies(data.activatedTechnologies)
        } else {
            runIfEnabledOrFail {
                viewModel.saveTechnologies(listOf(Technologies.POS_CHIP_WIFI))
                navigateToAccreditationSoldWonDetailsActivity()
            }
        }
    }

    /**
     * Example: [PAYMENT_LINK] gives pending TOP activation, and [PAYMENT_LINK, TAP_ON_PHONE] opens
     * the machine sale. An empty list or [TAP_ON_PHONE] alone gives pending link activation. The
     * isNotEmpty check is implied by contains.
     */
    private fun verifyActivatedTechnologies(technologies: List<Technologies>) {
        if (technologies.isNotEmpty() &&
            technologies.contains(Technologies.PAYMENT_LINK)
        ) {
            if (!technologies.contains(Technologies.TAP_ON_PHONE)) {
                showPendingAccreditation(AccreditationErrorParams.ErrorIdentifier.PENDING_TOP_ACTIVATION.name)
            } else {
                runIfEnabledOrFail {
                    viewModel.saveTechnologies(listOf(Technologies.POS_CHIP_WIFI))
                    navigateToAccreditationSoldWonDetailsActivity()
                }
            }
        } else {
            showPendingAccreditation(AccreditationErrorParams.ErrorIdentifier.PENDING_LINK_ACTIVATION.name)
        }
    }

    /**
     * The label is the enum constant's name. This activity finishes right after the error screen
     * is launched.
     */
    private fun showPendingAccreditation(errorIdentifier: String) {
        showErrorWithCode(
            errorLauncher,
            errorTypeCode = AccreditationErrorTypeCode.PENDING_ACCREDITATION,
            label = errorIdentifier
        )
        finish()
    }

    /**
     * Returns true for LINK_MACHINE and for every flow that resolveActFlow maps to
     * MORE_MACHINE_FLOW. Returns false only for LINK and TAP_ON_PHONE.
     */
    private fun isMachineFlow(): Boolean {
        return resolveActFlow() == ActFlow.MACHINE_FLOW || resolveActFlow() == ActFlow.MORE_MACHINE_FLOW
    }

    /**
     * The block runs only when isRequestDisabled() returns false and the flow is not a machine flow
     * with the machine offer disabled. In that machine case the stockout error is shown, and when
     * isRequestDisabled() is true the disabled-feature error is shown. Every branch ends by
     * finishing this activity.
     */
    private fun runIfEnabledOrFail(block: () -> Unit) {
        if (!viewModel.isFeatureAccreditationRequestDisabled) {
            // The stockout tracker name differs between LINK_MACHINE, which maps to MACHINE_FLOW,
            // and every other machine flow.
            if (isMachineFlow() && viewModel.isFeatureAccreditationOfferMachineDisabled) {
                showErrorWithCode(
                    errorLauncher,
                    errorTypeCode = AccreditationErrorTypeCode.STOCKOUT,
                    tracker = ErrorTracker(
                        "${if (resolveActFlow() == ActFlow.MACHINE_FLOW) "StockOutMaquinaCredADQ" else "StockOutTerminalAdicionalADQ"}"
                    )
                )
            } else {
                block()
            }
        } else {
            showDisabledFeatureError(
                errorLauncher,
                label = "ERROR_DISABLED_FEATURE"
            )
        }

        // Runs on all three branches, including after the block has started its navigation.
        finish()
    }

    /**
     * Calling finish() only schedules the finish, so the block still runs with this activity as
     * its context.
     */
    private fun finishAndInvoke(block: () -> Unit) {
        finish()
        block()
    }

    /**
     * Uses the client-situation retry identifier, so a PRIMARY action on this screen makes
     * errorLauncher fetch again.
     */
    private fun showTryAgainError() {
        showErrorWithFlow(
            errorLauncher,
            label = "ERROR_CLIENT_SITUATION_TRY_AGAIN",
            actFlow = resolveActFlow()
        )
    }

    /**
     * For LINK_MACHINE the session is reset before the last screen is read. If the stored screen
     * equals the class name of AccreditationResumePaymentActivity, the cached resume payment opens
     * instead of running the block.
     */
    private fun redirectInProgressJourney(block: () -> Unit) {
        if (navigationParams.flow == AccreditationNavigationMainParams.Flow.LINK_MACHINE) {
            viewModel.resetSession()
        }
        val screen = viewModel.getLastScreen()
        if (screen == AccreditationResumePaymentActivity::class.java.name) {
            runIfEnabledOrFail {
                navigateToResumePaymentCached()
            }
        } else {
            block()
        }
    }
}
