/*
 * Shows a success screen after the first-month limit step. It reads a title and a level from the
 * arguments built by createArguments, shows the title in the header and tracks the page view with
 * the level. The header's first icon and the button both save progress through the view model with
 * the level parsed as an Int, then pop the back stack; only the button also tracks a click. The
 * primary status bar is applied when the view is created and restored in onDestroyView.
 */
package com.daldadex.iti.cards.gamification.presentation.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.core.BaseFragment
import com.daldadex.iti.cards.gamification.databinding.FragmentGamificationLimitFirstMonthSuccessBinding
import com.daldadex.iti.cards.gamification.presentation.component.statusbar.StatusBarController
import com.daldadex.iti.cards.gamification.presentation.tracker.GamificationFirstMonthSuccessTracker
import com.daldadex.iti.cards.gamification.presentation.viewmodel.GamificationFirstMonthSuccessViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Tela que informa sucesso do usuário após obter o limite do primeiro mês.
 */
internal class GamificationFirstMonthSuccessFragment :
    BaseFragment<FragmentGamificationLimitFirstMonthSuccessBinding>(
        R.layout.fragment_gamification_limit_first_month_success
    ) {

    override val binder = FragmentGamificationLimitFirstMonthSuccessBinding::bind

    // Arrange dependencies
    private val statusBarController: StatusBarController by inject { parametersOf(activity) }

    private val viewModel: GamificationFirstMonthSuccessViewModel by viewModel()
    
    private val tracker: GamificationFirstMonthSuccessTracker by inject()

    // Arrange local properties
    private val titleText: String by lazy { arguments?.getString(TITLE_KEY) ?: "" }
    /**
     * Falls back to an empty string when the arguments or the key are absent, but the click
     * handlers call toInt on it, so callers must supply an integer string.
     */
    private val level: String by lazy { arguments?.getString(LEVEL_KEY) ?: "" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        
        configureViews()
        statusBarController.applyPrimaryStatusBar()
    }

    private fun configureViews() {
       setupClickListeners()
    }

    private fun setupClickListeners() {
        binding?.apply {
            header.setFirstIconClick {
                // Leaving through the header icon also saves progress, so both exits record the
                // level before popping back.
                viewModel.saveProgress(level.toInt())
                findNavController().popBackStack()
            }

            button.setOnClickListener {
                tracker.trackButtonClick(level)
                viewModel.saveProgress(level.toInt())
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Vincula os Textos e define os dados dos widgets.
     */
    private fun bindTexts() {
        binding?.apply {
            header.setTitleLarge(titleText)
            // Tracking sits here so the page view is reported each time the view is created, not
            // once per fragment instance.
            tracker.trackPage(level)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        statusBarController.restoreStatusBar()
    }

    companion object {

        private const val TITLE_KEY = "TITLE"
        private const val LEVEL_KEY = "LEVEL"

        /**
         * The keys match the lazy reads above; for example, level "2" is later saved as progress
         * 2.
         */
        fun createArguments(
            title: String,
            level: String
        ): Bundle {
            return bundleOf(
                TITLE_KEY to title,
                LEVEL_KEY to level,
            )
        }
    }

}
