/*
 * Shows a three-page onboarding for the dynamic CVV feature and closes the activity when the user
 * acts or leaves. onCreate sets the inflated binding as content and then configures the onboarding
 * template through companion helpers that attach callbacks and page data. Each page change is
 * routed back into the activity, which rewrites the accessibility text of the dot indicators and
 * reports the step to the tracker.
 */
package br.com.daldadex.iti.creditcard.features.cards.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityLimitmanagementIncreasetipsBinding
import br.com.daldadex.iti.creditcard.features.limitmanagement.tracker.CardsTracker

import com.daldadex.ids.components.IdsTemplateOnboarding
import com.daldadex.ids.components.dotIndicator.IdsDotIndicator
import com.daldadex.ids.components.onboarding.LastPageButtonType
import com.daldadex.ids.components.onboarding.OnboardingData
import com.daldadex.ids.components.onboarding.OnboardingPageData

import org.koin.android.ext.android.inject

class DynamicCVVOnboardingActivity : BaseActivity() {

    private val tracker: CardsTracker by inject()

    /**
     * Inflated on first access in onCreate, and reused afterwards by the indicator lookup and the
     * template setup.
     */
    val binding by lazy {
        ActivityLimitmanagementIncreasetipsBinding.inflate(layoutInflater)
    }

    /**
     * Lazy, so the two lookups run on the first page change, after the content view exists. The
     * light and dark indicator variants both receive every update.
     */
    private val indicators: List<IdsDotIndicator> by lazy {
        val onLightIndicator: IdsDotIndicator =
            binding.onboarding.findViewById(R.id.onLightIndicator)
        val onDarkIndicator: IdsDotIndicator =
            binding.onboarding.findViewById(R.id.onDarkIndicator)
        listOf(onLightIndicator, onDarkIndicator)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initOnboarding()
    }

    /**
     * Returns the configured template, but onCreate does not use the result.
     */
    private fun initOnboarding(): IdsTemplateOnboarding {
        with(binding.onboarding) {
            setStatusBarAnimationsEnabled(true)
            val pages = arrayOf(
                OnboardingPageData(
                    getString(R.string.credit_card_cards_dynamiccvv_onboarding_page1_title),
                    R.attr.ids_illustration_hero_objectItiCardSecurity_onDark
                ),
                OnboardingPageData(
                    getString(R.string.credit_card_cards_dynamiccvv_onboarding_page2_title),
                    R.attr.ids_illustration_hero_objectItiCardCreditVirtual_onLight
                ),
                OnboardingPageData(
                    getString(R.string.credit_card_cards_dynamiccvv_onboarding_page3_title),
                    R.attr.ids_illustration_hero_objectCardMobile_onLight
                )
            ).toList()
            // The companion helpers have no instance of their own, so they get both the template
            // and the activity as arguments.
            setActions(this, this@DynamicCVVOnboardingActivity)
            setData(this, pages, this@DynamicCVVOnboardingActivity)
            return this
        }
    }

    /**
     * Receives the 0-based position from the template. The indicators show it 1-based, while the
     * tracker gets it unchanged.
     */
    private fun onPageChanged(position: Int) {
        updateIndicators(position)
        tracker.trackOnboardingStep(position)
    }

    /**
     * Every indicator gets the same description, built from the 1-based page number. For example,
     * position 0 gives "1" and position 2 gives "3".
     */
    private fun updateIndicators(positionSelected: Int) {
        indicators.forEach { indicator ->
            val position = positionSelected + 1
            indicator.setIndicatorContentDescription(getString(
                R.string.creditcard_selected_dot,
                position.toString()
            ))
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, DynamicCVVOnboardingActivity::class.java)
        }

        /**
         * The primary, back and close actions all just finish the activity. Only the page-change
         * action needs the activity's own logic.
         */
        private fun setActions(template: IdsTemplateOnboarding, activity: Activity) {
            template.setPrimaryAction {
                activity.finish()
            }

            // The cast is what lets this code reach the private onPageChanged. The only call to
            // setActions, in initOnboarding, passes this activity.
            template.setOnPageChangedAction { position ->
                val parent = activity as DynamicCVVOnboardingActivity
                parent.onPageChanged(position)
            }

            template.setOnBackAction {
                activity.finish()
            }

            template.setOnCloseAction {
                activity.finish()
            }
        }

        private fun setData(
            template: IdsTemplateOnboarding,
            pages: List<OnboardingPageData>,
            activity: Activity
        ) {
            // Wraps the pages with a single-action last-page button, labelled with the page-3
            // button string.
            template.setOnboardingData(
                OnboardingData(
                    pages,
                    LastPageButtonType.SingleAction(
                        activity.getString(R.string.credit_card_cards_dynamiccvv_onboarding_page3_button)
                    )
                )
            )
        }
    }
}
