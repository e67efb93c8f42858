/*
 * A closed set of search requests, whose only kind carries the key text.
 */
package br.com.daldadex.iti.feature.presentation.components.action.searchable

sealed class SearchAction {

    data class Search(val key: String) : SearchAction()
}
