/*
 * Presents a second offer to enrol biometrics: a list of lock-icon benefits with a reinforce
 * button and a close button, each logging its own analytics event. Accepting records
 * ACCEPTED_AT_SECOND_OFFER on the activity-scoped view model and then navigates to the
 * orientations screen. Closing reports the result through that same view model and then finishes
 * the activity. The order matters in both paths, because the view model is shared with the hosting
 * activity and the other screens.
 */
package br.com.daldadex.iti.recallfaces.presentation

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.recallfaces.R
import br.com.daldadex.iti.recallfaces.analytics.ReinforceTracker
import br.com.daldadex.iti.recallfaces.domain.entity.OfferStatus
import br.com.daldadex.iti.recallfaces.presentation.base.ListFragment
import br.com.daldadex.iti.recallfaces.presentation.viewmodels.RecallFacesViewModel
import br.com.daldadex.iti.recallfaces.utils.navigateTo
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class BiometryCaptureReinforceFragment :
    ListFragment(R.layout.recallfaces_fragment_biometry_capture_reinforce) {

    /**
     * Koin's sharedViewModel returns the ViewModel owned by the host activity, so this is the same
     * instance that RecallFacesActivity filled with the device id and session key.
     */
    private val viewModel: RecallFacesViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.track(ReinforceTracker.events.view())
        view
            .findViewById<IdsMainButton>(R.id.recall_faces_reionforce_button)
            .setOnClickListener(::onReinforceClick)
        view
            .findViewById<IdsIconButton>(R.id.recall_faces_close)
            .apply {
                // Asks accessibility services to treat the close button as focused when the screen
                // appears, before its click listener is attached.
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            .setOnClickListener(::onCloseClick)
    }

    private fun onReinforceClick(view: View) {
        analytics.track(ReinforceTracker.events.accept())

        viewModel.apply {
            // The status is stored before navigating, so the next screens read the accepted state
            // from the shared view model.
            setOfferStatus(OfferStatus.ACCEPTED_AT_SECOND_OFFER)
        }

        findNavController().navigateTo(R.id.action_reinforce_to_orientations)
    }

    private fun onCloseClick(view: View) {
        analytics.track(ReinforceTracker.events.close())

        // The result goes out before finish(), since finishing the activity ends the scope that
        // owns this view model.
        viewModel.sendResult()
        requireActivity().finish()
    }

    /**
     * Each pair holds a line of text and a theme attribute for its icon; all three lines use the
     * lock icon.
     */
    override val messages: List<Pair<String, Int>> = arrayListOf(
        Pair("seu dinheiro fica mais seguro", R.attr.ids_icon_lock_base),
        Pair("garantimos que apenas você use a conta", R.attr.ids_icon_lock_base),
        Pair("aumenta a proteção contra fraudes", R.attr.ids_icon_lock_base)
    )
}
