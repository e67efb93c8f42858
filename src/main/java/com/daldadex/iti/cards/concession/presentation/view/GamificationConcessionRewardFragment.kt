/*
 * Shows a reward screen where the header's second icon and the primary button both pop the
 * navigation back stack, while the secondary button finishes the hosting activity. Listeners are
 * attached in onViewCreated, after the view exists, because the binding is bound from the created
 * view.
 */
package com.daldadex.iti.cards.concession.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.core.extension.viewBinding
import com.daldadex.iti.cards.concession.databinding.FragmentGamificationConcessionRewardBinding

internal class GamificationConcessionRewardFragment : Fragment(R.layout.fragment_gamification_concession_reward) {

    private val binding by viewBinding(FragmentGamificationConcessionRewardBinding::bind)


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupSecondIconListener()
        setupButtonListeners()
    }

    private fun setupSecondIconListener() {
        binding.header.setSecondIconClick {
            findNavController().popBackStack()
        }
    }

    private fun setupButtonListeners() {
        binding.primaryButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.secondaryButton.setOnClickListener {
            // The safe call means nothing happens if the fragment is no longer attached to an
            // activity.
            activity?.finish()
        }
    }

}
