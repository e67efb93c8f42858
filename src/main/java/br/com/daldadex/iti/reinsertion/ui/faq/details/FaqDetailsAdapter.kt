/*
 * Lists a question's answer strings, one row each, using a basic item layout with a single text
 * view. RecyclerView's create and bind callbacks just delegate to createItemViewHolder and
 * bindItemViewHolder.
 */
package br.com.daldadex.iti.reinsertion.ui.faq.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R

internal class FaqDetailsAdapter(private val items: List<String> = listOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createItemViewHolder(parent, viewType)

    /**
     * The cast holds because onCreateViewHolder only ever creates FaqDetailsViewHolder; viewType
     * is ignored, so there is one row type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindItemViewHolder(holder as FaqDetailsViewHolder, position)

    override fun getItemCount(): Int = items.size

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): FaqDetailsViewHolder =
        FaqDetailsViewHolder(inflateItemView(parent))

    fun bindItemViewHolder(holder: FaqDetailsViewHolder, position: Int) =
        holder.bind(items[position])

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    private fun inflateItemView(group: ViewGroup): View =
        LayoutInflater
            .from(group.context)
            .inflate(R.layout.view_basic_item, group, false)

    inner class FaqDetailsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        // The text view is looked up on each bind instead of being cached in the holder.
        fun bind(item: String) =
            itemView.findViewById<TextView>(R.id.textBasicIem).run {
                text = item
            }
    }
}
