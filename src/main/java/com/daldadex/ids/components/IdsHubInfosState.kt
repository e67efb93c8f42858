/*
 * Holds the two states of the hub info view: loading, or loaded with all three section sub-states
 * together.
 */
package com.daldadex.ids.components

import com.daldadex.ids.components.footer.FooterState
import com.daldadex.ids.components.highlight.HighlightState
import com.daldadex.ids.components.list.ListState

sealed interface IdsHubInfosState {

    /**
     * A null description keeps whatever content description the shimmer already has.
     */
    data class Loading(val description: String? = null) : IdsHubInfosState

    data class Loaded(
        val highlightState: HighlightState,
        val listState: ListState,
        val footerState: FooterState
    ) : IdsHubInfosState
}
