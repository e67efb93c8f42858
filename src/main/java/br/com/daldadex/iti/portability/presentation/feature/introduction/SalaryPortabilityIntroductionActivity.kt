/*
 * Shows a three-page onboarding introduction to salary portability, then hands off to the creation
 * flow. onCreate sets up the template view, and each of its callbacks sends an analytics event
 * before acting. The primary and close actions both call openCreate and then finish, while back
 * goes through onBackPressed. Page changes are tracked by looking up the event for the new
 * position.
 */
package br.com.daldadex.iti.portability.presentation.feature.introduction

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilityIntroductionAnalytics
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.navigation.openCreate
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

import com.daldadex.ids.components.IdsTemplateOnboarding
import com.daldadex.ids.components.onboarding.LastPageButtonType
import com.daldadex.ids.components.onboarding.OnboardingData
import com.daldadex.ids.components.onboarding.OnboardingPageData

internal class SalaryPortabilityIntroductionActivity :
    AppCompatActivity(R.layout.activity_salary_portability_introduction),
    SalaryPortabilityKoinComponent {

    /**
     * Resolved lazily, so the provider is first consulted when the first event is tracked rather
     * than when the activity is constructed.
     */
    private val analytics by lazy { provideAnalytics(this) as ItauAnalytics }
    private val templateOnboarding by lazy {
        // Read lazily, after the layout passed to the constructor has been inflated; if the view
        // is absent, the safe call in setupOnboarding skips all setup.
        findViewById<IdsTemplateOnboarding>(R.id.salary_portability_introductionActivity_templateOnboarding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupOnboarding()
    }

//  -- Internal UI

    private fun setupOnboarding() {
        templateOnboarding?.run {
            setStatusBarAnimationsEnabled(true)
            setPrimaryAction {
                analytics.track(SalaryPortabilityIntroductionAnalytics.continueOfferAction())
                goToNextScreen()
            }
            // getOrNull makes a position with no matching entry, for example position 3 when
            // offerStates holds three events, track nothing instead of throwing.
            setOnPageChangedAction { position ->
                SalaryPortabilityIntroductionAnalytics.offerStates().getOrNull(position)?.run {
                    analytics.track(this)
                }
            }
            setOnBackAction {
                analytics.track(SalaryPortabilityIntroductionAnalytics.backOfferAction())
                onBackPressed()
            }
            // Closing leads to the same destination as the primary action; only the tracked event
            // differs.
            setOnCloseAction {
                analytics.track(SalaryPortabilityIntroductionAnalytics.closeOfferAction())
                goToNextScreen()
            }
            // The page at position n is tracked with offerStates()[n], so reordering these pages
            // changes which event each page sends.
            setOnboardingData(
                OnboardingData(
                    pages = listOf(
                        OnboardingPageData(
                            title = getString(R.string.salary_portability_introduction_first),
                            imageRes = R.attr.ids_illustration_hero_peopleItiCreditCardHand_onDark
                        ),
                        OnboardingPageData(
                            title = getString(R.string.salary_portability_introduction_second),
                            imageRes = R.attr.ids_illustration_hero_objectGrowth_onLight
                        ),
                        OnboardingPageData(
                            title = getString(R.string.salary_portability_introduction_third),
                            imageRes = R.attr.ids_illustration_hero_objectSalaryPortability_onLight
                        )
                    ),
                    lastPageButtonType = LastPageButtonType.SingleAction(
                        title = getString(R.string.salary_portability_btn_continue_title)
                    )
                )
            )
        }
    }

    /**
     * Calling finish after openCreate removes the introduction, so pressing back on the next
     * screen does not return here.
     */
    private fun goToNextScreen() {
        openCreate()
        finish()
    }
}
