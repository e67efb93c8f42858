/*
 * Displays a success screen that hides one header action and records a page view once the view
 * exists. Both the header's first icon and the main button end the screen the same way. Each marks
 * this screen's view model complete, asks the activity-shared view model to show a pending
 * mission, then pops the back stack.
 */
package com.daldadex.iti.cards.concession.presentation.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.daldadex.ids.components.extension.hide
import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.core.BaseFragment
import com.daldadex.iti.cards.concession.core.di.CustomKoinComponent
import com.daldadex.iti.cards.concession.databinding.FragmentGamificationConcessionIncomeSuccessBinding
import com.daldadex.iti.cards.concession.presentation.tracker.GamificationConcessionIncomeSuccessTracker
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionIncomeSuccessViewModel
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class GamificationConcessionIncomeSuccessFragment : BaseFragment<FragmentGamificationConcessionIncomeSuccessBinding>(R.layout.fragment_gamification_concession_income_success), CustomKoinComponent {

    override val binder = FragmentGamificationConcessionIncomeSuccessBinding::bind

    /**
     * This view model is scoped to the host activity, so the pending-mission request still reaches
     * it after this fragment is popped.
     */
    private val sharedViewModel by sharedViewModel<GamificationConcessionViewModel>()
    private val viewModel by viewModel<GamificationConcessionIncomeSuccessViewModel>()
    private val tracker by inject<GamificationConcessionIncomeSuccessTracker>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This call also records the page view, so the page is tracked only when the binding is
        // non-null.
        hideActionButton()
        bindActions()
    }

    private fun bindActions() = binding?.apply {
        header.setFirstIconClick {
            viewModel.complete()
            sharedViewModel.showPendingMission()
            findNavController().popBackStack()
        }
        button.setOnClickListener {
            // Only the button records a click; the header icon exits the same way without
            // tracking.
            tracker.trackButtonClick()
            viewModel.complete()
            sharedViewModel.showPendingMission()
            findNavController().popBackStack()
        }
    }

    private fun hideActionButton() = binding?.apply {
        header.findViewById<View>(R.id.actionButton1).hide()
        tracker.trackPage()
    }
}
