/*
 * Adapter that shows one label and value row per CardTimelineListDetailVO. onCreateViewHolder
 * inflates a row, and the holder finds its views once. onBindViewHolder then reads the item at
 * that position and passes its label and value to the holder. The holder puts formatted text in
 * the text views and a spoken description on the row container.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.timelinelistview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.CardTimelineListDetailVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText

class CardTimelineListItemAdapter : RecyclerView.Adapter<CardTimelineListItemAdapter.ItemViewHolder>() {

    private lateinit var items: List<CardTimelineListDetailVO>

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val label = item.label
        val value = item.value
        holder.bindLabel(label)
        holder.bindValue(value)
        // The container description joins the raw label and value with a comma, so label "Total"
        // and value "10" give "Total, 10", without the formatText applied to the visible text.
        holder.bindDescription(label, value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_business_manage_view_card_timeline_list_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount() = items.size

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView: View = view
        /**
         * The lookups are nullable, so if the row layout lacks an id, the matching bind call does
         * nothing.
         */
        private val labelView: AppCompatTextView? = view.findViewById(R.id.tvLabel)
        private val valueView: AppCompatTextView? = view.findViewById(R.id.tvValue)
        private val contentInfo: LinearLayoutCompat? = view.findViewById(R.id.llContentInfo)

        fun bindLabel(label: String) {
            labelView?.text = label.formatText()
        }

        fun bindValue(value: String) {
            valueView?.text = value.formatText()
        }

        fun bindDescription(label: String, value: String) {
            contentInfo?.contentDescription = "$label, $value"
        }
    }
}
