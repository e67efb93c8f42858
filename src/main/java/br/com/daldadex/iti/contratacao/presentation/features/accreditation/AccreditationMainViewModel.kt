/*
 * Drives the accreditation entry screen. It loads the client's situation and a web proposal
 * through use cases, maps each result to view data, and publishes it as a loading, success or
 * error state on a StateFlow. Successful results are also written into the shared SessionHelper,
 * so later steps can read the merchant id, technologies and proposal from there. The session is
 * cleared when the view model is created, and from then on a way-out redirect flag is observed.
 * Cache use cases for the last screen and the chosen flow are passed straight through.
 */
package br.com.daldadex.iti.contratacao.presentation.features.accreditation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.domain.usecase.FetchClientSituationUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.FetchWebProposalUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.RedirectToWayOutUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.FetchAccreditationFlowCacheUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.FetchLastScreenCacheUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.SaveAccreditationFlowCacheUseCase
import br.com.daldadex.iti.contratacao.navigation.data.AccreditationNavigationMainParams
import br.com.daldadex.iti.contratacao.presentation.mappers.ClientSituationViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.mappers.WebProposalViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.model.ClientSituationViewData
import br.com.daldadex.iti.contratacao.presentation.model.WebProposalViewData
import br.com.daldadex.iti.contratacao.data.dto.response.Technologies
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.extensions.toErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

/**
 * The two feature flags are exposed for the screen to read; nothing in this class branches on
 * them.
 */
class AccreditationMainViewModel(
    private val fetchClientSituationUseCase: FetchClientSituationUseCase,
    private val fetchWebProposalUseCase: FetchWebProposalUseCase,
    private val redirectToWayOutUseCase: RedirectToWayOutUseCase,
    val isFeatureAccreditationRequestDisabled: Boolean,
    val isFeatureAccreditationOfferMachineDisabled: Boolean,
    private val fetchLastScreenUseCase: FetchLastScreenCacheUseCase,
    private val saveAccreditationFlowCacheUseCase: SaveAccreditationFlowCacheUseCase,
    private val fetchAccreditationFlowCacheUseCase: FetchAccreditationFlowCacheUseCase,
) : ViewModel() {

    /**
     * Starts as StateLoading, so the screen shows loading until fetchClientSituation emits or
     * fails.
     */
    private val _clientSituation = MutableStateFlow<AccreditationState<ClientSituationViewData>>(StateLoading())
    val clientSituationFlow: StateFlow<AccreditationState<ClientSituationViewData>> = _clientSituation

    private val _webProposal = MutableStateFlow<AccreditationState<WebProposalViewData>>(StateLoading())
    val webProposalFlow: StateFlow<AccreditationState<WebProposalViewData>> = _webProposal

    /**
     * Stays false until the redirect use case emits its first value.
     */
    private val _shouldRedirectToWayOut = MutableStateFlow(false)
    val shouldRedirectToWayOut: StateFlow<Boolean> = _shouldRedirectToWayOut

    init {
        // Clearing before any fetch drops session data left by an earlier run, so only values
        // saved by this view model's fetches remain.
        SessionHelper.clear()
        observeWayOutRedirect()
    }

    fun fetchClientSituation() {
        // Each call launches a new collection; calling twice runs both at once, and whichever
        // emits last sets the state.
        viewModelScope.launch {
            fetchClientSituationUseCase.fetchClientSituation()
                .catch { _clientSituation.value = it.toErrorState() }
                .collect { data ->
                    val clientSituation = ClientSituationViewDataMapper.map(data)
                    _clientSituation.value = StateSuccess(clientSituation)
                    // The merchant id and allowed technologies are saved only when non-null; a
                    // null value saves nothing.
                    data.merchantId?.let { SessionHelper.saveMerchantId(it); }
                    data.allowedTechnologies?.let { SessionHelper.saveAllowedTechnologies(it) }
                }
        }
    }

    private fun observeWayOutRedirect() {
        viewModelScope.launch {
            redirectToWayOutUseCase.shouldRedirectToWayOut()
                .collect { shouldRedirect ->
                    _shouldRedirectToWayOut.value = shouldRedirect
                }
        }
    }

    fun fetchWebProposal() {
        viewModelScope.launch {
            fetchWebProposalUseCase.execute()
                .retryWhen { _, attempt -> attempt < 2 }
                .catch { _webProposal.value = it.toErrorState() }
                .collect { data ->
                    val webProposal = WebProposalViewDataMapper.map(data)
                    // The proposal is stored in the session before success is published, so
                    // anything reacting to StateSuccess can already read it from the session.
                    SessionHelper.saveWebProposal(webProposal)
                    _webProposal.value = StateSuccess(webProposal)
                }
        }
    }

    /**
     * Does the same as resetSession: both simply clear the shared session.
     */
    fun clearSession() {
        SessionHelper.clear()
    }

    fun resetSession(){
        SessionHelper.clear()
    }

    fun saveTechnologies(list: List<Technologies>) {
        SessionHelper.saveTechnologies(list)
    }

    /**
     * Delegates directly to the cache use case; the result type is whatever that use case returns.
     */
    fun getLastScreen() = fetchLastScreenUseCase.execute()

    fun saveAccreditationFlow(flow: AccreditationNavigationMainParams.Flow) =
        saveAccreditationFlowCacheUseCase.execute(flow)

    fun getAccreditationFlow() = fetchAccreditationFlowCacheUseCase.execute()
}
