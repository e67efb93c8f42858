/*
 * Turns the use case's result stream into screen states. getData collects in viewModelScope, maps
 * each result through toState and emits it into a flow that replays its latest state, so a view
 * that starts collecting later still gets it. A success also sets enabledLiveData from the consent
 * flag before its state is emitted.
 */
package br.com.daldadex.iti.feature.presentation.homecentral.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.feature.data.remote.helper.model.ResultError
import br.com.daldadex.iti.feature.data.remote.helper.model.ResultLoading
import br.com.daldadex.iti.feature.data.remote.helper.model.ResultState
import br.com.daldadex.iti.feature.data.remote.helper.model.ResultSuccess
import br.com.daldadex.iti.feature.domain.dto.homecentral.HomeCentralDTO
import br.com.daldadex.iti.feature.domain.usecase.homecentral.GetDataHomeCentralUseCase
import br.com.daldadex.iti.feature.presentation.homecentral.mapper.mapError
import br.com.daldadex.iti.feature.presentation.homecentral.mapper.toUI
import br.com.daldadex.iti.feature.presentation.homecentral.state.HomeCentralState
import br.com.daldadex.iti.feature.presentation.homecentral.state.UIError
import br.com.daldadex.iti.feature.presentation.homecentral.state.UILoading
import br.com.daldadex.iti.feature.presentation.homecentral.state.UINotLoading
import br.com.daldadex.iti.feature.presentation.homecentral.state.UISuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** Loads the hub home and gives its states; [enabledLiveData] tells whether the user has consents. */
class HomeCentralViewModel(private val getDataHomeCentralUseCase: GetDataHomeCentralUseCase) : ViewModel() {

    /**
     * replay = 1 keeps only the last state for new collectors; earlier states are not replayed.
     */
    private val state = MutableSharedFlow<HomeCentralState>(replay = 1)
    val stateFlow: SharedFlow<HomeCentralState> = state

    private val enabled = MutableLiveData<Boolean?>()
    val enabledLiveData: LiveData<Boolean?> = enabled

    /**
     * Each call starts another collection, so two calls emit both streams' states into the same
     * flow.
     */
    fun getData() {
        viewModelScope.launch {
            getDataHomeCentralUseCase.getDataCentral().collect { result -> state.emit(result.toState()) }
        }
    }

    private fun ResultState<HomeCentralDTO>.toState(): HomeCentralState = when (this) {
        is ResultLoading -> if (isLoading) UILoading else UINotLoading
        is ResultSuccess -> {
            // Set through value, which needs the main thread; the collect block runs in
            // viewModelScope, which uses the main dispatcher.
            enabled.value = data.hasConsent
            UISuccess(data.dataHomeCentral.toUI())
        }
        is ResultError -> UIError(error.mapError())
    }
}
