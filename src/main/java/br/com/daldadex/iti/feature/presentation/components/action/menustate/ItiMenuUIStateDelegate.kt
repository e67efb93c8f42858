/*
 * Holds the menu screen's state as an observable flow that callers can set.
 */
package br.com.daldadex.iti.feature.presentation.components.action.menustate

import kotlinx.coroutines.flow.StateFlow

interface ItiMenuUIStateDelegate {
    val menuUiState: StateFlow<MenuUIState>

    fun setMenuUIState(state: MenuUIState)
}
