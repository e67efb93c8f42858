/*
 * Runs the opt-out request and forwards analytics events for the opt-out screen.
 * cancelPositiveRegistry runs the use case in viewModelScope, sets loading around the call, and
 * publishes either a receipt or a failure. The UI gets these through read-only LiveData views of
 * private mutable holders. Each tracking method sends a fixed screen name, plus an action label
 * for events.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryOptout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryReceiptVO
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryResponse
import br.com.daldadex.iti.positiveregistrationconsent.data.toReceiptVO
import br.com.daldadex.iti.positiveregistrationconsent.domain.usecase.UpdatePositiveRegistryUseCase
import br.com.daldadex.iti.positiveregistrationconsent.tracker.PositiveRegistrationConsentTracker

import kotlinx.coroutines.launch

class PositiveRegistryOptoutViewModel(
    private val updatePositiveRegistryUseCase: UpdatePositiveRegistryUseCase,
    private val analyticsTracker: PositiveRegistrationConsentTracker
) : ViewModel() {

    private val loadingState = MutableLiveData<Boolean>()
    private val failureState = MutableLiveData<ConsentFailure>()
    private val receiptState = MutableLiveData<PositiveRegistryReceiptVO>()

    /** Whether or not to start loading state on UI. */
    val loading: LiveData<Boolean> = loadingState

    /** Possible failure on opt out. */
    val failure: LiveData<ConsentFailure> = failureState

    /** Receipt to be displayed on UI, if this consent succeeds. */
    val receipt: LiveData<PositiveRegistryReceiptVO> = receiptState

    /** Opts out to positive registry consent. */
    fun cancelPositiveRegistry(documentType: String) {
        // viewModelScope runs on the main dispatcher, so the direct value assignments below are
        // allowed.
        viewModelScope.launch {
            // Observers see loading true, then the receipt or failure, then loading false, so the
            // result arrives while loading is still true.
            loadingState.value = true
            val response = updatePositiveRegistryUseCase.execute(UpdatePositiveRegistryUseCase.Params(documentType))
            handleResult(response)
            loadingState.value = false
        }
    }

    /**
     * A Complete result is mapped to a receipt. An Error passes its exception through as the
     * failure. Any other result changes neither holder.
     */
    private fun handleResult(result: ConsentResult<PositiveRegistryResponse>) {
        when (result) {
            is ConsentResult.Complete -> receiptState.value = result.data.toReceiptVO()
            is ConsentResult.Error -> failureState.value = result.exception
        }
    }

    /**
     * Sends only the screen name, with no action label.
     */
    fun trackScreen() {
        analyticsTracker.trackScreen("CadastroPositivoCancelamento")
    }

    /**
     * Each event pairs the screen name with a fixed action label. This one is called from the
     * fragment's cancel-button handler.
     */
    fun trackCloseAction() {
        analyticsTracker.trackEvent(
            "CadastroPositivoCancelamento",
            "AcionarFechar"
        )
    }

    /**
     * Called when the terms link is tapped, before the terms screen opens.
     */
    fun trackTermsTap() {
        analyticsTracker.trackEvent(
            "CadastroPositivoCancelamento",
            "AcionarVerTermos"
        )
    }

    /**
     * Called from the fragment's close-icon handler just before the activity finishes.
     */
    fun trackCancelTap() {
        analyticsTracker.trackEvent(
            "CadastroPositivoCancelamento",
            "AcionarCancelar"
        )
    }
}
