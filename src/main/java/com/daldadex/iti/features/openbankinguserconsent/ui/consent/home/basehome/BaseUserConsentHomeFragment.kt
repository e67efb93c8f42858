/*
 * Provides an abstract consent home screen. It inflates a subclass-supplied content layout into a
 * shared frame, binds a common banner, buttons and a selectable institutions carousel, and wires
 * their listeners. onViewCreated runs the setup steps in a fixed order and ends with the
 * onConsentHomeReady hook. Carousel clicks go to the injected view model, its institutionsLiveData
 * pushes the list back to the adapter, and hasSelection then decides the send button's enabling,
 * the terms visibility and whether leaving asks for confirmation. Navigation arguments are read
 * lazily under the same string-resource key that createArguments writes.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.data.remote.response.SaveDraftResponse
import br.com.daldadex.iti.feature.domain.model.DraftValidationState
import br.com.daldadex.iti.feature.domain.model.LoadingValidation
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.SelectableInstitutionsAdapter
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.SelectableInstitutionsItem
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.SelectableInstitutionsItemDecoration
import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.SelectableInstitutionsType
import br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure.ListHolder
import com.daldadex.iti.core.extensions.clearAccessibility
import com.daldadex.iti.core.extensions.enableIf
import com.daldadex.iti.core.extensions.setAccessibilityDescription
import com.daldadex.iti.core.extensions.showIf
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.core.entity.WarningMissingAdvantagesType
import com.daldadex.iti.features.openbankinguserconsent.extensions.animateTranslationX
import com.daldadex.iti.features.openbankinguserconsent.extensions.focusAccessibility
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithLazyArgs
import com.daldadex.iti.features.openbankinguserconsent.extensions.observeNavigationResultKey
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.readmore.ReadMoreFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.termsandconditions.TermsAndConditionsFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.WarningMissingAdvantagesDialogFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.HomeDataNavArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.HomeNavArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.WarningMissingAdvantagesListener
import com.elrerix.itibutton.ItiButton
import com.elrerix.itiloadingbutton.ItiLoadingButton
import javax.inject.Inject
import androidx.core.os.bundleOf

/**
 * Subclasses supply layout, action ids, bottom button text and callbacks through the abstract
 * members; the lateinit view fields are assigned in bindViews and must not be read before it runs.
 */
abstract class BaseUserConsentHomeFragment :
    BaseConsentFragment(R.layout.fragment_base_user_consent_home) {

    /**
     * Field injection must be complete before onViewCreated, because observeInstitutions,
     * applyNavArgs and every selection check read this view model.
     */
    @Inject
    lateinit var viewModel: BaseUserConsentHomeViewModel

    private lateinit var scrollView: NestedScrollView
    private lateinit var bannerImage: AppCompatImageView
    private lateinit var bannerTitle: AppCompatTextView
    private lateinit var bannerDescription: AppCompatTextView
    private lateinit var bannerReadMore: AppCompatTextView
    private lateinit var homeTitle: AppCompatTextView
    private lateinit var buttonHelpConsent: AppCompatButton
    private lateinit var backHomeConsentButton: AppCompatButton
    private lateinit var btnTermsAndConditions: ItiButton
    private lateinit var tvTermsDescription: AppCompatTextView
    private lateinit var btnSendConsentDraft: ItiLoadingButton
    private lateinit var btnBottomChild: ItiButton
    private lateinit var selectedInstitutions: RecyclerView

    /**
     * Only takes effect if it is set before bindHomeContent runs; it then replaces the navigation
     * title for both the home title text and its accessibility description.
     */
    private var customTitle: String? = null

    /**
     * Resolved once per fragment instance; requireArguments throws when the fragment has no
     * arguments bundle, and the value is null when the key is absent.
     */
    private val homeDataArgsLazy: HomeDataNavArgs? by lazy {
        requireArguments().getParcelable<HomeDataNavArgs>(
            getString(R.string.navigation_component_args_user_consent_home)
        )
    }

    abstract fun getContentLayoutId(): Int
    abstract fun getDraftActionId(): Int
    abstract fun getBottomButtonTextResId(): Int
    abstract fun onBottomButtonClick()
    abstract fun onConsentHomeReady()
    abstract fun getInstitutionRedirectActionId(): Int
    abstract fun onMoreDetailsClick()
    abstract fun setupCustomViews(view: View)

    /**
     * Lives on the fragment instance, not the view, so the banner slides in only on the first
     * setupBannerImage call and stays put when the view is recreated.
     */
    private var shouldAnimateBanner = true
    open fun tagMoreDetails() = Unit

    open fun tagSendConsent() = Unit

    /**
     * The primary action only closes the dialog without further work; the secondary action
     * abandons the consent flow.
     */
    private val cancelConsentListener: WarningMissingAdvantagesListener =
        object : WarningMissingAdvantagesListener {
            override val warningType = WarningMissingAdvantagesType.CANCEL_CONSENT

            override fun onPrimaryClick() = Unit

            override fun onSecondaryClick() {
                finishFlow()
            }
        }

    /**
     * Inflation precedes binding so that setupCustomViews can find views from the content layout.
     * The adapter installed by applyNavArgs is already present when LiveData first delivers, since
     * delivery waits for the STARTED state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inflateContentLayout(view)
        bindViews(view)
        setupClickListeners()
        setupAccessibilityLabels()
        observeInstitutions()
        disableCarouselAnimations()
        applyNavArgs()
        observeRefreshSavedState()
        onConsentHomeReady()
    }

    private fun inflateContentLayout(view: View) {
        val inflater = LayoutInflater.from(requireContext())
        // With a null root, layout_ attributes on the content layout's root are ignored and the
        // frame's default match-parent params apply.
        val contentView = inflater.inflate(getContentLayoutId(), null)
        view.findViewById<FrameLayout>(R.id.contentLayout).addView(contentView)
    }

    private fun bindViews(view: View) {
        scrollView = view.findViewById(R.id.scrollConsentHome)
        bannerTitle = view.findViewById(R.id.bannerTitle)
        bannerDescription = view.findViewById(R.id.bannerDescription)
        bannerReadMore = view.findViewById(R.id.bannerReadMore)
        homeTitle = view.findViewById(R.id.homeMessage)
        buttonHelpConsent = view.findViewById(R.id.helpHomeConsent)
        backHomeConsentButton = view.findViewById(R.id.backHomeConsent)
        btnTermsAndConditions = view.findViewById(R.id.btnTermsAndConditions)
        tvTermsDescription = view.findViewById(R.id.tvTermsDescription)
        btnSendConsentDraft = view.findViewById(R.id.btnSendConsentDraft)
        btnBottomChild = view.findViewById(R.id.btnBottom)
        selectedInstitutions = view.findViewById(R.id.institutionSelectionCarousel)
        bannerImage = view.findViewById(R.id.bannerImage)

        // Runs after the shared views are bound and before the click listeners, which makes it a
        // place where subclasses can call setCustomTitle before applyNavArgs reads the title.
        setupCustomViews(view)
        setupBackButton()
    }

    /**
     * Open so subclasses can add listeners; an override that skips super leaves the send, terms,
     * help, read-more and bottom buttons unwired.
     */
    open fun setupClickListeners() {
        setupSendDraftButton()
        setupTermsButton()
        setupHelpButton()
        setupBannerReadMoreClick()
        setupBottomButton()
    }

    open fun observeInstitutions() {
        viewModel.institutionsLiveData.observe(viewLifecycleOwner) {
            updateInstitutionsAdapter(it)
        }
    }

    open fun disableCarouselAnimations() {
        // Without an item animator, list updates after each selection redraw in place instead of
        // playing change animations.
        selectedInstitutions.itemAnimator = null
    }

    /**
     * When no navigation arguments are present, nothing is bound: no adapter, banner text or image
     * is set.
     */
    open fun applyNavArgs() {
        homeDataArgsLazy?.let { args ->
            bindHomeContent(args.home)

            // Seeds the list only when a holder already exists and is still empty
            val institutions = viewModel.institutionsLiveData.value
            if (institutions != null && !institutions.isNotEmpty()) {
                viewModel.setInstitutions(args.listInstitutions)
            }
        }
    }

    /**
     * A true result posted under this key, for example by a screen navigated to from here, clears
     * the selection and scrolls the carousel back to its start.
     */
    private fun observeRefreshSavedState() {
        val key = getString(R.string.navigation_component_refresh_financial_institution_key_saved_state_handle)
        observeNavigationResultKey<Boolean>(key) { requiresRefresh ->
            if (requiresRefresh) resetSelection()
        }
    }

    fun resetSelection() {
        viewModel.reset()
        selectedInstitutions.scrollToPosition(0)
    }

    private fun bindHomeContent(args: HomeNavArgs) {
        val homeInformationNavArgs = args.homeInformationNavArgs

        // With customTitle "Share data" and a navigation title "Welcome", both the home title and
        // its accessibility text show "Share data".
        val title = customTitle ?: homeInformationNavArgs.title
        updateHomeMessage(title)
        setBannerTitle(homeInformationNavArgs.bannerTitle)
        setBannerDescription(homeInformationNavArgs.bannerDescription)
        setHomeTitle(title)
        // Each call creates a fresh adapter bound to onSelectedInstitutionListener and adds a
        // decoration to the RecyclerView.
        setupInstitutionsCarousel()
        setupBannerImage()
    }

    private fun setupInstitutionsCarousel() {
        val adapter = SelectableInstitutionsAdapter(::onSelectedInstitutionListener)
        selectedInstitutions.adapter = adapter
        selectedInstitutions.addItemDecoration(SelectableInstitutionsItemDecoration())
    }

    /**
     * Card clicks are routed by item type; types other than CHECKBOX and MORE_DETAILS are ignored.
     */
    private fun onSelectedInstitutionListener(item: SelectableInstitutionsItem, view: View) {
        when (item.selectableType) {
            SelectableInstitutionsType.CHECKBOX -> {
                viewModel.selectInstitution(item)
                // The announced state comes from item.isActive as read after selectInstitution
                // returns, and importantForAccessibility 1 marks the card as important for
                // accessibility.
                view.setAccessibilityDescription(
                    className = "android.widget.Button",
                    contentDescription = buildSelectionDescription(item.title, item.isActive),
                    importantForAccessibility = 1,
                )
                view.focusAccessibility()
            }
            SelectableInstitutionsType.MORE_DETAILS -> {
                onMoreDetailsClick()
                tagMoreDetails()
            }
            else -> Unit
        }
    }

    /**
     * For a title "Bank A", the result is the selected or unselected template formatted with "Bank
     * A".
     */
    private fun buildSelectionDescription(title: String, isSelected: Boolean): String =
        if (isSelected) {
            getString(R.string.opbc_institution_card_state_selected, title)
        } else {
            getString(R.string.opbc_institution_card_state_unselected, title)
        }

    /**
     * The adapter is null until setupInstitutionsCarousel has run; in that case only the action
     * state below is refreshed.
     */
    private fun updateInstitutionsAdapter(institutions: ListHolder<SelectableInstitutionsItem>) {
        val adapter = getInstitutionsAdapter()
        adapter?.updateAdapter(institutions)

        setActionsEnabled(viewModel.hasSelection())
    }

    protected fun getInstitutionsAdapter(): SelectableInstitutionsAdapter? =
        selectedInstitutions.adapter as? SelectableInstitutionsAdapter

    private fun setBannerTitle(title: String) {
        bannerTitle.text = title
    }

    private fun setBannerDescription(message: String) {
        bannerDescription.text = message
    }

    private fun setHomeTitle(title: String) {
        homeTitle.text = title
    }

    /**
     * The image starts offset by the banner width and is animated back to 0.
     */
    protected open fun setupBannerImage() {
        bannerImage.setImageResource(R.drawable.ic_ilustra_opb)
        if (shouldAnimateBanner) {
            bannerImage.translationX = resources.getDimension(R.dimen.home_banner_image_width)
            animateBannerImage()
            shouldAnimateBanner = false
        }
    }

    /**
     * Slides from the banner width to 0 over 800 ms with ease-in-out timing.
     */
    protected fun animateBannerImage() {
        bannerImage.animateTranslationX(
            resources.getDimension(R.dimen.home_banner_image_width),
            0f,
            800L,
            AccelerateDecelerateInterpolator(),
        )
    }

    /**
     * Clears the read-more link's accessibility setup and gives the home title the message as its
     * spoken description.
     */
    private fun updateHomeMessage(message: String) {
        bannerReadMore.clearAccessibility()
        setAccessibilityDescription(homeTitle, message)
    }

    protected fun setupBackButton() {
        backHomeConsentButton.apply {
            focusAccessibility()
            setOnClickListener { confirmCancelConsent() }
        }
    }

    /**
     * The system back press follows the same path as the on-screen back button.
     */
    override fun handleBackPressed() {
        confirmCancelConsent()
    }

    /**
     * With an active selection the user must confirm in the dialog before losing it; with nothing
     * selected the flow ends at once.
     */
    private fun confirmCancelConsent() {
        if (viewModel.hasSelection()) {
            WarningMissingAdvantagesDialogFragment.show(
                cancelConsentListener,
                requireActivity().supportFragmentManager
            )
        } else {
            finishFlow()
        }
    }

    private fun setupSendDraftButton() {
        btnSendConsentDraft.setOnClickListener {
            trackAndExecute(::tagSendConsent)
        }
    }

    /**
     * The send button shows its loading state only while validation is in LoadingValidation, and
     * every state is then passed on to the base handling.
     */
    override fun onValidationState(validationState: DraftValidationState<SaveDraftResponse>) {
        btnSendConsentDraft.setLoading(validationState is LoadingValidation)
        super.onValidationState(validationState)
    }

    private fun setupAccessibilityLabels() {
        // Both ids come from the subclass, so each concrete home reports its own redirect and
        // draft action ids.
        trackEvent(getInstitutionRedirectActionId(), getDraftActionId())
    }

    private fun setupHelpButton() {
        buttonHelpConsent.setOnClickListener(
            Navigation.createNavigateOnClickListener(
                R.id.action_baseUserConsentHomeFragment_to_openBankingHowWorksFragment
            )
        )
    }

    private fun setupTermsButton() {
        btnTermsAndConditions.setOnClickListener {
            navigateToDestinationWithLazyArgs(
                R.id.action_baseUserConsentHomeFragment_to_termsAndConditionsFragment,
            ) {
                // The bundle is built only when the click navigates, using the current context.
                TermsAndConditionsFragment.createArguments(false, requireContext())
            }
        }
    }

    private fun setupBannerReadMoreClick() {
        bannerReadMore.setOnClickListener {
            navigateToDestinationWithLazyArgs(
                R.id.action_baseUserConsentHomeFragment_to_readMoreFragment,
            ) {
                // Read at click time; a missing argument or readMore passes null to createBundle.
                val readMore = homeDataArgsLazy?.home?.readMore

                ReadMoreFragment.createBundle(readMore, requireContext())
            }
        }
    }

    private fun setupBottomButton() {
        btnBottomChild.apply {
            text = getString(getBottomButtonTextResId())
            setOnClickListener { onBottomButtonClick() }
        }
    }

    /**
     * Open so subclasses can toggle more views. With no selection, the send button is disabled and
     * the terms button and description are hidden; one selection reverses all three.
     */
    open fun setActionsEnabled(hasSelection: Boolean) {
        btnSendConsentDraft.enableIf(hasSelection)
        btnTermsAndConditions.showIf(hasSelection)
        tvTermsDescription.showIf(hasSelection)
    }

    protected fun setAccessibilityDescription(view: View, contentDescription: String) {
        view.setAccessibilityDescription(
            isEnabled = true,
            isSelected = "",
            contentDescription = contentDescription,
            importantForAccessibility = 1,
        )
    }

    /**
     * Only stores the value; it is applied the next time bindHomeContent runs.
     */
    protected fun setCustomTitle(customTitle: String) {
        this.customTitle = customTitle
    }

    override fun onDestroyView() = super.onDestroyView()

    companion object {
        // Uses the same key that homeDataArgsLazy reads, so fragments built from this bundle find
        // their HomeDataNavArgs.
        fun createArguments(dataHomeNavArgs: HomeDataNavArgs, context: Context) = bundleOf(
            context.getString(R.string.navigation_component_args_user_consent_home) to dataHomeNavArgs
        )
    }
}
