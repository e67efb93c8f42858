/*
 * Maps the three onboarding pager pages to analytics states and actions. Page index 0, 1 and 2 map
 * to the start, middle and end states. Any other index makes the action getters return null, so
 * callers must handle a missing event. Next on the last page reports "QueroConhecer" instead of
 * "ProximoOnboarding". A swipe on the first page reports "SwipeOnboarding", while later pages
 * report "SwipeVoltar".
 */
package br.com.daldadex.iti.collateral.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object CollateralIntroductionAnalytics {
    fun getStartState(): State {
        return CollateralAnalytics.getState("OnboardingColateralInicio")
    }

    fun getMiddleState(): State {
        return CollateralAnalytics.getState("OnboardingColateralMeio")
    }

    fun getEndState(): State {
        return CollateralAnalytics.getState("OnboardingColateralFim")
    }

    /**
     * positionPager is the zero-based page index. For example, 2 yields the "QueroConhecer" action
     * on the "OnboardingColateralFim" state.
     */
    fun getNextAction(positionPager: Int): Action? {
        return when (positionPager) {
            0 -> {
                CollateralAnalytics.buildAction("ProximoOnboarding", CollateralAnalytics.getState("OnboardingColateralInicio"))
            }
            1 -> {
                CollateralAnalytics.buildAction("ProximoOnboarding", CollateralAnalytics.getState("OnboardingColateralMeio"))
            }
            2 -> {
                CollateralAnalytics.buildAction("QueroConhecer", CollateralAnalytics.getState("OnboardingColateralFim"))
            }
            else -> {
                // Indexes outside 0..2, negatives included, produce no event.
                null
            }
        }
    }

    /**
     * Uses the same page-to-state mapping as getNextAction, with the same close label on every
     * page.
     */
    fun getCloseAction(positionPager: Int): Action? {
        return when (positionPager) {
            0 -> {
                CollateralAnalytics.buildAction("FecharOnboarding", CollateralAnalytics.getState("OnboardingColateralInicio"))
            }
            1 -> {
                CollateralAnalytics.buildAction("FecharOnboarding", CollateralAnalytics.getState("OnboardingColateralMeio"))
            }
            2 -> {
                CollateralAnalytics.buildAction("FecharOnboarding", CollateralAnalytics.getState("OnboardingColateralFim"))
            }
            else -> {
                null
            }
        }
    }

    /**
     * Page 0 reports a forward swipe label, and pages 1 and 2 report a back swipe label.
     */
    fun getSwipeAction(positionPager: Int): Action? {
        return when (positionPager) {
            0 -> {
                CollateralAnalytics.buildAction("SwipeOnboarding", CollateralAnalytics.getState("OnboardingColateralInicio"))
            }
            1 -> {
                CollateralAnalytics.buildAction("SwipeVoltar", CollateralAnalytics.getState("OnboardingColateralMeio"))
            }
            2 -> {
                CollateralAnalytics.buildAction("SwipeVoltar", CollateralAnalytics.getState("OnboardingColateralFim"))
            }
            else -> {
                null
            }
        }
    }
}
