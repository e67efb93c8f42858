/*
 * Drives the parent-document check screen. Its click handlers send tracking events through
 * onboardTracker and publish a ParentValidationAction on the actions LiveData, which the view
 * observes through getActions. A yes answer formats the document, looks up its enrichment, starts
 * a parent-document update and then picks the next action from isAllEnriched. A no answer ends in
 * UnavailableFlow.
 */
package br.com.daldadex.iti.feature.ui.parentvalidation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.feature.domain.api.usecases.enrichment.GetEnrichmentAccountableUseCase
import br.com.daldadex.iti.feature.domain.model.EnrichmentAccountableBO
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateParentDocumentUseCase
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDocument

import kotlinx.coroutines.launch

private const val ONBOARD_NAME = "checagemdoc"
private const val YES = "sim"
private const val NO = "não"
private const val ONBOARD_BTN_PARENT_DOCUMENT_YES = "cpfresponsavel"
private const val ONBOARD_AFTER_ENRICH_NAME = "dadosresponsavel:enriquecida"

internal class ParentValidationViewModel(
    private val getEnrichmentUseCase: GetEnrichmentAccountableUseCase,
    private val updateParentDocumentUseCase: UpdateParentDocumentUseCase,
    private val onboardTracker: OnboardTracker
) : BaseViewModel() {

    /**
     * The view sees only the read-only LiveData from getActions. Setting value must happen on the
     * main thread, which viewModelScope coroutines use.
     */
    private val actions = MutableLiveData<ParentValidationAction>()
    fun getActions(): LiveData<ParentValidationAction> = actions

    fun trackStart() = onboardTracker.onboardStarted(ONBOARD_NAME)

    /**
     * Both answers go through onboardFieldError, with the label sim or não as the value.
     */
    fun trackDocumentAnswer(answer: Boolean) = when (answer) {
        true -> onboardTracker.onboardFieldError(ONBOARD_NAME, YES)
        false -> onboardTracker.onboardFieldError(ONBOARD_NAME, NO)
    }

    fun onButtonClick(answer: Boolean, document: String, onboardingId: String) {
        when (answer) {
            true -> {
                onboardTracker.onboardFieldError(
                    ONBOARD_NAME,
                    ONBOARD_BTN_PARENT_DOCUMENT_YES
                )
                // Whatever this coroutine does after it suspends may finish after
                // onboardStepCompleted below has already been logged.
                viewModelScope.launch {
                    val cpf = document.formatDocument()
                    // A failed lookup falls back to an enrichment with default values
                    val enrichment = try {
                        getEnrichmentUseCase.getEnrichmentAccountable(onboardingId, cpf)
                    } catch (exception: Throwable) {
                        EnrichmentAccountableBO()
                    }
                    // The update runs on its own subscription kept in compositeDisposable. The action
                    // below is set without waiting for it.
                    updateParentDocumentUseCase.updateParentDocument(cpf).subscribe().also { disposable ->
                        compositeDisposable.add(disposable)
                    }
                    // If isAllEnriched is true, the flow finishes and tracking starts the
                    // after-enrichment onboarding name. Otherwise the same enrichment, which may
                    // be the fallback one, goes to the data form.
                    actions.value = when (enrichment.isAllEnriched) {
                        true -> ParentValidationAction.FinishParentValidation.also {
                            onboardTracker.onboardStarted(
                                ONBOARD_AFTER_ENRICH_NAME
                            )
                        }
                        false -> ParentValidationAction.StartParentDataForm(enrichment)
                    }
                }
            }
            false -> actions.value = ParentValidationAction.UnavailableFlow
        }
        // This runs for both answers, so each click counts as a completed step, even while the yes
        // branch is still waiting.
        onboardTracker.onboardStepCompleted(ONBOARD_NAME)
    }

    /**
     * A close is tracked as a skipped step before the Close action is posted.
     */
    fun onCloseClick() {
        onboardTracker.onboardStepSkipped(ONBOARD_NAME)
        actions.value = ParentValidationAction.Close
    }

    /**
     * A back press is tracked as a filled field before the Back action is posted.
     */
    fun onBackClick() {
        onboardTracker.onboardFieldFilled(ONBOARD_NAME)
        actions.value = ParentValidationAction.Back
    }
}
