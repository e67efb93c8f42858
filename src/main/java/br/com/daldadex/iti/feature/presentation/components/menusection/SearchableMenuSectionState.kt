/*
 * Two states: initializing, or filtering the menu sections by a key.
 */
package br.com.daldadex.iti.feature.presentation.components.menusection

sealed class SearchableMenuSectionState {
    object Initializing : SearchableMenuSectionState()
    data class FilterMenuSection(
        val key: String,
    ) : SearchableMenuSectionState()
}
