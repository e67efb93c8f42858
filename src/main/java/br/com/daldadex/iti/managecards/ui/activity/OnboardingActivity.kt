/*
 * Runs the onboarding screen: it tracks its start, wires the template's four actions and routes
 * every one of them through finishOnboarding. Only the primary and secondary actions record a
 * completion or skip event; close and back finish without one.
 */
package br.com.daldadex.iti.managecards.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import br.com.daldadex.iti.managecards.analytics.tracker.OnboardingAnalyticsTracker
import br.com.daldadex.iti.managecards.base.ManagecardsBaseInjectActivity
import br.com.daldadex.iti.managecards.databinding.ManagecardsActivityOnboardingBinding
import br.com.daldadex.iti.managecards.ui.viewmodel.OnboardingViewModel
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The cards onboarding, shown once before the cards list: finishing or closing it marks it seen
 * and opens the cards list again.
 */
class OnboardingActivity : ManagecardsBaseInjectActivity<ManagecardsActivityOnboardingBinding>() {

    private val viewModel: OnboardingViewModel by viewModel()

    /**
     * The tracker is built with analytics from this activity, passed in as a Koin parameter.
     */
    private val tracker: OnboardingAnalyticsTracker by inject { parametersOf(provideAnalytics(this)) }

    override fun inflateBinding(inflater: LayoutInflater) = ManagecardsActivityOnboardingBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackOnboardingStart()
        requireBinding().managecardsOnboardingTemplate.apply {
            setPrimaryAction {
                tracker.trackOnboardingComplete()
                finishOnboarding()
            }
            setSecondaryAction {
                tracker.trackOnboardingSkip()
                finishOnboarding()
            }
            setOnCloseAction { finishOnboarding() }
            // Back goes through the same exit as close, so leaving by back still marks onboarding
            // seen.
            setOnBackAction { finishOnboarding() }
        }
    }

    /**
     * Marks onboarding seen before opening the cards screen, then finishes so that back from the
     * cards screen does not return here.
     */
    private fun finishOnboarding() {
        viewModel.setOnboardingSeen()
        startActivity(Intent(this, ManageCardsActivity::class.java))
        finish()
    }
}
