/*
 * Despite its name, ItemDateViewHolder is the RecyclerView adapter: it inflates one row per
 * string, binds the capitalized text and shows a divider above every row except the first. A null
 * or empty list reports zero rows, so binding never runs without data.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.scheduleDetailDates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancepayment.R
import org.apache.commons.lang3.StringUtils

class ItemDateViewHolder(private val items: List<String>?) :  RecyclerView.Adapter<ItemDateViewHolder.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemDateViewHolder.ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.opfp_item_detail_dates_schedule, viewGroup, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ItemDateViewHolder.ViewHolder, i: Int) {
        // Only the first item hides its divider; recycled holders must get it back
        viewHolder.divider.visibility = if (i == 0) View.GONE else View.VISIBLE
        viewHolder.description.text =
            StringUtils.capitalize(items?.get(i) ?: StringUtils.EMPTY)
    }
    /**
     * Both null and empty give 0, so onBindViewHolder is never called when the list is null.
     */
    override fun getItemCount() = if (!items.isNullOrEmpty()) items.size else 0

    /**
     * The views are looked up once per inflated row and reused when the row is recycled.
     */
    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val description: TextView = itemView.findViewById(R.id.item_description)
        val divider: View = itemView.findViewById(R.id.view_item_divider)

    }
}
