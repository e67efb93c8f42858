/*
 * Builds the searchable menu that a Beagle server-driven screen asks for. buildView creates a
 * SearchableMenuSection with the optional similarity threshold and fills it with the configured
 * children. It then installs touch handling that hides the keyboard and collects the section's own
 * uiStateComponent through the root view. An Initializing state sets up the section's observer,
 * and each FilterMenuSection state filters by the emitted key.
 */
package br.com.daldadex.iti.feature.presentation.components.searchable

import br.com.daldadex.iti.feature.presentation.components.extension.ViewExt
import br.com.daldadex.iti.feature.presentation.components.extension.collect
import br.com.daldadex.iti.feature.presentation.components.menusection.MenuSectionWidget
import br.com.daldadex.iti.feature.presentation.components.menusection.SearchableMenuSection
import br.com.daldadex.iti.feature.presentation.components.menusection.SearchableMenuSectionState
import br.com.zup.beagle.android.annotation.RegisterWidget
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView

@RegisterWidget
class BodySearchableWidget(
    internal val children: List<MenuSectionWidget>,
    private val levenshteinMinSimilarity: Float? = null,
) : WidgetView() {
    override fun buildView(rootView: RootView): SearchableMenuSection {
        val searchableMenuSection = SearchableMenuSection(
            context = rootView.context,
            levenshteinMinSimilarity = levenshteinMinSimilarity,
        )
        // The children are rendered once here. Every later filter call receives this same full
        // list, not the result of an earlier filter.
        searchableMenuSection.applyListMenuSectionToView(children)
        with(ViewExt) { searchableMenuSection.hideKeyboardWhenTouchListener() }

        // Collection is bound to the root view, and each emitted state is handled as it arrives.
        rootView.collect(searchableMenuSection.uiStateComponent) { searchableMenuSectionState ->
            when (searchableMenuSectionState) {
                is SearchableMenuSectionState.Initializing -> searchableMenuSection.initializeObserver()
                is SearchableMenuSectionState.FilterMenuSection -> searchableMenuSection.filterSectionsByKey(
                    key = searchableMenuSectionState.key,
                    menuItems = children
                )
            }
        }
        return searchableMenuSection
    }
}
