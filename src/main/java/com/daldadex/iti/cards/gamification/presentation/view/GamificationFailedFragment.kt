/*
 * Shows the screen for a failed gamification level. The title, description and level come from
 * fragment arguments built by createArguments and are read lazily by the same keys. After the view
 * is created, the two text views are filled, the page is tracked and the view model is reset, and
 * only then are the buttons wired. Each button logs a tracker event tagged with the level before
 * it goes to hints, opens the home deep link or finishes the host activity.
 */
package com.daldadex.iti.cards.gamification.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.core.BaseFragment
import com.daldadex.iti.cards.gamification.databinding.FragmentGamificationFailedBinding
import com.daldadex.iti.cards.gamification.presentation.navigation.GamificationLimitNavigator
import com.daldadex.iti.cards.gamification.presentation.tracker.GamificationFailedTracker
import com.daldadex.iti.cards.gamification.presentation.viewmodel.GamificationFailedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Screen displayed when the user fails the gamification level.
 */
class GamificationFailedFragment : BaseFragment<FragmentGamificationFailedBinding>(R.layout.fragment_gamification_failed) {

    override val binder = FragmentGamificationFailedBinding::bind

    private val viewModel: GamificationFailedViewModel by viewModel()

    private val tracker: GamificationFailedTracker by inject()
    /**
     * Koin receives this fragment as a construction parameter for the navigator.
     */
    private val navigator: GamificationLimitNavigator by inject {
        parametersOf(this)
    }

    private val titleText: String by lazy {
        arguments?.getString(TITLE_KEY).orEmpty()
    }

    private val description: String by lazy {
        arguments?.getString(DESCRIPTION_KEY).orEmpty()
    }

    /**
     * DEFAULT_LEVEL applies only when arguments is null. If a bundle exists without LEVEL, getInt
     * returns 0.
     */
    private val level: Int by lazy {
        arguments?.getInt(LEVEL_KEY) ?: DEFAULT_LEVEL
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
        bindClickListeners()
    }

    /**
     * Both helpers do nothing when binding is null, and they return the binding or null.
     */
    private fun populateViews() = binding?.also { binding ->
        // Move accessibility focus to the header's first action once laid out
        binding.root.post {
            binding.navigationHeader.findViewById<View>(R.id.actionButton1)?.performAccessibilityAction(
                AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                null,
            )
        }

        binding.failedGameTitle.text = titleText
        binding.failedGameSubtitle.text = description
        tracker.trackPage(level)
        viewModel.reset()
    }

    private fun bindClickListeners() = binding?.also { binding ->
        binding.navigationHeader.setFirstIconClick {
            findNavController().navigateUp()
        }
        binding.btnHint.setOnClickListener {
            tracker.trackHintButtonClick(level)
            navigator.navigateToHints()
        }

        binding.btnHome.setOnClickListener {
            tracker.trackHomeButtonClick(level)
            // A null context, as when the fragment is detached, means no intent is started.
            context?.let {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(ITI_HOME_SCHEME)
                }
                it.startActivity(intent)
            }
        }

        binding.btnCard.setOnClickListener {
            tracker.trackCardButtonClick(level)
            // This closes the whole host activity, not only this fragment. requireActivity throws
            // if the fragment is not attached.
            requireActivity().finish()
        }
    }

    companion object {
        private val DEFAULT_LEVEL = 1
        private const val LEVEL_KEY = "LEVEL"
        private const val TITLE_KEY = "TITLE"
        private const val DESCRIPTION_KEY = "DESCRIPTION"
        private const val ITI_HOME_SCHEME = "iti://homelg"

        /**
         * The keys must stay identical to the ones the lazy properties read.
         */
        fun createArguments(title: String, description: String, level: Int): Bundle =
            bundleOf(
                TITLE_KEY to title,
                DESCRIPTION_KEY to description,
                LEVEL_KEY to level,
            )
    }
}
