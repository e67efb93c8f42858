package br.com.daldadex.iti.feature.presentation.components.action.menustate

/** The menu screen's state: CLOSED shows the default body, OPEN the searchable one. */
enum class MenuUIState {
    OPEN,
    CLOSED
}
