/*
 * Shows the success screen at the end of the wayout flow and closes the hosting activity once the
 * user leaves it. Texts, image and button background come from the view model's Load state, and
 * each one can be overridden by a screen config chosen from the navigation source passed in the
 * arguments. Analytics go through a source-specific tracker when one exists and fall back to the
 * WayoutTracker defaults otherwise. The continue and close buttons both send onExitClicked, and
 * the view model answers with an Exit action that finishes the activity.
 */
package com.daldadex.iti.features.wayout.success

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import com.daldadex.iti.common.navigate.wayout.NavigateWayout
import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.core.extensions.announceAccessibility
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.wayout.R
import com.daldadex.iti.features.wayout.WayoutTracker
import com.daldadex.iti.features.wayout.spec.delegate.wayoutScreenConfig
import com.daldadex.iti.features.wayout.spec.delegate.wayoutTrackerConfig
import javax.inject.Inject

class WayoutSuccessFragment :
    BaseCoreFragment(R.layout.fragment_wayout_success_message),
    WayoutTracker,
    SuccessBackPressedCallback {

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var viewModel: WayoutSuccessViewModel

    /**
     * Each lazy lookup must first be read after the view exists: if view is null, casting null to
     * the non-null type throws.
     */
    private val header: OnboardHeader by lazy {
        view?.findViewById<OnboardHeader>(R.id.wayoutSuccessHeader) as OnboardHeader
    }
    private val image: ImageView by lazy {
        view?.findViewById<ImageView>(R.id.wayoutSuccessImage) as ImageView
    }
    private val sectionTitle: TextView by lazy {
        view?.findViewById<TextView>(R.id.wayoutSuccessSectionTitle) as TextView
    }
    private val description: TextView by lazy {
        view?.findViewById<TextView>(R.id.wayoutSuccessDescription) as TextView
    }
    private val subDescription: TextView by lazy {
        view?.findViewById<TextView>(R.id.wayoutSuccessSubtitleDescription) as TextView
    }
    private val continueButton: TextView by lazy {
        view?.findViewById<TextView>(R.id.wayoutSuccessContinueButton) as TextView
    }

    /**
     * Null when there are no arguments or the stored value is not a NavigateWayout.Source.
     */
    private val source: NavigateWayout.Source? by lazy {
        arguments?.getSerializable("EXTRA_KEY_SOURCE_MAP") as? NavigateWayout.Source
    }
    private val successConfig by wayoutScreenConfig(::source) { successConfig }
    private val successTracker by wayoutTrackerConfig(::source) { successTracker }

    /**
     * The setup steps attach the listeners and LiveData observers before loadViewState asks the
     * view model for the state to bind.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resetSystemUi()
        setupContinueButton()
        setupAccessibility()
        setupHeaderClose()
        observeViewState()
        observeActions()
        initAnalytics()

        viewModel.loadViewState()
        viewModel.clearLocalData()
    }

    private fun resetSystemUi() {
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every system UI flag on the activity
        // window and shows the system bars again.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    // Without a custom tracker, falls back to the analytics prefix passed in the arguments
    private fun initAnalytics() {
        when {
            // The check is true when successTracker is null or its call yields null, and only then
            // is the prefix event sent.
            successTracker?.trackScreenOpen() == null -> arguments?.getString("ARGUMENT_ANALYTICS_SOURCE_PREFIX")?.let { trackEvent(it) }
        }
    }

    private fun trackContinueClick() {
        // Used by the continue button: the generic screen-exit event is sent only when no custom
        // tracker handled the click.
        if (successTracker?.trackButtonClick() == null) {
            trackScreenExit()
        }
    }

    private fun trackScreenShown() {
        // Used by the close button, despite the name: the custom tracker gets the close-button
        // click, and without one the generic view event is sent.
        if (successTracker?.trackCloseButtonClick() == null) {
            trackView()
        }
    }

    override fun handleBackPressed() {
        viewModel.onBackPressed()
    }

    /**
     * These overrides send each call explicitly to the default implementation in WayoutTracker.
     */
    override fun trackView() = super<WayoutTracker>.trackView()

    override fun trackScreenExit() = super<WayoutTracker>.trackScreenExit()

    override fun trackEvent(source: String) = super<WayoutTracker>.trackEvent(source)

    private fun setupContinueButton() {
        continueButton.setOnClickListener {
            trackContinueClick()
            viewModel.onExitClicked()
        }
    }

    private fun setupAccessibility() {
        header.titleView.setAccessibilityHeading()
        header.titleView.announceAccessibility()
        sectionTitle.setAccessibilityHeading()
    }

    private fun setupHeaderClose() {
        header.backButton.hideView()
        header.closeButton.setOnClickListener {
            trackScreenShown()
            viewModel.onExitClicked()
        }
    }

    private fun observeViewState() {
        // Only the Load state binds anything, and each bind step picks the config value first.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is WayoutSuccessViewState.Load -> {
                    bindHeaderTitle(viewState)
                    bindImage(viewState)
                    bindSectionTitle(viewState)
                    bindDescription(viewState)
                    bindContinueButton(viewState)
                    bindSubDescription(viewState)
                }
            }
        }
    }

    private fun observeActions() {
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                // Exit finishes the whole activity, not just this fragment.
                WayoutSuccessAction.Exit -> activity?.finish()
            }
        }
    }

    private fun View.hideView() {
        // INVISIBLE keeps the button's layout space, and turning off clicks makes the hidden back
        // button ignore taps.
        visibility = View.INVISIBLE
        isClickable = false
    }

    private fun bindHeaderTitle(viewState: WayoutSuccessViewState.Load) {
        // A config with a null headerTitle still falls back: for example, config present but
        // headerTitle null gives viewState.screenTitle.
        successConfig?.config?.headerTitle?.let {
            header.headerTitle = getString(it)
        } ?: run { header.headerTitle = getString(viewState.screenTitle) }
        // updateTitle must follow the assignment, or the header keeps showing its previous title.
        header.updateTitle()
    }

    private fun bindImage(viewState: WayoutSuccessViewState.Load) {
        val imageResource = successConfig?.config?.imageView ?: viewState.image
        image.setImageResource(imageResource)
    }

    private fun bindSectionTitle(viewState: WayoutSuccessViewState.Load) {
        // Unlike the header title and sub-description, the title comes from the config whenever a
        // config exists, with no per-field fallback.
        sectionTitle.text = successConfig?.config?.let {
            getString(it.title)
        } ?: getString(viewState.sectionTitle)
    }

    private fun bindDescription(viewState: WayoutSuccessViewState.Load) {
        description.text = successConfig?.config?.let {
            getString(it.description)
        } ?: getString(viewState.description)
    }

    private fun bindContinueButton(viewState: WayoutSuccessViewState.Load) {
        continueButton.text = successConfig?.config?.let {
            getString(it.buttonText)
        } ?: getString(viewState.continueButtonText)

        // The background changes only when the config supplies one; otherwise the layout's
        // background stays.
        successConfig?.config?.buttonBackground?.let(continueButton::setBackgroundResource)
    }

    private fun bindSubDescription(viewState: WayoutSuccessViewState.Load) {
        // Falls back per field, like the header title, when the config has no subDescription.
        subDescription.text = successConfig?.config?.subDescription?.let {
            getString(it)
        } ?: getString(viewState.subDescription)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The bundle keys must match the ones read by source and initAnalytics, or the source and
         * the analytics prefix are lost.
         */
        fun newInstance(
            sourcePrefix: String,
            source: NavigateWayout.Source?
        ): WayoutSuccessFragment {
            val fragment = WayoutSuccessFragment()
            val data = Bundle().apply {
                putString("ARGUMENT_ANALYTICS_SOURCE_PREFIX", sourcePrefix)
                putSerializable("EXTRA_KEY_SOURCE_MAP", source)
            }
            fragment.arguments = data
            return fragment
        }
    }
}
