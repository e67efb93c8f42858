package br.com.daldadex.iti.hub.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.hub.domain.entity.RedirectionPath
import br.com.daldadex.iti.hub.domain.usecase.hubflow.HubFlowUseCase
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class HubViewModel(
    private val hubFlowUseCase: HubFlowUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val state = MutableLiveData<HubViewState>()
    val viewState: LiveData<HubViewState> get() = state

    /** How many times the user retried after a connection failure. */
    var retryState = 0
        private set

    /** Fetches the hub flow: its own screen is shown, any other path leaves the hub. */
    fun load() {
        state.value = HubViewState.OnLoading
        viewModelScope.launch {
            hubFlowUseCase.getHubFlow(HUB_FLOW_NAME)
                .flowOn(dispatcherProvider.io())
                .catch { state.value = HubViewState.OnError(it) }
                .collect { hubFlow ->
                    state.value = when (hubFlow.redirectionPath) {
                        RedirectionPath.HUB_SCREEN -> HubViewState.OnLoadView(hubFlow.screenJson)
                        else -> HubViewState.OnRedirect
                    }
                }
        }
    }

    /** A retry after a connection failure. */
    fun reset() {
        retryState++
    }

    /** Whether a connection failure was already retried: the next one is a system failure. */
    fun hasLastError() = retryState > 0

    companion object {
        const val HUB_FLOW_NAME = "prontidao"
    }
}
