/*
 * Shows the machine part of the resume payment screen and keeps the host's main button enabled
 * only while the installments are loaded. It shares AccreditationResumePaymentViewModel with its
 * activity. It picks its title from a flag in its arguments and fetches installments when its view
 * is created.
 */
package br.com.daldadex.iti.contratacao.presentation.features.resumepayment.paymentmachine

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.features.resumepayment.AccreditationResumePaymentViewModel
import br.com.daldadex.iti.contratacao.presentation.interfaces.ResumePaymentActionListener
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The machine summary of the resume screen: loads the installments and lets the screen's button go once they are in. */
class ResumePaymentMachineFragment : Fragment(R.layout.fragment_resume_payment_machine) {

    private val viewModel: AccreditationResumePaymentViewModel by sharedViewModel()
    private var listener: ResumePaymentActionListener? = null
    /**
     * Read from the arguments that newInstance writes, so the flag survives recreation of the
     * fragment; with no arguments it is false.
     */
    private val isOnlyMachine: Boolean by lazy { arguments?.getBoolean("IS_ONLY_MACHINE") ?: false }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills in a listener only when newInstance gave none, trying the parent fragment first
        // and then the host activity.
        if (listener == null) {
            listener = (parentFragment as? ResumePaymentActionListener) ?: (context as? ResumePaymentActionListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.tv_resume_payment_machine_title).setText(
            if (isOnlyMachine) R.string.accreditation_resume_payment_only_machine
            else R.string.accreditation_resume_payment_machine_and_link
        )
        viewModel.installments.observe(viewLifecycleOwner) { state ->
            listener?.setButtonEnabled(state is StateSuccess)
        }
        // Installments are requested with a null argument each time the view is created. Every
        // resulting state, errors included, sets the button, which is enabled only on success.
        viewModel.getInstallments(null)
    }

    companion object {
        fun newInstance(isOnlyMachine: Boolean, listener: ResumePaymentActionListener) =
            ResumePaymentMachineFragment().apply {
                arguments = Bundle().apply { putBoolean("IS_ONLY_MACHINE", isOnlyMachine) }
                this.listener = listener
            }
    }
}
