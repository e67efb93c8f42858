/*
 * Shows a paged charges timeline with deleted sales hidden. Actions from dispatch pass through a
 * replaying shared flow; the init collector builds the list once at start, and for each Delete
 * records its sales as removed and restarts the search job, which filters the cached pages against
 * that list and writes uiState.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.charges

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleVO
import br.com.daldadex.iti.mybusinessmanage.domain.statement.GetChargesTimelineUseCase
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.toUiModel
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline.TimelineUiAction
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline.TimelineUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ChargesViewModel(
    statementTimelineUseCase: GetChargesTimelineUseCase,
) : ViewModel() {
    /**
     * Cached in viewModelScope so each restarted search can reuse the pages already loaded.
     */
    private val pagedSales = statementTimelineUseCase().cachedIn(viewModelScope)
    /**
     * Keeps the last action and drops the oldest when full, so tryEmit in dispatch does not fail.
     */
    private val actions =
        MutableSharedFlow<TimelineUiAction>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    private val mutableUiState = MutableStateFlow(TimelineUiState())
    val uiState: StateFlow<TimelineUiState> = mutableUiState
    private var deletedSales = MutableStateFlow<MutableList<StatementSaleVO>>(mutableListOf())
    private val deletedSalesState: StateFlow<MutableList<StatementSaleVO>> = deletedSales
    private var searchJob: Job? = null

    init {
        // distinctUntilChanged ignores an action equal to the one just before it, so the same
        // Delete sent twice in a row is handled once.
        actions
            .filterIsInstance<TimelineUiAction>()
            .distinctUntilChanged()
            .onStart { updateList() }
            .filterIsInstance<TimelineUiAction.Delete>()
            .onEach { delete -> delete.items.forEach { sale -> removeSale(sale) } }
            .launchIn(viewModelScope)
    }

    // Publishes the paged sales without the removed ones as timeline models.
    private suspend fun searchStatements() {
        pagedSales
            .combine(deletedSalesState) { pagingData, vos ->
                pagingData.filter {
                    !vos.contains(it)
                }
            }
            .map { pagingData ->
                pagingData.map { it.toUiModel() }
            }.collect {
                mutableUiState.value = TimelineUiState(it)
            }
    }

    private fun removeSale(vo: StatementSaleVO) {
        // The same list is changed in place and set back, which StateFlow treats as an equal value
        // and does not emit; the updateList call below restarts the search, which reads the list
        // again.
        deletedSales.value.let {
            it.add(vo)
            deletedSales.value = it
        }
        updateList()
    }

    /**
     * Clears uiState, then cancels any running search before starting another, so a single search
     * writes uiState at a time.
     */
    private fun updateList() {
        mutableUiState.value = TimelineUiState()
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            searchStatements()
        }
    }

    val dispatch: (TimelineUiAction) -> Unit =
        { action ->
            viewModelScope.launch { actions.tryEmit(action) }
        }
}
