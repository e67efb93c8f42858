/*
 * Shows the three capture tips as a list and tracks the screen's view, its close and the opening
 * of the SDK's capture screen, while the parent class runs the capture itself.
 */
package br.com.daldadex.iti.recallfaces.presentation

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.recallfaces.R
import br.com.daldadex.iti.recallfaces.analytics.OrientationsTracker
import br.com.daldadex.iti.recallfaces.presentation.base.BiometryCaptureStarterFagment
import com.daldadex.ids.components.IdsIconButton

/** The capture tips shown before the first capture (reached from the proposal and reinforce screens). */
internal class BiometryCaptureOrientationsFragment :
    BiometryCaptureStarterFagment(R.layout.recallfaces_fragment_biometry_capture_orientations) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.track(OrientationsTracker.events.view())
        // Closing calls sendResult on the shared view model before finish(), while the activity
        // and its view model are still alive.
        view.findViewById<IdsIconButton>(R.id.recall_faces_close).setOnClickListener {
            analytics.track(OrientationsTracker.events.close())
            viewModel.sendResult()
            requireActivity().finish()
        }
    }

    /**
     * Runs right after the parent started the SDK's capture activity; here it only tracks the
     * start.
     */
    override fun onCaptureReady() {
        analytics.track(OrientationsTracker.events.captureStarted())
    }

    /**
     * Each pair is a tip text and an icon theme attribute, which ListFragment resolves to an icon
     * name.
     */
    override val messages: List<Pair<String, Int>> = arrayListOf(
        Pair("esteja em um lugar bem iluminado", R.attr.ids_icon_innovation_base),
        Pair("fique de frente e com a expressão neutra", R.attr.ids_icon_user_base),
        Pair("tire óculos, boné e outros acessórios", R.attr.ids_icon_faceId_base)
    )
}
