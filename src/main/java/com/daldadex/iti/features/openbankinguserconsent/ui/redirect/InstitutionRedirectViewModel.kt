/*
 * Keeps the institution redirect screen's state in one LiveData, fed by two coroutines.
 * loadRedirect collects a flow of redirect states for a consent brand id and a brand id, and posts
 * each state. validateOAuthResult posts the single state returned for an OAuth result and consent
 * id. Both launch on the context built here, which is a SupervisorJob over the IO dispatcher by
 * default, so each value reaches the LiveData through postValue from a background thread.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.redirect

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.OAuthResult
import br.com.daldadex.iti.feature.domain.model.ValidationRedirectState
import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase
import br.com.daldadex.iti.feature.domain.usecase.institutionredirect.InstitutionRedirectUseCase
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase
import br.com.daldadex.iti.feature.domain.usecase.resumedraft.ResumeDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.updatedraftlist.UpdateDraftListUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.util.MediatorSingleLiveEvent
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.GetProductOriginUseCase
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.SetProductOriginUseCase
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The institution redirect: asks for the institution's authorization address, then validates what the institution answers. */
internal class InstitutionRedirectViewModel @Inject constructor(
    private val institutionRedirectUseCase: InstitutionRedirectUseCase,
    private val oAuthValidationUseCase: OAuthValidationUseCase,
    private val resumeDraftUseCase: ResumeDraftUseCase,
    private val updateDraftListUseCase: UpdateDraftListUseCase,
    private val getProductOriginUseCase: GetProductOriginUseCase,
    private val setProductOriginUseCase: SetProductOriginUseCase,
    private val sendHybridFlowTrankingUseCase: SendHybridFlowTrankingUseCase,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    /**
     * With a SupervisorJob, one failed launch does not cancel the other coroutines started here;
     * the dispatcher defaults to Dispatchers.IO and can be replaced through the constructor.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + ioDispatcher

    /**
     * Built as MediatorSingleLiveEvent but exposed as MutableLiveData; if several values are
     * posted before the main thread runs, postValue hands only the latest to observers.
     */
    val redirectState: MutableLiveData<ValidationRedirectState> = MediatorSingleLiveEvent()

    fun loadRedirect(consentBrandId: String, brandId: String) {
        launch(coroutineContext) {
            // This coroutine stays alive until the flow completes, and a second loadRedirect
            // starts another collector instead of replacing this one.
            institutionRedirectUseCase.loadRedirectState(consentBrandId, brandId).collect {
                redirectState.postValue(it)
            }
        }
    }

    fun validateOAuthResult(oAuthResult: OAuthResult, consentId: String) {
        launch(coroutineContext) {
            redirectState.postValue(oAuthValidationUseCase.validateOAuthResult(oAuthResult, consentId))
        }
    }
}
