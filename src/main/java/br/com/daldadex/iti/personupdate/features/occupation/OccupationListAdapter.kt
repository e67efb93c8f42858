/*
 * Holds the full occupation list and a filtered view of it, and the RecyclerView shows only the
 * filtered one. updateItems replaces both and clears any filter, the Filter from createFilter
 * narrows the view by name, and each bound row reports its occupation through the callback.
 */
package br.com.daldadex.iti.personupdate.features.occupation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.domain.occupation.model.OccupationBO

/** The occupations, filtered by the typed text; a tap selects one. */
class OccupationListAdapter(
    private val onOccupationSelected: (OccupationBO) -> Unit
) : RecyclerView.Adapter<OccupationListAdapter.ViewHolder>() {

    /**
     * The unfiltered source that every filter pass searches.
     */
    private var allItems: List<OccupationBO> = emptyList()
    private var items: List<OccupationBO> = emptyList()

    fun updateItems(occupations: List<OccupationBO>) {
        allItems = occupations
        items = occupations
        notifyDataSetChanged()
    }

    fun createFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null or blank query shows all items; "  eng " trims to eng and keeps names such as
            // Engenheiro, in any case.
            val query = constraint?.toString()?.trim().orEmpty()
            val found = if (query.isEmpty()) allItems
            else allItems.filter { it.name.orEmpty().contains(query, ignoreCase = true) }
            return FilterResults().apply { values = found; count = found.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // The values set in performFiltering are always a List of OccupationBO, which makes
            // this cast hold.
            items = results.values as List<OccupationBO>
            notifyDataSetChanged()
        }
    }

    /**
     * Falls back to the position when an occupation has no id.
     */
    override fun getItemId(position: Int): Long = items[position].id?.hashCode()?.toLong() ?: position.toLong()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_update_occupation, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val occupation = items[position]
        holder.name.text = occupation.name
        holder.itemView.setOnClickListener { onOccupationSelected(occupation) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvOccupationName)
    }
}
