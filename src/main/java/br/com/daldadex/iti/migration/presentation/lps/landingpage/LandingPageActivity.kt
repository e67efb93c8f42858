/*
 * Shows a landing page built from the sections of an LpsVO. Setup starts collecting the view
 * model's UI state, then asks it to load the page with the "OnDemandStatus" intent extra. A
 * Loading state hides the close button and shows a loading overlay, and a Success state swaps them
 * back and renders the sections. Rendering chains one adapter per present section into a
 * ConcatAdapter in a fixed order, and every section action is routed through
 * navigation.handleAction with the page's on-demand status and multi-account data.
 */
package br.com.daldadex.iti.migration.presentation.lps.landingpage

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.analytics.LandingPageAnalytics
import br.com.daldadex.iti.migration.databinding.ItiMigrationActivityLandingPageBinding
import br.com.daldadex.iti.migration.domain.vo.LpsVO
import br.com.daldadex.iti.migration.domain.vo.MultiAccountVO
import br.com.daldadex.iti.migration.navigation.LandingPageNavigation
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.StepsAdapter
import br.com.daldadex.iti.migration.presentation.lps.adapters.section.CarouselFaqAdapter
import br.com.daldadex.iti.migration.presentation.lps.adapters.section.HeaderAdapter
import br.com.daldadex.iti.migration.presentation.lps.adapters.section.VideoAdapter
import br.com.daldadex.iti.migration.utils.BaseActivity
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.show
import com.elrerix.core.extensions.resetView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class LandingPageActivity : BaseActivity<ItiMigrationActivityLandingPageBinding>() {

    private val viewModel by viewModel<LandingPageViewModel>()
    /**
     * The activity itself is passed to Koin as the parameter for building this navigation
     * instance.
     */
    private val navigation: LandingPageNavigation by inject { parametersOf(this) }
    private val analytics: LandingPageAnalytics by inject()

    override fun getViewBinding(): ItiMigrationActivityLandingPageBinding =
        ItiMigrationActivityLandingPageBinding.inflate(layoutInflater)

    /**
     * Observation is set up before the load request. trackScreenEnd runs as soon as getLandingPage
     * returns, not when a Success state arrives.
     */
    override fun setUpContent() {
        analytics.trackScreenStart()
        setupObserves()
        val extras = intent.extras
        val onDemandStatus = extras?.getString("OnDemandStatus")
        viewModel.getLandingPage(this, onDemandStatus)
        analytics.trackScreenEnd()
    }

    private fun setupObserves() {
        // Collection only runs while the lifecycle is at least CREATED. States other than Success
        // and Loading fall into the else branch and change nothing.
        lifecycleScope.launchWhenCreated {
            viewModel.getUiState.collect { state ->
                when (state) {
                    is LandingPageUiState.Success -> {
                        // If binding is null, the overlay is left as it is, and renderLps also
                        // does nothing.
                        binding?.let { showLoading(it, false) }
                        renderLps(state.data)
                    }
                    LandingPageUiState.Loading -> {
                        binding?.let { showLoading(it, true) }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * The two branches mirror each other, so only one of the close button and the loading overlay
     * is visible at a time. The overlay's content description is set again each time it is shown.
     */
    private fun showLoading(binding: ItiMigrationActivityLandingPageBinding, isLoading: Boolean) {
        if (isLoading) {
            binding.itiMigrationActivityLandingPageIdsButtonClose.hide()
            binding.itiMigrationActivityLandingPageLoading.root.apply {
                contentDescription = getString(R.string.iti_migration_loading)
                show()
                resetView()
            }
        } else {
            binding.itiMigrationActivityLandingPageIdsButtonClose.apply {
                show()
                resetView()
            }
            binding.itiMigrationActivityLandingPageLoading.root.hide()
        }
    }

    /**
     * Each call builds a fresh ConcatAdapter and replaces the list's adapter, so a second Success
     * rebuilds the list instead of appending to it. For example, a page with only header and FAQ
     * sections yields two child adapters, with the header at the top.
     */
    private fun renderLps(data: LpsVO) {
        binding?.apply {
            setupButton(this)
            val concatAdapter = ConcatAdapter()
            // The same LpsVO is passed both as the section source and as the source of navigation
            // data.
            setupHeaderSection(data, concatAdapter, data)
            setupVideoSection(data, concatAdapter, data)
            setupCarouselSection(data, concatAdapter, data)
            setupFaqSection(data, concatAdapter, data)
            recyclerView.apply {
                show()
                layoutManager = LinearLayoutManager(
                    this@LandingPageActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = concatAdapter
            }
        }
    }

    private fun setupFaqSection(
        data: LpsVO,
        concatAdapter: ConcatAdapter,
        lps: LpsVO
    ) {
        // A null FAQ section adds no adapter. The section is drawn in the white variant and has no
        // tracking listener.
        data.faqSection?.let {
            concatAdapter.addAdapter(
                CarouselFaqAdapter(
                    data = it,
                    isWhiteColor = true,
                    onActionClickListener = { action ->
                        navigateToMultiAccount(action, lps.onDemandStatus, lps.multiAccountVO)
                    }
                )
            )
        }
    }

    private fun setupCarouselSection(
        data: LpsVO,
        concatAdapter: ConcatAdapter,
        lps: LpsVO
    ) {
        // Only the carousel gets a trackListener, and actions that come back null are not sent to
        // analytics.
        data.carouselSection?.let {
            concatAdapter.addAdapter(
                CarouselFaqAdapter(
                    data = it,
                    isWhiteColor = false,
                    onActionClickListener = { action ->
                        navigateToMultiAccount(action, lps.onDemandStatus, lps.multiAccountVO)
                    },
                    trackListener = { action ->
                        action?.let { analytics.trackCarouselAction(it) }
                    }
                )
            )
        }
    }

    private fun setupVideoSection(data: LpsVO, concatAdapter: ConcatAdapter, lps: LpsVO) {
        // A missing video section skips both the video adapter and any steps adapter.
        data.videoSection?.let { videoSection ->
            concatAdapter.addAdapter(
                VideoAdapter(
                    data = videoSection,
                    isWhiteColor = true,
                    onEnterFullScreenListener = ::showVideoOnFullScreen,
                    onExitFullScreenListener = ::exitVideoFromFullScreen,
                    showVideoListener = ::showVideoForAccessibility
                )
            )
            // The steps adapter is added right after the video adapter, so it appears below the
            // video. It is only added when the step list is non-null and non-empty.
            if (!videoSection.steps.isNullOrEmpty()) {
                concatAdapter.addAdapter(
                    StepsAdapter(
                        steps = videoSection.steps,
                        onActionClickListener = { action ->
                            navigateToMultiAccount(action, lps.onDemandStatus, lps.multiAccountVO)
                        }
                    )
                )
            }
        }
    }

    private fun setupHeaderSection(
        data: LpsVO,
        concatAdapter: ConcatAdapter,
        lps: LpsVO
    ) {
        data.headerSection?.let {
            concatAdapter.addAdapter(
                HeaderAdapter(it) { action ->
                    navigateToMultiAccount(action, lps.onDemandStatus, lps.multiAccountVO)
                }
            )
        }
    }

    /**
     * Called by the video adapter so the video is opened through navigation instead of the inline
     * player.
     */
    private fun showVideoForAccessibility(action: String) {
        navigation.openVideo(action)
    }

    /**
     * Reverses showVideoOnFullScreen by clearing the frame, hiding it and showing the close button
     * again. Any exception is swallowed by runCatching.
     */
    private fun exitVideoFromFullScreen() {
        runCatching {
            binding?.itiMigrationActivityLandingPageFrameLayoutVideo?.removeAllViews()
            binding?.itiMigrationActivityLandingPageFrameLayoutVideo?.hide()
            binding?.itiMigrationActivityLandingPageIdsButtonClose?.show()
        }
    }

    /**
     * Adds the player view to fill the frame, then shows the frame and hides the close button. A
     * failure at any step is swallowed by runCatching, and the remaining steps are skipped.
     */
    private fun showVideoOnFullScreen(view: View) {
        runCatching {
            binding?.itiMigrationActivityLandingPageFrameLayoutVideo?.addView(
                view,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            binding?.itiMigrationActivityLandingPageFrameLayoutVideo?.show()
            binding?.itiMigrationActivityLandingPageIdsButtonClose?.hide()
        }
    }

    private fun setupButton(binding: ItiMigrationActivityLandingPageBinding) {
        binding.itiMigrationActivityLandingPageIdsButtonClose.apply {
            // bringToFront lifts the button above its sibling views in the same parent.
            bringToFront()
            setOnClickListener { navigation.close() }
            // The delegate calls super first so the default event is still sent, then reacts only
            // to the focus event.
            accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun sendAccessibilityEvent(host: View, eventType: Int) {
                    super.sendAccessibilityEvent(host, eventType)
                    // When the close button gains accessibility focus, bring the list back to the top
                    if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        // Scrolling is wrapped in runCatching, so a null or detached list does not
                        // throw from the accessibility callback.
                        runCatching {
                            this@LandingPageActivity.binding?.recyclerView?.scrollToPosition(0)
                        }
                    }
                }
            }
        }
    }

    /**
     * All header, steps, carousel and FAQ actions arrive here. A null action is passed through
     * unchanged to handleAction.
     */
    private fun navigateToMultiAccount(
        action: String?,
        onDemandStatus: String?,
        multiAccountVO: MultiAccountVO?
    ) {
        navigation.handleAction(action, onDemandStatus, multiAccountVO)
    }
}
