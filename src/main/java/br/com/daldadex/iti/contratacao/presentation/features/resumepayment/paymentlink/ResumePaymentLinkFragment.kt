/*
 * Shows the offer code on the resume payment screen and keeps the host's main button enabled only
 * while the offer is loaded. It shares AccreditationResumePaymentViewModel with its activity,
 * starts the offer fetch when its view is created, and reports every state change to a
 * ResumePaymentActionListener.
 */
package br.com.daldadex.iti.contratacao.presentation.features.resumepayment.paymentlink

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.features.resumepayment.AccreditationResumePaymentViewModel
import br.com.daldadex.iti.contratacao.presentation.interfaces.ResumePaymentActionListener
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The payment link / tap-on-phone summary of the resume screen: loads the offer and lets the screen's button go once it is in. */
class ResumePaymentLinkFragment : Fragment(R.layout.fragment_resume_payment_link) {

    private val viewModel: AccreditationResumePaymentViewModel by sharedViewModel()
    private var listener: ResumePaymentActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener passed to newInstance is kept. Otherwise the parent fragment is tried before
        // the host activity, and if neither implements the interface the button is never toggled.
        listener = listener ?: (parentFragment as? ResumePaymentActionListener)
            ?: (context as? ResumePaymentActionListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val offerCode = view.findViewById<AppCompatTextView>(R.id.tv_resume_payment_link_offer)
        viewModel.offerState.observe(viewLifecycleOwner) { state ->
            listener?.setButtonEnabled(state is StateSuccess)
            when (state) {
                is StateSuccess -> offerCode.text = state.data.offerCode
                is StateLoading, is StateError -> offerCode.text = null
                else -> Unit
            }
        }
        viewModel.fetchAccreditationOfferView()
    }

    companion object {
        fun newInstance(listener: ResumePaymentActionListener) =
            ResumePaymentLinkFragment().apply { this.listener = listener }
    }
}
