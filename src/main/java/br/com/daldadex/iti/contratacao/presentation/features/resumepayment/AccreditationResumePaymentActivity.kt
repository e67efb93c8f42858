/*
 * Runs the payment-summary step of the accreditation flow. Each time it comes to the foreground it
 * asks the view model to reload the address, document and offer data. Each non-null offer picks
 * the header texts and swaps in either the machine or the link summary fragment. A flow of
 * sent-document flags can jump straight to the proposal through the external routes, and button
 * taps branch on the session flow to choose analytics events and the proposal reason. One result
 * launcher handles the failure screens and the sale contest screen and decides whether to retry,
 * stay or go back.
 */
package br.com.daldadex.iti.contratacao.presentation.features.resumepayment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.ResumeMachineAnalytics
import br.com.daldadex.iti.contratacao.analytics.ResumeMoreMachineAnalytics
import br.com.daldadex.iti.contratacao.analytics.ResumePaymentLinkAnalytics
import br.com.daldadex.iti.contratacao.analytics.ResumePaymentTapAnalytics
import br.com.daldadex.iti.contratacao.data.dto.OfferBO
import br.com.daldadex.iti.contratacao.data.remote.Failure
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import br.com.daldadex.iti.contratacao.navigation.navigateToAccreditationContract
import br.com.daldadex.iti.contratacao.navigation.navigateToProposalActivity
import br.com.daldadex.iti.contratacao.navigation.showErrorWithCode
import br.com.daldadex.iti.contratacao.navigation.showFailureError
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResult.Action
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResultContract
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorTypeCode
import br.com.daldadex.iti.contratacao.presentation.features.error.ErrorTracker
import br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation.ProposalReason
import br.com.daldadex.iti.contratacao.presentation.features.resumepayment.paymentlink.ResumePaymentLinkFragment
import br.com.daldadex.iti.contratacao.presentation.features.resumepayment.paymentmachine.ResumePaymentMachineFragment
import br.com.daldadex.iti.contratacao.presentation.interfaces.ResumePaymentActionListener
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.contratacao.utils.backIcon
import br.com.daldadex.iti.contratacao.utils.configureHeader
import br.com.daldadex.iti.contratacao.utils.extensions.hide
import br.com.daldadex.iti.contratacao.utils.extensions.replaceFragment
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.changeIsVisible
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import com.elrerix.itistepperview.ItiStepperView
import com.elrerix.ititextviewicon.ItiTextViewIcon
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * Acts as the ResumePaymentActionListener handed to both summary fragments, so they can enable or
 * disable the confirm button through setButtonEnabled.
 */
class AccreditationResumePaymentActivity: AccreditationBaseActivity(
    R.layout.activity_accreditation_resume_payment
), AccreditationKoinComponent, ResumePaymentActionListener {

    /**
     * Built on first use and cast to ItauAnalytics, so every track call below goes through that
     * type.
     */
    private val analytics by lazy { provideAnalytics(this) as ItauAnalytics }
    private val viewModel: AccreditationResumePaymentViewModel by viewModel()
    private val externalRoutes: AccreditationExternalRoutes by inject()
    private val sessionHelper = SessionHelper
    /**
     * The view fields are resolved lazily on first access, so none of them may be touched before
     * the layout is in place.
     */
    private val headerView by lazy { findViewById<View>(R.id.iti_header_resume_payment) as ItiHeaderView }
    private val stepperView by lazy { findViewById<View>(R.id.iti_sv_stepper_resume_payment) as ItiStepperView }
    private val paymentLinkText by lazy { findViewById<View>(R.id.tv_resume_payment_link) as AppCompatTextView }
    private val titleText by lazy { findViewById<View>(R.id.tv_title_resume_payment) as AppCompatTextView }
    private val activeButton by lazy { findViewById<View>(R.id.bt_active_payment) as ItiButton }
    private val saleContestContainer by lazy { findViewById<View>(R.id.ll_container_sale_contest) as LinearLayoutCompat }
    private val knowMoreContestIcon by lazy { findViewById<View>(R.id.act_int_know_more_contest) as ItiTextViewIcon }
    /**
     * Reads the intent extra once; an intent without "CACHED_FLOW" gives false, and the cached
     * offer is then never fetched in onCreate.
     */
    private val cachedFlow by lazy { intent.getBooleanExtra("CACHED_FLOW", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are set up here, before the optional cached fetch, so the offer it produces is
        // already being watched when it arrives.
        setupAccessibility()
        setupObservers()
        setupClickListeners()
        if (cachedFlow) viewModel.fetchCachedOffer()
    }

    /**
     * Runs on first display and again on every return, for example from the proposal or an error
     * screen, so a new offer emission rebuilds the header and replaces the summary fragment each
     * time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadCachedAddress()
        viewModel.hasSentDocuments()
        viewModel.fetchRegisteredAddress()
        viewModel.fetchAccreditationOfferView()
    }

    /**
     * The header back icon and the error launcher's fallback branch both end up here, so back
     * analytics are sent on those paths too.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        trackBackButton()
        finish()
    }

    override fun setScreenName() {
        super.setScreenName()
        // Stores this activity's class name as the last visited screen.
        viewModel.saveLastScreen(this::class.java.name)
    }

    private fun setupHeaderView(titleResource: Int) {
        // The stepper is hidden whichever offer type is shown.
        stepperView.hide()
        headerView.configureHeader(getString(titleResource), {
            backIcon {
                onBackPressed()
            }
        })
    }

    private fun setupAccessibility() {
        paymentLinkText.applyAccessibility()
        knowMoreContestIcon.applyAccessibility()
    }

    private fun setupObservers() {
        // observeNonNull skips null offers, so the screen keeps its last layout until a real offer
        // arrives.
        viewModel.offer.observeNonNull(this) { offer -> showOffer(offer) }
        // Collection runs once the lifecycle reaches CREATED. Each true value opens the proposal
        // again, and false values are ignored.
        lifecycleScope.launchWhenCreated {
            viewModel.sentDocumentsFlow.collect {
                if (it) {
                    externalRoutes.navigateToProposal(this@AccreditationResumePaymentActivity)
                }
            }
        }
    }

    private fun showOffer(offer: OfferBO) {

        // With an LM-technology offer where isOnlyMachine is true, the sale contest row is hidden
        // and the machine fragment gets true. With isOnlyMachine false the row is shown. The link
        // branch leaves the row's visibility untouched.
        if (offer.isLmTechnology) {
            setupHeaderView(R.string.accreditation_resume_payment_toolbar_title)
            activeButton.text = getString(R.string.accreditation_finish_order)
            saleContestContainer.changeIsVisible(!offer.isOnlyMachine)
            val fragment = ResumePaymentMachineFragment.newInstance(offer.isOnlyMachine, this)
            this.replaceFragment(R.id.fcv_payment_resume, fragment)
        } else {
            setupHeaderView(R.string.accreditation_offer_review_title)
            // Only the link branch overrides the title text; the machine branch keeps the title
            // from the layout.
            titleText.text = getString(R.string.accreditation_resume_payment_link_tap_title_label)
            val fragment = ResumePaymentLinkFragment.newInstance(this)
            this.replaceFragment(R.id.fcv_payment_resume, fragment)
        }

    }

    private fun setupClickListeners() {
        activeButton.setOnClickListener {
            // The confirm tap is tracked before navigation, while the contract tap below navigates
            // first and tracks afterwards.
            trackContinueButton()
            navigateToProposal()
        }
        paymentLinkText.setOnClickListener {
            navigateToAccreditationContract()
            trackContractButton()
        }
        knowMoreContestIcon.setOnClickListener {
            trackSalesContestButton()
            // "SALE_CONTEST_SCREEN" is the identifier the error launcher matches, so closing that
            // screen, or pressing its primary action, keeps the user here.
            showErrorWithCode(
                errorLauncher,
                "SALE_CONTEST_SCREEN",
                AccreditationErrorTypeCode.SALE_CONTEST,
                createErrorTracker()
            )
        }
    }

    private fun navigateToProposal() {
        // Additional POS is checked before web accreditation, so a session that reports both gets
        // ADDITIONAL_POS. Any other session falls through to NEW_ACCREDITATION.
        when {
            SessionHelper.session().isAdditionalPos() -> navigateToProposalActivity(
                ProposalReason.ADDITIONAL_POS
            )
            SessionHelper.session().isWebAccreditation() -> navigateToProposalActivity(
                ProposalReason.WEB_ACCREDITATION
            )
            else -> navigateToProposalActivity(
                ProposalReason.NEW_ACCREDITATION
            )
        }
    }

    /**
     * Registered in a property initializer, so the launcher exists before the activity starts,
     * which the Activity Result API requires.
     */
    private val errorLauncher = registerForActivityResult(
        AccreditationErrorResultContract()) {
        // A null result becomes Pair(null, null), matches neither named case and goes back through
        // onBackPressed.
        when (Pair(it?.errorIdentifier, it?.action)) {
            Pair("ERROR_TRY_AGAIN", Action.CLOSE), Pair("ERROR_TRY_AGAIN", Action.PRIMARY) -> {
                // A retry repeats three of the four onResume loads; the document-status check is
                // not repeated here.
                viewModel.fetchRegisteredAddress()
                viewModel.loadCachedAddress()
                viewModel.fetchAccreditationOfferView()
            }
            // Leaving the sale contest screen keeps the user on this screen
            Pair("SALE_CONTEST_SCREEN", Action.PRIMARY), Pair("SALE_CONTEST_SCREEN", Action.CLOSE) -> null
            else -> onBackPressed()
        }
    }

    fun showFailure(stateError: Failure) {
        // Uses "ERROR_TRY_AGAIN" as the identifier so that either button on the failure screen
        // triggers the reload branch of the launcher.
        stateError.showFailureError(errorLauncher, "ERROR_TRY_AGAIN", actFlow = sessionHelper.actFlow())
    }

    private fun trackContinueButton(){
        // onFlow takes four handlers (link, tap, cred, loan), and SessionHelper decides which one
        // runs.
        sessionHelper.onFlow(
            link = { analytics.track(ResumePaymentLinkAnalytics.confirmLink()) },
            tap = { analytics.track(ResumePaymentTapAnalytics.confirmTap()) },
            cred = { analytics.track(ResumeMachineAnalytics.confirmCredMachine()) },
            loan = { analytics.track(ResumeMoreMachineAnalytics.confirmAdditionalTerminal()) }
        )
    }

    private fun trackBackButton(){
        sessionHelper.onFlow(
            link = { analytics.track(ResumePaymentLinkAnalytics.backToBusinessTypeLink()) },
            tap = { analytics.track(ResumePaymentTapAnalytics.backToBusinessTypeTap()) },
            cred = { analytics.track(ResumeMachineAnalytics.backToPaymentFormCred()) },
            loan = { analytics.track(ResumeMoreMachineAnalytics.backToPaymentFormAdditionalTerminal()) }
        )
    }

    private fun trackContractButton()  {
        sessionHelper.onFlow(
            link = { analytics.track(ResumePaymentLinkAnalytics.contractLink()) },
            tap = { analytics.track(ResumePaymentTapAnalytics.contractTap()) },
            cred = { analytics.track(ResumeMachineAnalytics.contractCred()) },
            loan = { analytics.track(ResumeMoreMachineAnalytics.contractCredAdditionalTerminal()) }
        )
    }

    private fun trackSalesContestButton()  {
        // selectFlow gets only link, tap and cred handlers, so no loan event is defined for the
        // sale contest tap.
        sessionHelper.selectFlow(
            link = { analytics.track(ResumePaymentLinkAnalytics.contestationLink()) },
            tap = { analytics.track(ResumePaymentTapAnalytics.contestationTap()) },
            cred = { analytics.track(ResumeMachineAnalytics.contestationCred()) },
        )
    }

    private fun createErrorTracker(): ErrorTracker {
        // The tracker is assigned inside whichever lambda selectFlow runs. If it runs none of the
        // three, reading it at the return throws UninitializedPropertyAccessException.
        lateinit var tempTracker: ErrorTracker
        sessionHelper.selectFlow(
            { tempTracker = ErrorTracker(pageName = "Contestacao01ADQ", primaryButtonTrack = "VoltarResumoLinkADQ", closeAction = "FecharContestacao01ADQ") },
            { tempTracker = ErrorTracker(pageName = "Contestacao02ADQ", primaryButtonTrack = "VoltarResumoTapADQ", closeAction = "FecharContestacao02ADQ") },
            { tempTracker = ErrorTracker(pageName = "Contestacao03ADQ", primaryButtonTrack = "VoltarResumoMaquinaADQ", closeAction = "FecharContestacao03ADQ") },
        )
        return tempTracker
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        // Called by the summary fragments through the listener interface to control whether the
        // confirm button can be pressed.
        this.activeButton.isEnabled = isEnabled
    }
}
