/*
 * Confirms a cancelled scheduled payment. newInstance stores the details in the fragment's
 * arguments under DETAILS, and onViewCreated reads them back to show the cancellation message.
 * Both the close icon and the OK button leave by popping the parent's back stack, so the fragment
 * must be created through newInstance.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.timelinedetails.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo.TimelineDetailsVO
import br.com.daldadex.iti.openfinancecentral.presentation.base.OpenFinanceCentralBaseFragment
import com.elrerix.itibutton.ItiButton
import com.elrerix.ititextviewicon.ItiTextViewIcon

/**
 * Confirms that a scheduled payment was cancelled, with the cancellation message of its details.
 */
class CancelPaymentFragment : OpenFinanceCentralBaseFragment(R.layout.opfc_cancel_payment_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Details are null when arguments are missing, and the message view then keeps its layout
        // text.
        val details = arguments?.getParcelable<TimelineDetailsVO>(DETAILS)
        details?.cancellationMessage?.let {
            view.findViewById<TextView>(R.id.opfc_cancel_payment_message).text = it
        }
        // Both controls pop one back-stack entry, revealing the screen beneath.
        view.findViewById<ItiTextViewIcon>(R.id.opfc_cancel_payment_close)
            .setOnClickListener { parentFragmentManager.popBackStack() }
        view.findViewById<ItiButton>(R.id.opfc_cancel_payment_ok_button)
            .setOnClickListener { parentFragmentManager.popBackStack() }
    }

    companion object {
        private const val DETAILS = "DETAILS"

        /**
         * Arguments are restored by the fragment manager when the fragment is recreated, which
         * constructor parameters would not be.
         */
        fun newInstance(details: TimelineDetailsVO) = CancelPaymentFragment().apply {
            arguments = Bundle().apply { putParcelable(DETAILS, details) }
        }
    }
}
