/*
 * Single-method callback contracts for search: supply a Filter, show or hide it, clear, and filter
 * by query.
 */
package br.com.daldadex.iti.sdk.customviews.search

import android.widget.Filter

interface SearchFilterAdapterListener {
    fun getFilter(): Filter
}

interface SearchFilterAnimationListener {
    fun onShowFilter()
    fun onHideFilter()
}

interface SearchClearAction {
    fun onClear()
}

interface SearchFilterAction {
    fun onFilter(query: String)
}
