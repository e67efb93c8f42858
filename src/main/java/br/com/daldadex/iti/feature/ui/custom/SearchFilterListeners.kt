package br.com.daldadex.iti.feature.ui.custom

import android.transition.AutoTransition
import android.transition.Transition
import android.widget.Filter

/** The list a [SearchFilterView] filters when no [SearchFilterAction] takes the query. */
interface SearchFilterAdapterListener {
    fun getFilter(): Filter
}

/** Told when a [SearchFilterView] is shown, hidden or cancelled. */
interface SearchFilterAnimationListener {
    fun onSearchViewShown()
    fun onDismiss()
    fun onExit()

    /** The transition the screen runs while the search layout changes. */
    fun onSecondaryClick(): Transition = AutoTransition()
}

/** Takes each query typed into a [SearchFilterView]. */
interface SearchFilterAction {
    fun onSearchQueryChanged(searchQuery: String)
}
