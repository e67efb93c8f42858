/*
 * Shows consent preferences as switch rows with a title, a description and an active state, each
 * followed by an info icon and info text, and forwards toggles to a listener keyed by consent id.
 * setOnPreferenceToggled must be called before the first holder is created, and setItems before
 * the list is counted, because both lateinit properties are read at those points. The listener
 * receives a callback that, when run, rebinds every row from the current item list.
 */
package com.daldadex.iti.features.consent.ui.preferences.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.consent.R
import com.elrerix.itiswitch.ItiSwitch

class ConsentMyPreferencesAdapter: RecyclerView.Adapter<ConsentMyPreferencesAdapter.ViewHolder>() {
    private lateinit var items : List<ConsentPreferenceItem>
    private lateinit var onPreferenceToggled : (id: String, isChecked: Boolean, (()->Unit)?) -> Unit

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_data_use,parent,false)
        // Each holder captures the listener when it is created, so replacing the listener later
        // does not reach holders that already exist.
        return ViewHolder(view,onPreferenceToggled)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(
        itemView: View,
        private val onToggle: (id: String, isChecked: Boolean, (() -> Unit)?) -> Unit,
        ) : RecyclerView.ViewHolder(itemView){
        private val switchView : ItiSwitch = itemView.findViewById(R.id.switchDataUse)
        private val infoIconView : TextView = itemView.findViewById(R.id.tvInfoIcon)
        private val infoTextView : TextView = itemView.findViewById(R.id.tvInfoText)
        fun bind(preferenceItem: ConsentPreferenceItem){
            // The listener is cleared before setChecked so that restoring a recycled row's state
            // does not call the toggle listener.
            switchView.setOnCheckedChangeListener(null)
            switchView.setSwitchTitle(preferenceItem.consentItem.title)
            switchView.setSwitchDescription(preferenceItem.consentItem.description)
            switchView.setChecked(preferenceItem.consentItem.isActive)

            switchView.setOnCheckedChangeListener { compoundButton, b ->
                onSwitchChanged(this,preferenceItem,this@ConsentMyPreferencesAdapter,compoundButton,b)
            }
            infoIconView.text = preferenceItem.info.icon
            infoTextView.text = preferenceItem.info.text
        }

        private fun onSwitchChanged(
            viewHolder: ViewHolder,
            preferenceItem: ConsentPreferenceItem,
            adapter: ConsentMyPreferencesAdapter,
            compoundButton: CompoundButton,
            b: Boolean
        ) {
            viewHolder.onToggle.invoke(preferenceItem.consentItem.id,compoundButton.isChecked){
                // Passing the same list back to setItems triggers notifyDataSetChanged, so each
                // switch is reset to its item's stored isActive value.
                adapter.setItems(adapter.items)
            }
        }
    }

    fun setOnPreferenceToggled(listener: (id: String, isChecked: Boolean, (() -> Unit)?) -> Unit) {
        onPreferenceToggled = listener
    }

    fun setItems(list : List<ConsentPreferenceItem>){
        this.items = list
        notifyDataSetChanged()
    }

}
