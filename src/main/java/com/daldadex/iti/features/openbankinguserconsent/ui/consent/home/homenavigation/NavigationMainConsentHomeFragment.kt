/*
 * Acts as a routing screen for the consent home. It shows shimmer placeholders while the view
 * model loads home data, then acts on the state it receives. A loaded state opens the V1 or V2
 * home, and a default state opens the V1 home with content built from local string resources. A
 * disabled-feature state shows the open banking error screen, whose retry action runs the load
 * again. onViewCreated binds the placeholder views, then registers the state observer, then
 * requests the load, so every state the load produces reaches views that are already bound.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.homenavigation

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.data.remote.model.error.ServerErrorMessage
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.SelectableInstitutionsItem
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.core.entity.StateDefault
import com.daldadex.iti.features.openbankinguserconsent.core.entity.StateFeatureDisabled
import com.daldadex.iti.features.openbankinguserconsent.core.entity.StateLoaded
import com.daldadex.iti.features.openbankinguserconsent.core.entity.StateLoading
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithLazyArgs
import com.daldadex.iti.features.openbankinguserconsent.extensions.showOpenBankingErrorFragment
import com.daldadex.iti.features.openbankinguserconsent.extensions.startShimmer
import com.daldadex.iti.features.openbankinguserconsent.extensions.stopShimmer
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.BaseUserConsentHomeFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.HomeDataNavArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.HomeInformationNavArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.HomeNavArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.OpenBankingErrorActions
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.ReadMoreNavArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.WeTakeCareNavArgs
import javax.inject.Inject

/**
 * The layout passed to the base class is the shimmer placeholder layout. Every state other than
 * loading either navigates to a home destination or shows the error fragment.
 */
class NavigationMainConsentHomeFragment : BaseConsentFragment(R.layout.fragment_consent_home_shimmer) {

    /**
     * This is field-injected, so it must be set before onViewCreated runs, because both the
     * observer and loadHomeInfo read it.
     */
    @Inject
    lateinit var viewModel: NavigationMainConsentHomeViewModel

    /**
     * The containers are stored instead of their children because the same child ids recur across
     * them. For example, institutionIconShimmer appears in all three carousels and
     * shimmerConsentTitle appears in both title blocks. Only the container passed to the extension
     * tells these children apart.
     */
    private lateinit var shimmerCarouselThird: ConstraintLayout
    private lateinit var shimmerButtonAndTitle: ConstraintLayout
    private lateinit var shimmerTitleAndSubtitleOne: ConstraintLayout
    /**
     * The three banner parts are ShimmerFrameLayout views, and their helpers start and stop them
     * directly with no child ids.
     */
    private lateinit var shimmerBannerSubtitle: ShimmerFrameLayout
    private lateinit var shimmerBannerTitle: ShimmerFrameLayout
    private lateinit var shimmerTitleAndSubtitleThird: ConstraintLayout
    private lateinit var shimmerBannerImage: ShimmerFrameLayout
    private lateinit var shimmerCarouselSecond: ConstraintLayout
    private lateinit var shimmerCarouselOne: ConstraintLayout

    /**
     * Order matters. The lateinit fields must be assigned before the observer can call
     * showShimmers, and an uninitialized field would throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupObservers()
        loadHomeInfo()
    }

    private fun bindViews(view: View) {
        shimmerBannerImage = view.findViewById(R.id.shimmerBannerImage)
        shimmerBannerTitle = view.findViewById(R.id.shimmerBannerTitle)
        shimmerBannerSubtitle = view.findViewById(R.id.shimmerBannerSubtitle)
        shimmerTitleAndSubtitleOne = view.findViewById(R.id.shimmerTitleAndSubtitleOne)
        shimmerTitleAndSubtitleThird = view.findViewById(R.id.shimmerTitleAndSubtitleThird)
        shimmerButtonAndTitle = view.findViewById(R.id.shimmerButtonAndTitle)
        shimmerCarouselOne = view.findViewById(R.id.shimmerCarouselOne)
        shimmerCarouselSecond = view.findViewById(R.id.shimmerCarouselSecond)
        shimmerCarouselThird = view.findViewById(R.id.shimmerCarouselThird)
    }

    /**
     * This is kept as a separate step, but the home state is currently the only stream observed.
     */
    private fun setupObservers() {
        observeHomeState()
    }

    /**
     * Also used as the retry action of the error screen. The observer stays attached, so a retried
     * load flows through the same branches again.
     */
    private fun loadHomeInfo() {
        viewModel.loadHomeInfo()
    }

    private fun observeHomeState() {
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so the
        // lateinit views are not touched after that.
        viewModel.homeState.observe(viewLifecycleOwner) { home ->
            when (home) {
                is StateLoading -> {
                    // Only this branch starts the placeholders. Every other branch calls
                    // hideShimmers before doing anything else.
                    showShimmers()
                }
                is StateLoaded -> {
                    // The loaded payload is cast unchecked. Any type other than HomeDataNavArgs
                    // throws ClassCastException here.
                    val navArgs = home.data as HomeDataNavArgs
                    navigateToHome(navArgs)
                }
                is StateFeatureDisabled -> {
                    showFeatureToggleError(message = home.error)
                }
                is StateDefault -> {
                    // Only the institution list comes from the state. All other home content is
                    // filled in locally by navigateToHomeDefault.
                    navigateToHomeDefault(home.mainInstitutions)
                }
            }
        }
    }

    /**
     * Placeholders are settled first, and then home.enableV2 picks the destination. For example,
     * enableV2 = true goes to the V2 action, and false goes to V1 with the same arguments.
     */
    private fun navigateToHome(args: HomeDataNavArgs) {
        hideShimmers()
        when {
            args.home.enableV2 -> navigateToHomeV2(args)
            else -> navigateToHomeV1(args)
        }
    }

    /**
     * Arguments are supplied as a lambda to the navigation helper rather than built up front. The
     * lambda calls requireContext, so it needs the fragment to still be attached when it runs.
     */
    private fun navigateToHomeV2(args: HomeDataNavArgs) {
        navigateToDestinationWithLazyArgs(
            destinationId = R.id.action_navigationMainConsentHomeFragment_to_userConsentHomeV2Fragment
        ) { BaseUserConsentHomeFragment.createArguments(args, requireContext()) }
    }

    /**
     * This is identical to the V2 path apart from the action id. Both use
     * BaseUserConsentHomeFragment.createArguments.
     */
    private fun navigateToHomeV1(args: HomeDataNavArgs) {
        navigateToDestinationWithLazyArgs(
            destinationId = R.id.action_navigationMainConsentHomeFragment_to_userConsentHomeV1Fragment
        ) { BaseUserConsentHomeFragment.createArguments(args, requireContext()) }
    }

    /**
     * This always targets the V1 destination, whatever the V2 flag would be, because no
     * HomeNavArgs from the server exists in this branch.
     */
    private fun navigateToHomeDefault(institutions: List<SelectableInstitutionsItem>) {
        hideShimmers()
        navigateToDestinationWithLazyArgs(
            destinationId = R.id.action_navigationMainConsentHomeFragment_to_userConsentHomeV1Fragment
        ) {
            // The whole argument tree is assembled from getString calls, so its text follows the
            // current locale's resources. The institutions list is passed through unchanged, even
            // if it is empty.
            BaseUserConsentHomeFragment.createArguments(
                HomeDataNavArgs(
                    home = HomeNavArgs(
                        shouldHideAllHomeContent = false,
                        homeInformationNavArgs = HomeInformationNavArgs(
                            title = getString(R.string.home_title),
                            bannerTitle = getString(R.string.home_banner_title),
                            bannerDescription = getString(R.string.home_banner_description),
                            bannerImage = ""
                        ),
                        readMore = ReadMoreNavArgs(
                            header = getString(R.string.read_more_header),
                            title = getString(R.string.read_more_title),
                            description = getString(R.string.read_more_description),
                            firstSectionText = getString(R.string.read_more_first_section_text),
                            benefitsFirstTitle = getString(R.string.read_more_first_item_title),
                            benefitsFirstDescription = getString(R.string.read_more_first_item_description),
                            benefitsSecondTitle = getString(R.string.read_more_second_item_title),
                            benefitsSecondDescription = getString(R.string.read_more_second_item_description),
                            benefitsThirdTitle = getString(R.string.read_more_third_item_title),
                            benefitsThirdDescription = getString(R.string.read_more_third_item_description),
                            secondSectionText = getString(R.string.read_more_second_section_text),
                            secondSectionDesc = getString(R.string.read_more_second_section_desc),
                            thirdSectionText = getString(R.string.read_more_third_section_text),
                            accessLink = getString(R.string.read_more_access_link)
                        ),
                        weTakeCare = WeTakeCareNavArgs(
                            title = getString(R.string.we_take_care_title),
                            firstItemIcon = getString(R.string.we_take_care_first_icon),
                            firstItemTitle = getString(R.string.we_take_care_first_description),
                            firstItemDescription = getString(R.string.we_take_care_first_description),
                            secondItemIcon = getString(R.string.we_take_care_second_icon),
                            secondItemTitle = getString(R.string.we_take_care_second_title),
                            secondItemDescription = getString(R.string.we_take_care_second_description)
                        )
                    ),
                    listInstitutions = institutions
                ),
                context = requireContext()
            )
        }
    }

    /**
     * The server message is turned into the error screen's content with the current context. Close
     * and back both end the flow through finishFlowWithResult, and retry calls loadHomeInfo.
     */
    private fun showFeatureToggleError(message: ServerErrorMessage) {
        hideShimmers()
        showOpenBankingErrorFragment(
            customData = message.buildCustomErrorBO(context = requireContext()),
            openBankingErrorActions = OpenBankingErrorActions(
                onCloseAction = ::finishFlowWithResult,
                onRetryAction = ::loadHomeInfo,
                onBackPressed = ::finishFlowWithResult
            )
        )
    }

    /**
     * This calls the counterpart of each helper in showShimmers, in the same group order: first
     * the banner image, title and subtitle, then the two title blocks, the button and the three
     * carousels.
     */
    private fun hideShimmers() {
        stopBannerImageShimmer()
        stopBannerTitleShimmer()
        stopBannerSubtitleShimmer()
        hideTitleAndSubtitleShimmer()
        hideThirdTitleAndSubtitleShimmer()
        hideButtonShimmer()
        hideCarouselOneShimmer()
        hideCarouselSecondShimmer()
        hideCarouselThirdShimmer()
    }

    /**
     * Runs on every StateLoading emission, including the one a retry from the error screen
     * produces.
     */
    private fun showShimmers() {
        startBannerImageShimmer()
        startBannerTitleShimmer()
        startBannerSubtitleShimmer()
        showTitleAndSubtitleShimmer()
        showThirdTitleAndSubtitleShimmer()
        showButtonShimmer()
        showCarouselOneShimmer()
        showCarouselSecondShimmer()
        showCarouselThirdShimmer()
    }

    /**
     * This and the next five helpers act on a whole ShimmerFrameLayout. The helpers that follow
     * pass a container plus two child ids instead.
     */
    private fun startBannerImageShimmer() {
        shimmerBannerImage.startShimmer()
    }

    private fun stopBannerImageShimmer() {
        shimmerBannerImage.stopShimmer()
    }

    private fun startBannerTitleShimmer() {
        shimmerBannerTitle.startShimmer()
    }

    private fun stopBannerTitleShimmer() {
        shimmerBannerTitle.stopShimmer()
    }

    private fun startBannerSubtitleShimmer() {
        shimmerBannerSubtitle.startShimmer()
    }

    private fun stopBannerSubtitleShimmer() {
        shimmerBannerSubtitle.stopShimmer()
    }

    /**
     * Both title blocks pass the same pair of child ids, shimmerConsentTitle and
     * shimmerConsentSubTitle. Only the container receiving the call differs.
     */
    private fun showTitleAndSubtitleShimmer() {
        shimmerTitleAndSubtitleOne.stopShimmer(R.id.shimmerConsentTitle, R.id.shimmerConsentSubTitle)
    }

    private fun hideTitleAndSubtitleShimmer() {
        shimmerTitleAndSubtitleOne.startShimmer(R.id.shimmerConsentTitle, R.id.shimmerConsentSubTitle)
    }

    private fun showThirdTitleAndSubtitleShimmer() {
        shimmerTitleAndSubtitleThird.stopShimmer(R.id.shimmerConsentTitle, R.id.shimmerConsentSubTitle)
    }

    private fun hideThirdTitleAndSubtitleShimmer() {
        shimmerTitleAndSubtitleThird.startShimmer(R.id.shimmerConsentTitle, R.id.shimmerConsentSubTitle)
    }

    private fun showButtonShimmer() {
        shimmerButtonAndTitle.stopShimmer(R.id.shimmerConsentButton, R.id.shimmerConsentButton)
    }

    private fun hideButtonShimmer() {
        shimmerButtonAndTitle.startShimmer(R.id.shimmerConsentButton, R.id.shimmerConsentButton)
    }

    /**
     * All three carousel slots use the icon and name child ids, institutionIconShimmer and
     * institutionNameShimmer. The container chosen decides which slot is affected.
     */
    private fun showCarouselOneShimmer() {
        shimmerCarouselOne.stopShimmer(R.id.institutionIconShimmer, R.id.institutionNameShimmer)
    }

    private fun hideCarouselOneShimmer() {
        shimmerCarouselOne.startShimmer(R.id.institutionIconShimmer, R.id.institutionNameShimmer)
    }

    private fun showCarouselSecondShimmer() {
        shimmerCarouselSecond.stopShimmer(R.id.institutionIconShimmer, R.id.institutionNameShimmer)
    }

    private fun hideCarouselSecondShimmer() {
        shimmerCarouselSecond.startShimmer(R.id.institutionIconShimmer, R.id.institutionNameShimmer)
    }

    private fun showCarouselThirdShimmer() {
        shimmerCarouselThird.stopShimmer(R.id.institutionIconShimmer, R.id.institutionNameShimmer)
    }

    private fun hideCarouselThirdShimmer() {
        shimmerCarouselThird.startShimmer(R.id.institutionIconShimmer, R.id.institutionNameShimmer)
    }

    /**
     * Only delegates to the base class. The lateinit view fields keep their references until
     * bindViews reassigns them on the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
