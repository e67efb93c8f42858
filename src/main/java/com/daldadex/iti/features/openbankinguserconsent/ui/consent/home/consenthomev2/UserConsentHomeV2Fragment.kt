/*
 * Customizes the shared consent home screen with its own layout, title, bottom button text and
 * navigation action ids. After the base fragment's `onViewCreated`, it listens for a Boolean
 * navigation result. A true result opens the info-and-deadline screen and clears the selection.
 * The bottom button also opens that screen and then records an analytics event. Enabling or
 * disabling actions covers both the base class's controls and the bottom button.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev2

import android.os.Bundle
import android.view.View
import com.elrerix.itibutton.ItiButton
import com.daldadex.iti.core.extensions.setViewEnabled
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingConsentHomeAnalytics
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestination
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithBundle
import com.daldadex.iti.features.openbankinguserconsent.extensions.observeNavigationResultKey
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.BaseUserConsentHomeFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline.InfoAndDeadlineFragment

class UserConsentHomeV2Fragment : BaseUserConsentHomeFragment(), OpenBankingConsentHomeAnalytics {

    /**
     * Bound to the view with id `btnBottom` in `setupCustomViews`; any call to `setActionsEnabled`
     * before that throws, because a `lateinit` property is read before being set.
     */
    private lateinit var btnInfoAndDeadline: ItiButton

    override fun getContentLayoutId(): Int = R.layout.fragment_consent_home_v2

    override fun setupCustomViews(view: View) {
        btnInfoAndDeadline = view.findViewById(R.id.btnBottom)
        setCustomTitle(getString(R.string.home_select_institutions_title))
    }

    override fun getBottomButtonTextResId(): Int = R.string.home_button_bottom_v2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInstitutionsCarousel()
    }

    // Reopens the info and deadline screen when navigating back with the saved state flag set
    private fun setupInstitutionsCarousel() {
        // Only a true result acts; false leaves the current screen and selection untouched.
        observeNavigationResultKey<Boolean>(getString(R.string.navigation_component_back_to_home_v2_key_saved_state_handle)) { result ->
            if (result == true) {
                // The info-and-deadline screen is opened first, then the selection is reset, so
                // the home screen shows no selection when the user returns.
                observeRefreshSavedState()
                resetSelection()
            }
        }
    }

    override fun onConsentHomeReady() {
        getInstitutionsAdapter()
    }

    override fun setupBannerImage() {
        animateBannerImage()
    }

    fun onSecondaryActionClicked() {
        handleBackPressed()
    }

    override fun onBottomButtonClick() {
        // The navigation happens before tracking, so a tracking failure cannot stop the screen
        // from opening.
        observeRefreshSavedState()
        trackBottomButtonClick()
    }

    override fun setActionsEnabled(enabled: Boolean) {
        super.setActionsEnabled(enabled)
        // The base class handles its own controls, and this line keeps the bottom button in step
        // with them.
        btnInfoAndDeadline.setViewEnabled(enabled)
    }

    override fun getDraftActionId(): Int = R.id.action_userConsentHomeV2Fragment_to_consentDraftFragment

    override fun getInstitutionRedirectActionId(): Int = R.id.action_userConsentHomeV2Fragment_to_institutionRedirectFragment

    private fun observeRefreshSavedState() {
        val action = R.id.action_userConsentHomeV2Fragment_to_infoAndDeadlineFragment
        // The arguments pass the id of the base layout's content container together with a
        // context, which `createArguments` requires.
        val args = InfoAndDeadlineFragment.createArguments(
            R.id.contentBaseUserConsentHome,
            requireContext()
        )
        navigateToDestinationWithBundle(destinationId = action, argument = args)
    }

    override fun onMoreDetailsClick() {
        // Selections are cleared before leaving for the institution list, so no earlier choice
        // remains when this screen is shown again.
        baseConsentViewModel.clearSelections()
        navigateToDestination(R.id.action_userConsentHomeV2Fragment_to_financialInstitutionFragment)
    }

}
