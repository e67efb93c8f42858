/*
 * Shows a reward-failure screen with two exits, the header's second icon and the end button. Both
 * exits move one step up the navigation graph with navigateUp. The listeners are attached in
 * onViewCreated, once the view binding can be reached.
 */
package com.daldadex.iti.cards.concession.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.core.extension.viewBinding
import com.daldadex.iti.cards.concession.databinding.FragmentGamificationConcessionRewardFailedBinding

class GamificationConcessionRewardFailedFragment :
    Fragment(R.layout.fragment_gamification_concession_reward_failed) {

    private val binding by viewBinding(FragmentGamificationConcessionRewardFailedBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSecondIconClick()
        setupBackButtonClick()
    }

    private fun setupSecondIconClick() {
        binding.header.setSecondIconClick(this::navigateUpOnSecondIcon)
    }

    private fun setupBackButtonClick() {
        // The end button's listener is registered through InstrumentationCallbacks, and its
        // handler is navigateUpOnBack.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.endButton, this::navigateUpOnBack)
    }

    /**
     * The view parameter is unused; it is there only so the method matches the click-callback
     * signature.
     */
    private fun navigateUpOnSecondIcon(view: View) {
        findNavController().navigateUp()
    }

    private fun navigateUpOnBack(view: View) {
        findNavController().navigateUp()
    }
}
