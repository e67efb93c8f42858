/*
 * Splits the renewal into two LiveData streams. renew collects the renewal flow and posts each
 * state to renewState, and validateOAuthResult posts one validation state to validationState. Both
 * launch on the injected dispatcher, which is IO by default, so values reach the LiveData through
 * postValue. The consent id used for validation is whatever the caller passes; none is remembered
 * here.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.renew

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.OAuthResult
import br.com.daldadex.iti.feature.domain.model.RenewConsentState
import br.com.daldadex.iti.feature.domain.model.ValidationRedirectState
import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.util.MediatorSingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Renewing a consent: asks for the institution's authorization address (loading, then the address or
 * an error), then validates the institution's answer.
 */
internal class RenewConsentRedirectViewModel(
    private val renewConsentUseCase: RenewConsentUseCase,
    private val oAuthValidationUseCase: OAuthValidationUseCase,
    private val sendHybridFlowTrankingUseCase: SendHybridFlowTrankingUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    val renewState: MutableLiveData<RenewConsentState> = MediatorSingleLiveEvent()

    /**
     * Kept apart from renewState, so a pending validation post and a pending renewal post never
     * replace each other.
     */
    val validationState: MutableLiveData<ValidationRedirectState> = MediatorSingleLiveEvent()

    fun renew(consentId: String, logoUrl: String) {
        // launch(dispatcher) combines this dispatcher with the scope's context from BaseViewModel.
        launch(dispatcher) {
            // shouldRedirectOnly is fixed to false here; states are posted in the order they are
            // emitted, but postValue passes on only the latest of several posted before the main
            // thread runs.
            renewConsentUseCase.renewConsent(consentId, logoUrl, shouldRedirectOnly = false).collect {
                renewState.postValue(it)
            }
        }
    }

    fun validateOAuthResult(oAuthResult: OAuthResult, consentId: String) {
        launch(dispatcher) {
            validationState.postValue(oAuthValidationUseCase.validateOAuthResult(oAuthResult, consentId))
        }
    }
}
