/*
 * Requests, for a decision key, which loan home to open and exposes loading, success or error
 * through decisionState.
 */
package br.com.daldadex.iti.feature.features.smarthome.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.smarthome.LoanOriginationTestDecisionResponse
import br.com.daldadex.iti.feature.domain.usecases.smarthome.LoanOriginationTestDecisionUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

/** Asks which loan home (new smart home or current home) a screen's decision key opens. */
class LoanOriginationTestDecisionViewModel(
    private val testDecisionUseCase: LoanOriginationTestDecisionUseCase
) : BaseViewModel() {

    /**
     * Private and mutable, so only this view model posts states.
     */
    private val decisionData = MutableLiveData<StateResponse<LoanOriginationTestDecisionResponse>>()
    /**
     * Read-only view for observers.
     */
    val decisionState: LiveData<StateResponse<LoanOriginationTestDecisionResponse>>
        get() = decisionData

    /**
     * Call from the main thread: the loading state is assigned directly on subscribe.
     */
    fun requestDecision(decisionKey: String) {
        // Each call adds a new subscription to compositeDisposable; earlier requests are not
        // cancelled.
        testDecisionUseCase.execute(decisionKey)
            .doOnSubscribe { decisionData.value = StateLoading() }
            .subscribe({ decisionData.postSuccessData(it) }, { decisionData.postErrorData(it) })
            .let { compositeDisposable.add(it) }
    }
}
