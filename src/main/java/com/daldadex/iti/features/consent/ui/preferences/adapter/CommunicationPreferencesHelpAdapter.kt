/*
 * Lists help entries, each shown as an icon text and a content text, and reports the position of a
 * tapped row to the callback given to the constructor. The list starts empty, so nothing shows
 * until setItems supplies entries and triggers a full refresh.
 */
package com.daldadex.iti.features.consent.ui.preferences.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.extensions.makeAccessible
import com.daldadex.iti.features.consent.R

class CommunicationPreferencesHelpAdapter(private val onItemClick: (position : Int) -> Unit) :
    RecyclerView.Adapter<CommunicationPreferencesHelpAdapter.ViewHolder>() {
    // Properties
    private var items : List<PreferencesHelpItem> = listOf()

    /**
     * Creates [ViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_preference_help, parent, false)
        // Each holder receives the adapter's click callback when it is created and calls it with
        // the position from its latest bind.
        return ViewHolder(view,onItemClick)
    }

    /**
     * Set data to [ViewHolder]
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items.get(position),position)
    }

    /**
     * Get size
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Class to bind data
     */
    inner class ViewHolder(itemView: View, private var onClick : (position : Int ) -> Unit) :
        RecyclerView.ViewHolder(itemView){
        private val iconView : TextView = itemView.findViewById(R.id.tvHelpIcon)
        private val textView : TextView = itemView.findViewById(R.id.tvHelpItemText)
        /**
         * Set data to item
         * [itemView]
         */
        fun bind(preferenceHelpItem: PreferencesHelpItem,position : Int) {
            iconView.text = preferenceHelpItem.icon
            textView.text = preferenceHelpItem.content

            itemView.setOnClickListener{onClick(position)}
            itemView.makeAccessible()
            // The row's accessibility description is the content text only, not the icon text.
            itemView.contentDescription = textView.text
        }
    }

    /**
     * Set items to adapter
     */
    fun setItems(list: List<PreferencesHelpItem>){
        this.items = list
        // Replaces the whole list and redraws every row, with no per-item diff.
        notifyDataSetChanged()
    }

}
