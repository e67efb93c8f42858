/*
 * Reads an optional message from the fragment's arguments and wires two buttons. One pops the
 * NavController's back stack, and the other leaves the feature for Iti's home.
 */
package br.com.daldadex.iti.mybusiness.presentation.errors

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.presentation.extensions.navigateToItiHome

/**
 * A failed load: its message, a retry that goes back to the screen that failed, and the way to
 * Iti's home.
 */
class ErrorFragment : Fragment(R.layout.my_business_fragment_error) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or a missing message falls back to the generic error text.
        view.findViewById<TextView>(R.id.tvErrorMessage).text =
            arguments?.getString(ARG_MESSAGE) ?: getString(R.string.my_business_error_generic_error_content)
        view.findViewById<Button>(R.id.btnRetry).setOnClickListener { findNavController().popBackStack() }
        view.findViewById<Button>(R.id.btnGoHome).setOnClickListener { navigateToItiHome() }
    }

    companion object {
        const val ARG_MESSAGE = "message"

        /**
         * A null cause, or a cause without a message, stores null, which onViewCreated replaces
         * with the generic text.
         */
        fun arguments(cause: Throwable?) = bundleOf(ARG_MESSAGE to cause?.message)
    }
}
