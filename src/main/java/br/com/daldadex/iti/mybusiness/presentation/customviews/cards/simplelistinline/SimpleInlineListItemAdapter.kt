/*
 * A RecyclerView adapter that shows label-value items, one inflated row per item. RecyclerView
 * calls onCreateViewHolder and onBindViewHolder, which pass the work to createItemViewHolder and
 * bindItem. bindItem reads the item at the given position and renders its label and value from
 * HTML into the holder's two text views. It also sets a combined spoken description on the row.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.simplelistinline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.SimpleInlineListItemVO
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeLegacy

class SimpleInlineListItemAdapter(
    private var items: List<SimpleInlineListItemVO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder in this adapter comes from createItemViewHolder,
        // which builds only ItemViewHolder.
        bindItem(holder as ItemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        val itemVO = this.items[position]
        val label = itemVO.label
        val value = itemVO.value

        // A null label or value skips setting that text view, while the description below is still
        // set for every row.
        label?.let {
            holder.bindLabel(it)
        }
        value?.let {
            holder.bindValue(it)
        }
        holder.bindAccessibilityDescription(label, value)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_business_view_simple_card_inline_list_item, parent, false)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The ?. calls below skip the assignment when a lookup found no view.
         */
        private val tvLabel = view.findViewById<AppCompatTextView>(R.id.tvLabel)
        private val tvValue = view.findViewById<AppCompatTextView>(R.id.tvValue)

        fun bindLabel(label: String) {
            tvLabel?.text = label.fromHtmlModeLegacy()
        }

        fun bindValue(value: String) {
            tvValue?.text = value.fromHtmlModeLegacy()
        }

        fun bindAccessibilityDescription(label: String?, value: String?) {
            // Nulls turn into empty strings before HTML rendering, so a label "Total" with a null
            // value gives "Total, ".
            view.contentDescription = "${(label ?: "").fromHtmlModeLegacy()}, ${(value ?: "").fromHtmlModeLegacy()}"
        }
    }
}
