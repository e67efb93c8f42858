/*
 * Shows the limit hints screen. When its view is created it records a page view and then wires two
 * actions. The header back action pops the back stack through the navigator. The primary button
 * records a click and then opens the consent screen. The navigator and tracker are resolved
 * through Koin injection.
 */
package com.daldadex.iti.cards.gamification.presentation.view

import android.os.Bundle
import android.view.View
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.core.BaseFragment
import com.daldadex.iti.cards.gamification.databinding.FragmentGamificationLimitHintsBinding
import com.daldadex.iti.cards.gamification.presentation.navigation.GamificationLimitNavigator
import com.daldadex.iti.cards.gamification.presentation.tracker.GamificationLimitHintsTracker
import kotlin.reflect.KFunction1
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class GamificationLimitHintsFragment : BaseFragment<FragmentGamificationLimitHintsBinding>(
    R.layout.fragment_gamification_limit_hints
) {
    /**
     * Base-class hook that turns the inflated layout view into its generated binding.
     */
    override val binder: KFunction1<View, FragmentGamificationLimitHintsBinding> =
        FragmentGamificationLimitHintsBinding::bind

    // The navigator is resolved with this fragment as its definition parameter.
    private val navigator: GamificationLimitNavigator by inject { parametersOf(this) }
    private val tracker: GamificationLimitHintsTracker by inject()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackPage()
        bindBackButton()
        bindActionButton()
    }

    private fun bindBackButton() {
        // The safe calls leave the listener unset if the binding or header is null.
        binding?.hintsHeader?.setOnBackClick {
            navigator.popBackStack()
        }
    }

    private fun bindActionButton() {
        // The click is tracked before the navigator is asked to open the consent screen.
        binding?.hintsPrimaryButton?.primaryButton?.setOnClickListener {
            tracker.trackOpenFinanceButtonClick()
            navigator.openConsentScreen()
        }
    }
}
