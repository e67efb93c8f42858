/*
 * Callbacks a filter screen sends when its filter is reset, applied, toggled or dismissed.
 */
package br.com.daldadex.it.features.transfer.search

interface SearchFilterScreenListener {
    fun onFilterReset()
    fun onFilterApplied()
    /**
     * Receives the new state of the favorites-only toggle.
     */
    fun onOnlyFavoritesChanged(isChecked: Boolean)
    fun onFilterDismissed()
}
