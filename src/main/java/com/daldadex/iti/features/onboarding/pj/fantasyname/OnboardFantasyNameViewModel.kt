/*
 * Holds the data and the calls behind the fantasy name screen. loadUserData reads the stored
 * onboarding data once and splits it into the fantasy name and the company cnpj. The view then
 * passes that cnpj back to fetchEnrichment and the typed name to updateFantasyName. Enrichment
 * results go to enrichmentState, while screenState receives loadNextScreen's result and also any
 * update failure. Every subscription is added to compositeDisposable from BaseViewModel, and each
 * LiveData is written only through its private mutable field.
 */
package com.daldadex.iti.features.onboarding.pj.fantasyname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentCnaeVO
import com.daldadex.iti.common.domain.onboard.usecase.occupation.FetchCnaeEnrichmentUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyFantasyNameUseCase
import javax.inject.Inject

class OnboardFantasyNameViewModel @Inject constructor(
    private val fetchCnaeEnrichmentUseCase: FetchCnaeEnrichmentUseCase,
    private val getUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateCompanyFantasyNameUseCase: UpdateCompanyFantasyNameUseCase,
    private val getNextScreenUseCase: GetNextScreenUseCase

) : BaseViewModel() {

    /**
     * Exposed read-only as fantasyName. It may hold null when companyInfo or its fantasyName is
     * missing.
     */
    private val fantasyNameLiveData = MutableLiveData<String>()

    val fantasyName: LiveData<String>
        get() = fantasyNameLiveData

    /**
     * Holds companyInfo.cnpj, which the view later passes to fetchEnrichment as the document; it
     * is null when companyInfo is absent.
     */
    private val userDocumentLiveData = MutableLiveData<String>()

    val userDocument: LiveData<String>
        get() = userDocumentLiveData

    /**
     * Only the enrichment callbacks write it, and the view reads it to choose between the next
     * screen and the CNAE screen.
     */
    private val _enrichmentState = MutableLiveData<StateResponse<EnrichmentCnaeVO>>()
    val enrichmentState: LiveData<StateResponse<EnrichmentCnaeVO>>
        get() = _enrichmentState

    /**
     * loadNextScreen and updateFantasyName both write here, so an error state can come from either
     * request.
     */
    private val _screenState = MutableLiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>()
    val screenState: LiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>
        get() = _screenState

    fun fetchEnrichment(userDocument: String) {
        // Each call starts its own request, and nothing here cancels an earlier one that is still
        // running.
        val disposable = fetchCnaeEnrichmentUseCase.execute(
            FetchCnaeEnrichmentUseCase.Params(userDocument)
        ).subscribe({ vo ->
            onEnrichmentLoaded(vo)
        }, { throwable ->
            onEnrichmentError(throwable)
        }
        )
        compositeDisposable.add(disposable)
    }

    private fun onEnrichmentLoaded(vo: EnrichmentCnaeVO) {
        _enrichmentState.setSuccess(vo)
    }

    private fun onEnrichmentError(throwable: Throwable) {
        _enrichmentState.setError(throwable)
    }

    fun loadUserData() {
        // Called with a null parameter. A success posts both values, while a failure leaves them
        // unset.
        val disposable = getUserDataUseCase.getOnboardUserData(null).subscribe({
            onUserDataLoaded(it)
        }, { throwable ->
            onUserDataError(throwable)
        }
        )
        compositeDisposable.add(disposable)
    }

    private fun onUserDataLoaded(it: OnboardUserDataBO) {
        // The ?. operator turns a missing companyInfo into null for both values instead of
        // throwing.
        fantasyNameLiveData.value = it.companyInfo?.fantasyName
        userDocumentLiveData.value = it.companyInfo?.cnpj
    }

    private fun onUserDataError(it: Throwable) {
        // Errors while loading the user data are ignored
    }

    /**
     * A successful update is dropped; an update error is posted to screenState. Nothing here waits
     * for it before the enrichment lookup or the next-screen request.
     */
    fun updateFantasyName(fantasyName: String) {
        val disposable = updateCompanyFantasyNameUseCase
            .execute(
                UpdateCompanyFantasyNameUseCase.Params(fantasyName)
            )
            .subscribe({ }, { throwable ->
                onNextScreenError(throwable)
            })
        compositeDisposable.add(disposable)
    }

    fun loadNextScreen() {
        // The view calls this only after enrichmentState reports a successful, enriched result.
        val disposable = getNextScreenUseCase
            .getNextScreen(null)
            .subscribe(
                { data ->
                    onNextScreenLoaded(data)
                },
                { throwable ->
                    onNextScreenError(throwable)
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun onNextScreenLoaded(data: OnboardFlowBO.OnboardScreenBO) {
        _screenState.setSuccess(data)
    }

    private fun onNextScreenError(throwable: Throwable) {
        _screenState.setError(throwable)
    }
}
