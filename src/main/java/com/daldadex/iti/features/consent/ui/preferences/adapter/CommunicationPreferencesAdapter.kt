/*
 * Shows each entry of a CommunicationPreferencesBO as a titled ItiSwitch row and sends switch
 * toggles back to a handler supplied by the caller. setData must run before the RecyclerView
 * queries the adapter, because both lateinit properties are read while counting and binding. On a
 * toggle, the handler gets the whole held preferences object, the new checked state, the row
 * position and a reply callback. Replying with a new object replaces the held data without
 * redrawing. Replying with null rebinds every row from the data already held.
 */
package com.daldadex.iti.features.consent.ui.preferences.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.consent.R
import com.daldadex.iti.features.consent.domain.preferences.model.CommunicationPreferenceBO
import com.daldadex.iti.features.consent.domain.preferences.model.CommunicationPreferencesBO
import com.elrerix.itiswitch.ItiSwitch

class CommunicationPreferencesAdapter : RecyclerView.Adapter<CommunicationPreferencesAdapter.ViewHolder>() {
    // Properties
    private lateinit var communicationPreferences: CommunicationPreferencesBO
    /**
     * The handler receives the held preferences, the new checked state, the row position and a
     * reply callback that takes either the updated preferences or null.
     */
    private lateinit var onPreferenceChanged: (CommunicationPreferencesBO, Boolean, Int, (CommunicationPreferencesBO?) -> Unit) -> Unit

    /**
     * Creates [com.daldadex.iti.features.consent.ui.preferences.adapter.CommunicationPreferencesAdapter.ViewHolder]
     */
    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_communication_preference,
            parent,
            false
        )
        return ViewHolder(view)
    }

    /**
     * Binds [ViewHolder]
     */

    @Override
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            preferenceOption = communicationPreferences.getPreferences()[position],
            position = position,
            showDivider = position == communicationPreferences.getPreferences().size - 1
        )
    }

    override fun getItemCount() = communicationPreferences.getPreferences().size

    /**
     * Class to bind data
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // View switch
        private val switchView: ItiSwitch = view.findViewById(R.id.switchPreferenceOption)

        /**
         * Set data to
         * [com.elrerix.itiswitch.ItiSwitch]
         */
        fun bind(preferenceOption: CommunicationPreferenceBO, position: Int, showDivider: Boolean) {
            // Removing the listener first stops setChecked on a recycled holder from being
            // reported as a user toggle.
            switchView.setOnCheckedChangeListener(null)
            switchView.setSwitchTitle(preferenceOption.getTitle())
            switchView.setChecked(preferenceOption.isActive())
            switchView.setShowSwitchDivider(showDivider)
            // The listener captures the position from this bind, so the handler is told the index
            // the row had when it was last bound.
            switchView.setOnCheckedChangeListener { compoundButton, isChecked ->
                onSwitchChanged(position, compoundButton, isChecked)
            }
        }

        /**
         * Handles on switch change
          */
        private fun onSwitchChanged(
            position: Int,
            compoundButton: CompoundButton,
            isChecked: Boolean
        ) {
            onPreferenceChanged.invoke(
                communicationPreferences,
                compoundButton.isChecked,
                position
            ) { communicationPreferences ->
                if (communicationPreferences == null) {
                    updatePreferences(this@CommunicationPreferencesAdapter.communicationPreferences)
                } else {
                    // A non-null reply stores the new object without notifying, so the switches
                    // stay as the user set them.
                    this@CommunicationPreferencesAdapter.communicationPreferences =
                        communicationPreferences
                }
            }
        }
    }

    /**
     * Set data
     */
    fun setData(
        communicationPreferencesOptions: CommunicationPreferencesBO,
        onPreferenceChanged: (CommunicationPreferencesBO, Boolean, Int, (CommunicationPreferencesBO?) -> Unit) -> Unit
    ) {
        this.communicationPreferences = communicationPreferencesOptions
        this.onPreferenceChanged = onPreferenceChanged
        notifyDataSetChanged()
    }

    fun updatePreferences(communicationPreferencesOptions: CommunicationPreferencesBO){
        this.communicationPreferences = communicationPreferencesOptions
        notifyDataSetChanged()
    }
}
