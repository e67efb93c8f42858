/*
 * Ranks menu sections against a search key and publishes the outcome as StateSearch values through
 * LiveData. filterSectionsByKey scores each grid item with LocalSearchEngine, keeps the items,
 * grids and sections that match, and orders each level by descending score. Matching menu buttons
 * are rebuilt with a content description that gives their position. Scoring writes the similarity
 * onto the item objects passed in, so callers' inputs are modified.
 */
package br.com.daldadex.iti.feature.presentation.components.menusection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.search.LocalSearchEngine
import br.com.daldadex.iti.feature.presentation.components.menugrid.model.MenuGridWidgetInfo
import br.com.daldadex.iti.feature.presentation.components.menugrid.model.MenuSectionInfo
import br.com.daldadex.iti.feature.presentation.components.menugrid.widget.MenuGridWidget
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import com.daldadex.ids.serverdriven.contracts.widgets.buttons.menu.IDSMenuButtonWidget

class SearchableMenuSectionDelegateImpl(
    private val localSearchEngine: LocalSearchEngine,
) : SearchableMenuSectionDelegate {

    /**
     * Starts at Initialize, so observers get a value before any search; it is set through value,
     * so searches must run on the main thread.
     */
    private val _liveData = MutableLiveData<StateSearch>(StateSearch.Initialize)

    private val liveData: LiveData<StateSearch>
        get() = _liveData


    /**
     * An empty key yields EmptyKey with the sections unchanged; otherwise Found carries the ranked
     * sections, or NotFound when no section keeps a matching grid.
     */
    override fun filterSectionsByKey(key: String, sections: List<MenuSectionWidget>) {
        _liveData.value = if (key.isEmpty()) {
            StateSearch.EmptyKey(sections)
        } else {
            val listFiltered = getFilteredSections(key, sections.filterNotNull())

            if (listFiltered.isEmpty()) {
                StateSearch.NotFound(key)
            } else {
                StateSearch.Found(listFiltered, key)
            }
        }
    }

    override val stateSearchLiveData: LiveData<StateSearch>
        get() = liveData

    private fun getFilteredSections(
        key: String,
        sections: List<MenuSectionWidget>,
    ): List<MenuSectionWidget> {
        // A section's score is its first grid's score, the highest because grids arrive sorted;
        // sections with no matching grid drop out, e.g. section scores 0.9 and 0.7 put the 0.9
        // section first.
        return sections.map { section ->
            getListMenuGridWidget(key, section.listMenuGridWidget)?.let { sectionWithSimilarity ->
                MenuSectionWidget(section.section, sectionWithSimilarity.map { (widget, _) ->
                    widget
                }) to sectionWithSimilarity.first().second
            }
        }.filterNotNull()
            .sortedByDescending { (_, similarity) -> similarity }.map { (section, _) -> section }
    }

    private fun getListMenuGridWidget(
        key: String,
        menuGridsWidget: List<MenuGridWidget>,
    ): List<Pair<MenuGridWidget, Float>>? {
        // A null grid score counts as 0f for ordering; returning null instead of an empty list
        // lets the caller drop the whole section.
        return menuGridsWidget.map { menuGridWidget ->
            getMenuSectionInfo(
                key,
                menuGridWidget.children
            )?.let { section ->
                createMenuGridWidget(section, menuGridWidget) to (section.similarity ?: 0f)
            }
        }.filterNotNull()
            .sortedByDescending { (_, similarity) -> similarity }.run {
                if (this.isNotEmpty()) {
                    this
                } else {
                    null
                }
            }
    }

    private fun createMenuGridWidget(
        section: MenuSectionInfo,
        menuGridWidget: MenuGridWidget,
    ): MenuGridWidget {
        // Keeps the source grid's styleMenuGrid and style so filtered grids look like unfiltered
        // ones.
        return MenuGridWidget(
            children = section.children,
            styleMenuGrid = menuGridWidget.styleMenuGrid
        ).apply {
            style = menuGridWidget.style
        }
    }

    private fun getMenuSectionInfo(
        key: String,
        children: List<MenuGridWidgetInfo>,
    ): MenuSectionInfo? {
        val filtered = filterMenuGridWidgetInfoByKey(key, children)

        // Positions count within the filtered, sorted children: with 3 matches the second button
        // reads "label, item 2 de 3". Non-button content is kept unchanged.
        val children = filtered.children.mapIndexed { index, ids ->
            (ids.content as? IDSMenuButtonWidget)?.let { iDSMenuButtonWidget ->
                ids.copy(
                    content = iDSMenuButtonWidget.createIDSMenuButtonWidget(
                        getContentDescription(iDSMenuButtonWidget,index, filtered.children.size)
                    )
                )
            } ?: ids
        }

        return if (children.isNotEmpty()) MenuSectionInfo(
            children = children,
            similarity = filtered.similarity
        ) else null
    }

    private fun filterMenuGridWidgetInfoByKey(
        key: String,
        children: List<MenuGridWidgetInfo>,
    ): MenuSectionInfo {
        // Stores each child's score on the child itself, which the filter and sort below read
        // back; children with a null score are removed.
        val similarities = children.map { menuGridWidgetInfo ->
            key.let {
                menuGridWidgetInfo.similarity =
                    localSearchEngine.matchScore(it, menuGridWidgetInfo.keywords)
                menuGridWidgetInfo.similarity
            }
        }
        // The grid's score is its highest non-null child score, or null when nothing matched.
        return MenuSectionInfo(
            children = children.filter { menuGridWidgetInfo ->
                menuGridWidgetInfo.similarity != null
            }.sortedByDescending { menuGridWidgetInfo ->
                menuGridWidgetInfo.similarity
            },
            similarity = similarities.filterNotNull().maxOrNull()
        )
    }

    /**
     * Builds a new button with the same label, image, action, type, contrast, view style, size and
     * style, changing only contentDescription.
     */
    private fun IDSMenuButtonWidget.createIDSMenuButtonWidget(contentDescription: String): ServerDrivenComponent {
        return IDSMenuButtonWidget(
            label = label,
            imageValue = imageValue,
            actionClick = actionClick,
            type = type,
            contrast = contrast,
            viewStyle = viewStyle,
            size = size,
            contentDescription = contentDescription
        ).also { widget ->
            widget.style = this.style
        }
    }

    private fun getContentDescription(
        iDSMenuButtonWidget: IDSMenuButtonWidget,
        index: Int,
        size: Int
    ): String {
        return "${iDSMenuButtonWidget.label}, item ${index + 1} de ${size}"
    }

    companion object {
        const val MIN_SIMILARITY = 0.6f
    }
}
