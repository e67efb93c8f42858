/*
 * A bottom sheet that asks the user to rate the chat. Confirm clears MessengerSession.isAvi and
 * opens the AviMessengerFeedback activity. Cancel records a "not rated" NPS feedback through the
 * view model. Both buttons then dismiss the sheet. A ConfigErrorEvent from the view model is sent
 * to the host's FragmentListener as an error screen. All wiring happens in onActivityCreated, once
 * the view exists.
 */
package itau.com.avimessenger.feature.feedback.ui.bottomdialognps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import itau.com.avimessenger.R
import itau.com.avimessenger.builder.listener.FragmentListener
import itau.com.avimessenger.feature.di.initFeedbackViewModel
import itau.com.avimessenger.feature.feedback.ui.AviMessengerFeedback
import itau.com.avimessenger.feature.feedback.ui.FeedbackViewModel
import itau.com.avimessenger.feature.feedback.ui.viewevent.FeedbackViewEvent
import itau.com.avimessenger.util.focusAccessibility
import itau.com.avimessenger.util.MessengerSession

class BottomDialogNpsFragment : BottomSheetDialogFragment() {

    private lateinit var fragmentListener: FragmentListener

    /**
     * The view model is created lazily, on first use in configObserver.
     */
    private val viewModel: FeedbackViewModel by lazy { createViewModel() }

    private fun createViewModel(): FeedbackViewModel {
        return initFeedbackViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_avaliation, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The error observer reads fragmentListener, so the host must implement FragmentListener.
        // If it does not, the lateinit field stays unset.
        if (context is FragmentListener) {
            fragmentListener = context
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configObserver()
        configureAccessibility()
        setOnClickButtonConfirm()
        setOnClickButtonCancel()
        // Touching outside the sheet does not dismiss it, so the user has to choose confirm or
        // cancel.
        this.dialog!!.setCanceledOnTouchOutside(false)
    }

    private fun configObserver() {
        with(viewModel.feedbackViewEvent) {
            // Observing with viewLifecycleOwner stops delivery when the sheet's view is destroyed.
            observe(viewLifecycleOwner, Observer<FeedbackViewEvent> { event ->
                if (event is FeedbackViewEvent.ConfigErrorEvent) {
                    fragmentListener.startUnknownErrorFragment("NPSConfigError")
                }
            })
        }
    }

    private fun configureAccessibility() {
        requireView().findViewById<TextView>(R.id.bottom_sheet_avaliation_text).focusAccessibility()
    }

    private fun setOnClickButtonCancel() {
        InstrumentationCallbacks.setOnClickListenerCalled(
            requireView().findViewById<Button>(R.id.bottom_sheet_avaliation_cancel)
        ) {
            // The decline is recorded before dismiss, while the fragment and its view model are
            // still active.
            viewModel.sendOnFeedbackHuman("", "NPS-CHAT", "NPS_NAO_AVALIADO")
            dismiss()
        }
    }

    private fun setOnClickButtonConfirm() {
        InstrumentationCallbacks.setOnClickListenerCalled(
            requireView().findViewById<Button>(R.id.bottom_sheet_avaliation_confirm)
        ) {
            MessengerSession.isAvi = false
            // The activity is started from the host activity before the sheet is dismissed,
            // because requireActivity needs the fragment to still be attached.
            startActivity(Intent(requireActivity(), AviMessengerFeedback::class.java))
            dismiss()
        }
    }

}
