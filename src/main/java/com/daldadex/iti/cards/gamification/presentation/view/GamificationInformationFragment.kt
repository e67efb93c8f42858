/*
 * Shows the game's how-it-works screen as three lists: general information, mission rules and
 * mission statuses. The view model is asked to load all three, and three coroutines, one per list,
 * collect its information, details and statuses streams. Each emission is shown by giving the
 * matching recycler a new adapter. The binding exists only between onCreateView and onDestroyView,
 * so the show methods do nothing while it is null.
 */
package com.daldadex.iti.cards.gamification.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.daldadex.iti.cards.gamification.core.di.CustomKoinComponent
import com.daldadex.iti.cards.gamification.databinding.FragmentGamificationInformationBinding
import com.daldadex.iti.cards.gamification.presentation.adapters.InformationAdapter
import com.daldadex.iti.cards.gamification.presentation.adapters.InformationStatusAdapter
import com.daldadex.iti.cards.gamification.presentation.viewmodel.GamificationInformationViewModel
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationInformationStatusVO
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationInformationVO
import org.koin.androidx.viewmodel.ext.android.viewModel

class GamificationInformationFragment : Fragment(), CustomKoinComponent {

    private val viewModel by viewModel<GamificationInformationViewModel>()
    /**
     * Nullable so the view hierarchy is not kept after onDestroyView; every use goes through a
     * safe call.
     */
    private var binding: FragmentGamificationInformationBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The last argument is false because the fragment manager attaches the returned root
        // itself.
        binding = FragmentGamificationInformationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be freed while the fragment instance stays
        // alive, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loads start before the collectors, so the collectors see whatever the streams hold
        // or emit once collection begins.
        viewModel.loadInformation()
        viewModel.loadDetails()
        viewModel.loadStatuses()

        this.prepareObservers()
        this.setupViewStateRulesObserver()
        this.setupViewStateStatusObserver()
    }

    /**
     * The view's lifecycleScope belongs to the fragment's view, so collection stops when the
     * view is destroyed.
     */
    private fun prepareObservers() = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
        // Null values are skipped, so the list keeps its last adapter until real data arrives.
        viewModel.information.collect { vo: GamificationInformationVO? ->
            if (vo != null) {
                showInformation(vo)
            }
        }
    }

    private fun setupViewStateRulesObserver() = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
        viewModel.details.collect { vo: GamificationInformationVO? ->
            if (vo != null) {
                showDetails(vo)
            }
        }
    }

    private fun setupViewStateStatusObserver() = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
        // Statuses are not filtered, so an empty list still replaces the adapter and clears the
        // list.
        viewModel.statuses.collect { vo: List<GamificationInformationStatusVO> ->
            showStatuses(vo)
        }
    }

    private fun showInformation(vo: GamificationInformationVO) {
        // Each emission builds a new adapter, replacing the list rather than updating it in place.
        binding?.gamificationInformationRecycler?.adapter = InformationAdapter(vo.informations)
    }

    private fun showDetails(vo: GamificationInformationVO) {
        // Details use the same adapter type as the information list, drawn from the informations
        // of the details object.
        binding?.gamificationInformationRecyclerMissionRules?.adapter = InformationAdapter(vo.informations)
    }

    private fun showStatuses(vo: List<GamificationInformationStatusVO>) {
        binding?.gamificationInformationRecyclerStatusMission?.adapter = InformationStatusAdapter(vo)
    }
}
