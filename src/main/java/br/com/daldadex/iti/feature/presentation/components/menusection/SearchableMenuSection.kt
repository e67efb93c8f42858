/*
 * A vertical list of menu section views driven by search. A delegate wrapping a local search
 * engine does the filtering and publishes its results as LiveData. initializeObserver redraws the
 * list from those results and turns each search key from the hosting context into a
 * FilterMenuSection state in uiStateComponent. filterSectionsByKey hands a key and the sections to
 * the delegate. initializeObserver needs a context that is both a LifecycleOwner and an
 * ItiMenuStateSearchableDelegate.
 */
package br.com.daldadex.iti.feature.presentation.components.menusection

import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import br.com.daldadex.iti.feature.domain.search.LocalSearchEngineImpl
import br.com.daldadex.iti.feature.presentation.components.action.searchable.ItiMenuStateSearchableDelegate
import br.com.daldadex.iti.feature.presentation.components.action.searchable.SearchAction
import br.com.daldadex.iti.feature.presentation.components.extension.ViewExt
import br.com.daldadex.iti.feature.presentation.components.extension.createView
import br.com.daldadex.iti.feature.presentation.extension.collectWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The searchable list of menu sections (BodySearchableWidget): shows all sections, then, for each
 * search of the menu screen, the sections that match its key, best first (none when nothing matches).
 */
class SearchableMenuSection(
    context: Context,
    levenshteinMinSimilarity: Float?,
) : LinearLayout(context) {

    /**
     * The search engine receives the similarity threshold exactly as given, including null.
     */
    private val delegate: SearchableMenuSectionDelegate =
        SearchableMenuSectionDelegateImpl(LocalSearchEngineImpl.create(levenshteinMinSimilarity))

    /**
     * Starts at Initializing and changes only when a Search action arrives.
     */
    private val mutableUiStateComponent =
        MutableStateFlow<SearchableMenuSectionState>(SearchableMenuSectionState.Initializing)

    val uiStateComponent: StateFlow<SearchableMenuSectionState> = mutableUiStateComponent

    val stateSearchLiveData: LiveData<StateSearch>
        get() = delegate.stateSearchLiveData

    init {
        orientation = VERTICAL
    }

    fun applyListMenuSectionToView(sections: List<MenuSectionWidget>) {
        // Clears before adding, so each call replaces the list instead of appending to it.
        removeAllViews()
        sections.forEach { addView(it.createView(context)) }
    }

    /** Follows the screen's search: each key becomes a FilterMenuSection state, each result is shown. */
    fun initializeObserver() {
        // Both casts in this method throw ClassCastException unless the context is a
        // LifecycleOwner and an ItiMenuStateSearchableDelegate.
        val owner = context as LifecycleOwner
        stateSearchLiveData.observe(owner) { state ->
            when (state) {
                is StateSearch.EmptyKey -> applyListMenuSectionToView(state.listMenuSectionWidget)
                is StateSearch.Found -> applyListMenuSectionToView(state.listMenuSectionWidget)
                is StateSearch.NotFound -> removeAllViews()
                // The initial state leaves the views as they are.
                StateSearch.Initialize -> Unit
            }
        }
        // Collects only while the owner is at least CREATED, and ignores every action that is not
        // a Search.
        collectWithLifecycle(
            owner,
            (context as ItiMenuStateSearchableDelegate).menuStateSearchable,
            Lifecycle.State.CREATED
        ) { action ->
            if (action is SearchAction.Search) {
                mutableUiStateComponent.value = SearchableMenuSectionState.FilterMenuSection(action.key)
            }
        }
    }

    fun filterSectionsByKey(key: String, menuItems: List<MenuSectionWidget>) =
        delegate.filterSectionsByKey(key, menuItems)

    fun hideKeyboardWhenTouchListener() = ViewExt.hideKeyboardWhenTouchListener(this)
}
