/*
 * Acts as a Kotlin property delegate that holds the ListState of an IdsHubInfos and redraws the
 * bound hub-info list layout whenever that property is assigned. Reading returns the stored state,
 * while writing stores it and then renders it. Rendering hides the root and divider for an empty
 * list, rejects more than three items, and rebuilds the container with one RecyclerView per item.
 */
package com.daldadex.ids.components.list

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.IdsHubInfos
import com.daldadex.ids.components.IdsSimpleListAdapter
import com.daldadex.ids.components.hub_info.databinding.HubInfoListBinding
import kotlin.reflect.KProperty

internal class ListDelegate(private val binding: HubInfoListBinding) {

    /**
     * Starts empty, so nothing is rendered until the first assignment.
     */
    private var state = ListState()

    operator fun getValue(thisRef: IdsHubInfos, property: KProperty<*>): ListState = state

    operator fun setValue(thisRef: IdsHubInfos, property: KProperty<*>, state: ListState) {
        this.state = state
        renderState(state)
    }

    private fun renderState(state: ListState): LinearLayoutCompat {
        binding.root.apply {
            isVisible = state.items.isNotEmpty()
            // Runs after visibility is set, so a four-item state throws IllegalArgumentException
            // here, before the old rows are removed.
            validateItems(state.items)
            populateList(state.items)
            updateUpperDivider(state)
        }
        return binding.root
    }

    private fun validateItems(items: List<ListItem>) {
        val maxItems = 3
        require(items.size <= maxItems) { "IdsHubInfo listState shouldn't contain more than $maxItems items" }
    }

    // Each item is shown in its own single-item RecyclerView
    private fun populateList(items: List<ListItem>) {
        // Clearing first keeps repeated assignments from stacking rows.
        binding.listContainer.removeAllViews()
        items.forEach { item ->
            val adapter = createAdapter(item)
            addRecyclerView(binding.listContainer, adapter)
        }
    }

    private fun createAdapter(item: ListItem): IdsSimpleListAdapter {
        return when (item) {
            is ListItem.SimpleItem -> IdsSimpleListAdapter(listOf(item.content))
            is ListItem.ActionItem -> IdsActionListAdapter(listOf(item)) { _, _ -> item.action() }
        }
    }

    private fun addRecyclerView(container: LinearLayoutCompat, adapter: IdsSimpleListAdapter) {
        val recyclerView = RecyclerView(container.context).apply {
            // NO excludes only this RecyclerView itself, not its rows.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(this.context)
            this.adapter = adapter
        }
        binding.listContainer.addView(recyclerView)
    }

    private fun updateUpperDivider(state: ListState) {
        // Uses the same emptiness check as the root, so the divider shows exactly when the list
        // does.
        binding.listUpperDivider.isVisible = state.items.isNotEmpty()
    }

    companion object
}
