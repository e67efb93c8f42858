/*
 * Bottom-sheet base for consent screens that sends a consent draft through baseConsentViewModel
 * and turns each validation state it publishes into navigation. Subclasses supply a layout, store
 * a range with trackEvent and submit with trackAndExecute. States arrive through the observer set
 * up in onViewCreated and pass through onValidationState to handleValidation.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.feature.data.remote.response.SaveDraftResponse
import br.com.daldadex.iti.feature.domain.model.DraftValidationState
import br.com.daldadex.iti.feature.domain.model.LoadingValidation
import br.com.daldadex.iti.feature.domain.model.MultipleValidation
import br.com.daldadex.iti.feature.domain.model.SingleValidation
import br.com.daldadex.iti.feature.domain.model.ValidationError

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestination
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithLazyArgs
import com.daldadex.iti.features.openbankinguserconsent.extensions.showOpenBankingErrorFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.OpenBankingErrorActions
import com.daldadex.iti.features.openbankinguserconsent.ui.redirect.InstitutionRedirectFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

@Suppress("TooManyFunctions")
open class BaseConsentDialogFragment(
    @LayoutRes private val layoutId: Int?,
    private val inject: Boolean = true
) : BottomSheetDialogFragment() {

    /**
     * Dagger sets this in onCreate only when inject is true; otherwise it must be assigned before
     * onViewCreated, or the first read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var baseConsentViewModel: BaseConsentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the view model is in place before any later
        // lifecycle callback reads it.
        if (inject) {
            AndroidSupportInjection.inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null layoutId returns no view, and the framework then skips onViewCreated, so no draft
        // state is observed for such a sheet.
        return layoutId?.let { id -> inflater.inflate(id, container, false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeDraftState()
    }

    protected fun trackEvent(selectedStart: Int, selectedEnd: Int) {
        baseConsentViewModel.setSelectedRange(selectedStart, selectedEnd)
    }

    fun trackAndExecute(tracker: () -> Unit) {
        // The draft goes out before tracker runs; its outcome does not come back here but arrives
        // later as a state in the observer.
        baseConsentViewModel.sendConsentDraft()
        tracker()
    }

    protected fun observeDraftState() {
        // Registering against viewLifecycleOwner scopes the subscription to the current view, so a
        // recreated view registers again instead of keeping a stale observer.
        baseConsentViewModel.getDraftValidation().observe(viewLifecycleOwner) { state ->
            onValidationState(state)
        }
    }

    /**
     * Open so subclasses can react to states first; calling super keeps the default navigation.
     */
    open fun onValidationState(
        validationState: DraftValidationState<SaveDraftResponse>
    ) {
        handleValidation(validationState)
    }

    private fun handleValidation(state: DraftValidationState<SaveDraftResponse>) {
        // LoadingValidation is deliberately ignored. A single validation redirects to the
        // institution, multiple validations go to the end destination, and an error opens the
        // error screen.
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
                // Close and back both navigate up. Retry resends the draft, and its result comes
                // back through the same observer.
                showOpenBankingErrorFragment(
                    customData = state.serverErrorMessage.buildCustomErrorBO(
                        titleRes = R.string.draft_error_title,
                        descriptionRes = R.string.draft_error_message,
                        context = requireContext()
                    ),
                    openBankingErrorActions = OpenBankingErrorActions(
                        onCloseAction = this::backToFinancialInstitution,
                        onRetryAction = baseConsentViewModel::sendConsentDraft,
                        onBackPressed = this::backToFinancialInstitution
                    )
                )
            }
        }
    }

    private fun backToFinancialInstitution() {
        // Pops to the previous destination in the navigation graph rather than closing the
        // activity.
        findNavController().navigateUp()
    }

    private fun goToInstitutionRedirect(redirectPageId: String, redirectUrl: String) {
        // A null start value silently drops the SingleValidation result. The argument bundle is
        // built inside the lambda, so it is created only when the navigation actually runs.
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
        // A null end value means nothing happens; subclasses may override to send multiple
        // validations elsewhere.
        baseConsentViewModel.getEndValue()?.let { endValue ->
            navigateToDestination(endValue)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
