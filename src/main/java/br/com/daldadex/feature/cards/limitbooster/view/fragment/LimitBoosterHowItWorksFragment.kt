/*
 * Shows the how-it-works list from data the follow-up screen already loaded into the
 * activity-scoped view model; this screen loads nothing itself. It tracks the page, pops back on
 * the back button, and sets up a vertical list whose adapter receives the item list. If the shared
 * model has no value yet, the title and adapter stay unset and the list shows nothing.
 */
package br.com.daldadex.feature.cards.limitbooster.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.daldadex.feature.cards.limitbooster.CardsLimitBoosterConfiguration
import br.com.daldadex.feature.cards.limitbooster.R
import br.com.daldadex.feature.cards.limitbooster.analytics.tracker.LimitBoosterTracker
import br.com.daldadex.feature.cards.limitbooster.databinding.ClbFragmentLimitBoosterHowItWorksBinding
import br.com.daldadex.feature.cards.limitbooster.view.adapter.LimitBoosterHowItWorksAdapter
import br.com.daldadex.feature.cards.limitbooster.view.viewModel.LimitBoosterFollowUpViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * How the limit booster works: the sections of the follow-up's how-it-works block and its end button.
 */
internal class LimitBoosterHowItWorksFragment : Fragment(), KoinComponent {

    override fun getKoin(): Koin = CardsLimitBoosterConfiguration.koinApplication.koin

    /**
     * Same activity-scoped instance as the follow-up fragment, which is where the data comes from.
     */
    private val viewModel: LimitBoosterFollowUpViewModel by sharedViewModel()
    private val tracker: LimitBoosterTracker by inject()

    private var _binding: ClbFragmentLimitBoosterHowItWorksBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ClbFragmentLimitBoosterHowItWorksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackPage(R.string.limit_booster_analytics_page_how_it_works)
        // Returns to the previous destination, whereas the follow-up screen finishes the activity.
        binding.navigationHeader.setOnBackClick { findNavController().popBackStack() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Reads the current value once instead of observing, so later updates do not reach this
        // screen.
        viewModel.limitBooster.value?.howItWorks?.let { howItWorks ->
            binding.navigationHeader.setTitleSmall(howItWorks.title)
            binding.recyclerView.adapter = LimitBoosterHowItWorksAdapter(howItWorks.itemList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
