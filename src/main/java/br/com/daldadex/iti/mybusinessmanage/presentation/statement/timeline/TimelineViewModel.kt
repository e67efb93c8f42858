/*
 * Exposes a paged statement timeline to the UI as a state flow and reports whether the walkthrough
 * should show. When the view model is created, the action stream starts being collected, and its
 * onStart hook resets the state and launches the paging load. Each page of sale records is mapped
 * to UI models, cached in the view model scope and published as a new TimelineUiState.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusinessmanage.domain.sharedpreference.SharedPreferenceShowWalkThroughFetchUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.statement.GetStatementTimelineUseCase
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.toUiModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TimelineViewModel(
    private val statementTimelineUseCase: GetStatementTimelineUseCase,
    private val useCaseFetchWalkThrough: SharedPreferenceShowWalkThroughFetchUseCase
) : ViewModel() {

    /**
     * With a replay of one and DROP_OLDEST, tryEmit never fails: a new action replaces the
     * buffered one, and a late collector receives the newest action.
     */
    private val actions = MutableSharedFlow<TimelineUiAction>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val mutableState = MutableStateFlow(TimelineUiState())
    val state: StateFlow<TimelineUiState> = mutableState
    val onAction: (TimelineUiAction) -> Unit = { action: TimelineUiAction ->
        viewModelScope.launch {
            actions.tryEmit(action)
        }
    }

    init {
        // distinctUntilChanged skips an action equal to the previous one, and launchIn ties the
        // collection to the view model's lifetime.
        actions
            .filterIsInstance<TimelineUiAction>()
            .distinctUntilChanged()
            .onStart { updateList() }
            .launchIn(viewModelScope)
    }

    private fun updateList() {
        // Clears earlier paging data before the new load publishes.
        mutableState.value = TimelineUiState()
        viewModelScope.launch {
            searchStatements()
        }
    }

    /**
     * collect suspends until viewModelScope is cancelled, so this must run in its own coroutine,
     * as updateList does.
     */
    suspend fun searchStatements() = statementTimelineUseCase()
        .map { pagingData: PagingData<StatementSaleVO> ->
            pagingData
                .map { entity ->
                    entity.toUiModel()
                }
        }.cachedIn(viewModelScope)
        .collect { data: PagingData<TimelineUiModel> ->
            mutableState.value = TimelineUiState(data)
        }

    fun shouldShowWalkThrough(): Boolean {
        return useCaseFetchWalkThrough()
    }
}
