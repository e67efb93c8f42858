/*
 * Shows a three-page limit-increase tips onboarding built on an IdsTemplateOnboarding view, set up
 * entirely in onCreate. setupOnboarding registers the primary, page-change, back and close
 * callbacks, then hands the page list and last-page button text to the template. The primary
 * action records a tracking event and opens the new-card route, close opens the menu route, and
 * back finishes the activity. Each page change refreshes the accessibility text of the dot
 * indicators and reports the page to the tracker.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityLimitmanagementIncreasetipsBinding
import br.com.daldadex.iti.creditcard.features.limitmanagement.tracker.LimitManagementTracker
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import com.daldadex.ids.components.IdsTemplateOnboarding
import com.daldadex.ids.components.dotIndicator.IdsDotIndicator
import com.daldadex.ids.components.onboarding.LastPageButtonType
import com.daldadex.ids.components.onboarding.OnboardingData
import com.daldadex.ids.components.onboarding.OnboardingPageData
import org.koin.android.ext.android.inject

class LimitIncreaseTipsActivity : BaseActivity() {

    companion object {
        /**
         * The intent carries no extras because the screen reads no input.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, LimitIncreaseTipsActivity::class.java)
    }

    private val externalRoutes: CreditCardExternalRoutes by inject()
    private val tracker: LimitManagementTracker by inject()

    /**
     * The first access comes from setContentView in onCreate, which inflates the layout before
     * setupOnboarding reads the template from it.
     */
    val binding: ActivityLimitmanagementIncreasetipsBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityLimitmanagementIncreasetipsBinding.inflate(layoutInflater)
    }

    /**
     * Each lookup can yield null when the template layout lacks that id. The list is built on the
     * first page change and then reused.
     */
    private val indicators: List<IdsDotIndicator?> by lazy {
        listOf<IdsDotIndicator?>(
            binding.onboarding.findViewById(R.id.onLightIndicator),
            binding.onboarding.findViewById(R.id.onDarkIndicator)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupOnboarding()
    }

    private fun setupOnboarding() {
        val components = binding.onboarding

        components.setStatusBarAnimationsEnabled(true)

        setActions(components)

        // The list order is the page order, and each page pairs a text resource with an
        // illustration theme attribute.
        val onboardingData = listOf(
            OnboardingPageData(
                getString(R.string.limitmanagement_limitincreasetips_onboarding_page1),
                R.attr.ids_illustration_hero_objectItiCardCredit01_onDark
            ),
            OnboardingPageData(
                getString(R.string.limitmanagement_limitincreasetips_onboarding_page2),
                R.attr.ids_illustration_hero_objectInvoice_onLight
            ),
            OnboardingPageData(
                getString(R.string.limitmanagement_limitincreasetips_onboarding_page3),
                R.attr.ids_illustration_hero_objectCadastroPositivo_onLight
            )
        )

        bindOnboardingData(components, onboardingData)
    }

    private fun setActions(components: IdsTemplateOnboarding) {
        components.setPrimaryAction {
            executePrimaryAction()
        }

        components.setOnPageChangedAction {
            handlePageChange(it)
        }

        components.setOnBackAction {
            finishScreen()
        }

        components.setOnCloseAction {
            openHome()
        }
    }

    private fun bindOnboardingData(components: IdsTemplateOnboarding, onboardingData: List<OnboardingPageData>) {
        // This label goes on the single button of the last page.
        val buttonText = getString(R.string.limitmanagement_limitincreasetips_onboarding_button)
        components.setOnboardingData(
            OnboardingData(
                onboardingData,
                LastPageButtonType.SingleAction(
                    buttonText
                )
            )
        )
    }

    private fun finishScreen() {
        finish()
    }

    private fun openHome() {
        // Unlike the back action, this never calls finish, so the tips screen stays on the back
        // stack under the menu.
        val intent = externalRoutes.getMenuIntent(this)
        startActivity(intent)
    }

    private fun executePrimaryAction() {
        // The event is recorded before navigating, so it is sent even if the new-card screen fails
        // to open.
        tracker.trackOpenFinanceClick()

        val intent = externalRoutes.getNewCardIntent(this)
        startActivity(intent)
    }

    private fun handlePageChange(page: Int) {
        // The page index is zero-based: page 2 is announced as "3" by the indicator description.
        updateIndicatorDescriptions(page)
        tracker.trackLimitTip(page)
    }

    private fun updateIndicatorDescriptions(page: Int) {
        // Indicators not present in the template layout are skipped
        indicators.forEach { indicator ->
            indicator?.setIndicatorContentDescription(getString(R.string.creditcard_selected_dot, (page + 1).toString()))
        }
    }
}
