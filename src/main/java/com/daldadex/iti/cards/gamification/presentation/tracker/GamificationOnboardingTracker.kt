/*
 * Reports taps on the onboarding continue, back and last buttons to GamificationAnalytics through
 * sendClick. Each method turns the zero-based pageIndex into a one-based number and puts it in
 * both the page label and the button label, so the two always name the same step.
 */
package com.daldadex.iti.cards.gamification.presentation.tracker

import android.content.res.Resources

import com.daldadex.iti.cards.gamification.R

class GamificationOnboardingTracker(private val analytics: GamificationAnalytics,
                                    private val resources: Resources) {

    fun trackOnboardingContinue(pageIndex: Int) {
        // A pageIndex of 0 becomes "1", and a pageIndex of 2 becomes "3".
        val pageNumber = pageIndex + 1
        // Unlike the limit screens, the first sendClick argument here is the onboarding page
        // label, not a shared section string.
        val section = resources.getString(R.string.gamification_limit_onboarding_page, pageNumber.toString())
        val trackButton = resources.getString(R.string.gamfication_limit_onboarding_continue_button, pageNumber.toString())
        analytics.sendClick(section, trackButton)
    }

    fun trackOnboardingBack(pageIndex: Int) {
        val pageNumber = pageIndex + 1
        val section = resources.getString(R.string.gamification_limit_onboarding_page, pageNumber.toString())
        val trackButton = resources.getString(R.string.gamfication_limit_onboarding_back_button, pageNumber.toString())
        analytics.sendClick(section, trackButton)
    }

    fun trackOnboardingLast(pageIndex: Int) {
        val pageNumber = pageIndex + 1
        val section = resources.getString(R.string.gamification_limit_onboarding_page, pageNumber.toString())
        val trackButton = resources.getString(R.string.gamfication_limit_onboarding_last_button, pageNumber.toString())
        analytics.sendClick(section, trackButton)
    }
}
