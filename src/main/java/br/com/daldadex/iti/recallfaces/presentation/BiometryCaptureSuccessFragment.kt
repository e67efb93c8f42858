/*
 * Confirms that the capture succeeded and reports the result to the shared view model as soon as
 * the view is built. Both of its buttons end the activity, and they differ only in the analytics
 * event they log.
 */
package br.com.daldadex.iti.recallfaces.presentation

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.recallfaces.R
import br.com.daldadex.iti.recallfaces.analytics.SuccessTracker
import br.com.daldadex.iti.recallfaces.presentation.base.BaseInjectFragment
import br.com.daldadex.iti.recallfaces.presentation.viewmodels.RecallFacesViewModel
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class BiometryCaptureSuccessFragment : BaseInjectFragment(R.layout.recallfaces_fragment_biometry_capture_success) {

    /**
     * Resolves the activity-scoped ViewModel, so sendResult acts on the state gathered by the
     * earlier screens.
     */
    private val viewModel: RecallFacesViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.track(SuccessTracker.events.view())

        val finalizeButton =
            view.findViewById<IdsMainButton>(R.id.recall_faces_gt_it_button)

        val closeButton =
            view.findViewById<IdsIconButton>(R.id.recall_faces_close)

        // Runs as soon as the view exists, so the result is sent even if the user leaves without
        // tapping a button. Because it sits in onViewCreated, it runs again each time the view is
        // recreated.
        viewModel.sendResult()

        finalizeButton.setOnClickListener(::onGotItClick)
        closeButton.setOnClickListener(::onCloseClick)
    }

    /**
     * Closes the whole flow; the result was already sent when the view was created.
     */
    private fun onGotItClick(view: View) {
        analytics.track(SuccessTracker.events.gotIt())

        requireActivity().finish()
    }

    private fun onCloseClick(view: View) {
        analytics.track(SuccessTracker.events.close())

        requireActivity().finish()
    }
}
