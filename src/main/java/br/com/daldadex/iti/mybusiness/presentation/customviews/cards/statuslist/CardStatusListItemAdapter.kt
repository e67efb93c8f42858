/*
 * Binds a list of CardStatusListDetailVO entries into RecyclerView rows, each showing a label and
 * a value parsed as HTML. onCreateViewHolder always delegates to inflateItemViewHolder, so every
 * holder later passed to onBindViewHolder is an ItemViewHolder, which bindItemViewHolder fills
 * from the entry at that position.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.statuslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.CardStatusListDetailVO
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeLegacy

class CardStatusListItemAdapter(
    private val items: List<CardStatusListDetailVO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return this.inflateItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from inflateItemViewHolder; viewType is
        // ignored, so all rows share one layout.
        this.bindItemViewHolder(holder as ItemViewHolder, position)
    }

    fun inflateItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val context = parent.context

        val layoutId = R.layout.my_business_view_card_status_list_item
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // so the layout params resolve.
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)

        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int = this.items.size

    fun bindItemViewHolder(holder: ItemViewHolder, position: Int) {
        val vo = this.items[position]

        val label = vo.label
        val value = vo.value

        // Null fields become empty strings, so a missing label or value shows empty text instead
        // of failing.
        holder.setLabel(label.orEmpty())
        holder.setValue(value.orEmpty())
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val rootView = view
        private val labelView = view.findViewById<AppCompatTextView>(R.id.tvLabel)
        private val valueView = view.findViewById<AppCompatTextView>(R.id.tvValue)

        fun setLabel(label: String) {
            this.labelView?.text = label.fromHtmlModeLegacy()
        }

        fun setValue(value: String) {
            this.valueView?.text = value.fromHtmlModeLegacy()
        }
    }
}
