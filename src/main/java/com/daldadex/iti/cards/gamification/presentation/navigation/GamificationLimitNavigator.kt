/*
 * Wraps navigation out of a gamification fragment. Each navigate method builds the target
 * fragment's arguments through that fragment's createArguments helper and fires a nav-graph action
 * on the fragment's NavController. One method instead opens a deep link as an external intent. The
 * fragment is held weakly, so every call silently does nothing once it has been collected.
 */
package com.daldadex.iti.cards.gamification.presentation.navigation

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.presentation.view.GamificationCompletedFeedbackFragment
import com.daldadex.iti.cards.gamification.presentation.view.GamificationFailedFragment
import com.daldadex.iti.cards.gamification.presentation.view.GamificationFirstMonthSuccessFragment
import com.daldadex.iti.cards.gamification.presentation.view.GamificationOnboardingFragment
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationCompletedVO
import java.lang.ref.WeakReference

class GamificationLimitNavigator(fragment: Fragment) {
    private val fragmentRef = WeakReference(fragment)

    /**
     * The three strings are packed by the onboarding fragment's own createArguments, so their
     * order must match that helper's parameters.
     */
    fun navigateToOnboarding(first: String, second: String, third: String) {
        val args = GamificationOnboardingFragment.createArguments(first, second, third)
        getNavController()?.navigate(R.id.action_to_onboardingFragment, args)
    }

    fun navigateToHints() {
        getNavController()?.navigate(R.id.action_to_gamificationHintsFragment)
    }

    fun navigateToCompletedFeedback(view: GamificationCompletedVO, level: String) {
        val args = GamificationCompletedFeedbackFragment.createArguments(view, level)
        getNavController()?.navigate(R.id.action_to_completedFeedbackFragment, args)
    }

    fun navigateToFirstMonthSuccess(title: String, level: String) {
        val args = GamificationFirstMonthSuccessFragment.createArguments(title, level)
        getNavController()?.navigate(R.id.action_goToFirstMonthSuccessFragment, args)
    }

    fun navigateToFailed(title: String, description: String, points: Int) {
        val args = GamificationFailedFragment.createArguments(title, description, points)
        getNavController()?.navigate(R.id.action_to_gamificationFailedFragment, args)
    }

    fun navigateToEndgame() {
        getNavController()?.navigate(R.id.action_to_gameficationLimitEndgameFragment)
    }

    fun navigateToInformation() {
        getNavController()?.navigate(R.id.action_goToInformationFragment)
    }

    /**
     * The Boolean result of popBackStack is dropped, so an empty back stack goes unnoticed here.
     */
    fun popBackStack() {
        getNavController()?.popBackStack()
    }

    /**
     * The controller is looked up on every call rather than cached; findNavController throws
     * IllegalStateException when the fragment is not inside a NavHost.
     */
    private fun getNavController(): NavController? {
        return fragmentRef.get()?.findNavController()
    }

    /**
     * Returns without action when the fragment is gone or detached with no context; startActivity
     * throws ActivityNotFoundException if no installed activity handles the URI.
     */
    fun openConsentScreen() {
        val fragment = fragmentRef.get() ?: return
        fragment.context?.let { context ->
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("iti://novoopbconsentimento")
            }
            context.startActivity(intent)
        }
    }

}
