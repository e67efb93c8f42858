/*
 * A ConstraintLayout that shows either a loading shimmer or three content sections (highlight,
 * list and footer), chosen by an IdsHubInfosState. setState renders the given state first and then
 * stores it. For Loaded, each sub-state is assigned to a delegated property backed by
 * HighlightDelegate, ListDelegate or FooterDelegate, each built over its included layout binding.
 * For Loading, the sections are hidden and the shimmer can receive an accessibility description.
 */
package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.daldadex.ids.components.footer.FooterDelegate
import com.daldadex.ids.components.footer.FooterState
import com.daldadex.ids.components.highlight.HighlightDelegate
import com.daldadex.ids.components.highlight.HighlightState
import com.daldadex.ids.components.hub_info.R
import com.daldadex.ids.components.hub_info.databinding.HubInfoBinding
import com.daldadex.ids.components.list.ListDelegate
import com.daldadex.ids.components.list.ListState

class IdsHubInfos @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ids_hub_info_style
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout's views to this view; this field must
     * come before the delegated properties, which read it when they are built.
     */
    private val binding = HubInfoBinding.inflate(LayoutInflater.from(context), this, true)

    private var highlightState by HighlightDelegate(binding.hubInfosHighlightLayout)

    private var listState by ListDelegate(binding.hubInfosListLayout)

    private var footerState by FooterDelegate(binding.hubInfosFooterLayout)

    /**
     * Starts as Loading with no description, but nothing is rendered until setState is first
     * called.
     */
    private var state: IdsHubInfosState = IdsHubInfosState.Loading()

    fun setState(value: IdsHubInfosState) {
        render(value)
        state = value
    }

    private fun render(state: IdsHubInfosState) = binding.also { binding ->
        binding.hubInfosLoadingShimmer.visibility =
            if (state is IdsHubInfosState.Loading) View.VISIBLE else View.GONE

        // The shimmer shows only for Loading and the sections only for Loaded, so exactly one of
        // the two is visible after each render.
        val isContentVisible = state is IdsHubInfosState.Loaded
        binding.setSectionsVisible(isContentVisible)

        // The when covers both cases of the sealed interface.
        when (state) {
            is IdsHubInfosState.Loaded -> {
                applyLoaded(state)
            }
            is IdsHubInfosState.Loading -> {
                binding.setLoadingDescription(state)
            }
        }
    }

    private fun applyHighlight(state: HighlightState) {
        this.highlightState = state
    }

    private fun applyList(state: ListState) {
        this.listState = state
    }

    private fun applyFooter(state: FooterState) {
        this.footerState = state
    }

    /**
     * Sub-states are pushed in the order highlight, footer, list.
     */
    private fun applyLoaded(loaded: IdsHubInfosState.Loaded) {
        applyHighlight(loaded.highlightState)
        applyFooter(loaded.footerState)
        applyList(loaded.listState)
    }

    private fun HubInfoBinding.setLoadingDescription(state: IdsHubInfosState.Loading) {
        // A null description leaves the shimmer's previous contentDescription unchanged.
        state.description?.let {
            hubInfosLoadingShimmer.contentDescription = it
        }
    }

    private fun HubInfoBinding.setSectionsVisible(visible: Boolean) {
        this.hubInfosListLayout.root.isVisible = visible
        this.hubInfosHighlightLayout.root.isVisible = visible
        this.hubInfosFooterLayout.root.isVisible = visible
    }
}
