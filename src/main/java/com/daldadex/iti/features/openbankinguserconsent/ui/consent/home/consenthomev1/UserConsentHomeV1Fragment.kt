/*
 * Runs the first version of the consent home screen on top of BaseUserConsentHomeFragment by
 * overriding its hooks to bind views, wire clicks, load the consent draft and set up
 * accessibility. applyNavArgs asks the view model to load the draft, and the LiveData observer
 * added in observeInstitutions writes that draft into the selected-info rows and the deadline
 * label. setActionsEnabled switches steps two and three between their editable form and a summary
 * of the current choices. One lazily built deadline bottom sheet is shared by the step-three click
 * handler and the selection callback. The lateinit view fields are assigned only in
 * setupCustomViews, so any hook that touches them before it runs throws
 * UninitializedPropertyAccessException.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev1

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.domain.model.ConsentDraftInfo
import com.daldadex.iti.core.extensions.applyAccessibility
import com.daldadex.iti.core.extensions.collapseView
import com.daldadex.iti.core.extensions.expandView
import com.daldadex.iti.core.extensions.fadeIn
import com.daldadex.iti.core.extensions.fadeOut
import com.daldadex.iti.core.extensions.hideLayout
import com.daldadex.iti.core.extensions.showLayout
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingConsentHomeAnalytics
import com.daldadex.iti.features.openbankinguserconsent.extensions.expandHitAreaToView
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestination
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.DeadlineDialogFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.InfoItemView
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.BaseUserConsentHomeFragment
import javax.inject.Inject

class UserConsentHomeV1Fragment : BaseUserConsentHomeFragment(), OpenBankingConsentHomeAnalytics {

    private lateinit var clStepOneTitle: ConstraintLayout

    private lateinit var clStepTwoContainer: ConstraintLayout
    private lateinit var tvStepTwoIndicator: AppCompatTextView
    private lateinit var clStepTwoTitle: ConstraintLayout
    private lateinit var tvStepTwoDescription: AppCompatTextView
    private lateinit var btStepTwoArrow: AppCompatButton

    private lateinit var infoFirstItem: InfoItemView
    private lateinit var infoFiveItem: InfoItemView

    private lateinit var selectedInfo: LinearLayout

    private lateinit var clStepThreeContainer: ConstraintLayout
    private lateinit var tvStepThreeIndicator: AppCompatTextView
    private lateinit var clStepThreeTitle: ConstraintLayout
    private lateinit var tvStepThreeDescription: AppCompatTextView
    private lateinit var btStepThreeArrow: AppCompatButton

    private lateinit var selectedDeadline: AppCompatTextView

    /**
     * A single instance is kept so the isAdded check in setupHelpButton and the callback set in
     * setupSendDraftButton both apply to the sheet that is actually shown.
     */
    private val deadLineBottomSheet by lazy {
        DeadlineDialogFragment.newInstance()
    }

    @Inject lateinit var viewModelUserConsentHome: UserConsentHomeV1ViewModel

    override fun getContentLayoutId() = R.layout.fragment_consent_home_v1

    override fun setupCustomViews(view: View) {
        clStepOneTitle = view.findViewById(R.id.clStepOneTitle)

        clStepTwoContainer = view.findViewById(R.id.clStepTwo)
        tvStepTwoIndicator = view.findViewById(R.id.stepTwoIndicator)
        clStepTwoTitle = view.findViewById(R.id.clStepTwoTitle)
        tvStepTwoDescription = view.findViewById(R.id.descriptionStepTwo)
        btStepTwoArrow = view.findViewById(R.id.rightArrowStepTwo)

        infoFirstItem = view.findViewById(R.id.infoFirstItem)
        infoFiveItem = view.findViewById(R.id.infoFiveItem)

        selectedInfo = view.findViewById(R.id.selectedInfo)

        clStepThreeContainer = view.findViewById(R.id.clStepThree)
        tvStepThreeIndicator = view.findViewById(R.id.stepThreeIndicator)
        clStepThreeTitle = view.findViewById(R.id.clStepThreeTitle)
        tvStepThreeDescription = view.findViewById(R.id.descriptionStepThree)
        btStepThreeArrow = view.findViewById(R.id.rightArrowStepThree)
        selectedDeadline = view.findViewById(R.id.selectedDeadline)
    }

    /**
     * Calls super first, then attaches the step arrows and registers the deadline selection
     * callback on the shared sheet.
     */
    override fun setupClickListeners() {
        super.setupClickListeners()
        setupTermsButton()
        setupHelpButton()
        setupSendDraftButton()
    }

    /**
     * Starts the draft load once the base arguments are applied; the result comes back through
     * getConsentDraftInfo, observed in setupBannerReadMoreClick.
     */
    override fun applyNavArgs() {
        super.applyNavArgs()
        viewModelUserConsentHome.loadDraftInfo()
    }

    /**
     * Adds the draft observer here, so draft binding begins whenever the base class starts
     * observing institutions.
     */
    override fun observeInstitutions() {
        super.observeInstitutions()
        setupBannerReadMoreClick()
    }

    /**
     * Uses this hook to run all accessibility setup: arrow hit areas, traversal order and content
     * descriptions for the step titles.
     */
    override fun disableCarouselAnimations() {
        super.disableCarouselAnimations()
        setupAccessibilityLabels()
        getHomeDataArgs()
        setupBottomButton()
    }

    /**
     * The two branches mirror each other. When enabled, indicators, arrows and descriptions show
     * and the summaries collapse. When disabled, the summaries expand and both step containers are
     * hidden. Any view added to a step must be toggled in both branches.
     */
    override fun setActionsEnabled(enabled: Boolean) {
        super.setActionsEnabled(enabled)
        if (enabled) {
            tvStepTwoIndicator.fadeIn()
            btStepTwoArrow.fadeIn()
            tvStepTwoDescription.expandView()
            selectedInfo.collapseView()

            tvStepThreeIndicator.fadeIn()
            btStepThreeArrow.fadeIn()
            tvStepThreeDescription.expandView()
            selectedDeadline.collapseView()

            clStepThreeContainer.showLayout()
            clStepTwoContainer.showLayout()

        } else {
            tvStepTwoIndicator.fadeOut()
            btStepTwoArrow.fadeOut()
            tvStepTwoDescription.collapseView()
            selectedInfo.expandView()

            tvStepThreeIndicator.fadeOut()
            btStepThreeArrow.fadeOut()
            tvStepThreeDescription.collapseView()
            selectedDeadline.expandView()

            clStepThreeContainer.hideLayout()
            clStepTwoContainer.hideLayout()
        }
    }

    private fun setupTermsButton() {
        // Tapping the step-two arrow opens the screen listing the shared data.
        btStepTwoArrow.setOnClickListener {
            navigateToDestination(R.id.action_userConsentHomeV1Fragment_to_userConsentInfoFragment)
        }
    }

    private fun setupHelpButton() {
        btStepThreeArrow.setOnClickListener {
            // showNow commits at once, so isAdded is already true on a quick second tap; this
            // stops the same instance being added twice, which FragmentManager rejects with
            // IllegalStateException.
            if (!deadLineBottomSheet.isAdded) {
                deadLineBottomSheet.showNow(
                    requireActivity().supportFragmentManager,
                    requireActivity().localClassName,
                )
            }

            // The analytics tag fires on every tap, even when the sheet is already showing.
            tagDeadlineClick()
        }
    }

    private fun setupSendDraftButton() {
        // The callback receives the chosen label string. A later draft emission from
        // bindConsentDraft can overwrite this text with the draft's own deadline label.
        deadLineBottomSheet.setOnDeadlineSelect {
            selectedDeadline.text = it
        }
    }

    /**
     * Gives each of the three step title containers a spoken description.
     */
    private fun setupBottomButton() {
        setAccessibilityDescription(
            clStepOneTitle,
            getString(R.string.home_step_one_title_accessibility),
        )
        setAccessibilityDescription(
            clStepTwoTitle,
            getString(R.string.home_step_two_title_accessibility),
        )
        setAccessibilityDescription(
            clStepThreeTitle,
            getString(R.string.home_step_three_title_accessibility),
        )
    }

    override fun getBottomButtonTextResId() = R.string.home_button_bottom_v1

    // Sets the accessibility traversal order of the step views
    private fun getHomeDataArgs() {
        // Each call passes the ids of the neighbours this view should sit between when read aloud.
        // For example, the step-two description falls between its title and its arrow, and that
        // arrow comes after infoFiveItem and before the step-three title. The description and
        // selectedDeadline share the same anchors; setActionsEnabled shows only one of each pair
        // at a time.
        tvStepTwoDescription.applyAccessibility(
            traversalBefore = R.id.rightArrowStepTwo,
            traversalAfter = R.id.clStepTwoTitle,
        )
        infoFirstItem.applyAccessibility(
            traversalBefore = R.id.infoSecondItem,
            traversalAfter = R.id.clStepTwoTitle,
        )
        infoFiveItem.applyAccessibility(
            traversalBefore = R.id.rightArrowStepTwo,
            traversalAfter = R.id.infoThirdItem,
        )
        btStepTwoArrow.applyAccessibility(traversalBefore = R.id.clStepThreeTitle, traversalAfter = R.id.infoFiveItem)
        tvStepThreeDescription.applyAccessibility(
            traversalBefore = R.id.rightArrowStepThree,
            traversalAfter = R.id.clStepThreeTitle,
        )
        selectedDeadline.applyAccessibility(
            traversalBefore = R.id.rightArrowStepThree,
            traversalAfter = R.id.clStepThreeTitle,
        )
    }

    private fun setupAccessibilityLabels() {
        // Stretches each arrow's touch area to its whole step container, so a tap anywhere on the
        // step acts like a tap on the arrow.
        btStepTwoArrow.expandHitAreaToView(clStepTwoContainer)
        btStepThreeArrow.expandHitAreaToView(clStepThreeContainer)
    }

    private fun setupBannerReadMoreClick() {
        // Observes with viewLifecycleOwner, so the observer is dropped when the view is destroyed
        // and re-added with the next view.
        viewModelUserConsentHome.getConsentDraftInfo().observe(viewLifecycleOwner) { consentDraft ->
            bindConsentDraft(consentDraft)
        }
    }

    private fun bindConsentDraft(consentDraft: ConsentDraftInfo) {
        // Draft items are matched to the children of selectedInfo by position. An index past the
        // child count gives null from getChildAt, and a child that is not an InfoItemView fails
        // the safe cast; both are skipped. For example, three items against five children leave
        // children 3 and 4 as they were.
        consentDraft.userInfo.forEachIndexed { index, item ->
            val container = (selectedInfo.getChildAt(index) as? InfoItemView)

            container?.also {
                // The row shows as enabled only when every field of that data group is checked.
                it.isEnabled = item.isAllChecked
                it.setItemDescription(item.dataName)
            }
        }

        selectedDeadline.text = consentDraft.deadline.label
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onDeadlineOpened() {
        // Delegates to the base class back-button setup.
        setupBackButton()
    }

    override fun onBottomButtonClick() {
        navigateToDestination(R.id.action_userConsentHomeV1Fragment_to_weTakeCareFragment)
    }

    override fun onMoreDetailsClick() {
        navigateToDestination(R.id.action_userConsentHomeV1Fragment_to_financialInstitutionFragment)
    }

    override fun onConsentHomeReady() {
        tagConsentHomeReady()
    }

    fun tagSendConsent2() {
        // Public wrapper that forwards to the analytics tagSendConsent.
        tagSendConsent()
    }

    /**
     * These action ids let the base class navigate from this destination to the draft screen and
     * the institution redirect screen.
     */
    override fun getDraftActionId() = R.id.action_userConsentHomeV1Fragment_to_consentDraftFragment

    override fun getInstitutionRedirectActionId() = R.id.action_userConsentHomeV1Fragment_to_institutionRedirectFragment
}
