/*
 * Wraps navigation from the gamification concession screen to its follow-up destinations, and each
 * method fires one fixed navigation action. The fragment is held only weakly and the NavController
 * is looked up on every call. Once the fragment has been collected, every call does nothing.
 */
package com.daldadex.iti.cards.concession.presentation.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.presentation.view.GamificationConcessionOnboardingFragment
import com.daldadex.iti.cards.concession.presentation.vo.OnboardVO
import java.lang.ref.WeakReference

class GamificationConcessionNavigator(fragment: Fragment) {

    /**
     * The weak reference keeps this navigator from holding the fragment alive past its lifecycle.
     */
    private val fragmentRef = WeakReference(fragment)

    private val navController: NavController?
        get() = fragmentRef.get()?.findNavController()

    fun navigateToOnboarding(onboardData: OnboardVO) {
        // Onboarding is the only destination that receives arguments. The target fragment's own
        // factory builds the Bundle from the VO.
        val arguments: Bundle = GamificationConcessionOnboardingFragment.createArguments(onboardData)
        navController?.navigate(R.id.action_to_concession_onboardingFragment, arguments)
    }

    fun navigateToInformation() {
        navController?.navigate(R.id.action_to_concession_informationFragment)
    }

    fun navigateToAward() {
        navController?.navigate(R.id.action_GamificationConcessionFragment_to_gamificationConcessionAwardFragment)
    }

    fun navigateToRewardFailed() {
        navController?.navigate(R.id.action_GamificationConcessionFragment_to_gamificationConcessionRewardFailedFragment)
    }

    fun navigateToIncomeSuccess() {
        navController?.navigate(R.id.action_GamificationConcessionFragment_to_gamificationConcessionIncomeSuccessFragment)
    }

    fun navigateToIncomeRestart() {
        navController?.navigate(R.id.action_GamificationConcessionFragment_to_gamificationConcessionIncomeRestartFragment)
    }
}
