/*
 * Search outcomes: Initialize before any search, EmptyKey with unfiltered sections, NotFound with
 * the key, Found with ranked sections.
 */
package br.com.daldadex.iti.feature.presentation.components.menusection

sealed class StateSearch {
    object Initialize : StateSearch()
    data class EmptyKey(val listMenuSectionWidget: List<MenuSectionWidget>) :
        StateSearch()

    data class NotFound(val key: String) : StateSearch()
    data class Found(val listMenuSectionWidget: List<MenuSectionWidget>, val key: String) :
        StateSearch()
}
