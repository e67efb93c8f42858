/*
 * Loads a paged statement timeline when the view model starts, maps each entry to its timeline UI
 * model and stores each emitted page set in a state flow, while UI actions are relayed through a
 * shared flow.
 */
package br.com.daldadex.iti.mybusiness.presentation.statement.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import br.com.daldadex.iti.mybusiness.domain.statement.GetStatementTimelineUseCase
import br.com.daldadex.iti.mybusiness.presentation.extensions.toTimelineUiModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TimelineViewModel(private val useCase: GetStatementTimelineUseCase) : ViewModel() {
    private val uiState = MutableStateFlow(TimelineUiState())
    /**
     * With no replay or buffer, an emit suspends until current collectors receive the action, and
     * the action is dropped when none are collecting.
     */
    private val uiActions = MutableSharedFlow<TimelineUiAction>()

    val actions = uiActions.filterIsInstance<TimelineUiAction>()

    // Forwards an action from the UI into the shared action flow
    val handleAction: (TimelineUiAction) -> Unit = { action ->
        viewModelScope.launch {
            uiActions.emit(action)
        }
    }

    init {
        viewModelScope.launch {
            updateList()
        }
    }

    private fun updateList() {
        // The reset clears earlier results before the new paging flow emits.
        uiState.value = TimelineUiState()
        viewModelScope.launch {
            searchStatements()
        }
    }

    suspend fun searchStatements() {
        // Caching in viewModelScope keeps loaded pages across recollection, and collect suspends
        // until that scope is cancelled.
        useCase.toPagingFlow().map { data -> data.map { it.toTimelineUiModel() } }.cachedIn(viewModelScope)
            .collect {
                uiState.value = TimelineUiState(it)
            }
    }
}
