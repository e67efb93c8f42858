/*
 * Keeps the menu state in a flow that starts as CLOSED.
 */
package br.com.daldadex.iti.feature.presentation.components.action.menustate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ItiMenuUIStateDelegateImpl : ItiMenuUIStateDelegate {
    private val mutableMenuUiState = MutableStateFlow(MenuUIState.CLOSED)

    override val menuUiState: StateFlow<MenuUIState> = mutableMenuUiState

    override fun setMenuUIState(state: MenuUIState) {
        // Setting the same state again emits nothing, since a StateFlow skips equal values.
        mutableMenuUiState.value = state
    }
}
