/*
 * Shows a cancellation result screen whose subtitle text comes from the arguments set by
 * newInstance. onViewCreated reads that message and only then wires the close icon, which pops the
 * host activity's back stack, and the history button, which starts the intent built by the
 * OpenFinanceCentral instance.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.consentdetails.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.init.OpenFinanceCentral
import br.com.daldadex.iti.openfinancecentral.presentation.base.OpenFinanceCentralBaseFragment
import com.elrerix.itibutton.ItiButton
import com.elrerix.ititextviewicon.ItiTextViewIcon

internal class CancelPaymentsFragment : OpenFinanceCentralBaseFragment(R.layout.opfc_cancel_payments_fragment) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // When the MESSAGE argument is absent, the subtitle is not set and neither click listener is
    // attached.
    arguments?.getString(MESSAGE)?.let { message ->
      showMessage(message)
    }
  }

  private fun showMessage(message: String) {
    requireActivity().findViewById<ItiTextViewIcon>(R.id.opfc_cancel_payments_close)
      .setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
    requireActivity().findViewById<TextView>(R.id.opfc_cancel_payments_subtitle).text = message
    requireActivity().findViewById<ItiButton>(R.id.opfc_cancel_payments_show_history_button)
      .setOnClickListener {
        startActivity(OpenFinanceCentral.getInstance().createIntent(requireContext()))
      }
  }

  companion object {
    private const val MESSAGE = "MESSAGE"

    /**
     * Keeps the message in the arguments bundle rather than a field, so it is available again when
     * the system recreates the fragment.
     */
    fun newInstance(message: String): CancelPaymentsFragment {
      return CancelPaymentsFragment().apply {
        arguments = Bundle().apply {
          putString(MESSAGE, message)
        }
      }
    }
  }
}
