/*
 * RecyclerView adapter that shows each communication preference as a titled switch and reports
 * every toggle to a caller-supplied callback. The callback gets the whole current options object,
 * the new checked state, the row position, the feature-toggle flag and a completion lambda.
 * Completing with null rebinds the unchanged options, which puts the switch back to its stored
 * state; completing with a non-null value replaces the options without redrawing. updateOptions
 * swaps the data and refreshes every row.
 */
package br.com.daldadex.iti.communicationconsent.ui.initialFlow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.communicationconsent.R
import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferenceBO
import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferencesBO
import com.elrerix.itiswitch.ItiSwitch

class CommunicationPreferencesAdapter(
    private val callback: (
        communicationPreferenceOptions: CommunicationPreferencesBO,
        isChecked: Boolean,
        position: Int,
        featureToggle: Boolean,
        updateOptionsCallback: (CommunicationPreferencesBO?) -> Unit
    ) -> Unit,
    private val communicationPreferencesFeatureToggleIsEnable: Boolean
) :
    RecyclerView.Adapter<CommunicationPreferencesAdapter.ViewHolder>() {
    /**
     * Starts with no preferences, so no rows show until updateOptions runs.
     */
    private var options: CommunicationPreferencesBO =
        CommunicationPreferencesBO(listOf(), true)

    inner class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        private val switchView: ItiSwitch = view.findViewById(R.id.switchPreferenceOption)
        fun bind(
            preferenceOption: CommunicationPreferenceBO,
            position: Int,
            showDivider: Boolean
        ) {
            // The listener is cleared before isChecked is set, so restoring a recycled row's state
            // does not fire the callback.
            switchView.setOnCheckedChangeListener(null)
            switchView.setSwitchTitle(preferenceOption.title)
            switchView.isChecked = preferenceOption.isActive
            switchView.setShowSwitchDivider(showDivider)
            switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                callback(
                    options,
                    buttonView.isChecked,
                    position,
                    communicationPreferencesFeatureToggleIsEnable
                ) {
                    // A null result means the change was not kept; rebinding from options resets
                    // each switch to its isActive value.
                    if (it == null) {
                        updateOptions(options)
                    } else {
                        // The accepted options are stored without notifying, so the rows keep what
                        // they already show.
                        options = it
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.item_communication_preference,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount() = options.preferences.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the last row gets the divider flag; with 3 preferences that is position 2.
        holder.bind(options.preferences[position], position, position == options.preferences.size - 1)
    }

    fun updateOptions(communicationPreferencesOptions: CommunicationPreferencesBO) {
        options = communicationPreferencesOptions
        // Rebinds every row, since the whole options object may have changed.
        notifyDataSetChanged()
    }
}
