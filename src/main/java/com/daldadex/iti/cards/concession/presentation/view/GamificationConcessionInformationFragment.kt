/*
 * Fragment that asks its view model to load concession information items once its view exists,
 * then collects the view model's item stream. Each emission records a page view through the
 * tracker and hands the list to the recycler.
 */
package com.daldadex.iti.cards.concession.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.core.di.CustomKoinComponent
import com.daldadex.iti.cards.concession.core.extension.viewBinding
import com.daldadex.iti.cards.concession.databinding.FragmentGamificationConcessionInformationBinding
import com.daldadex.iti.cards.concession.presentation.adapter.InformationConcessionAdapter
import com.daldadex.iti.cards.concession.presentation.tracker.GamificationConcessionTracker
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionInformationItemVO
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionInformationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class GamificationConcessionInformationFragment : Fragment(R.layout.fragment_gamification_concession_information),
    CustomKoinComponent {

    private val binding by viewBinding(FragmentGamificationConcessionInformationBinding::bind)

    /**
     * The view model is scoped to the fragment, while the tracker is resolved through the Koin
     * component the class implements.
     */
    private val viewModel: GamificationConcessionInformationViewModel by viewModel()
    private val tracker: GamificationConcessionTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so returning to the fragment with a recreated view
        // triggers another load.
        viewModel.loadInformationItems()

        setupViewStateStatusObserver()

    }

    /**
     * Bound to the view's lifecycle, so collection stops when the view is destroyed and starts
     * again when it is recreated.
     */
    private fun setupViewStateStatusObserver() = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
        // Tracks the page view and shows the items on every emission
        viewModel.informationItems.collect { informationItens ->
            tracker.trackInformationPage()
            setItems(informationItens)
        }
    }

    private fun setItems(items: List<GamificationConcessionInformationItemVO>) {
        // A new adapter is built for each emission, so the recycler's whole list is replaced
        // rather than updated in place.
        InformationConcessionAdapter(items).also(binding.recycler::setAdapter)
    }
}
