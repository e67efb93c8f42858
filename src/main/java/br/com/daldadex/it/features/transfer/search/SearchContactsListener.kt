/*
 * Adds two calls to the filter-screen listener, one to hide the search button and one to enable
 * it.
 */
package br.com.daldadex.it.features.transfer.search

interface SearchContactsListener : SearchFilterScreenListener {
    fun hideSearchButton()
    fun enableSearchButton()
}
