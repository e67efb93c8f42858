/*
 * Closed set of search states: initial, found with a result size and key, error for a key, or an
 * empty key.
 */
package br.com.daldadex.iti.feature.presentation.components.searchable

sealed class StateSearchable{
    object Initialize: StateSearchable()
    data class FoundSearchable(val resultSize: Int, val key: String): StateSearchable()
    data class ErrorSearchable(val key: String): StateSearchable()
    object EmptyKeySearch: StateSearchable()
}
