/*
 * Shows a searchable, sorted list of occupations as buttons and remembers which one the user
 * tapped. updateItems keeps two copies of the sorted list: allItems is what every search runs
 * against, and items is what the rows display. The Filter from getFilter searches allItems and its
 * publishResults swaps in the result. A tap stores selectedItem, calls the listener and redraws
 * every row, and the highlight shows only after setSelectable(true).
 */
package com.daldadex.iti.features.onboarding.occupation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filter

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.sdk.customviews.search.SearchFilterAdapterListener

import com.daldadex.iti.core.extensions.normalizeText
import com.daldadex.iti.features.onboarding.R

import java.util.Locale

class OnboardOccupationListAdapter(private val occupationListener: OnboardOccupationListListener) :
    RecyclerView.Adapter<OnboardOccupationListAdapter.OccupationViewHolder>(),
    SearchFilterAdapterListener {

    /**
     * Rows currently shown, either the full sorted list or the last filter result;
     * onBindViewHolder and getItemCount read this list.
     */
    private var items = listOf<OccupationVO>()
    /**
     * Full sorted list that every search runs against, so widening a term after narrowing it still
     * finds all matches.
     */
    private var allItems = listOf<OccupationVO>()
    /**
     * The selected occupation, kept across searches and list updates; null before any tap.
     */
    private var selectedItem: OccupationVO? = null
    /**
     * Match count from the last non-empty search. It starts at 0, and an empty term leaves it
     * unchanged. It is written from performFiltering, which Filter runs off the main thread.
     */
    var filteredEmptyAmount: Int = 0
        private set
    private var selectable = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OccupationViewHolder {
        return OccupationViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_single_element, parent, false),
            occupationListener
        )
    }

    override fun onBindViewHolder(holder: OccupationViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount() = items.size

    fun updateItems(listItems: List<OccupationVO>) {
        // Both lists get the same sort by description in natural String order, and the redraw
        // drops any filtered view that was on screen.
        items = listItems.sortedBy { it.occupationDescription }
        allItems = listItems.sortedBy { it.occupationDescription }
        notifyDataSetChanged()
    }

    fun setSelectable(newSelectable: Boolean) {
        selectable = newSelectable
    }

    fun isFilteredEmpty(): Boolean {
        return filteredEmptyAmount == 0
    }

    // Matches the search term against both the original and the normalized description
    private fun searchOccupations(searchText: String): List<OccupationVO> {
        // An item matches if the lowercased term is inside either its lowercased description or
        // the normalizeText form of it, so "ENG" matches "Engineer". Results keep the order of
        // allItems, so they stay sorted.
        val results = mutableListOf<OccupationVO>()

        allItems.forEach { item ->
            val normalizedOccupationDescription = normalizeText(item.occupationDescription)
            if (item.occupationDescription.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault())) ||
                normalizedOccupationDescription.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault()))
            ) {
                results.add(item)
            }
        }
        return results
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(searchTermCharSequence: CharSequence?): FilterResults {
                val searchTerm = searchTermCharSequence.toString()

                val filterResults = FilterResults()

                // An empty term restores the full list instead of searching.
                if (searchTerm.isNotEmpty()) {
                    val filteredItems = searchOccupations(searchText = searchTerm)
                    filterResults.values = filteredItems
                    filteredEmptyAmount = filteredItems.count()
                } else {
                    filterResults.values = allItems
                }
                return filterResults
            }

            override fun publishResults(
                searchTermCharSequence: CharSequence?,
                filterResults: FilterResults?
            ) {
                // Filter calls publishResults on the main thread; a null result leaves the shown
                // rows unchanged.
                if (filterResults?.values is MutableList<*>) {
                    items = filterResults.values as MutableList<OccupationVO>
                    notifyDataSetChanged()
                }
            }
        }
    }

    inner class OccupationViewHolder(itemView: View, private val listener: OnboardOccupationListListener) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(item: OccupationVO, position: Int) {
            val buttonSingleItem = itemView.findViewById<Button>(R.id.tvSingleItem)
            // Re-enables the button, because a tap disables it and row views are reused.
            buttonSingleItem.isClickable = true
            buttonSingleItem.text = item.occupationDescription

            buttonSingleItem.contentDescription = if (item == selectedItem) {
                buttonSingleItem.resources.getString(R.string.selected) + ", ${item.occupationDescription}"
            } else {
                buttonSingleItem.resources.getString(R.string.acs_occupation_item, item.occupationDescription)
            }

            // A tap disables the button against repeat taps and records the selection before
            // calling the listener. It then redraws every row so the old selection loses its
            // highlight and spoken label.
            buttonSingleItem.setOnClickListener {
                buttonSingleItem.announceForAccessibility(
                    buttonSingleItem.resources.getString(
                        R.string.acs_occupation_item_selected,
                        item.occupationDescription
                    )
                )

                it.isClickable = false

                selectedItem = item

                listener.onOccupationSelected(item)

                notifyDataSetChanged()
            }

            if (item == selectedItem && selectable) {
                itemView.setBackgroundResource(R.color.transp_grey_dark_336B6B6B)
            } else {
                itemView.setBackgroundResource(R.color.white_FFFFFF)
            }
        }
    }
}
