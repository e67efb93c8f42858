/*
 * Routes the user on entering the feature. Each time the view is created it asks MainViewModel to
 * check the store, then observes the answer. It shows the progress bar while the answer is Loading
 * and navigates once a Success or Error arrives.
 */
package br.com.daldadex.iti.mybusiness.presentation.main

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.di.MyBusinessKoinComponent
import br.com.daldadex.iti.mybusiness.presentation.errors.ErrorFragment
import br.com.daldadex.iti.mybusiness.result.Result
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Start of the feature after the walk-through: home when the store exists, on-boarding when not,
 * the error screen when the check fails.
 */
class MainFragment : Fragment(R.layout.my_business_fragment_main), MyBusinessKoinComponent {

    private val viewModel: MainViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progress = view.findViewById<ProgressBar>(R.id.pbMain)
        // Called before observing so the check is already running; the observer, bound to
        // viewLifecycleOwner, receives the latest value once the view is started.
        viewModel.checkStore()
        viewModel.storeExists.observe(viewLifecycleOwner) { result ->
            progress.visibility = if (result is Result.Loading) View.VISIBLE else View.GONE
            // data == true leads to home, while false or null both lead to on-boarding; an Error
            // passes its exception into the error screen's arguments, and Loading is left to the
            // progress bar line.
            when (result) {
                is Result.Success ->
                    findNavController().navigate(
                        if (result.data == true) R.id.action_main_to_home else R.id.action_main_to_onboard
                    )
                is Result.Error ->
                    findNavController().navigate(R.id.action_main_to_error, ErrorFragment.arguments(result.exception))
                is Result.Loading -> Unit
            }
        }
    }
}
