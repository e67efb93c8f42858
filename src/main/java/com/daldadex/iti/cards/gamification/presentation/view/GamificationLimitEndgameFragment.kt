/*
 * Shows the game's end screen, whose header close icon and main button both finish the hosting
 * activity. After layout, accessibility focus moves to the header's first action button.
 */
package com.daldadex.iti.cards.gamification.presentation.view

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.core.BaseFragment
import com.daldadex.iti.cards.gamification.databinding.FragmentGamificationLimitEndgameBinding

class GamificationLimitEndgameFragment : BaseFragment<FragmentGamificationLimitEndgameBinding>(R.layout.fragment_gamification_limit_endgame) {

    override val binder = FragmentGamificationLimitEndgameBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() = binding?.apply {
        root
            .post {
                // If the header has no such button, the safe call skips the focus request.
                endGameHeader
                    .findViewById<View>(R.id.actionButton1)
                    ?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        endGameHeader.setFirstIconClick {
            requireActivity().finish()
        }
        endGameFixedButton.primaryButton.setOnClickListener {
            requireActivity().finish()
        }
    }
}
