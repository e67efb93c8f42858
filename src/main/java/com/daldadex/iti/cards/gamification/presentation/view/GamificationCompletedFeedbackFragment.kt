/*
 * Shows the success feedback after a gamification game, filled from a GamificationCompletedVO and
 * a level string passed in arguments built by createArguments. On view creation it tracks the
 * page, binds the texts, switches the status bar and picks one of two button sets from
 * shouldShowFirstGameSuccess; onDestroyView restores the status bar. Each resume hooks the coin
 * animation's progress to staggered entrance animations of the title, description, divider and
 * next-step text, and each pause animates them back to hidden so the sequence can replay. Click
 * handlers live in the companion and receive the fragment; they report to the tracker and then
 * either navigate up and notify the view model or open a deep link.
 */
package com.daldadex.iti.cards.gamification.presentation.view

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.show
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.core.BaseFragment
import com.daldadex.iti.cards.gamification.databinding.FragmentGamificationLimitGameSuccessBinding
import com.daldadex.iti.cards.gamification.presentation.component.statusbar.StatusBarController
import com.daldadex.iti.cards.gamification.presentation.tracker.GamificationCompletedFeedbackTracker
import com.daldadex.iti.cards.gamification.presentation.viewmodel.GamificationCompletedFeedBackViewModel
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationCompletedVO
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class GamificationCompletedFeedbackFragment : BaseFragment<FragmentGamificationLimitGameSuccessBinding>(R.layout.fragment_gamification_limit_game_success) {

    override val binder = FragmentGamificationLimitGameSuccessBinding::bind
    /**
     * Null when the argument is absent; every use below reads it with ?. so a missing state leaves
     * the texts null and configures neither button set.
     */
    private val viewState by lazy { arguments?.getParcelable<GamificationCompletedVO>("VIEW_STATE") }
    private val tracker by inject<GamificationCompletedFeedbackTracker>()
    /**
     * The controller is built with the hosting activity as its parameter, and the lazy inject
     * first resolves it in onViewCreated, when the activity is attached.
     */
    private val statusBarController by inject<StatusBarController>(parameters = { parametersOf(activity) })
    private val viewModel by viewModel<GamificationCompletedFeedBackViewModel>()
    /**
     * Falls back to an empty string when absent; it goes to every tracker call and, in the back
     * and confirm handlers, is parsed with toInt, which needs a decimal integer string.
     */
    private val level by lazy { arguments?.getString("LEVEL") ?: "" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewState()
        statusBarController.applySecondaryStatusBar()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with resetAnimations in onPause: the views go back to their hidden start state on
        // pause, so coming back to the screen plays the entrance sequence again.
        startAnimations()
    }

    override fun onPause() {
        super.onPause()
        resetAnimations()
    }

    private fun startAnimations() = binding?.apply {
        // Runs on every resume and replaces the update listener each time; the entrance animations
        // start from the coin animation's progress.
        coinAnimation.removeAllUpdateListeners()
        coinAnimation.addAnimatorUpdateListener { onAnimationUpdate(this, this@GamificationCompletedFeedbackFragment, it) }
    }

    private fun resetAnimations() = binding?.apply {
        // The title and description move down by move_small_100 and fade out, the divider
        // collapses to zero width and the next-step text fades out, giving the start state the
        // entrance animations reverse.
        idsTextRewardTitle.animate()
            .translationY(requireContext().resources.getDimension(R.dimen.move_small_100))
            .alpha(0F)
        idsTextRewardDescription.animate()
            .translationY(requireContext().resources.getDimension(R.dimen.move_small_100))
            .alpha(0F)
        successDivider.animate().scaleX(0F)
        idsTextNextStep.animate().alpha(0F)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes applySecondaryStatusBar from onViewCreated, so the status bar change lasts only
        // as long as this view.
        statusBarController.restoreStatusBar()
    }

    private fun bindViewState() = binding?.apply {
        // Runs on every view creation, including when the view is rebuilt after returning from the
        // back stack, with the raw level string.
        tracker.trackPage(level)

        idsTextRewardDescription.text = viewState?.reward
        idsFixedButton.text = viewState?.button
        idsTextNextStep.text = viewState?.nextStep

        navigationHeader.setTitleLarge(viewState?.title)

        navigationHeader.setFirstIconClick {
            onHeaderBackClick(this@GamificationCompletedFeedbackFragment, it)
        }

        // A true shouldShowFirstGameSuccess gets the two fixed buttons, anything else the three
        // links; the two configure methods show and hide the same five views in opposite ways, so
        // only one set is visible.
        viewState?.let {
            if (it.shouldShowFirstGameSuccess) configureLimitButtons() else configureHomeButtons()
        }

        // Posted to the root's message queue so the header has laid out its icon before
        // accessibility focus is requested.
        root.post { focusActionButton(this) }
    }

    /**
     * First-game success shows the two fixed buttons, with their click handlers, and hides the
     * links.
     */
    private fun configureLimitButtons() = binding?.apply {
        hide(btnLimit)
        hide(btnHome)
        hide(btnCard)
        show(idsFixedButton)
        show(idsFixedButtonLimit)
        InstrumentationCallbacks.setOnClickListenerCalled(idsFixedButton) { onLimitConfirmClick(this@GamificationCompletedFeedbackFragment, it) }
        InstrumentationCallbacks.setOnClickListenerCalled(idsFixedButtonLimit) { onAdjustLimitClick(this@GamificationCompletedFeedbackFragment, it) }
    }

    /**
     * Shows the three links, with their click handlers, and hides the fixed buttons.
     */
    private fun configureHomeButtons() = binding?.apply {
        show(btnLimit)
        show(btnHome)
        show(btnCard)
        hide(idsFixedButton)
        hide(idsFixedButtonLimit)
        InstrumentationCallbacks.setOnClickListenerCalled(btnLimit) { onAdjustLimitLinkClick(this@GamificationCompletedFeedbackFragment, it) }
        InstrumentationCallbacks.setOnClickListenerCalled(btnCard) { onVirtualCardClick(this@GamificationCompletedFeedbackFragment, it) }
        InstrumentationCallbacks.setOnClickListenerCalled(btnHome) { onHomeClick(this@GamificationCompletedFeedbackFragment, it) }
    }

    companion object {

        /**
         * The keys must match the VIEW_STATE and LEVEL lookups in viewState and level.
         */
        fun createArguments(gamificationCompletedVO: GamificationCompletedVO, level: String): Bundle {
            return bundleOf(
                "VIEW_STATE" to gamificationCompletedVO,
                "LEVEL" to level
            )
        }

        /**
         * If the header holds no view with that id, findViewById returns null and nothing happens.
         */
        private fun focusActionButton(binding: FragmentGamificationLimitGameSuccessBinding) {
            binding.navigationHeader.findViewById<View>(R.id.actionButton1)?.apply {
                performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }

        // Starts each view's entrance animation once the coin animation reaches a given percentage
        private fun onAnimationUpdate(
            binding: FragmentGamificationLimitGameSuccessBinding,
            fragment: GamificationCompletedFeedbackFragment,
            valueAnimator: ValueAnimator
        ) {
            // animatedValue is read as a Float fraction and truncated to a whole percent, for
            // example 0.197 gives 19.7 and then 19, and 0.3499 gives 34.99 and then 34.
            val progress = (valueAnimator.animatedValue as Float * 100).toInt()
            // Only exact percents match, so 34 starts the divider and next-step text before 36
            // starts the description; every frame whose value truncates to the same percent calls
            // the same animation again.
            when (progress) {
                19 -> animateFirstViewIn(binding, fragment)
                36 -> animateSecondViewIn(binding, fragment)
                34 -> {
                    animateThirdViewScale(binding, fragment)
                    animateFourthViewIn(binding, fragment)
                }
            }
        }

        /**
         * The title slides back to translationY 0 and fades to full opacity over time_330 with the
         * ease_out interpolator, reversing what resetAnimations set.
         */
        private fun animateFirstViewIn(
            binding: FragmentGamificationLimitGameSuccessBinding,
            fragment: GamificationCompletedFeedbackFragment
        ) {
            binding.idsTextRewardTitle
                .animate()
                .setInterpolator(AnimationUtils.loadInterpolator(fragment.requireContext(), R.anim.ease_out))
                .setDuration(fragment.requireContext().resources.getInteger(R.integer.time_330).toLong())
                .translationY(0F)
                .alpha(1F)
        }

        private fun animateSecondViewIn(
            binding: FragmentGamificationLimitGameSuccessBinding,
            fragment: GamificationCompletedFeedbackFragment
        ) {
            binding.idsTextRewardDescription.animate()
                .setInterpolator(AnimationUtils.loadInterpolator(fragment.requireContext(), R.anim.ease_out))
                .setDuration(fragment.requireContext().resources.getInteger(R.integer.time_330).toLong())
                .translationY(0F)
                .alpha(1F)
        }

        /**
         * Grows the divider from the zero width left by resetAnimations back to full width.
         */
        private fun animateThirdViewScale(
            binding: FragmentGamificationLimitGameSuccessBinding,
            fragment: GamificationCompletedFeedbackFragment
        ) {
            binding.successDivider.animate()
                .setInterpolator(AnimationUtils.loadInterpolator(fragment.requireContext(), R.anim.ease_in_out_quint))
                .setDuration(fragment.requireContext().resources.getInteger(R.integer.time_300).toLong())
                .scaleX(1F)
        }

        /**
         * Only alpha changes here, matching resetAnimations, which fades this text without moving
         * it.
         */
        private fun animateFourthViewIn(
            binding: FragmentGamificationLimitGameSuccessBinding,
            fragment: GamificationCompletedFeedbackFragment
        ) {
            binding.idsTextNextStep.animate()
                .setInterpolator(AnimationUtils.loadInterpolator(fragment.requireContext(), R.anim.ease_in_cubic))
                .setDuration(fragment.requireContext().resources.getInteger(R.integer.time_200).toLong())
                .alpha(1F)
        }

        /**
         * Set as the header's first icon click; it pops this screen and then passes the level,
         * parsed as Int, to handleOption.
         */
        private fun onHeaderBackClick(fragment: GamificationCompletedFeedbackFragment, view: View) {
            fragment.findNavController().navigateUp()
            fragment.viewModel.handleOption(fragment.level.toInt())
        }

        /**
         * Same navigation and view model call as the header back click, but first records the
         * feedback button tap with the tracker.
         */
        private fun onLimitConfirmClick(fragment: GamificationCompletedFeedbackFragment, view: View) {
            fragment.tracker.trackFeedbackButtonClick(fragment.level)
            fragment.findNavController().navigateUp()
            fragment.viewModel.handleOption(fragment.level.toInt())
        }

        /**
         * Opens the limit adjustment deep link with an ACTION_VIEW intent; the first-game second
         * fixed button and the home-set limit link both report trackLimitButtonClick and open the
         * same link.
         */
        private fun onAdjustLimitClick(fragment: GamificationCompletedFeedbackFragment, view: View) {
            fragment.tracker.trackLimitButtonClick(fragment.level)
            // context is null once the fragment is detached, in which case the click is still
            // tracked but no activity is started.
            fragment.context?.let {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("iti://cartaocreditoajustelimite")
                }
                it.startActivity(intent)
            }
        }

        private fun onAdjustLimitLinkClick(fragment: GamificationCompletedFeedbackFragment, view: View) {
            fragment.tracker.trackLimitButtonClick(fragment.level)
            fragment.context?.let {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("iti://cartaocreditoajustelimite")
                }
                it.startActivity(intent)
            }
        }

        /**
         * Tracks the cards button, then opens the virtual card deep link the same way.
         */
        private fun onVirtualCardClick(fragment: GamificationCompletedFeedbackFragment, view: View) {
            fragment.tracker.trackCardsButtonClick(fragment.level)
            fragment.context?.let {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("iti://cartaocreditovirtual")
                }
                it.startActivity(intent)
            }
        }

        /**
         * Tracks the home button, then opens the home deep link; unlike the confirm and back
         * handlers, the link handlers keep this fragment on the back stack and do not call the
         * view model.
         */
        private fun onHomeClick(fragment: GamificationCompletedFeedbackFragment, view: View) {
            fragment.tracker.trackHomeButtonClick(fragment.level)
            fragment.context?.let {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("iti://homelg")
                }
                it.startActivity(intent)
            }
        }
    }
}
