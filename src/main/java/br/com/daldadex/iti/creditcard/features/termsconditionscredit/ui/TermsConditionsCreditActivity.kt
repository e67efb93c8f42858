/*
 * Shows the credit card terms screen and sends the credit proposal when the user accepts. Pressing
 * the primary button asks the view model for the request and then collects its state flow: any
 * Loading state puts the button in loading mode, Success plays an animation and leaves the screen,
 * and Error subtypes lead to dialogs, the contact screen or onboarding. The loading layout and the
 * terms views take turns on screen through setLoading, which the success, error and retry paths
 * all call. The pre-approved and action-content flags come in as intent extras and only decide
 * where the user is sent next.
 */
package br.com.daldadex.iti.creditcard.features.termsconditionscredit.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.setStatusBarStyle
import br.com.daldadex.iti.creditcard.databinding.LayoutActionSheetCreditBinding
import br.com.daldadex.iti.creditcard.databinding.TermsConditionsCreditActivityBinding
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.presentation.model.AuthenticateAddressErrorData
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.presentation.viewmodel.TermsConditionsCreditViewModel
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.presentation.viewmodel.TermsConditionsCreditViewModel.TermsConditionsCreditViewState
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.tracker.TermsConditionsCreditTracker
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.ui.templates.ErrorAddress
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.ui.templates.ErrorLoadingFailure
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import br.com.daldadex.iti.creditcard.routes.CreditCardRoutes
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsLoading
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class TermsConditionsCreditActivity : BaseActivity() {
    companion object {

        private const val IS_ACTION_CONTENT: String = "isActionContent"
        private const val IS_PRE_APPROVED: String = "isPreApproved"

        private const val ONBOARDING: String = "onboarding"
        private const val ERROR_GENERIC: String = "ERROR_GENERIC"

        /**
         * Both flags go in as boolean extras under the keys above; the lazy properties below read
         * them back, with false when an extra is missing.
         */
        fun createIntent(context: Context, isPreApproved: Boolean, isActionContent: Boolean): Intent {
            return Intent(context, TermsConditionsCreditActivity::class.java).apply {
                putExtra(IS_PRE_APPROVED, isPreApproved)
                putExtra(IS_ACTION_CONTENT, isActionContent)
            }
        }
    }

    private val termsViewModel: TermsConditionsCreditViewModel by viewModel()
    private val tracker: TermsConditionsCreditTracker by inject()
    private val externalRoutes: CreditCardExternalRoutes by inject()
    private val creditCardRoutes: CreditCardRoutes by inject()

    /**
     * The first access inflates the layout and also calls setContentView. That first access is
     * setupHeader in onCreate, so the content view is set there.
     */
    val binding: TermsConditionsCreditActivityBinding by lazy {
        TermsConditionsCreditActivityBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * Read only when the options route is opened, where it is passed through unchanged.
     */
    private val isPreApproved by lazy {
        intent.getBooleanExtra(IS_PRE_APPROVED, false)
    }

    /**
     * Picks the screen shown after a successful proposal and is also passed to the options route.
     */
    private val isActionContent by lazy {
        intent.getBooleanExtra(IS_ACTION_CONTENT, false)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setStatusBarStyle(R.attr.ids_color_bg_base, useDarkIcons = true)

        // This runs on every onCreate, so a recreated activity reports the event again.
        tracker.trackTermsAccepted()
        setupHeader()
        setupButtons()
    }

    private fun setupHeader() {
        binding.navigationHeader.run {
            setOnBackClick { onBackPressed() }
            setFirstIconClick {
                tracker.trackCloseTermsClick()
                showActionSheet()
            }
        }
    }

    /**
     * A new sheet layout is inflated on every close click. The secondary button only dismisses the
     * sheet. The primary button dismisses it and opens the block intent without finishing this
     * activity, which stays underneath.
     */
    private fun showActionSheet() {
        with(LayoutActionSheetCreditBinding.inflate(layoutInflater)) {
            val action = IdsActionSheet(this@TermsConditionsCreditActivity, root).apply {
                setTitle(getString(R.string.title_action_sheet_credit))
                setCloseable(true)
                setFooterStyle(IdsActionSheet.FooterStyle.Sided)

                // If the sheet has no fixed button layout, it shows without these texts or
                // listeners.
                getFixedButtonLayout()?.run {
                    setIdsStyle(R.style.Ids_FixedButtonLayout_Sided_Default_Empty)
                    setPrimaryText(getString(R.string.btn_primary_action_sheet_credit))
                    setSecondaryText(getString(R.string.btn_secondary_action_sheet_credit))
                    setSecondaryButtonOnClickListener { dismiss() }
                    setPrimaryButtonOnClickListener {
                        dismiss()
                        this@TermsConditionsCreditActivity.startActivity(externalRoutes.getBlockIntent(this@TermsConditionsCreditActivity))
                    }
                }
            }
            action.show()
        }
    }

    private fun setupButtons() {
        binding.fixedButton.run {
            setSecondaryButtonOnClickListener {
                tracker.trackReadTermsClick()
                // The statement route receives the fixed key "contract-onboard".
                startActivity(creditCardRoutes.getStatementIntent("contract-onboard"))
            }
            setPrimaryButtonOnClickListener { submitProposal() }
        }
    }

    /**
     * Returns the button so calls can be chained; the callers here ignore it.
     */
    private fun setPrimaryButtonLoading(loading: Boolean): IdsMainButton =
        binding.fixedButton.primaryButton.apply { setLoading(loading) }

    /**
     * The request is started first and the state collector second, so the collector sees the state
     * the request produces.
     */
    private fun submitProposal() {
        termsViewModel.getRequestTermsConditionCredit(ONBOARDING)
        handleRequestTermsConditionsCredit()
    }

    /**
     * The flag is recomputed for every emitted state, so any state other than Loading takes the
     * button out of loading mode. The loop runs for as long as the lifecycle scope is active.
     */
    private fun handleRequestTermsConditionsCredit(): Job {
        return lifecycleScope.launchWhenCreated {
            termsViewModel.state.collect {
                val isLoading = it is TermsConditionsCreditViewState.Loading
                setPrimaryButtonLoading(isLoading)

                // Any other state, such as Loading, only updates the button.
                when (it) {
                    is TermsConditionsCreditViewState.Success -> showSuccess()
                    is TermsConditionsCreditViewState.Error -> handleError(it)
                    else -> Unit
                }
            }
        }
    }

    private fun handleError(error: TermsConditionsCreditViewState.Error) {
        // The terms views are hidden behind the loading layout before the error is routed, and the
        // delayed reset below shows them again.
        setLoading(true)
        binding.loadingAnimation.apply {
            setLoadingAnimation(getString(R.string.status_proposal_credit_loading_animation))
            setLoadingAnimation(getString(R.string.status_proposal_credit_loading_animation))
        }

        // Branches are checked from top to bottom, so an Error subtype not listed here falls to
        // the generic error animation.
        when (error) {
            is TermsConditionsCreditViewState.AddressError -> showAddressError(error.errorData)
            is TermsConditionsCreditViewState.DeniedError -> startActivity(creditCardRoutes.getContactIntent())
            is TermsConditionsCreditViewState.WayoutError -> {
                // Onboarding opens and this screen closes, so returning does not land on the terms
                // again.
                externalRoutes.openOnboarding(this)
                finish()
            }
            is TermsConditionsCreditViewState.NetworkError -> showNetworkError()
            else -> showErrorAnimation()
        }

        // Brings the terms screen back once the error feedback has been shown
        Handler(Looper.getMainLooper()).postDelayed({ setLoading(false) }, 1000)
    }

    /**
     * Shows either the loading layout or the header, subtitle and buttons, never both. Every error
     * and retry path depends on this switch.
     */
    private fun setLoading(loading: Boolean) {
        binding.run {
            if (loading) {
                layoutLoading.show()
                navigationHeader.hide()
                txtSubTitle.hide()
                fixedButton.hide()
            } else {
                layoutLoading.hide()
                navigationHeader.show()
                txtSubTitle.show()
                fixedButton.show()
            }
        }
    }

    /**
     * The destination is chosen only after the success animation finishes. For example, with
     * isActionContent true the card intent opens; with false the home screen opens. Either way
     * this activity finishes.
     */
    private fun showSuccess() {
        setLoading(true)
        binding.loadingAnimation.apply {
            setLoadingAnimation(getString(R.string.status_proposal_credit_loading_animation))
            setLoadingAnimation(getString(R.string.status_proposal_credit_loading_animation))
            playSuccessAnimation(getString(R.string.status_proposal_credit_success_animation)) {
                if (isActionContent) {
                    startActivity(externalRoutes.getCardIntent(this@TermsConditionsCreditActivity))
                    finish()
                } else {
                    startActivity(creditCardRoutes.getHomeScreenIntent())
                    finish()
                }
            }
        }
    }

    /**
     * The error dialog is shown only from the end callback of the error animation.
     */
    private fun showErrorAnimation(): IdsLoading = binding.loadingAnimation.apply {
        setLoadingAnimation(getString(R.string.status_proposal_credit_loading_animation))
        setLoadingAnimation(getString(R.string.status_proposal_credit_loading_animation))
        playErrorAnimation(getString(R.string.status_proposal_credit_error_animation)) {
            showDialogError(
                title = getString(R.string.title_error_send_proposal_creditcard),
                subtitle = getString(R.string.subtitle_error_send_proposal_creditcard)
            )
        }
    }

    /**
     * Closing or cancelling the dialog both go to the options screen and finish this one. The
     * primary button shows the terms again and calls submitProposal, which sends a new request.
     */
    private fun showDialogError(title: String, subtitle: String) {
        tracker.trackProposalSendError()

        IdsTemplateError.create(
            ErrorLoadingFailure(
                baseContext,
                onDismissClickListener = { goToOptionsAndFinish() },
                onPrimaryButtonClickListener = {
                    setLoading(false)
                    submitProposal()
                },
                onCancelClickListener = { goToOptionsAndFinish() },
                title,
                subtitle
            )
        ).show(supportFragmentManager, IdsTemplateError::class.simpleName)
    }

    /**
     * The terms are shown again at once, unlike the animated paths. Dismissing acts like a back
     * press, and the primary button sends the proposal again.
     */
    private fun showNetworkError() {
        setLoading(false)
        tracker.trackInternetError()

        IdsTemplateError.create(
            GlobalErrorConnectionFailure(
                baseContext,
                onDismissClickListener = { onBackPressed() },
                onPrimaryButtonClickListener = { submitProposal() }
            )
        ).show(supportFragmentManager, IdsTemplateError::class.simpleName)
    }

    /**
     * Passes on both flags exactly as they were received in the intent.
     */
    private fun goToOptionsAndFinish() {
        startActivity(creditCardRoutes.getOptionsIntent(isPreApproved, isActionContent))
        finish()
    }

    private fun showAddressError(errorData: AuthenticateAddressErrorData) {
        tracker.trackErrorPage(errorData.trackerError)
        // When typeError equals ERROR_GENERIC, the shared retry dialog is used with
        // address-specific texts. Otherwise a custom address error is shown. Its title and
        // subtitle come from resource ids in errorData, and its button text is passed as is.
        // Dismissing that error only tracks the event.
        if (errorData.typeError == ERROR_GENERIC) {
            showDialogError(getString(R.string.title_error_check_address), getString(R.string.subtitle_error_check_address))
        } else {
            IdsTemplateError.create(
                ErrorAddress(
                    baseContext,
                    onDismissClickListener = { tracker.trackCloseClick(errorData.trackerError) },
                    onPrimaryButtonClickListener = {
                        setLoading(false)
                        tracker.trackRefreshClick(errorData.trackerError)
                        openHome()
                    },
                    getString(errorData.titleError),
                    getString(errorData.subTitleError),
                    errorData.textErrorButton
                )
            ).show(supportFragmentManager, IdsTemplateError::class.simpleName)
        }
    }

    /**
     * Opens home through the external routes without finishing this activity.
     */
    private fun openHome() {
        externalRoutes.openHome(this)
    }
}
