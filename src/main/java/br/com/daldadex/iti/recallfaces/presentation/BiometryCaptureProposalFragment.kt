/*
 * Shows the offer to enable face biometrics and sends the user to the next screen based on their
 * choice. Each button tracks its own analytics event and then navigates through a nav graph
 * action. Only accepting writes to the view model shared with the activity.
 */
package br.com.daldadex.iti.recallfaces.presentation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.recallfaces.R
import br.com.daldadex.iti.recallfaces.analytics.ProposalTracker
import br.com.daldadex.iti.recallfaces.domain.entity.OfferStatus
import br.com.daldadex.iti.recallfaces.presentation.base.BaseInjectFragment
import br.com.daldadex.iti.recallfaces.presentation.viewmodels.RecallFacesViewModel
import br.com.daldadex.iti.recallfaces.utils.navigateTo
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The layout is passed to the base class, so the view already exists when onViewCreated runs.
 */
internal class BiometryCaptureProposalFragment :
    BaseInjectFragment(R.layout.recallfaces_fragment_biometry_capture_proposal) {

    private lateinit var orientationsButton: IdsMainButton
    private lateinit var reinforceButton: IdsMainButton
    private lateinit var closeButton: IdsIconButton
    private lateinit var offerTitle: IdsText
    /**
     * The view model is scoped to the activity, so later fragments in the same activity read the
     * offer status set here.
     */
    private val viewModel by sharedViewModel<RecallFacesViewModel>(owner = {
        ViewModelOwner.from(requireActivity())
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time the view is recreated, for example when navigating back, so the
        // viewed event can fire more than once per fragment.
        analytics.track(events = ProposalTracker.events.viewed())
        // Views must be bound before setupListeners runs, because reading an unassigned lateinit
        // field throws.
        bindViews(view)
        setupListeners()
    }

    private fun bindViews(view: View) {
        orientationsButton =
            view.findViewById(R.id.recall_faces_enable_biometrics_button)
        reinforceButton =
            view.findViewById(R.id.recall_faces_not_now_button)
        closeButton =
            view.findViewById(R.id.recall_faces_close)
        offerTitle =
            view.findViewById(R.id.recall_faces_offer_title)
    }

    private fun setupListeners() {
        InstrumentationCallbacks.setOnClickListenerCalled(orientationsButton) { onAcceptClicked(it) }
        InstrumentationCallbacks.setOnClickListenerCalled(reinforceButton) { onNotNowClicked(it) }
        InstrumentationCallbacks.setOnClickListenerCalled(closeButton) { onCloseClicked(it) }
    }

    private fun onAcceptClicked(view: View) {
        analytics.track(events = ProposalTracker.events.accepted())
        // Only acceptance records an offer status. Not now and close leave any earlier value
        // unchanged.
        viewModel.setOfferStatus(OfferStatus.ACCEPTED_AT_FIRST_OFFER)
        findNavController().navigateTo(R.id.action_captureProposal_to_orientations)
    }

    private fun onNotNowClicked(view: View) {
        analytics.track(events = ProposalTracker.events.notNow())
        // Not now and close lead to the same reinforce screen and differ only in the event they
        // track.
        findNavController().navigateTo(R.id.action_captureProposal_to_reinforce)
    }

    private fun onCloseClicked(view: View) {
        analytics.track(events = ProposalTracker.events.closed())
        findNavController().navigateTo(R.id.action_captureProposal_to_reinforce)
    }
}
