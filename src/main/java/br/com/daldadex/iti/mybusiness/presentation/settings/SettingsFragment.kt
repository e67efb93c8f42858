/*
 * Wires the settings screen to two Koin view models: FantasyNameViewModel saves the name typed in
 * etFantasyName, and SettingsViewModel loads the business data and opens the chat. One status
 * TextView reports both the save result and a failed load, so whichever result arrives last
 * decides its text.
 */
package br.com.daldadex.iti.mybusiness.presentation.settings

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.di.MyBusinessKoinComponent
import br.com.daldadex.iti.mybusiness.presentation.settings.fantasyName.FantasyNameViewModel
import br.com.daldadex.iti.mybusiness.result.Result
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The store's settings: its fantasy name, and the attendance chat. */
class SettingsFragment : Fragment(R.layout.my_business_fragment_settings), MyBusinessKoinComponent {

    private val viewModel: SettingsViewModel by viewModel()
    private val fantasyNameViewModel: FantasyNameViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fantasyName = view.findViewById<EditText>(R.id.etFantasyName)
        val status = view.findViewById<TextView>(R.id.tvSettingsStatus)

        view.findViewById<Button>(R.id.btnSaveFantasyName).setOnClickListener {
            // Sends the text exactly as typed, with no trimming and no check for an empty name.
            fantasyNameViewModel.save(fantasyName.text.toString())
        }
        view.findViewById<Button>(R.id.btnChat).setOnClickListener {
            viewModel.openAttendanceChat(requireContext())
        }
        // Loading clears the status; a success or an error replaces it with a fixed message.
        fantasyNameViewModel.saved.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> status.setText(R.string.my_business_settings_fantasy_name_saved)
                is Result.Error -> status.setText(R.string.my_business_error_generic_error_content)
                is Result.Loading -> status.text = null
            }
        }
        // Only a failure is shown; a successful load changes nothing on this screen.
        viewModel.businessData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Error) status.setText(R.string.my_business_error_generic_error_content)
        }
        // Loads only on a fresh creation; when the fragment is recreated with saved state no new
        // load starts, and LiveData hands the observers its latest value, if it has one.
        if (savedInstanceState == null) viewModel.load()
    }
}
