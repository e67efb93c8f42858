/*
 * Full-screen counterpart of the consent bottom sheet: it sends the consent draft through
 * baseConsentViewModel, observes the validation states it publishes and turns them into navigation
 * or an error screen. It also takes over the system back button while active and routes it to
 * handleBackPressed. By default that clears the view model's selections and finishes the host
 * activity with a result.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.base

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback

import br.com.daldadex.iti.feature.data.remote.response.SaveDraftResponse
import br.com.daldadex.iti.feature.domain.model.DraftValidationState
import br.com.daldadex.iti.feature.domain.model.LoadingValidation
import br.com.daldadex.iti.feature.domain.model.MultipleValidation
import br.com.daldadex.iti.feature.domain.model.SingleValidation
import br.com.daldadex.iti.feature.domain.model.ValidationError

import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.backPressed
import com.daldadex.iti.features.openbankinguserconsent.extensions.finishWithResult
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestination
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithLazyArgs
import com.daldadex.iti.features.openbankinguserconsent.extensions.showOpenBankingErrorFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.OpenBankingErrorActions
import com.daldadex.iti.features.openbankinguserconsent.ui.redirect.InstitutionRedirectFragment

import javax.inject.Inject

@Suppress("TooManyFunctions")
open class BaseConsentFragment(private val layoutId: Int?, inject: Boolean = true) :
    BaseCoreFragment(layoutId, inject) {
    /**
     * Must be assigned before onViewCreated; an unset lateinit throws when observeDraftState first
     * reads it.
     */
    @Inject
    lateinit var baseConsentViewModel: BaseConsentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is created enabled and bound to this fragment's lifecycle. While the
        // fragment is started, every system back press goes to handleBackPressed instead of the
        // default back handling, and the callback is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@BaseConsentFragment,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPressed()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeDraftState()
    }

    /**
     * The default ends the whole flow reporting success = true; subclasses override this to step
     * back inside the flow instead.
     */
    protected open fun handleBackPressed() {
        finishFlow()
    }

    fun finishFlow() {
        // Selections are cleared before the activity finishes. finishFlow reports success = true,
        // while finishFlowWithResult below reports success = false.
        clearState()

        requireActivity().finishWithResult(success = true)
    }

    fun finishFlowWithResult() {
        clearState()

        requireActivity().finishWithResult(success = false)
    }

    fun clearState() {
        baseConsentViewModel.clearSelections()
    }

    protected fun trackEvent(selectedStart: Int, selectedEnd: Int) {
        baseConsentViewModel.setSelectedRange(selectedStart, selectedEnd)
    }

    fun trackAndExecute(tracker: () -> Unit) {
        // The draft is sent before tracker runs; the result reaches onValidationState
        // asynchronously rather than being returned here.
        baseConsentViewModel.sendConsentDraft()
        tracker()
    }

    private fun observeDraftState() {
        // Bound to viewLifecycleOwner, so observation stops with the view and restarts once for
        // each new view.
        baseConsentViewModel.getDraftValidation().observe(viewLifecycleOwner) { state ->
            onValidationState(state)
        }
    }

    open fun onValidationState(
        validationState: DraftValidationState<SaveDraftResponse>
    ) {
        handleValidation(validationState)
    }

    private fun handleValidation(state: DraftValidationState<SaveDraftResponse>) {
        // LoadingValidation needs no action. SingleValidation redirects to the institution,
        // MultipleValidation goes to the end destination, and ValidationError shows the error
        // screen.
        when (state) {
            is LoadingValidation -> {
                // noop
            }

            is SingleValidation -> {
                with(state) {
                    goToInstitutionRedirect(institutionId, redirectUrl)
                }
            }

            is MultipleValidation -> goToMultipleValidationRedirect()
            is ValidationError -> {
                // Unlike the dialog variant, close and back here call the backPressed extension
                // instead of navigating up. Retry resends the draft, and its outcome returns
                // through the same observer.
                showOpenBankingErrorFragment(
                    customData = state.serverErrorMessage.buildCustomErrorBO(
                        titleRes = R.string.draft_error_title,
                        descriptionRes = R.string.draft_error_message,
                        context = requireContext()
                    ),
                    openBankingErrorActions = OpenBankingErrorActions(
                        onCloseAction = this::backPressed,
                        onRetryAction = baseConsentViewModel::sendConsentDraft,
                        onBackPressed = this::backPressed
                    )
                )
            }
        }
    }

    private fun goToInstitutionRedirect(redirectPageId: String, redirectUrl: String) {
        // A null start value drops the redirect without navigating. The arguments are built
        // lazily, so requireContext runs only at navigation time.
        baseConsentViewModel.getStartValue()?.let { startValue ->
            navigateToDestinationWithLazyArgs(startValue) {
                InstitutionRedirectFragment.createArguments(
                    redirectPageId,
                    redirectUrl,
                    requireContext()
                )
            }
        }
    }

    protected open fun goToMultipleValidationRedirect() {
        // A null end value skips navigation; open so subclasses can choose another target.
        baseConsentViewModel.getEndValue()?.let { endValue ->
            navigateToDestination(endValue)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
